package app.resources;

/** Stand-in for a play-services-ads interface that HashManager implements; it has no members. */
public interface BoardModel {
}
