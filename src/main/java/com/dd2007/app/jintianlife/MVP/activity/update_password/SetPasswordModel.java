package com.dd2007.app.jintianlife.MVP.activity.update_password;

import com.dd2007.app.jintianlife.base.BaseModel;
import com.dd2007.app.jintianlife.base.BasePresenter;
import com.dd2007.app.jintianlife.okhttp3.entity.requestBody.SetPswRequest;

public class SetPasswordModel extends BaseModel implements SetPasswordContract.Model {

    public SetPasswordModel(String token) {
        super(token);
    }

    @Override
    public void setPassword(String url, SetPswRequest pswBean, BasePresenter<SetPasswordContract.View>.MyStringCallBack iStringCallBack) {
        initBaseOkHttpPOST()
                .url(url)
                .addParams("mobile", pswBean.getPhone())
                .addParams("dmessage", pswBean.getDmessage())
                .addParams("password", pswBean.getPassword())
                .build()
                .execute(iStringCallBack);
    }
}
