/*
 * Plays one video, from a URI or a local file path, with ExoPlayer. open packs a flag and the path
 * into the Intent, and onCreate turns them into a Uri. Each onResume builds a new player, track
 * selector and media source, seeks to the saved window and position, and starts playback. onStop
 * records where playback stood and stops the player, so the next onResume continues from there.
 * The activity listens to its own player to rewind when a video ends and to show a toast when
 * playback fails.
 */
package com.solverel.supplier.activity.home.product;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.solverel.supplier.R;
import com.solverel.supplier.mvp.base.BasePresenterActivity;
import com.solverel.supplier.utils.ToastUtil;

import java.io.File;

/**
 * 播放视频界面
 */
public class PlayMp4Activity extends BasePresenterActivity implements ExoPlayer.EventListener {

    @BindView(R.id.player_view)
    SimpleExoPlayerView playerView;

    private SimpleExoPlayer player;

    //视频地址
    private String path;

    /**
     * Kept in a field so onPlayerStateChanged can prepare the same source again after playback
     * ends.
     */
    private MediaSource videoSource;

    private Uri parse;

    private int currentWindowIndex;//当前播放窗口
    private long currentPosition;//当前播放的位置

    Boolean isFile = false;


    /**
     * Starts the player screen; isFile true makes onCreate parse mediaUrl as a URI, false treats
     * it as a file path.
     */
    public static void open(Context context, Boolean isFile, String mediaUrl) {
        Intent intent = new Intent(context, PlayMp4Activity.class);
        intent.putExtra("isFile", isFile);
        intent.putExtra("path", mediaUrl);
        context.startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_mp4);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        isFile = intent.getBooleanExtra("isFile", false);
        path = intent.getStringExtra("path");
        if (isFile) {
            //播放网络资源
            parse = Uri.parse(path);
        } else {
            //播放本地资源
            parse = Uri.fromFile(new File(path));
        }
        findViewById(R.id.top_back).setOnClickListener(v -> finish());
    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest) {

    }

    @Override
    public void onTracksChanged
            (TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

        // Only an end reached while playing is handled. prepare with resetPosition and resetState
        // both true rewinds to the default start, and setPlayWhenReady(false) then leaves the
        // video paused there instead of replaying.
        if (playbackState == ExoPlayer.STATE_ENDED && playWhenReady) {
            //如果播放结束就从默认的缓冲位置开始播放
            playerView.getPlayer().prepare(videoSource, true, true);
            playerView.getPlayer().setPlayWhenReady(false);
        }
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        // 只有数据源错误才带有连接失败的信息，其余错误按不支持播放处理
        String message = error.type == ExoPlaybackException.TYPE_SOURCE
                ? error.getSourceException().getMessage() : null;
        // The check is a substring match on a fixed connection-failure text; a null message, or
        // any non-source error, falls through to the unsupported-video toast.
        if (message != null && message.contains("Unable to connect to http://video-bucket.example")) {
            ToastUtil.show("没有可用网络，请连接网络后重试");
        } else {
            ToastUtil.show("您的设备不支持播放此视频");
        }
    }

    @Override
    public void onPositionDiscontinuity() {

    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Measures bandwidth during playback.
        //带宽宽度
        BandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        // Produces Track Selection instances.
        //轨道选择类
        TrackSelection.Factory videoTrackSelectionFactory =
                new AdaptiveTrackSelection.Factory(bandwidthMeter);
        // Create the Track Selector.
        TrackSelector trackSelector =
                new DefaultTrackSelector(videoTrackSelectionFactory);

        //实例化ExoplayerView
        if (player != null) {
            player.release();
        }
        player = ExoPlayerFactory.newSimpleInstance(this, trackSelector);
        playerView.setPlayer(player);

        // DefaultDataSourceFactory serves both network and file URIs, so one source setup covers
        // either branch chosen in onCreate.
        ExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        //创建以当前APP为上下文的DefaultDataSourceFactory
        DataSource.Factory dataSourceFactory =
                new DefaultDataSourceFactory(
                        this,
                        Util.getUserAgent(this, ""),
                        null);
        // The two trailing nulls are the event handler and listener, so load errors reach this
        // class only through onPlayerError.
        videoSource = new ExtractorMediaSource(
                parse, //视频源
                dataSourceFactory,
                extractorsFactory, null, null);

        // On the first resume both fields are still 0, so playback starts at the beginning of
        // window 0; after onStop they hold the saved place.
        player.seekTo(currentWindowIndex, currentPosition);

        //prepare mediaSource to play
        player.prepare(videoSource);
        player.setPlayWhenReady(true);

        //Add a listener to receive events from the player.
        player.addListener(this);


    }


    @Override
    protected void onStop() {
        super.onStop();
        currentWindowIndex = player.getCurrentWindowIndex();
        // A non-seekable window stores C.TIME_UNSET, which seekTo treats as the window's default
        // position; a negative position is clamped to 0.
        currentPosition = player.isCurrentWindowSeekable() ? Math.max(0, player.getCurrentPosition())
                : C.TIME_UNSET;
        playerView.getPlayer().stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping and then releasing frees the resources of the player attached to the view in
        // the latest onResume.
        playerView.getPlayer().stop();
        playerView.getPlayer().release();
    }
}
