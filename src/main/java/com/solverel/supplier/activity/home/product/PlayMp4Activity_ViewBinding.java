/*
 * Binds the @BindView fields of PlayMp4Activity to the views of its layout and clears them on unbind.
 */
package com.solverel.supplier.activity.home.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.supplier.R;

/**
 * Holds its activity until unbind() and clears the one bound field there.
 */
public class PlayMp4Activity_ViewBinding implements Unbinder {
  private PlayMp4Activity target;

  @UiThread
  public PlayMp4Activity_ViewBinding(PlayMp4Activity target) {
    // Without an explicit root, the activity's window decor view is the tree searched for the
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayMp4Activity_ViewBinding(PlayMp4Activity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or its view is not a
    // SimpleExoPlayerView.
    target.playerView = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'playerView'", SimpleExoPlayerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayMp4Activity target = this.target;
    // A second unbind() throws, because the target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playerView = null;
  }
}
