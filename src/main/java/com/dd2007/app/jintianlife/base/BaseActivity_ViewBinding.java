/*
 * Fills the title bar fields of a BaseActivity from a view tree and sends back arrow clicks to
 * onLeftButtonClick. unbind clears those fields and may run once only.
 */
package com.dd2007.app.jintianlife.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.jintianlife.R;

public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  private View ivLeftView;

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target) {
  // Without a source view, the window's decor view is searched.
  this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseActivity_ViewBinding(final BaseActivity target, View source) {
  this.target = target;

  View view;
  // A missing id throws; the quoted text names the field in that error.
  target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
  view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onLeftButtonClick'");
  target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
  // Kept apart from target.ivLeft so unbind can still remove the listener after the target is
  // dropped.
  ivLeftView = view;
  // The debouncing listener ignores a click that follows another at once, so a double tap finishes
  // the screen once.
  view.setOnClickListener(new DebouncingOnClickListener() {
    @Override
    public void doClick(View p0) {
    target.onLeftButtonClick(p0);
    }
  });
  target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
  target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
  target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoading'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  BaseActivity target = this.target;
  if (target == null) throw new IllegalStateException("Bindings already cleared.");
  // Cleared first, so a second unbind finds null and throws.
  this.target = null;

  target.rlTitle = null;
  target.ivLeft = null;
  target.tvTopTitle = null;
  target.tvRight = null;
  target.pbLoading = null;

  ivLeftView.setOnClickListener(null);
  ivLeftView = null;
  }
}
