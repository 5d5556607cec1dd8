/*
 * Asks the model for a register or a lost-password code and turns the reply into view calls. Both
 * requests count a reply as success only when its state is true and its data holds the code. Then
 * the countdown starts, the server message is shown and the code is handed to the view for later
 * comparison. Any other reply stops the countdown, which also re-enables the get-code button that
 * was disabled at the click.
 */
package com.dd2007.app.jintianlife.MVP.activity.get_authcode;

import android.text.TextUtils;

import com.dd2007.app.jintianlife.base.BasePresenter;
import com.dd2007.app.jintianlife.base.BaseResult;
import com.dd2007.app.jintianlife.okhttp3.entity.bean.DataStringBean;
import com.dd2007.app.jintianlife.okhttp3.entity.requestBody.SetPswRequest;

import okhttp3.Call;

public class GetAuthcodePresenter extends BasePresenter<GetAuthcodeContract.View> implements GetAuthcodeContract.Presenter, BasePresenter.DDStringCallBack {

    private GetAuthcodeContract.Model mModel;

    /**
     * The tag is passed to the model unchanged.
     */
    public GetAuthcodePresenter(String ClassName) {
        mModel = new GetAuthcodeModel(ClassName);
    }

    @Override
    public void getRegisterAuthcode(SetPswRequest pswBean) {
        mModel.getRegisterAuthcode(pswBean,new MyStringCallBack(){
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response,int id) {
                DataStringBean bean=BaseResult.parseToT(response,DataStringBean.class);
                if (bean == null){
                    // An unparsable reply is handled like a failure, without a message.
                    getView().stopTimer();
                    return;
                }

                // A true state with empty data still counts as failure, since there would be no
                // code to compare against.
                if (bean.isState()&&!TextUtils.isEmpty(bean.getData())){
                    getView().startTimer();
                    getView().showMsg(bean.getMsg());
                    getView().setAuthcode(bean.getData());
                }else {
                    getView().stopTimer();
                    getView().showErrorMsg(bean.getMsg());
                }

            }
        });
    }


    @Override
    public void getLostAuthcode(SetPswRequest pswBean) {
        mModel.getLostAuthcode(pswBean, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                DataStringBean bean = BaseResult.parseToT(response,DataStringBean.class);
                if (bean == null)
                {
                    getView().stopTimer();
                    return;
                }

                if (bean.isState()&&!TextUtils.isEmpty(bean.getData())){
                    getView().startTimer();
                    getView().showMsg(bean.getMsg());
                    getView().setAuthcode(bean.getData());
                }else {
                    getView().showErrorMsg(bean.getMsg());
                    getView().stopTimer();
                }
            }
        });

    }

    /**
     * Resets the countdown and re-enables the get-code button; no message is shown from here.
     */
    @Override
    public void onError(String str,int errorCode,int id) {
        getView().stopTimer();
    }

    @Override
    public void onResponse(String response,int id) {

    }
}
