package com.dd2007.app.jintianlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dd2007.app.jintianlife.MVP.activity.get_authcode.GetAuthcodeActivity;
import com.dd2007.app.jintianlife.MVP.activity.update_password.SetPasswordActivity;
import com.dd2007.app.jintianlife.okhttp3.entity.requestBody.SetPswRequest;
import com.dd2007.app.jintianlife.tools.ErrorBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AuthcodeTest {
    @Before
    public void setUp() throws Exception {
        Start.backend();
    }

    private Activity open(int pageType) {
        Intent intent = new Intent().putExtra(GetAuthcodeActivity.PAGE_TYPE, pageType);
        return Robolectric.buildActivity(GetAuthcodeActivity.class, intent).setup().get();
    }

    private static String text(Activity activity, String id) {
        return ((TextView) Start.view(activity, id)).getText().toString();
    }

    private static Activity askCode(int pageType, String phone) throws Exception {
        Activity activity = new AuthcodeTest().open(pageType);
        ((EditText) Start.view(activity, "edt_phone_num")).setText(phone);
        Start.click(activity, "tv_get_authcode");
        Start.settle();
        return activity;
    }

    @Test
    public void validPhoneGetsCodeAndCountdownStarts() throws Exception {
        Activity activity = askCode(GetAuthcodeActivity.REGISTER, "13912345678");
        assertEquals("重新获取(60)", text(activity, "tv_get_authcode"));
        assertFalse(Start.view(activity, "tv_get_authcode").isEnabled());
    }

    @Test
    public void wrongPhoneIsRefusedAndSendsNothing() throws Exception {
        Activity activity = askCode(GetAuthcodeActivity.REGISTER, "2391234567");
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(Start.view(activity, "tv_get_authcode").isEnabled());
        View phone = Start.view(activity, "edt_phone_num");
        phone.getOnFocusChangeListener().onFocusChange(phone, false);
        assertEquals(View.VISIBLE, Start.view(activity, "tv_hint").getVisibility());
    }

    @Test
    public void refusedPhoneStopsCountdownAtOnce() throws Exception {
        Activity activity = askCode(GetAuthcodeActivity.FORGET_PASSWORD, "13911112222");
        assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast());
        assertEquals("获取验证码", text(activity, "tv_get_authcode"));
        assertTrue(Start.view(activity, "tv_get_authcode").isEnabled());
    }

    @Test
    public void nextChecksTheCodeThenOpensSetPassword() throws Exception {
        Activity activity = open(GetAuthcodeActivity.FORGET_PASSWORD);
        Start.click(activity, "btn_next");
        assertEquals("请确认是否获取验证码", ShadowToast.getTextOfLatestToast());

        activity = askCode(GetAuthcodeActivity.FORGET_PASSWORD, "13800000000");
        ((EditText) Start.view(activity, "edt_authcode")).setText("99999");
        Start.click(activity, "btn_next");
        assertEquals(ErrorBean.AUTHCODE_UNLIKE, ShadowToast.getTextOfLatestToast());

        String sent = Start.lastSms();
        ((EditText) Start.view(activity, "edt_authcode")).setText(sent);
        assertTrue(Start.view(activity, "btn_next").isEnabled());
        Start.click(activity, "btn_next");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SetPasswordActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(GetAuthcodeActivity.FORGET_PASSWORD, next.getIntExtra(GetAuthcodeActivity.PAGE_TYPE, 0));
        SetPswRequest bean = (SetPswRequest) next.getSerializableExtra("setPswBean");
        assertEquals("13800000000", bean.getPhone());
        assertEquals(sent, bean.getDmessage());
        assertTrue(activity.isFinishing());

        Activity setPassword = Robolectric.buildActivity(SetPasswordActivity.class, next).setup().get();
        ((EditText) Start.view(setPassword, "edt_password")).setText("abc123");
        ((EditText) Start.view(setPassword, "edt_password_again")).setText("abc124");
        Start.click(setPassword, "btn_confirm");
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        ((EditText) Start.view(setPassword, "edt_password_again")).setText("abc123");
        Start.click(setPassword, "btn_confirm");
        Start.settle();
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertTrue(setPassword.isFinishing());
    }

    @Test
    public void firstSetPasswordTakesStoredUser() {
        Start.signIn("13800000000");
        assertEquals("13800000000", text(open(GetAuthcodeActivity.FIRST_SETPWD), "edt_phone_num"));
    }
}
