// Stand-in for ExoPlayer 2 (not served by any registry here): a plain holder.
package com.google.android.exoplayer2.trackselection;

public final class TrackSelectionArray {
}
