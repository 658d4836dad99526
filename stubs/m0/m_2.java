/* Stand-in, written from its callers, for a part of androidx.recyclerview (served only as an AAR, which needs its own R) under the name the files use. */
package m0;

/** A diagonal of matching items: old position a, new position b, length c. */
public final class m_2 {
    public final int a;
    public final int b;
    public final int c;

    public m_2(int a, int b, int c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
