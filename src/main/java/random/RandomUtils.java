/*
 * Both methods draw from one static Random. nextInRange(3, 5) computes 3 + nextInt(3), giving 3, 4
 * or 5; a max below min throws.
 */
package random;

import java.util.Random;

/** Random numbers as the games count them: from 1, or within a range with both ends included. */
public final class RandomUtils {
    private static final Random RANDOM = new Random();

    /** 1..n. */
    public static int nextInt(int n) {
        return RANDOM.nextInt(n) + 1;
    }

    /** min..max. */
    public static int nextInRange(int min, int max) {
        return min + RANDOM.nextInt(max - min + 1);
    }
}
