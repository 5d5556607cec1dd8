/*
 * Chooses the address for a password change from the page type, shows progress and starts the
 * post. ReplyCallBack hides the progress bar on any reply and calls passwordSet only on
 * acceptance.
 */
package com.dd2007.app.jintianlife.MVP.activity.update_password;

import com.dd2007.app.jintianlife.MVP.activity.get_authcode.GetAuthcodeActivity;
import com.dd2007.app.jintianlife.base.BasePresenter;
import com.dd2007.app.jintianlife.okhttp3.UrlStore;
import com.dd2007.app.jintianlife.okhttp3.entity.requestBody.SetPswRequest;

public class SetPasswordPresenter extends BasePresenter<SetPasswordContract.View> implements SetPasswordContract.Presenter {

  private SetPasswordContract.Model mModel;

  public SetPasswordPresenter(String ClassName) {
    mModel = new SetPasswordModel(ClassName);
  }

  @Override
  public void setPassword(int pageType, SetPswRequest pswBean) {
    // REGISTER posts to register, PAY_PASSWORD to setPayPassword, and any other page type to
    // resetPassword.
    String url = pageType == GetAuthcodeActivity.REGISTER ? UrlStore.UserCenter.register
        : pageType == GetAuthcodeActivity.PAY_PASSWORD ? UrlStore.UserCenter.setPayPassword
        : UrlStore.UserCenter.resetPassword;
    getView().showProgressBar();
    mModel.setPassword(url, pswBean, new ReplyCallBack(() -> getView().passwordSet()));
  }
}
