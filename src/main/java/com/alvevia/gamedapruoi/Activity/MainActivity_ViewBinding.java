/*
 * Binds MainActivity's five menu entries and its banner by id, and gives each entry a click
 * listener that calls onViewClicked. unbind undoes all of it. ButterKnife.bind in onCreate builds
 * it from the window's decor view, so the layout must already be set.
 */
package com.alvevia.gamedapruoi.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.alvevia.gamedapruoi.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; unbind sets it to null, so a second unbind throws.
   */
  private MainActivity target;

  /**
   * Each menu entry's view is kept in one of these five fields so unbind can remove its listener;
   * they follow the order in which the entries are bound below.
   */
  private View view2131165295;

  private View view2131165296;

  private View view2131165188;

  private View view2131165346;

  private View view2131165319;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and castView throws if the
    // view is not a TextView; the quoted text names the field in the message.
    view = Utils.findRequiredView(source, R.id.playInfinity, "field 'playInfinity' and method 'onViewClicked'");
    target.playInfinity = Utils.castView(view, R.id.playInfinity, "field 'playInfinity'", TextView.class);
    view2131165295 = view;
    // ButterKnife's debouncing listener filters repeat clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.playTime, "field 'playTime' and method 'onViewClicked'");
    target.playTime = Utils.castView(view, R.id.playTime, "field 'playTime'", TextView.class);
    view2131165296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.PlayTimes, "field 'PlayTimes' and method 'onViewClicked'");
    target.PlayTimes = Utils.castView(view, R.id.PlayTimes, "field 'PlayTimes'", TextView.class);
    view2131165188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.thoat, "field 'thoat' and method 'onViewClicked'");
    target.thoat = Utils.castView(view, R.id.thoat, "field 'thoat'", TextView.class);
    view2131165346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting, "field 'setting' and method 'onViewClicked'");
    target.setting = Utils.castView(view, R.id.setting, "field 'setting'", TextView.class);
    view2131165319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The banner gets no click handler, so unbind has no listener to remove for it.
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Clearing target first means any later call fails here rather than nulling the fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playInfinity = null;
    target.playTime = null;
    target.PlayTimes = null;
    target.thoat = null;
    target.setting = null;
    target.adView = null;

    // Listeners are removed so the views no longer call back into the released activity.
    view2131165295.setOnClickListener(null);
    view2131165295 = null;
    view2131165296.setOnClickListener(null);
    view2131165296 = null;
    view2131165188.setOnClickListener(null);
    view2131165188 = null;
    view2131165346.setOnClickListener(null);
    view2131165346 = null;
    view2131165319.setOnClickListener(null);
    view2131165319 = null;
  }
}
