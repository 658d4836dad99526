package collections;

import java.util.ArrayList;
import java.util.List;

/** Array helpers. */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    /** The non-null elements, in order. */
    public static List asList(Object[] values) {
        ArrayList list = new ArrayList();
        for (Object value : values) {
            if (value != null) {
                list.add(value);
            }
        }
        return list;
    }
}
