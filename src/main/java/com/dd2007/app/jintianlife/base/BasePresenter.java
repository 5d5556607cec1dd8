/*
 * Keeps the attached view and turns server replies into feedback on it. accepted hides the
 * progress bar, parses the reply and shows the error text unless state is true. ReplyCallBack
 * builds on accepted and runs its action only on acceptance. MyStringCallBack only forwards raw
 * replies to a presenter that implements DDStringCallBack.
 */
package com.dd2007.app.jintianlife.base;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class BasePresenter<V> {
  private V mView;

  public void attachView(V view) {
    mView = view;
  }

  public void detachView() {
    mView = null;
  }

  public V getView() {
    return mView;
  }

  /** The parsed reply when the server accepted it; otherwise shows why and gives null. */
  protected <T extends BaseResult> T accepted(String response, Class<T> cls) {
    BaseView view = (BaseView) mView;
    view.hideProgressBar();
    T result = BaseResult.parseToT(response, cls);
    // For example, "<html>busy</html>" parses to null and shows 网络异常, while
    // {"state":false,"msg":"x"} shows x; both return null.
    if (result == null || !result.isState()) {
      view.showErrorMsg(result == null ? "网络异常" : result.getMsg());
      return null;
    }
    return result;
  }

  /** Shows the reply's message and runs done when the server accepted it; shows why not otherwise. */
  public class ReplyCallBack extends MyStringCallBack {
    private final Runnable done;

    public ReplyCallBack(Runnable done) {
      this.done = done;
    }

    /**
     * A transport failure hides the progress bar and shows the network text; done does not run.
     */
    @Override
    public void onError(Call call, Exception e, int id) {
      ((BaseView) mView).hideProgressBar();
      ((BaseView) mView).showErrorMsg("网络异常");
    }

    @Override
    public void onResponse(String response, int id) {
      BaseResult result = accepted(response, BaseResult.class);
      // The server's msg is shown before done runs, so the toast appears even when done closes the
      // screen.
      if (result != null) {
        ((BaseView) mView).showMsg(result.getMsg());
        done.run();
      }
    }
  }

  public interface DDStringCallBack {
    void onError(String str, int errorCode, int id);
    void onResponse(String response, int id);
  }

  public class MyStringCallBack extends StringCallback {
    @Override
    public void onError(Call call, Exception e, int id) {
      // A presenter that does not implement DDStringCallBack drops the reply; forwarded errors
      // pass -1 as the code.
      if (BasePresenter.this instanceof DDStringCallBack) {
        ((DDStringCallBack) BasePresenter.this).onError(e.getMessage(), -1, id);
      }
    }

    @Override
    public void onResponse(String response, int id) {
      if (BasePresenter.this instanceof DDStringCallBack) {
        ((DDStringCallBack) BasePresenter.this).onResponse(response, id);
      }
    }
  }
}
