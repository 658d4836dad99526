package runtime;

/** The error for a value that is not of the read-only type it was taken for. */
public final class NullChecks {
    private NullChecks() {
    }

    public static void throwCce(Object value, String typeName) {
        throw new ClassCastException((value == null ? "null" : value.getClass().getName()) + " cannot be cast to " + typeName);
    }
}
