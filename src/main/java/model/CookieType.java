/*
 * The constructor sets imageId to the same resource as resId; both stay public and may later
 * differ.
 */
package model;

/** A kind of match-three cookie: its picture and the points each cookie of a chain is worth. */
public final class CookieType {
    public int resId;
    public int imageId;
    public int score;

    public CookieType(int resId, int score) {
        this.resId = resId;
        this.imageId = resId;
        this.score = score;
    }
}
