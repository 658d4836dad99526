package core;

/** The value that actions return when they have no result: the same one as s0.e_2.c. */
public final class KotlinUnit {
    public static final s0.e_2 INSTANCE = s0.e_2.c;

    private KotlinUnit() {
    }
}
