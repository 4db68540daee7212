package app.loader;

/** Stand-in for the loader that ServiceRegistry holds; no member of it is called. */
public interface Loader<T> {
}
