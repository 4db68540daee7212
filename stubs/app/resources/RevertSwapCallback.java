package app.resources;

/** Stand-in for a play-services interface that ResourceLookup implements; it has no members. */
public interface RevertSwapCallback {
}
