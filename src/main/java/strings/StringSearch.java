package strings;

import java.util.List;

import kotlin.text.StringsKt;

/** Saved "package|id|label" entries. */
public final class StringSearch {
    private StringSearch() {
    }

    /** A saved "package|id|label" entry reduced to its "package|id" key. */
    public static String normalize(String entry) {
        List<String> parts = StringsKt.split(entry, new char[]{'|'}, false, 0);
        return parts.get(0) + "|" + (parts.size() > 1 ? parts.get(1) : "");
    }
}
