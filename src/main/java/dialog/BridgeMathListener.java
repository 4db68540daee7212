/*
 * Implemented once per game; MemoryMathNavigator is memory math's implementation.
 */
package dialog;

/** What a game's result dialog asks of the game: play again, leave, or go on to the next game. */
public interface BridgeMathListener {
    void restart();

    void close();

    void next();
}
