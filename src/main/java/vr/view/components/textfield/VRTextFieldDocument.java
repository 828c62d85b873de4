package vr.view.components.textfield;

import java.awt.event.FocusEvent;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Document of a VRTextField: applies the text case, the negative switch and the format's rules to
 * each insert, and shows the clean text on focus gained and the formatted text on focus lost.
 */
public class VRTextFieldDocument extends PlainDocument {

    private final VRTextField textField;

    private FormatterOption format;

    private TextCase textCase = TextCase.NORMAL;

    /**
     * Kept even without a format, so a later setFormat applies it.
     */
    private int casasDecimais = 2;

    private boolean habilitarNegativo;

    public VRTextFieldDocument(VRTextField textField) {
        this.textField = textField;
    }

    /**
     * The format is one instance shared by every field, so it takes this field's decimal places
     * each time it is handed out.
     */
    public FormatterOption getFormat() {
        setCasasDecimais(casasDecimais);
        return format;
    }

    public void setFormat(FormatterOption format) {
        this.format = format;
        // A newly set format takes this field's places at once.
        setCasasDecimais(casasDecimais);
    }

    public TextCase getTextCase() {
        return textCase;
    }

    public void setTextCase(TextCase textCase) {
        this.textCase = textCase;
    }

    public int getCasasDecimais() {
        return casasDecimais;
    }

    public void setCasasDecimais(int casasDecimais) {
        this.casasDecimais = casasDecimais;
        if (format != null) {
            format.setParam(FormatterOption.PARAM_CASAS_DECIMAIS, casasDecimais);
        }
    }

    public boolean isHabilitarNegativo() {
        return habilitarNegativo;
    }

    public void setHabilitarNegativo(boolean habilitarNegativo) {
        this.habilitarNegativo = habilitarNegativo;
    }

    @Override
    public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
        // Case is applied first, so the format checks the text as it will be stored.
        str = textCase.tratar(str);
        if (format != null) {
            // Any minus refuses the whole insert, a pasted "-12" included, unless negatives are
            // enabled.
            if (str.contains("-") && !habilitarNegativo) {
                return;
            }
            // The format sees the whole current text and the new piece, and returns what to
            // insert; an empty result refuses it.
            str = format.validate(getText(0, getLength()), str);
        }
        if (!"".equals(str)) {
            super.insertString(offs, str, a);
        }
    }

    public void focusGained(FocusEvent e) {
        // An empty field is left empty on either focus change.
        if (format != null && getLength() > 0) {
            replaceText(getFormat().getCleanText(textField.getText()));
        }
    }

    public void focusLost(FocusEvent e) {
        if (format != null && getLength() > 0) {
            replaceText(getFormat().getFormattedText(textField.getText()));
        }
    }

    /**
     * Bypasses the format, whose own texts need not pass its typing rules.
     */
    private void replaceText(String text) {
        try {
            // super.insertString runs PlainDocument's insert, not the override above. The range 0
            // to getLength always exists, so the checked exception is only wrapped.
            super.remove(0, getLength());
            super.insertString(0, text, null);
        } catch (BadLocationException ex) {
            throw new IllegalStateException(ex);
        }
    }
}
