/*
 * Sends the two verification-code requests as POST calls built on the base model's HTTP builder.
 * It passes the phone number as "mobile" and hands the reply to the presenter's callback.
 */
package com.dd2007.app.jintianlife.MVP.activity.get_authcode;

import com.dd2007.app.jintianlife.base.BaseModel;
import com.dd2007.app.jintianlife.base.BasePresenter;
import com.dd2007.app.jintianlife.okhttp3.UrlStore;
import com.dd2007.app.jintianlife.okhttp3.entity.requestBody.SetPswRequest;

public class GetAuthcodeModel extends BaseModel implements GetAuthcodeContract.Model {

    public GetAuthcodeModel(String tag) {
        super(tag);
    }

    @Override
    public void getRegisterAuthcode(SetPswRequest pswBean, BasePresenter<GetAuthcodeContract.View>.MyStringCallBack iStringCallBack) {
        // The register call also sends userType "0"; the lost-code call below sends the phone
        // alone.
        initBaseOkHttpPOST()
                .url(UrlStore.UserCenter.registerYzm)
                .addParams("mobile", pswBean.getPhone())//手机号码
                .addParams("userType", "0")
                .build()
                .execute(iStringCallBack);
    }

    @Override
    public void getLostAuthcode(SetPswRequest pswBean, BasePresenter<GetAuthcodeContract.View>.MyStringCallBack iStringCallBack) {
        initBaseOkHttpPOST()
                .url(UrlStore.UserCenter.lostYzm)
                .addParams("mobile", pswBean.getPhone())//手机号码
                .build()
                .execute(iStringCallBack);
    }


}
