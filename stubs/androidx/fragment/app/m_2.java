/* Stand-in, written from its callers, for small library lambdas and throw helpers kept under one shortened name. */
package androidx.fragment.app;

import android.content.pm.ShortcutInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * By kind: 10 ignores the edit of a row (the chooser offers none), 14, 15 and 16 select a shortcut's package, rank and id as sort keys.
 */
public final class m_2 implements Function1 {
    public final int kind;

    public m_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object obj) {
        switch (kind) {
            case 14:
                return ((ShortcutInfo) obj).getPackage();
            case 15:
                return ((ShortcutInfo) obj).getRank();
            case 16:
                return ((ShortcutInfo) obj).getId();
            default:
                return Unit.INSTANCE;
        }
    }

    public static void d() {
    }

    public static void i(String message) {
        throw new IllegalStateException(message);
    }

    public static void j(String message, int value) {
        throw new IllegalArgumentException(message + value);
    }

    public static void o(String message) {
        throw new IllegalArgumentException(message);
    }
}
