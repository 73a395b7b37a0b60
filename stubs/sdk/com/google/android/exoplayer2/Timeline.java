// Stand-in for ExoPlayer 2 (not served by any registry here): a plain supertype.
package com.google.android.exoplayer2;

public abstract class Timeline {
}
