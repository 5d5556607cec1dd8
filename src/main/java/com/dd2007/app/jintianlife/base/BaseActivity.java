/*
 * Gives each screen its presenter and the shared title bar. onCreate records the simple class
 * name, creates the presenter and attaches the activity as its view. The subclass then calls
 * setView, which builds the layout, binds the views and runs initViews and then initEvents.
 * onDestroy cancels the screen's requests, unbinds the views and detaches the presenter, after
 * which getView returns null.
 */
package com.dd2007.app.jintianlife.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dd2007.app.jintianlife.R;
import com.zhy.http.okhttp.OkHttpUtils;

/**
 * Screen base: the title bar of activity_base above the screen's own layout, messages as
 * toasts, progress in the title bar; requests tagged with ClassName are cancelled on destroy.
 * The views are bound, and the back arrow routed, by BaseActivity_ViewBinding.
 */
public abstract class BaseActivity<V, P extends BasePresenter<V>> extends Activity implements BaseView {
  protected RelativeLayout rlTitle;
  protected ImageView ivLeft;
  protected TextView tvTopTitle;
  protected TextView tvRight;
  protected ProgressBar pbLoading;
  /**
   * Simple class name of the concrete screen; it is the request tag and is passed to presenters
   * for their models.
   */
  protected String ClassName;
  protected P mPresenter;
  private Unbinder mUnbinder;

  @SuppressWarnings("unchecked")
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ClassName = getClass().getSimpleName();
    mPresenter = createPresenter();
    // Unchecked cast: the subclass must implement V.
    mPresenter.attachView((V) this);
  }

  protected abstract P createPresenter();

  protected abstract void initViews();

  protected abstract void initEvents();

  /**
   * The title bar fields stay null until ButterKnife.bind runs here, so title and progress calls
   * only work from initViews on.
   */
  protected void setView(int layoutId) {
    setContentView(R.layout.activity_base);
    // The screen's own layout goes inside fl_content of the base layout.
    getLayoutInflater().inflate(layoutId, (ViewGroup) findViewById(R.id.fl_content));
    mUnbinder = ButterKnife.bind(this);
    // initViews runs before initEvents, so listeners can use the views it found.
    initViews();
    initEvents();
  }

  public void setStatusbar(Activity activity) {
    // The flag lets the window draw the status bar background, which setStatusColor relies on.
    activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
  }

  public void setStatusColor(int colorRes) {
    getWindow().setStatusBarColor(getResources().getColor(colorRes, null));
  }

  @Override
  public void setTitleColor(int colorRes) {
    tvTopTitle.setTextColor(getResources().getColor(colorRes, null));
  }

  public void setLeftButtonImage(int imageRes) {
    ivLeft.setImageResource(imageRes);
    ivLeft.setVisibility(View.VISIBLE);
  }

  /**
   * Called by the binding's click listener on iv_left.
   */
  public void onLeftButtonClick(View view) {
    finish();
  }

  public void setTopTitle(String title) {
    tvTopTitle.setText(title);
  }

  public void setTopTitle(int titleRes) {
    tvTopTitle.setText(titleRes);
  }

  public void startActivity(Class<?> cls, Bundle bundle) {
    Intent intent = new Intent(this, cls);
    if (bundle != null) {
      intent.putExtras(bundle);
    }
    startActivity(intent);
  }

  @Override
  public void showMsg(String msg) {
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
  }

  @Override
  public void showErrorMsg(String msg) {
    showMsg(msg);
  }

  @Override
  public void showProgressBar() {
    pbLoading.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideProgressBar() {
    pbLoading.setVisibility(View.GONE);
  }

  @Override
  protected void onDestroy() {
    OkHttpUtils.getInstance().cancelTag(ClassName);
    // Null when setView was never called.
    if (mUnbinder != null) {
      mUnbinder.unbind();
    }
    mPresenter.detachView();
    super.onDestroy();
  }
}
