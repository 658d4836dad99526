package markers;

/** Marks a read-only map or entry, whose values may not be set. */
public interface MappedMarker {
}
