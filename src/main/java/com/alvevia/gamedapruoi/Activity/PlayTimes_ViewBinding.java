/*
 * Connects a PlayTimes activity to its layout. It finds the exit and pause buttons, the record,
 * level and touch-count labels, the game surface and the banner, casts each to its field type and
 * stores it on the activity. Both buttons get debouncing click listeners that call onViewClicked,
 * which tells them apart by view id. Any required view that is missing or of the wrong type fails
 * at bind time. unbind nulls all seven fields, detaches both listeners and works once; a repeat
 * call throws IllegalStateException.
 */
package com.alvevia.gamedapruoi.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.alvevia.gamedapruoi.GameSurface;
import com.alvevia.gamedapruoi.R;

public class PlayTimes_ViewBinding implements Unbinder {
  private PlayTimes target;

  /**
   * Kept so unbind can detach the listener after the activity's exit field has already been set to
   * null.
   */
  private View view2131165250;

  private View view2131165292;

  @UiThread
  public PlayTimes_ViewBinding(PlayTimes target) {
    // Searches the window's decor view, so this constructor must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayTimes_ViewBinding(final PlayTimes target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.exit, "field 'exit' and method 'onViewClicked'");
    target.exit = Utils.castView(view, R.id.exit, "field 'exit'", Button.class);
    view2131165250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pause, "field 'pause' and method 'onViewClicked'");
    target.pause = Utils.castView(view, R.id.pause, "field 'pause'", Button.class);
    view2131165292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.maxNumber = Utils.findRequiredViewAsType(source, R.id.maxNumber, "field 'maxNumber'", TextView.class);
    target.levelNumber = Utils.findRequiredViewAsType(source, R.id.levelNumber, "field 'levelNumber'", TextView.class);
    target.game = Utils.findRequiredViewAsType(source, R.id.game, "field 'game'", GameSurface.class);
    target.timesNumber = Utils.findRequiredViewAsType(source, R.id.timesNumber, "field 'timesNumber'", TextView.class);
    target.adView5 = Utils.findRequiredViewAsType(source, R.id.adView5, "field 'adView5'", AdView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayTimes target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a second unbind fails the guard instead of running again.
    this.target = null;

    target.exit = null;
    target.pause = null;
    target.maxNumber = null;
    target.levelNumber = null;
    target.game = null;
    target.timesNumber = null;
    target.adView5 = null;

    view2131165250.setOnClickListener(null);
    view2131165250 = null;
    view2131165292.setOnClickListener(null);
    view2131165292 = null;
  }
}
