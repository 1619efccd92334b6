/*
 * Connects SettingActivity to its layout. Both switches are looked up, cast to Switch and stored
 * on the activity. Each gets a debouncing click listener that forwards to onViewClicked, which
 * tells them apart by id. The banner is bound as a plain field. The switch views are also kept
 * here so unbind can remove their listeners after the activity's fields are cleared. unbind works
 * only once and throws IllegalStateException if it is called again.
 */
package com.alvevia.gamedapruoi.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.alvevia.gamedapruoi.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View view2131165337;

  private View view2131165336;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Looks in the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.swithExplustion, "field 'swithExplustion' and method 'onViewClicked'");
    target.swithExplustion = Utils.castView(view, R.id.swithExplustion, "field 'swithExplustion'", Switch.class);
    view2131165337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.swithBackgroud, "field 'swithBackgroud' and method 'onViewClicked'");
    target.swithBackgroud = Utils.castView(view, R.id.swithBackgroud, "field 'swithBackgroud'", Switch.class);
    view2131165336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.adView2 = Utils.findRequiredViewAsType(source, R.id.adView2, "field 'adView2'", AdView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this first makes any later unbind call fail the guard above.
    this.target = null;

    target.swithExplustion = null;
    target.swithBackgroud = null;
    target.adView2 = null;

    // Detaches the listeners so the switches stop calling into the unbound activity.
    view2131165337.setOnClickListener(null);
    view2131165337 = null;
    view2131165336.setOnClickListener(null);
    view2131165336 = null;
  }
}
