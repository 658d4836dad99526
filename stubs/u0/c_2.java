/* Stand-in, written from its callers, for a class of the Kotlin runtime that the app was built against under a shortened name. */
package u0;

import java.util.AbstractList;
import java.util.ArrayList;

/** A list that is filled once and then handed on; b is its size and d the empty one. */
public final class c_2 extends AbstractList {
    public static final c_2 d = new c_2(0);
    public int b;
    /** Set once the list is built and handed on. */
    public boolean c;
    private final ArrayList items;

    public c_2(int initialCapacity) {
        this.items = new ArrayList(initialCapacity);
    }

    @Override
    public boolean add(Object element) {
        items.add(element);
        b = items.size();
        return true;
    }

    /** Checks that the list is still being built. */
    public void f() {
        if (c) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public Object get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return b;
    }
}
