package collections;

import java.util.Arrays;
import java.util.List;

/** List construction. */
public final class ListBuilder {
    private ListBuilder() {
    }

    /** A read-only list of the values, or the empty list when there are none. */
    public static List listOf(Object[] values) {
        return values.length > 0 ? Arrays.asList(values) : EmptyList.INSTANCE;
    }

    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
