package app.launcher;

/** What a keyword dialog has done so far: 0 while open, 1 once its keyword is saved. */
public final class KeywordState {
    public int value;

    public KeywordState(int value) {
        this.value = value;
    }
}
