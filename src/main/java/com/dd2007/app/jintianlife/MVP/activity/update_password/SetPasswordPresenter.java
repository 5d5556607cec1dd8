package com.dd2007.app.jintianlife.MVP.activity.update_password;

import com.dd2007.app.jintianlife.MVP.activity.get_authcode.GetAuthcodeActivity;
import com.dd2007.app.jintianlife.base.BasePresenter;
import com.dd2007.app.jintianlife.base.BaseResult;
import com.dd2007.app.jintianlife.okhttp3.UrlStore;
import com.dd2007.app.jintianlife.okhttp3.entity.requestBody.SetPswRequest;

import okhttp3.Call;

public class SetPasswordPresenter extends BasePresenter<SetPasswordContract.View> implements SetPasswordContract.Presenter {

    private SetPasswordContract.Model mModel;

    public SetPasswordPresenter(String ClassName) {
        mModel = new SetPasswordModel(ClassName);
    }

    @Override
    public void setPassword(int pageType, SetPswRequest pswBean) {
        String url = pageType == GetAuthcodeActivity.REGISTER ? UrlStore.UserCenter.register
                : pageType == GetAuthcodeActivity.PAY_PASSWORD ? UrlStore.UserCenter.setPayPassword
                : UrlStore.UserCenter.resetPassword;
        getView().showProgressBar();
        mModel.setPassword(url, pswBean, new MyStringCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                getView().hideProgressBar();
                getView().showErrorMsg("网络异常");
            }

            @Override
            public void onResponse(String response, int id) {
                getView().hideProgressBar();
                BaseResult result = BaseResult.parseToT(response, BaseResult.class);
                if (result == null) {
                    getView().showErrorMsg("网络异常");
                } else if (result.isState()) {
                    getView().showMsg(result.getMsg());
                    getView().passwordSet();
                } else {
                    getView().showErrorMsg(result.getMsg());
                }
            }
        });
    }
}
