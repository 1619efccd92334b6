/*
 * Binds GameInfinityActivity's views by id and sends exit and pause clicks to onViewClicked.
 * ButterKnife.bind in the activity's onCreate builds it, and unbind reverses each step.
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

public class GameInfinityActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind clears it, which is how a second unbind is detected.
   */
  private GameInfinityActivity target;

  /**
   * The exit and pause views are kept so unbind can remove the click listeners set here.
   */
  private View view2131165250;

  private View view2131165292;

  @UiThread
  public GameInfinityActivity_ViewBinding(GameInfinityActivity target) {
    // Without a given root, lookups search the window's decor view, so setContentView must run
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameInfinityActivity_ViewBinding(final GameInfinityActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw when the id is missing from the layout or the view has the
    // wrong type, and the quoted text names the field in the message.
    target.game = Utils.findRequiredViewAsType(source, R.id.game, "field 'game'", GameSurface.class);
    view = Utils.findRequiredView(source, R.id.exit, "field 'exit' and method 'onViewClicked'");
    target.exit = Utils.castView(view, R.id.exit, "field 'exit'", Button.class);
    view2131165250 = view;
    // ButterKnife's debouncing listener filters repeat clicks before calling onViewClicked.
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
    target.adView3 = Utils.findRequiredViewAsType(source, R.id.adView3, "field 'adView3'", AdView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameInfinityActivity target = this.target;
    // A second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.game = null;
    target.exit = null;
    target.pause = null;
    target.maxNumber = null;
    target.levelNumber = null;
    target.adView3 = null;

    view2131165250.setOnClickListener(null);
    view2131165250 = null;
    view2131165292.setOnClickListener(null);
    view2131165292 = null;
  }
}
