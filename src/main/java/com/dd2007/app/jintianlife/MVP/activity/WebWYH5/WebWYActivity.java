/*
 * Hosts a JavaScript-enabled WebView that loads the URL from the intent and talks to
 * WebWYPresenter in both directions. Page calls arrive through the JsBridge object registered as
 * "android". Presenter results go back to the page as calls to its global isHaveSetPwd and yuePay
 * functions. The right title button reloads the page and fetches the password version again.
 */
package com.dd2007.app.jintianlife.MVP.activity.WebWYH5;

import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.dd2007.app.jintianlife.R;
import com.dd2007.app.jintianlife.base.BaseActivity;

/**
 * H5 page: loads the intent's "url"; the page reaches the presenter through the "android" bridge.
 */
public class WebWYActivity extends BaseActivity<WebWYContact.View, WebWYPresenter> implements WebWYContact.View {
  public static final String URL = "url";
  private WebView webView;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setView(R.layout.activity_web_wy);
  }

  @Override
  protected WebWYPresenter createPresenter() {
    return new WebWYPresenter(ClassName);
  }

  @Override
  protected void initViews() {
    setStatusbar(this);
    setLeftButtonImage(R.mipmap.ic_back_black);
    webView = findViewById(R.id.web_view);
    webView.getSettings().setJavaScriptEnabled(true);
    webView.addJavascriptInterface(new JsBridge(), "android");
    webView.loadUrl(getIntent().getStringExtra(URL));
    // Fetches the password version once on start; the right button repeats this after a reload.
    mPresenter.getPwsVersion();
  }

  @Override
  protected void initEvents() {
    tvRight.setOnClickListener(v -> {
      webView.reload();
      mPresenter.getPwsVersion();
    });
  }

  @Override
  public void loadUrl(String url) {
    webView.loadUrl(url);
  }

  @Override
  public void isHaveSetPwd(boolean isHave) {
    // Builds the script from the boolean, so true runs isHaveSetPwd(true) in the page; the
    // script's return value is ignored.
    webView.evaluateJavascript("isHaveSetPwd(" + isHave + ")", null);
  }

  @Override
  public void yuePay(boolean success) {
    webView.evaluateJavascript("yuePay(" + success + ")", null);
  }

  @Override
  public void rightButtonShow(boolean show) {
    tvRight.setVisibility(show ? View.VISIBLE : View.GONE);
  }

  public class JsBridge {
    @JavascriptInterface
    public void appPayByWx(final String params) {
      // JavascriptInterface methods run on a WebView background thread, so each call is moved to
      // the UI thread before it reaches the presenter.
      runOnUiThread(() -> mPresenter.appPayByWx(params));
    }

    @JavascriptInterface
    public void queryUserIsSetPwd() {
      runOnUiThread(() -> mPresenter.queryUserIsSetPwd());
    }

    @JavascriptInterface
    public void checkPwdable(final String residentId, final String pwd) {
      runOnUiThread(() -> mPresenter.checkPwdable(residentId, pwd));
    }
  }
}
