/*
 * Ties the password screen together: the presenter takes a page type and a request, the model
 * posts the request to a given address, and the view hears passwordSet once the server accepts.
 */
package com.dd2007.app.jintianlife.MVP.activity.update_password;

import com.dd2007.app.jintianlife.base.BasePresenter;
import com.dd2007.app.jintianlife.base.BaseView;
import com.dd2007.app.jintianlife.okhttp3.entity.requestBody.SetPswRequest;

public class SetPasswordContract {
  public interface Presenter {
    void setPassword(int pageType, SetPswRequest pswBean);
  }

  public interface Model {
    void setPassword(String url, SetPswRequest pswBean, BasePresenter<View>.MyStringCallBack iStringCallBack);
  }

  public interface View extends BaseView {
    void passwordSet();
  }
}
