// Stand-in for ExoPlayer 2 (not served by any registry here): keeps the user agent.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public final class DefaultDataSourceFactory implements DataSource.Factory {
    private final String userAgent;

    public DefaultDataSourceFactory(Context context, String userAgent,
            TransferListener<? super DataSource> listener) {
        this.userAgent = userAgent;
    }
}
