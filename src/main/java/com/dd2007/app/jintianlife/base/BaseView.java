/*
 * Feedback that presenters can ask of any screen: messages and the progress indicator.
 */
package com.dd2007.app.jintianlife.base;

public interface BaseView {
  void showMsg(String msg);
  void showErrorMsg(String msg);
  void showProgressBar();
  void hideProgressBar();
}
