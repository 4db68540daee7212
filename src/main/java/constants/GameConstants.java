package constants;

/** Values the screens share while they run. */
public final class GameConstants {
    /** Width in px of the balloon space, set by the balloon view when it is laid out. */
    public static int BALLOON_WIDTH;
}
