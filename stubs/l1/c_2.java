/* Stand-in, written from its callers, for a class of the Kotlin runtime that the app was built against under a shortened name. */
package l1;

import java.util.ArrayList;
import java.util.List;

/** String helpers. */
public final class c_2 {
    private c_2() {
    }

    /** Index of other in text from startIndex, optionally ignoring case, or -1. */
    public static int Y(CharSequence text, String other, int startIndex, boolean ignoreCase) {
        String haystack = text.toString();
        if (!ignoreCase) {
            return haystack.indexOf(other, startIndex);
        }
        for (int i = Math.max(startIndex, 0); i + other.length() <= haystack.length(); i++) {
            if (haystack.regionMatches(true, i, other, 0, other.length())) {
                return i;
            }
        }
        return -1;
    }

    /** Whether the text is empty or whitespace only. */
    public static boolean a0(CharSequence text) {
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /** The text without the prefix, when it starts with it. */
    public static String d0(String text, String prefix) {
        return text.startsWith(prefix) ? text.substring(prefix.length()) : text;
    }

    /** The parts between the delimiters. */
    public static List f0(CharSequence text, char[] delimiters) {
        ArrayList parts = new ArrayList();
        String s = text.toString();
        int start = 0;
        for (int i = 0; i < s.length(); i++) {
            for (char delimiter : delimiters) {
                if (s.charAt(i) == delimiter) {
                    parts.add(s.substring(start, i));
                    start = i + 1;
                    break;
                }
            }
        }
        parts.add(s.substring(start));
        return parts;
    }

    /** The text after the last delimiter, or all of it when there is none. */
    public static String h0(String text, char delimiter) {
        return text.substring(text.lastIndexOf(delimiter) + 1);
    }

    /** The text after the first delimiter, or all of it when there is none. */
    public static String g0(String text, char delimiter) {
        int index = text.indexOf(delimiter);
        return index < 0 ? text : text.substring(index + 1);
    }

    /** The text before the first delimiter, or all of it when there is none. */
    public static String i0(String text, char delimiter) {
        int index = text.indexOf(delimiter);
        return index < 0 ? text : text.substring(0, index);
    }

    /** The first n characters. */
    public static String k0(String text, int n) {
        return text.substring(0, Math.min(n, text.length()));
    }
}
