package app.items;

/** Stand-in for the item type that ServiceRegistry's loader names; no member of it is used. */
public final class ServiceItem {
}
