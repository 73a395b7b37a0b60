// Stand-in for ExoPlayer 2 (not served by any registry here): the constant the app reads.
package com.google.android.exoplayer2;

public final class C {
    /** An unset time: seekTo treats it as the window's default (start) position. */
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;

    private C() {
    }
}
