/*
 * Lets the user enter a phone number and request an SMS verification code. Once the entered code
 * matches, it moves on to the password-setting screen. The page type from the intent picks the
 * title, whether the phone is prefilled and locked, and which code request the presenter sends.
 * The presenter stores the code returned by the server through setAuthcode and drives a one-second
 * countdown on the get-code button through startTimer and stopTimer, which a weakly referencing
 * handler ticks on the main thread.
 */
package com.dd2007.app.jintianlife.MVP.activity.get_authcode;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dd2007.app.jintianlife.MVP.activity.update_password.SetPasswordActivity;
import com.dd2007.app.jintianlife.R;
import com.dd2007.app.jintianlife.base.BaseActivity;
import com.dd2007.app.jintianlife.okhttp3.entity.bean.UserBean;
import com.dd2007.app.jintianlife.okhttp3.entity.requestBody.SetPswRequest;
import com.dd2007.app.jintianlife.tools.ErrorBean;
import com.dd2007.app.jintianlife.tools.ORMUtils;

import java.lang.ref.WeakReference;

public class GetAuthcodeActivity extends BaseActivity<GetAuthcodeContract.View, GetAuthcodePresenter>
        implements GetAuthcodeContract.View {

    /**
     * Page types passed in the PAGE_TYPE extra; REGISTER chooses the register-code request and
     * every other value the lost-code request.
     */
    public static final int REGISTER = 10001;
    public static final int FORGET_PASSWORD = 10002;
    public static final int PAY_PASSWORD = 10003;
    public static final int UPDATE_PASSWORD = 10004;
    public static final int FIRST_SETPWD = 10005;
    /**
     * Message code for the countdown handler, not a duration; the one-second delay is set where
     * the message is re-sent.
     */
    public static final int TIMER_60S = 1000;
    public static final String PAGE_TYPE = "page_type";
    public static final String PHONE_NUMBER = "phone_number";
    @BindView(R.id.tv_get_authcode)
    TextView tvGetAuthcode;
    @BindView(R.id.edt_phone_num)
    EditText edtPhoneNum;
    @BindView(R.id.edt_authcode)
    EditText edtAuthcode;
    @BindView(R.id.btn_next)
    TextView btnNext;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    private int pageType = 0;//判断是注册还是找回密码
    private MHandler mHandler;
    /**
     * Seconds left on the countdown; it is reset to 60 each time the countdown ends.
     */
    private int timer = 60;
    /**
     * Code returned by the server; it starts empty, so the next button is refused until a code
     * arrives.
     */
    private String authcode = "";
    private SetPswRequest setPswRequest;//数据


    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Defaults to 0 when the extra is missing, which matches no case in initViews and leaves
        // the layout's default title and hints.
        pageType = getIntent().getIntExtra(PAGE_TYPE, 0);
        setView(R.layout.activity_get_authcode);

        if (mHandler == null) {
            mHandler = new MHandler(this);
        }
    }

    @Override
    protected GetAuthcodePresenter createPresenter() {
        return new GetAuthcodePresenter(ClassName);
    }

    @Override
    protected void initViews() {
        setStatusbar(this);
        setStatusColor(R.color.themeColor);
        setTitleColor(R.color.labelText282828);
        setLeftButtonImage(R.mipmap.ic_back_black);

        switch (pageType) {
            case REGISTER:
                setTopTitle(R.string.register);
                edtPhoneNum.setHint("您的手机号码是？");
                break;
            case FORGET_PASSWORD:
                setTopTitle(R.string.forget_password);
                edtPhoneNum.setHint("请输入您注册的手机号码");
                break;
            case PAY_PASSWORD:
                setTopTitle(R.string.update_pay_password);
                // PAY and UPDATE take the phone from the intent and lock the field, so the code
                // goes to that number.
                edtPhoneNum.setText(getIntent().getStringExtra(PHONE_NUMBER));
                edtPhoneNum.setEnabled(false);
                break;
            case UPDATE_PASSWORD:
                setTopTitle(R.string.update_password);
                edtPhoneNum.setText(getIntent().getStringExtra(PHONE_NUMBER));
                edtPhoneNum.setEnabled(false);
                break;
            case FIRST_SETPWD:
                setTopTitle(R.string.set_pwd);
                // The stored user's phone is filled in but the field stays editable; with no
                // stored user the field stays empty.
                UserBean mUserBean = ORMUtils.getUserInfo();
                if (mUserBean != null) {
                    edtPhoneNum.setText(mUserBean.getPhone());
                    edtAuthcode.setFocusable(true);
                }
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing pending ticks stops the countdown from touching views after the activity is
        // gone.
        if (mHandler != null){
            mHandler.removeMessages(TIMER_60S);
        }
        mHandler = null;
    }

    @Override
    protected void initEvents() {
        edtPhoneNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    // A phone is valid when it has 11 characters and starts with "1"; the hint
                    // shows only when focus leaves an invalid number.
                    if (getPhoneNum().length() == 11 && getPhoneNum().substring(0, 1).equals("1")) {
                        tvHint.setVisibility(View.GONE);
                    } else {
                        tvHint.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        edtAuthcode.addTextChangedListener(new TextWatcher() {//验证码编辑框监听
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The next button toggles only while the phone is valid: exactly 4 code characters
                // enable it and any other length disables it. With an invalid phone its state is
                // left as it was.
                if (getPhoneNum().length() == 11 && getPhoneNum().substring(0, 1).equals("1")) {
                    if (editable.length() == 4) {
                        btnNext.setEnabled(true);
                        return;
                    } else
                        btnNext.setEnabled(false);
                }
            }
        });

    }

    @OnClick({R.id.tv_get_authcode, R.id.btn_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_get_authcode://获取验证码

                // A fresh request is built on every press, before the phone check, so it exists
                // after any press of this button.
                setPswRequest = new SetPswRequest();
                setPswRequest.setPhone(getPhoneNum());

                String phoneNum = getPhoneNum();
                if (phoneNum.length() == 11 && phoneNum.substring(0, 1).equals("1")) {//手机号是否正确

                    // Stays disabled until the presenter reports back; stopTimer re-enables it on
                    // failure, and the end of the countdown does so on success.
                    tvGetAuthcode.setEnabled(false);
                    //获取验证码
                    if (pageType == REGISTER) {
                        mPresenter.getRegisterAuthcode(setPswRequest);//注册
                    } else {
                        mPresenter.getLostAuthcode(setPswRequest);//忘记密码
                    }
                } else {
                    showMsg("请输入正确手机号");
                }

                break;
            case R.id.btn_next://下一步

                if (setPswRequest==null){
                    showMsg("请确认是否获取验证码");
                    return;
                }

                // An empty entry is refused before comparing, so the initial empty stored code can
                // never match.
                if (TextUtils.isEmpty(getAuthcode())||!authcode.equals(getAuthcode())){
                    showMsg(ErrorBean.AUTHCODE_UNLIKE);
                    return;
                }

                setPswRequest.setDmessage(getAuthcode());

                Bundle bundle = new Bundle();
                bundle.putInt(PAGE_TYPE, pageType);
                bundle.putSerializable("setPswBean",setPswRequest);
                startActivity(SetPasswordActivity.class, bundle);
                // Finishing removes this page from the back stack, so going back from the password
                // page skips it.
                finish();
                break;
        }
    }


    @Override
    public String getPhoneNum() {
        return edtPhoneNum.getText().toString().trim();
    }

    @Override
    public String getAuthcode() {
        return edtAuthcode.getText().toString().trim();
    }

    @Override
    public void startTimer() {
        // Sends the first tick at once; checkNowVerifyCodeState then re-sends one each second.
        mHandler.sendEmptyMessage(TIMER_60S);
    }

    @Override
    public void stopTimer() {
        // Zeroing the count and dropping queued ticks makes the direct call below take the reset
        // branch at once.
        timer = 0;
        mHandler.removeMessages(TIMER_60S);
        checkNowVerifyCodeState();
    }

    @Override
    public void setAuthcode(String authcode) {
        this.authcode = authcode;
    }

    /**
     * Each tick shows the current count, then decrements it. From 60 the label reads 60, 59, … 1,
     * one second apart. The tick after 1 restores the label, re-enables the button and sets the
     * count back to 60.
     */
    private void checkNowVerifyCodeState() {
        if (timer > 0) {
            tvGetAuthcode.setText("重新获取(" + timer + ")");
            mHandler.sendEmptyMessageDelayed(TIMER_60S, 1000);
            timer--;
        } else {
            timer = 60;
            tvGetAuthcode.setText("获取验证码");
            tvGetAuthcode.setEnabled(true);
        }
    }

    /**
     * Because it is static and holds the activity only weakly, queued ticks do not keep a closed
     * activity reachable; a tick that arrives after the activity is collected is dropped.
     */
    private static class MHandler extends Handler {
        private WeakReference<Activity> mReference;
        private GetAuthcodeActivity mActivity;

        public MHandler(Activity activity) {
            mReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            mActivity = (GetAuthcodeActivity) mReference.get();
            if (mActivity == null) {
                return;
            }

            switch (msg.what) {
                case TIMER_60S:
                    mActivity.checkNowVerifyCodeState();
                    break;
            }
        }
    }
}
