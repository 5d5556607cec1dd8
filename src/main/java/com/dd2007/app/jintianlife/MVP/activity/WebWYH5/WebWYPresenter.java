/*
 * Connects a web payment page's view to its model. Each method hands a request to the model with
 * an anonymous callback, and that callback turns the server's reply into one or two view calls.
 * Replies are parsed through BaseResult.parseToT, and a null result is treated as a failure. Only
 * the WeChat pay request shows and hides the progress bar; the password checks report back through
 * boolean view calls.
 */
package com.dd2007.app.jintianlife.MVP.activity.WebWYH5;

import com.dd2007.app.jintianlife.base.BasePresenter;
import com.dd2007.app.jintianlife.base.BaseResult;
import com.dd2007.app.jintianlife.okhttp3.entity.bean.DataStringBean;

import okhttp3.Call;

public class WebWYPresenter extends BasePresenter<WebWYContact.View> implements WebWYContact.Presenter, BasePresenter.DDStringCallBack {
    private WebWYContact.Model mModel;

    /**
     * The tag is passed straight to the model, and every request goes through this one model
     * instance.
     */
    public WebWYPresenter(String ClassName) {
        mModel = new WebWYModel(ClassName);
    }

    @Override
    public void appPayByWx(String pramas) {
        // The bar is hidden in both callbacks below, so each way out of the request clears it.
        getView().showProgressBar();
        mModel.appPayByWx(pramas, new MyStringCallBack() {
            @Override
            public void onResponse(String response,int id) {
                getView().hideProgressBar();
                DataStringBean bean = BaseResult.parseToT(response, DataStringBean.class);
                if (bean == null){
                    getView().showErrorMsg("获取支付参数异常");
                    return;
                }
                if (bean.isState()){
                    // On success the data string is loaded by the view as a URL rather than shown
                    // as a message.
                    getView().loadUrl(bean.getData());
                }else {
                    getView().showErrorMsg(bean.getMsg());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                getView().hideProgressBar();
                getView().showErrorMsg("获取支付参数异常");
            }
        });
    }

    @Override
    public void queryUserIsSetPwd() {
        mModel.queryUserIsSetPwd(new MyStringCallBack() {

            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed request and an unparsable reply both read as "no password set";
                // otherwise the reply's state flag is the answer.
                getView().isHaveSetPwd(false);
            }

            @Override
            public void onResponse(String response, int id) {
                BaseResult result = BaseResult.parseToT(response, BaseResult.class);
                if (result == null){
                    getView().isHaveSetPwd(false);
                    return;
                }

                getView().isHaveSetPwd(result.isState());
            }
        });
    }

    @Override
    public void checkPwdable(String residentId,String pwd) {
        mModel.checkPwdable(residentId,pwd,new MyStringCallBack() {

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                getView().yuePay(false);
            }

            @Override
            public void onResponse(String response,int id) {
                super.onResponse(response,id);
                BaseResult  result = BaseResult.parseToT(response,BaseResult.class);
                if (result == null){
                    getView().yuePay(false);
                    return;
                }
                // For a rejected password the server message is shown first and yuePay(false)
                // follows, so the view gets both.
                if (!result.isState()){
                    getView().showErrorMsg(result.getMsg());
                }
                getView().yuePay(result.isState());
            }
        });
    }

    @Override
    public void getPwsVersion() {
        mModel.getPwsVersion(new MyStringCallBack() {

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                getView().rightButtonShow(true);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                // Any reply, whatever its body, hides the right button; only a request error shows
                // it.
                getView().rightButtonShow(false);
            }
        });
    }
    @Override
    public void onError(String str,int errorCode,int id) {
        // Hides the bar only; no message is shown from this path.
        getView().hideProgressBar();

    }

    @Override
    public void onResponse(String response,int id) {

    }
}
