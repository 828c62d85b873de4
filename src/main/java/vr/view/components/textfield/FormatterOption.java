/*
 * Input formats for the text field. Each constant's validate receives the current text and the
 * text being inserted, and returns what should actually be inserted: the addition itself, the
 * addition with an automatic prefix ("/", ":", " " or "0"), or "" to reject it. getCleanText and
 * getFormattedText turn a value into its stored and displayed forms. DECIMAL and MOEDA override
 * them and keep a decimal-places setting. The other constants inherit the base methods, which
 * ignore parameters and return text unchanged.
 */
package vr.view.components.textfield;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import vr.core.utils.StringUtils;

public enum FormatterOption {

	/**
	 * Typing "-" into an empty field is rejected because at least one digit is required, while
	 * "-5" inserted at once is accepted.
	 */
	INTEGER {
		@Override
		public String validate(String actualText, String add) {
			// Checks the whole resulting text, so a sign is accepted only at the start.
			if ((actualText + add).matches("(\\-|\\+)?[0-9]+")) {
				return add;
			}
			return "";
		}
	},

	/**
	 * Parametros:
	 * 
	 * CASAS_DECIMAIS(Integer) IDEM MOEDA
	 */
	DECIMAL {

		// Each enum constant is a single instance, so this setting is shared by every field using
		// the format; a field's document sets its own places whenever it hands the format out.
		private int casasDecimais = 2;

		@Override
		public void setParam(String param, Object value) {
			if (PARAM_CASAS_DECIMAIS.equals(param)) {
				// Unboxes an Integer. A value of another type throws ClassCastException, and null
				// throws NullPointerException.
				this.casasDecimais = (int) value;
			}
		}

		@Override
		public Object getParam(String param, Object nullValue) {
			if (PARAM_CASAS_DECIMAIS.equals(param)) {
				return this.casasDecimais;
			}
			return nullValue;
		}

		@Override
		public String validate(String actualText, String add) {
			// Accepts an optional sign, one or more digits, at most one comma, then digits. "3,"
			// passes, while ",5" and "3,4,5" fail.
			if ((actualText + add).matches("(\\-|\\+)?[0-9]+(,)?[0-9]*")) {
				return add;
			}
			return "";
		}

		@Override
		public String getCleanText(String text) {
			// Rounds to casasDecimais places using the default locale's separator. For example,
			// 3.456 with 2 places gives "3,46" in a comma locale.
			return String.format("%." + this.casasDecimais + "f", StringUtils.toDouble(text));
		}

		@Override
		public String getFormattedText(String text) {
			// The "+" flag always prints a sign, so 5 gives "+5,00" in a comma locale.
			return String.format("%+." + this.casasDecimais + "f", StringUtils.toDouble(text));
		}

	},

	/**
	 * Parametros:
	 * 
	 * CASAS_DECIMAIS(Integer) IDEM DECIMAL
	 */
	MOEDA {

		private int casasDecimais = 2;

		@Override
		public void setParam(String param, Object value) {
			if (PARAM_CASAS_DECIMAIS.equals(param)) {
				this.casasDecimais = (int) value;
			}
		}

		@Override
		public Object getParam(String param, Object nullValue) {
			if (PARAM_CASAS_DECIMAIS.equals(param)) {
				return this.casasDecimais;
			}
			return nullValue;
		}

		@Override
		public String validate(String actualText, String add) {

			double value = StringUtils.toDouble(actualText);

			if (add.equals("-")) {
				if (value >= 0) {
					value = -value;
				}
			} else if (add.equals("+")) {
				if (value < 0) {
					value = -value;
				}
			}

			// Caso o texto esteja vazio ou contenha apenas o sinal, verifica se o
			// caractere adicionado é uma vírgula, sendo verdadeiro, adiciona "0,"
			if (actualText.matches("(\\+|\\-)?") && add.equals(",")) {
				return "0" + add;
			}

			// Unlike DECIMAL, the digits are optional here, so a lone sign or an empty field
			// passes. An optional "R$ " prefix is allowed, so "R$ 12,5" passes and "12,3,4" fails.
			if ((actualText + add).matches("(\\+|\\-)?(R\\$ )?[0-9]*(,[0-9]*)?")) {
				return add;
			}

			return "";
		}

		@Override
		public String getCleanText(String text) {
			return String.format("%." + this.casasDecimais + "f", StringUtils.toDouble(text));
		}

		@Override
		public String getFormattedText(String text) {
			double valor = StringUtils.toDouble(text);
			// The minus is prefixed before "R$", e.g. -5 gives "-R$ 5,00".
			return String.format((valor < 0 ? "-" : "") + "R$ %." + this.casasDecimais + "f", Math.abs(valor));
		}

	},

	/**
	 * Apenas data
	 * 
	 * Parametros:
	 * 
	 * Nenhum
	 */
	DATA {
		@Override
		public String validate(String actualText, String add) {

			// An empty field takes a first day digit 0–3, or a whole dd/MM/yyyy string checked by
			// a strict parser. "31/02/2020" is rejected because lenient parsing is off.
			if ("".equals(actualText)) {
				if (add.matches("[0-3]")) {
					return add;
				} else if (add.matches("[0-3][0-9]/(0|1)[0-9]/[0-9]{0,4}")) {
					try {
						SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
						format.setLenient(false);
						format.parse(add);
						return add;
					} catch (ParseException e) {
						return "";
					}
				}
			} else {

				if (actualText.matches("[0-3]")) {
					// After "3", only 0 or 1 is accepted, which keeps the day at or below 31.
					if ("3".equals(actualText)) {
						if (!add.matches("0|1")) {
							return "";
						}
					}
					return add.matches("[0-9]") ? add : "";
				} else if (actualText.matches("[0-3][0-9]") && add.matches("0|1")) {
					return "/" + add;
				} else if (actualText.matches("[0-3][0-9]/") && add.matches("0|1")) {
					return add;
				} else if (actualText.matches("[0-3][0-9]/0") && add.matches("[0-9]")) {
					return add;
				} else if (actualText.matches("[0-3][0-9]/1") && add.matches("[0-2]")) {
					return add;
				} else if (actualText.matches("[0-3][0-9]/(0|1)[0-9]") && add.matches("[0-9]")) {
					return "/" + add;
				} else if (actualText.matches("[0-3][0-9]/(0|1)[0-9]/") && add.matches("[0-9]")) {
					return add;
				} else if (actualText.matches("[0-3][0-9]/(0|1)[0-9]/[0-9]{0,3}") && add.matches("[0-9]")) {
					return add;
				}
			}

			return "";
		}
	},

