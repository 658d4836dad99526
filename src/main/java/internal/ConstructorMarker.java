package internal;

/** Tells a constructor with default arguments apart from the plain one. */
public final class ConstructorMarker {
    private ConstructorMarker() {
    }
}
