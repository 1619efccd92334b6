/*
 * Connects a PlayTime screen to its layout. The two-argument constructor looks up each required
 * view by id, casts it to the field's type and stores it on the activity. The exit and pause
 * buttons are wired to the activity's onViewClicked through debouncing listeners, which drop a
 * repeat click that arrives before the previous one has been handled. A missing or mistyped view
 * fails during binding instead of later. unbind clears every bound field and works only once; a
 * second call throws IllegalStateException.
 */
package com.alvevia.gamedapruoi.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.alvevia.gamedapruoi.GameSurface;
import com.alvevia.gamedapruoi.R;

public class PlayTime_ViewBinding implements Unbinder {
  private PlayTime target;

  /**
   * Kept here because unbind nulls the activity's exit field before detaching this view's
   * listener.
   */
  private View view2131165250;

  private View view2131165292;

  @UiThread
  public PlayTime_ViewBinding(PlayTime target) {
    // With no root given, lookups search the whole window, so the content view must already be set
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayTime_ViewBinding(final PlayTime target, View source) {
    this.target = target;

    View view;
    target.game = Utils.findRequiredViewAsType(source, R.id.game, "field 'game'", GameSurface.class);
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
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.adView4 = Utils.findRequiredViewAsType(source, R.id.adView4, "field 'adView4'", AdView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayTime target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeat unbind hits the guard above.
    this.target = null;

    target.game = null;
    target.exit = null;
    target.pause = null;
    target.maxNumber = null;
    target.levelNumber = null;
    target.progressBar = null;
    target.adView4 = null;

    // Removes the listeners so the views no longer point back at the activity.
    view2131165250.setOnClickListener(null);
    view2131165250 = null;
    view2131165292.setOnClickListener(null);
    view2131165292 = null;
  }
}
