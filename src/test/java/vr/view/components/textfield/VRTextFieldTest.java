/*
 * Tests VRTextField: which keys each FormatterOption lets through, the text shown on focus loss
 * and focus gain, negatives, text case, decimal places, the null value and DataSet-driven
 * editability. Keys go in one at a time through type, so each insert passes the field's key checks
 * as typing would. Swing.focus stands for focus leaving (false) or entering (true) the field.
 */
package vr.view.components.textfield;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.swing.SwingUtilities;

import org.junit.Test;

import vr.core.collection.dataset.DataSet;
import vr.view.Swing;

public class VRTextFieldTest {

    /**
     * Types each key on the event thread, where the caret follows the text.
     */
    private static String type(VRTextField field, String keys) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            for (char key : keys.toCharArray()) {
                field.replaceSelection(String.valueOf(key));
            }
        });
        return field.getText();
    }

    /**
     * Builds a fresh field in the given format and types into it.
     */
    private static String type(FormatterOption format, String keys) throws Exception {
        VRTextField field = new VRTextField();
        field.setFormat(format);
        return type(field, keys);
    }

    @Test
    public void moedaFieldChecksKeysAndFormatsOnFocus() throws Exception {
        VRTextField field = new VRTextField();
        field.setFormat(FormatterOption.MOEDA);
        // ",5a" gives "0,5": a leading comma gets a "0" before it and the letter is refused.
        assertEquals("0,5", type(field, ",5a"));
        Swing.focus(field, false);
        // On focus loss MOEDA shows the currency prefix and two decimals.
        assertEquals("R$ 0,50", field.getText());
        assertEquals(0.5, field.getDoubleValue(), 0);
        Swing.focus(field, true);
        // On focus gain the prefix goes and the two decimals stay, ready to edit.
        assertEquals("0,50", field.getText());
    }

    @Test
    public void eachFormatAcceptsOnlyItsKeys() throws Exception {
        // INTEGER refuses the letter and the comma.
        assertEquals("123", type(FormatterOption.INTEGER, "1a2,3"));
        // DECIMAL keeps the first comma and refuses the second and the letter.
        assertEquals("12,34", type(FormatterOption.DECIMAL, "12,3,4x"));
        assertEquals("0,", type(FormatterOption.MOEDA, ","));
        // Ten digits yield eight plus the slashes, so two keys are refused, among them any after
        // the date is complete.
        assertEquals("31/12/2020", type(FormatterOption.DATA, "3311220201"));
        // A lone 4 is refused as a date start.
        assertEquals("", type(FormatterOption.DATA, "4"));
        assertEquals("2", type(FormatterOption.DATA, "2a"));
        assertEquals("2", type(FormatterOption.DATETIME, "2a"));
        assertEquals("25/12/2020 23:59", type(FormatterOption.DATETIME, "251220202359"));
        assertEquals("14:30", type(FormatterOption.TIME, "1430"));
        // The 5 is refused, so no hour 25 can form.
        assertEquals("2", type(FormatterOption.TIME, "25"));
        assertEquals("sem formato!", type(new VRTextField(), "sem formato!"));
        assertEquals("Texto", new VRTextField("Texto").getText());
    }

    @Test
    public void negativesOnlyWhenSwitchedOn() throws Exception {
        // Without setHabilitarNegativo the minus is refused.
        assertEquals("5", type(FormatterOption.DECIMAL, "-5"));
        VRTextField field = new VRTextField();
        field.setFormat(FormatterOption.MOEDA);
        field.setHabilitarNegativo(true);
        assertEquals("-5", type(field, "-5"));
        Swing.focus(field, false);
        // The sign goes before the currency prefix, and getIntValue reads -5.
        assertEquals("-R$ 5,00", field.getText());
        assertEquals(-5, field.getIntValue());
        Swing.focus(field, true);
        assertEquals("-5,00", field.getText());
    }

    @Test
    public void textCaseAppliesToEveryInsert() throws Exception {
        VRTextField field = new VRTextField();
        field.setTextCase(TextCase.UPPERCASE);
        // Typed keys are case-converted as they go in.
        assertEquals("ABC", type(field, "aBc"));
        field.setTextCase(TextCase.LOWERCASE);
        // setText is converted too, under the case set last.
        field.setText("XyZ");
        assertEquals("xyz", field.getText());
    }

    @Test
    public void decimalPlacesShapeTheFocusLostText() throws Exception {
        VRTextField field = new VRTextField();
        field.setCasasDecimais(3);
        field.setFormat(FormatterOption.DECIMAL);
        type(field, "2,5");
        Swing.focus(field, false);
        // With three decimal places a positive DECIMAL value shows an explicit plus sign and three
        // decimals.
        assertEquals("+2,500", field.getText());
        assertEquals(2.5, field.getDoubleValue(), 0);

        VRTextField empty = new VRTextField();
        empty.setFormat(FormatterOption.DECIMAL);
        Swing.focus(empty, false);
        // An empty field stays empty on focus loss, with no "+0,000".
        assertEquals("", empty.getText());
        Swing.focus(field, true);
        // Focus gain drops the sign and keeps the three decimals.
        assertEquals("2,500", field.getText());
    }

    @Test
    public void placeholderIsDrawnOnlyWhileEmpty() {
        VRTextField field = new VRTextField();
        Swing.assertPlaceholderOnlyWhileEmpty(field, field::setPlaceHolder);
    }

    @Test
    public void valuesFallBackToTheNullValue() {
        VRTextField field = new VRTextField();
        field.setNullValue("7");
        // Empty text reads as the null value 7.
        assertEquals(7, field.getIntValue());
        field.setIntValue(7);
        // Setting the null value itself leaves the text empty.
        assertEquals("", field.getText());
        field.setIntValue(3);
        assertEquals(3, field.getIntValue());
        // The null value uses a comma decimal, read as 1.5.
        field.setNullValue("1,5");
        field.setText("");
        assertEquals(1.5, field.getDoubleValue(), 0);
        field.setDoubleValue(1.5);
        assertEquals("", field.getText());
        field.setDoubleValue(2.25);
        assertEquals(2.25, field.getDoubleValue(), 0);
        // The same round trip holds once the DECIMAL format is set.
        field.setFormat(FormatterOption.DECIMAL);
        field.setDoubleValue(3.75);
        assertEquals(3.75, field.getDoubleValue(), 0);
    }

    @Test
    public void editableOnlyWhileTheDataSetInsertsOrEdits() {
        DataSet<String> dataSet = new DataSet<>();
        VRTextField field = new VRTextField();
        field.setDataSet(dataSet);
        dataSet.refresh(asList("a"));
        // After a refresh the field is read-only; only insert and edit open it.
        assertFalse(field.isEditable());
        dataSet.insert();
        assertTrue(field.isEditable());
        dataSet.cancel();
        assertFalse(field.isEditable());
        dataSet.edit();
        assertTrue(field.isEditable());
    }
}
