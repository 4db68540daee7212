package com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math;

import b1.b_2;

/**
 * onCreate adds nothing beyond the superclass call.
 */
public final class MyApplication extends b_2 {
    @Override
    public final void onCreate() {
        super.onCreate();
        getApplicationContext();
    }
}