	/**
	 * Dia mês ano com horário
	 * 
	 * Parametros:
	 * 
	 * Nenhum
	 */
	DATETIME {
		@Override
		public String validate(String actualText, String add) {

			if ("".equals(actualText)) {
				if (add.matches("[0-3]")) {
					return add;
				} else if (add.matches("[0-3][0-9]/(0|1)[0-9]/[0-9]{0,4} ((0|1)[0-9]|2[0-3]):[0-5][0-9]")) {
					try {
						SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm");
						format.setLenient(false);
						format.parse(add);
						return add;
					} catch (ParseException e) {
						return "";
					}
				}
			} else {

				if (actualText.matches("[0-3]")) {
					if ("3".equals(actualText)) {
						if (!add.matches("0|1")) {
							return "";
						}
					}
					return add.matches("[0-9]") ? add : "";
				} else if (actualText.matches("[0-3][0-9]") && add.matches("0|1")) {
					return "/" + add;
				} else if (actualText.matches("[0-3][0-9]/") && add.matches("0|1")) {
					return add;
				} else if (actualText.matches("[0-3][0-9]/0") && add.matches("[0-9]")) {
					return add;
				} else if (actualText.matches("[0-3][0-9]/1") && add.matches("[0-2]")) {
					return add;
				} else if (actualText.matches("[0-3][0-9]/(0|1)[0-9]") && add.matches("[0-9]")) {
					return "/" + add;
				} else if (actualText.matches("[0-3][0-9]/(0|1)[0-9]/") && add.matches("[0-9]")) {
					return add;
				} else if (actualText.matches("[0-3][0-9]/(0|1)[0-9]/[0-9]{0,3}") && add.matches("[0-9]")) {
					return add;
				} else if (actualText.matches("[0-3][0-9]/(0|1)[0-9]/[0-9]{0,4}") && add.matches("[0-2]")) {
					return " " + add;
				} else if (actualText.matches("[0-3][0-9]/(0|1)[0-9]/[0-9]{0,4} ") && add.matches("[0-2]")) {
					return add;
				} else if ((actualText + add).matches("[0-3][0-9]/(0|1)[0-9]/[0-9]{0,4} ((0|1)[0-9]|2[0-3])")) {
					return add;
				} else if (actualText.matches("[0-3][0-9]/(0|1)[0-9]/[0-9]{0,4} ((0|1)[0-9]|2[0-3])") && add.matches("[0-5]")) {
					return ":" + add;
				} else if (actualText.matches("[0-3][0-9]/(0|1)[0-9]/[0-9]{0,4} ((0|1)[0-9]|2[0-3]):") && add.matches("[0-5]")) {
					return add;
				} else if (actualText.matches("[0-3][0-9]/(0|1)[0-9]/[0-9]{0,4} ((0|1)[0-9]|2[0-3]):[0-5]") && add.matches("[0-9]")) {
					return add;
				}

			}

			return "";
		}
	},

	/**
	 * Apenas horário
	 * 
	 * Parametros:
	 * 
	 * Nenhum
	 */
	TIME {
		@Override
		public String validate(String actualText, String add) {

			// An empty field takes a whole HH:mm string or a first hour digit 0–2.
			if ("".equals(actualText)) {
				if (add.matches("((0|1)[0-9]|2[0-3]):[0-5][0-9]") || add.matches("[0-2]")) {
					return add;
				}
			}

			// The hour is checked as a whole, so "2" plus "5" fails. "09" plus "4" reaches the
			// next branch and inserts ":4".
			if ((actualText + add).matches("((0|1)[0-9]|2[0-3])")) {
				return add;
			} else if (actualText.matches("((0|1)[0-9]|2[0-3])") && add.matches("[0-5]")) {
				return ":" + add;
			} else if (actualText.matches("((0|1)[0-9]|2[0-3]):") && add.matches("[0-5]")) {
				return add;
			} else if (actualText.matches("((0|1)[0-9]|2[0-3]):[0-5]") && add.matches("[0-9]")) {
				return add;
			}

			return "";
		}
	};

	/**
	 * Key understood by the setParam and getParam overrides in DECIMAL and MOEDA.
	 */
	public static final String PARAM_CASAS_DECIMAIS = "CASAS_DECIMAIS";

	/**
	 * Ignores every parameter. getParam returns the caller's fallback for any key the format does
	 * not handle.
	 */
	public void setParam(String param, Object value) {

	}

	public Object getParam(String param, Object nullValue) {
		return nullValue;
	}

	/**
	 * Returns the text to insert, or "" to reject the input.
	 */
	public abstract String validate(String actualText, String add);

	public String getCleanText(String text) {
		return text;
	}

	public String getFormattedText(String text) {
		return text;
	}

}
