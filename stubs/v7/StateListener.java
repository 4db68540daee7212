package v7;

import x7.d_2;

/** Stand-in for Firebase Installations' state listener: told of each entry and each failure. */
public interface StateListener {
    boolean onStateReached(d_2 entry);

    boolean onException(Exception exception);
}
