/*
 * A JTextField whose document is always a VRTextFieldDocument. Format, text case, decimal places
 * and the negative flag live in that document, and the accessors here delegate to it. setText goes
 * through the document's remove and insertString, and a focus listener forwards focus events to
 * the document. The field can be bound to a DataSet, which makes it editable only in INSERT or
 * EDIT. It paints a placeholder while empty.
 */
package vr.view.components.textfield;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.math.BigDecimal;

import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

import vr.core.collection.dataset.DataAwareComponent;
import vr.core.collection.dataset.DataSet;
import vr.core.collection.dataset.DataSetOperation;
import vr.core.collection.dataset.DataSetState;
import vr.core.utils.StringUtils;

public class VRTextField extends JTextField implements DataAwareComponent {

	private String placeHolder = "";

	/**
	 * Text whose numeric value the getters use as their fallback and the setters display as an
	 * empty field.
	 */
	private String nullValue = "";

	public VRTextField() {
		initTextField();
	}

	public VRTextField(String text) {
		initTextField();
		setText(text);
	}

	public VRTextField(int columns) {
		super(columns);
		initTextField();
	}

	public VRTextField(String text, int columns) {
		super(columns);
		initTextField();
		setText(text);
	}

	public VRTextField(Document doc, String text, int columns) {
		// Any document passed here is replaced by the VRTextFieldDocument that initTextField
		// installs. The text is set afterwards so it passes through that document.
		super(doc, null, columns);
		initTextField();
		setText(text);
	}

	private void initTextField() {

		// Must come first, because getDocument casts to VRTextFieldDocument.
		setDocument(new VRTextFieldDocument(this));

		initComponents();

		addFocusListener(new VRTextFieldFocusListener());
	}

	public String getPlaceHolder() {
		return placeHolder;
	}

	public void setPlaceHolder(String placeHolder) {
		// The placeholder is trimmed, and null becomes "".
		this.placeHolder = placeHolder != null ? placeHolder.trim() : "";
	}

	public Object getNullValue() {
		return nullValue;
	}

	public void setNullValue(String nullValue) {
		this.nullValue = nullValue == null ? "" : nullValue;
	}

	public int getCasasDecimais() {
		return getDocument().getCasasDecimais();
	}

	public void setCasasDecimais(int casasDecimais) {
		getDocument().setCasasDecimais(casasDecimais);
	}

	public TextCase getTextCase() {
		return getDocument().getTextCase();
	}

	public void setTextCase(TextCase textCase) {
		getDocument().setTextCase(textCase);
	}

	public FormatterOption getFormat() {
		return getDocument().getFormat();
	}

	public void setFormat(FormatterOption format) {
		getDocument().setFormat(format);
	}

	public boolean isHabilitarNegativo() {
		return getDocument().isHabilitarNegativo();
	}

	public void setHabilitarNegativo(boolean habilitarNegativo) {
		getDocument().setHabilitarNegativo(habilitarNegativo);
	}

	public int getIntValue() {
		// The parsed value of nullValue is passed to StringUtils.toInt as the fallback for the
		// field's text.
		return StringUtils.toInt(this.getText(), StringUtils.toInt(this.nullValue));
	}

	public void setIntValue(int value) {
		// A value equal to the parsed nullValue clears the field instead of being shown.
		if (value != StringUtils.toInt(nullValue)) {
			setText(String.valueOf(value));
		} else {
			setText("");
		}
	}

	public double getDoubleValue() {
		return StringUtils.toDouble(this.getText(), StringUtils.toDouble(this.nullValue));
	}

	public void setDoubleValue(double value) {
		if (value != StringUtils.toDouble(nullValue)) {
			// BigDecimal.toPlainString avoids scientific notation, so 1.0E7 reaches getCleanText
			// as "10000000".
			setText(getFormat() == null ? String.valueOf(value) : getFormat().getCleanText(BigDecimal.valueOf(value).toPlainString()));
		} else {
			setText("");
		}
	}

	@Override
	public final void setDocument(Document doc) {
		if (doc instanceof VRTextFieldDocument) {
			super.setDocument(doc);
		}
	}

	@Override
	public VRTextFieldDocument getDocument() {
		return (VRTextFieldDocument) super.getDocument();
	}

	@Override
	public void setText(String t) {
		try {
			if (t == null) {
				t = "";
			}
			Document doc = getDocument();
			// Replacing the text through remove and insertString applies the document's insert
			// handling. null becomes "". A BadLocationException triggers the look and feel's error
			// feedback.
			doc.remove(0, doc.getLength());
			doc.insertString(0, t, null);
		} catch (BadLocationException ex) {
			UIManager.getLookAndFeel().provideErrorFeedback(this);
		}
	}

	@Override
	public void paint(Graphics g) {

		super.paint(g);

		// Drawn after normal painting and only when the text is blank after trimming.
		if ("".equals(getText().trim())) {

			/* Adiciona o Placeholder */

			Graphics2D g2 = (Graphics2D) g;
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

			// Clips 3 pixels from each edge of the field so the placeholder stays inside the border.
			g2.clipRect(3, 3, getWidth() - 6, getHeight() - 6);

			// Drawn 8px in and roughly centred vertically. For example, height 30 and font size 12
			// give a baseline of 12+6+3=21.
			g2.drawString(getPlaceHolder(), 8, ((getHeight() - 6) / 2) + (g2.getFont().getSize() / 2) + 3);
		}

	}

	private void initComponents() {

	}

	public boolean isEmpty() {
		return "".equals(getText());
	}
	
	private DataSet dataSet;
	
	@Override
	public void setDataSet(DataSet dataSet) {
		if (this.dataSet != null) {
			this.dataSet.componentManager.removeListener(this);
		}
		if (dataSet != null) {
			dataSet.componentManager.addListener(this);
		}
		this.dataSet = dataSet;
	}
	
	@Override
	public DataSet getDataSet() {
		return dataSet;
	}
	
	@Override
	public void stateChanged(DataSet dataSet, DataSetState oldState, DataSetState newState) {
		refreshState(newState);
	}

	@Override
	public void indexMoved(DataSet dataSet, int oldIndex, int newIndex) {
	}

	@Override
	public void dataChanged(DataSet dataSet, DataSetOperation operation) {
		refreshState(dataSet.getState());
	}
	
	private void refreshState(DataSetState state) {
		// Not called on binding, so editability changes only when the dataset notifies the field.
		setEditable(state == DataSetState.INSERT || state == DataSetState.EDIT);
	}

	private class VRTextFieldFocusListener implements FocusListener {
		
		/**
		 * Focus events reach the document only while this flag is true, and it starts true.
		 */
		private boolean ativo = true;
		
		public boolean isAtivo() {
			return ativo;
		}
		
		public void setAtivo(boolean ativo) {
			this.ativo = ativo;
		}
		
		@Override
		public void focusGained(FocusEvent e) {
			if (isAtivo()) {
				getDocument().focusGained(e);
			}
		}

		@Override
		public void focusLost(FocusEvent e) {
			if (isAtivo()) {
				getDocument().focusLost(e);
			}
		}

	}

}
