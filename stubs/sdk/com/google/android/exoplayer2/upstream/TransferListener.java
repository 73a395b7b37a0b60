// Stand-in for ExoPlayer 2 (not served by any registry here): the type of the listener
// argument of DefaultDataSourceFactory.
package com.google.android.exoplayer2.upstream;

public interface TransferListener<S> {
}
