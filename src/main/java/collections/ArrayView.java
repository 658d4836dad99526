package collections;

import java.util.AbstractList;
import java.util.RandomAccess;

/** A fixed-size list view over an array. */
public final class ArrayView extends AbstractList implements RandomAccess {
    private final Object[] values;

    public ArrayView(Object[] values) {
        this.values = values;
    }

    @Override
    public Object get(int index) {
        return values[index];
    }

    @Override
    public int size() {
        return values.length;
    }

    @Override
    public Object[] toArray() {
        return values.clone();
    }
}
