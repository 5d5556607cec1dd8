/*
 * Turns each H5 page request into a POST to its UrlStore.H5 address. Arguments follow as
 * alternating key and value strings, and the callback is passed through to BaseModel.post. The tag
 * is given to BaseModel.
 */
package com.dd2007.app.jintianlife.MVP.activity.WebWYH5;

import com.dd2007.app.jintianlife.base.BaseModel;
import com.dd2007.app.jintianlife.base.BasePresenter;
import com.dd2007.app.jintianlife.okhttp3.UrlStore;

public class WebWYModel extends BaseModel implements WebWYContact.Model {

  public WebWYModel(String tag) {
    super(tag);
  }

  @Override
  public void appPayByWx(String pramas, BasePresenter<WebWYContact.View>.MyStringCallBack callBack) {
    // The raw string from the page goes out as the value of the single key "params".
    post(UrlStore.H5.appPayByWx, callBack, "params", pramas);
  }

  @Override
  public void queryUserIsSetPwd(BasePresenter<WebWYContact.View>.MyStringCallBack callBack) {
    post(UrlStore.H5.queryUserIsSetPwd, callBack);
  }

  @Override
  public void checkPwdable(String residentId, String pwd, BasePresenter<WebWYContact.View>.MyStringCallBack callBack) {
    // Both values are sent as given; any checking of the password is left to the server reply.
    post(UrlStore.H5.checkPwdable, callBack, "residentId", residentId, "pwd", pwd);
  }

  @Override
  public void getPwsVersion(BasePresenter<WebWYContact.View>.MyStringCallBack callBack) {
    post(UrlStore.H5.getPwsVersion, callBack);
  }
}
