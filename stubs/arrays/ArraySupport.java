package arrays;

/** Stand-in for the Kotlin arrays facade that collections.ArrayUtils extends; it adds nothing. */
public class ArraySupport {
}
