package runtime;

/** A mutable count, such as the activities of one package. */
public final class PackageCounter implements java.io.Serializable {
    public int count;
}
