package listeners;

/** The match-three board's link to the screen that hosts it. */
public interface GameListener {
}
