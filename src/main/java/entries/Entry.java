package entries;

/** A pooled entry. */
public final class Entry {
}
