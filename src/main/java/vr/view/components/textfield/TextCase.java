package vr.view.components.textfield;

/**
 * Enumerador que define um método de tratamento do texto do campo.
 *
 */
 public enum TextCase {
	 
	 NORMAL {
		@Override
		public String tratar(String text) {
			return text;
		}
	}, 
	
	LOWERCASE {
		@Override
		public String tratar(String text) {
			return text.toLowerCase();
		}
	},
	
	UPPERCASE {
		@Override
		public String tratar(String text) {
			return text.toUpperCase();
		}
	};
	
	/**
	 * Case applied to incoming text; throws NullPointerException on null.
	 */
	public abstract String tratar(String text);
	
}
