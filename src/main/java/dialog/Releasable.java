package dialog;

/** Something to let go of once a task that holds it has run. */
public interface Releasable {
    void release();
}
