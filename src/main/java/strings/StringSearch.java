package strings;

import java.util.List;

/** String helpers for labels, search text and saved "package|id|label" entries. */
public final class StringSearch {
    private StringSearch() {
    }

    /** The text without leading and trailing whitespace. */
    public static CharSequence trim(CharSequence text) {
        int start = 0;
        int end = text.length();
        while (start < end && Character.isWhitespace(text.charAt(start))) {
            start++;
        }
        while (end > start && Character.isWhitespace(text.charAt(end - 1))) {
            end--;
        }
        return text.subSequence(start, end);
    }

    /** The parts between the delimiters. */
    public static List<String> split(CharSequence text, char[] delimiters) {
        return l1.c_2.f0(text, delimiters);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return text.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }

    /** The text before the first delimiter, or all of it. */
    public static String substringBefore(String text, char delimiter) {
        int index = text.indexOf(delimiter);
        return index < 0 ? text : text.substring(0, index);
    }

    /** The text after the first delimiter, or all of it. */
    public static String substringAfter(String text, char delimiter) {
        int index = text.indexOf(delimiter);
        return index < 0 ? text : text.substring(index + 1);
    }

    /** A saved "package|id|label" entry reduced to its "package|id" key. */
    public static String normalize(String entry) {
        List<String> parts = split(entry, new char[]{'|'});
        return parts.get(0) + "|" + (parts.size() > 1 ? parts.get(1) : "");
    }
}
