package com.google.android.play.core.install;

/** Stand-in for Play Core's InstallState: c() = installStatus (4 installed, 11 downloaded). */
public class InstallState {
    private final int status;

    public InstallState(int status) {
        this.status = status;
    }

    public int c() {
        return status;
    }
}
