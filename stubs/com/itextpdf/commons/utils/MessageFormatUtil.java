// Stand-in for the com.itextpdf.commons class MessageFormatUtil (format), used by
// com.itextpdf.pdfoffice; not the maker's code.
package com.itextpdf.commons.utils;

/**
 * Fills "{n}" placeholders with the n-th argument; every other character, apostrophes included,
 * is copied as it is, and numbers are written without grouping.
 */
public final class MessageFormatUtil {

    private MessageFormatUtil() {
    }

    public static String format(String pattern, Object... arguments) {
        StringBuilder sb = new StringBuilder(pattern.length() + 16);
        int i = 0;
        while (i < pattern.length()) {
            char c = pattern.charAt(i);
            int close = c == '{' ? pattern.indexOf('}', i + 1) : -1;
            // Unlike java.text.MessageFormat, which rejects unmatched or non-numeric braces, this
            // stub copies them as text.
            if (close > i + 1 && isDigits(pattern, i + 1, close)) {
                int index = Integer.parseInt(pattern.substring(i + 1, close));
                if (arguments != null && index < arguments.length) {
                    sb.append(arguments[index]);
                    i = close + 1;
                    continue;
                }
            }
            sb.append(c);
            i++;
        }
        return sb.toString();
    }

    private static boolean isDigits(String s, int from, int to) {
        for (int i = from; i < to; i++) {
            if (!Character.isDigit(s.charAt(i))) {
                return false;
            }
        }
        return to - from < 10;
    }
}
