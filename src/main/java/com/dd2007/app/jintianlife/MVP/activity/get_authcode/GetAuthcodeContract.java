/*
 * Declares the three roles for the get-code screen. The presenter has two code requests, and the
 * model has matching calls that take a response callback. The view provides the hooks the
 * presenter uses to read input, run the countdown and store the returned code.
 */
package com.dd2007.app.jintianlife.MVP.activity.get_authcode;

import com.dd2007.app.jintianlife.base.BasePresenter;
import com.dd2007.app.jintianlife.base.BaseView;
import com.dd2007.app.jintianlife.okhttp3.entity.requestBody.SetPswRequest;

public class GetAuthcodeContract {
    public interface Presenter{
        void getRegisterAuthcode(SetPswRequest pswBean);
        void getLostAuthcode(SetPswRequest pswBean);
    }

    public interface Model{
        void getRegisterAuthcode(SetPswRequest pswBean,BasePresenter<View>.MyStringCallBack iStringCallBack);
        void getLostAuthcode(SetPswRequest pswBean,BasePresenter<View>.MyStringCallBack iStringCallBack);
    }

   public interface View extends BaseView {
        String getPhoneNum();
        String getAuthcode();
        void startTimer();
        void stopTimer();
        void setAuthcode(String authcode);
    }

}
