package vr.core.utils;

/**
 * Reads numbers as the text fields hold them: Brazilian typed numbers ("12,5", "-3") and the
 * formatted text of FormatterOption ("+12,50", "R$ 12,50").
 */
public class StringUtils {

    public static int toInt(String text) {
        return toInt(text, 0);
    }

    public static int toInt(String text, int nullValue) {
        double value = toDouble(text, Double.NaN);
        // The cast truncates toward zero: "12,9" gives 12, "-3,7" gives -3.
        return Double.isNaN(value) ? nullValue : (int) value;
    }

    public static double toDouble(String text) {
        return toDouble(text, 0);
    }

    public static double toDouble(String text, double nullValue) {
        String value = text == null ? "" : text.replace("R$", "").replace(" ", "");
        // With a comma as decimal separator, dots only group thousands.
        if (value.contains(",")) {
            value = value.replace(".", "").replace(',', '.');
        }
        // Accepts "12.", ".5" and a sign; empty or other text gives nullValue. "R$ 1.234,50" reads
        // 1234.5, while "1.234" reads 1.234.
        if (!value.matches("[+-]?([0-9]+\\.?[0-9]*|\\.[0-9]+)")) {
            return nullValue;
        }
        return Double.parseDouble(value);
    }
}
