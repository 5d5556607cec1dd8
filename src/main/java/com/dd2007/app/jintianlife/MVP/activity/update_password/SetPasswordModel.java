/*
 * Posts the password request as a form to the address the presenter chose, tagged with the
 * screen's tag through BaseModel.
 */
package com.dd2007.app.jintianlife.MVP.activity.update_password;

import com.dd2007.app.jintianlife.base.BaseModel;
import com.dd2007.app.jintianlife.base.BasePresenter;
import com.dd2007.app.jintianlife.okhttp3.entity.requestBody.SetPswRequest;

public class SetPasswordModel extends BaseModel implements SetPasswordContract.Model {

  public SetPasswordModel(String tag) {
    super(tag);
  }

  @Override
  public void setPassword(String url, SetPswRequest pswBean, BasePresenter<SetPasswordContract.View>.MyStringCallBack iStringCallBack) {
    // Names and values alternate, since BaseModel.post reads them in pairs.
    post(url, iStringCallBack, "mobile", pswBean.getPhone(), "dmessage", pswBean.getDmessage(), "password", pswBean.getPassword());
  }
}
