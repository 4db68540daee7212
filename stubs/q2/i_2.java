package q2;

import java.util.List;

// Stand-in for Play Billing's purchases-query listener (shrunk name): c gets the result and the
// purchases found.
public interface i_2 {
    void c(f_2 result, List purchases);
}
