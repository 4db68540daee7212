/*
 * Application entry point that extends MultiDexApplication so the app's classes can span several
 * dex files.
 */
package com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math;

import androidx.multidex.MultiDexApplication;

public final class MyApplication extends MultiDexApplication {
    @Override
    public final void onCreate() {
        super.onCreate();
        getApplicationContext();
    }
}
