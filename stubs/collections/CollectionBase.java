package collections;

/** Stand-in for the Kotlin collections facade that ListUtils extends; it adds nothing. */
public class CollectionBase {
}
