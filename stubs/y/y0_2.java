/* Stand-in, written from its callers, for a part of androidx.core (served only as an AAR) under a shortened name. */
package y;

/** Callbacks with nothing to do by default. */
public interface y0_2 {
    void b();

    void c();
}
