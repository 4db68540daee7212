package callback;

/** The snake's link back to the board it is played on. */
public interface SnakeCallback {
}
