/*
 * Tests the verification code screen and the password screen it opens. A valid phone starts a
 * countdown from 60 with the button off, and a refusal or an unreachable backend turns the button
 * back on at once. A malformed number is refused and a wrong code blocks the next step. The right
 * code carries the request on to SetPasswordActivity, and the first-set-password page shows the
 * stored phone.
 */
package com.dd2007.app.jintianlife;

import static com.dd2007.app.jintianlife.Start.click;
import static com.dd2007.app.jintianlife.Start.text;
import static com.dd2007.app.jintianlife.Start.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dd2007.app.jintianlife.MVP.activity.get_authcode.GetAuthcodeActivity;
import com.dd2007.app.jintianlife.MVP.activity.update_password.SetPasswordActivity;
import com.dd2007.app.jintianlife.okhttp3.entity.requestBody.SetPswRequest;
import com.dd2007.app.jintianlife.tools.ErrorBean;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AuthcodeTest {
  /**
   * Builds and shows GetAuthcodeActivity with the page type as its only extra.
   */
  private static Activity open(int pageType) {
    return Robolectric.buildActivity(GetAuthcodeActivity.class, new Intent().putExtra(GetAuthcodeActivity.PAGE_TYPE, pageType)).setup().get();
  }

  /**
   * Starts the backend, types the phone, taps for a code and settles, so the reply is handled
   * before the caller asserts.
   */
  private static Activity askCode(int pageType, String phone) throws Exception {
    Start.backend();
    Activity activity = open(pageType);
    ((TextView) view(activity, "edt_phone_num")).setText(phone);
    click(activity, "tv_get_authcode");
    Start.settle();
    return activity;
  }

  @Test
  public void validPhoneStartsCountdownAndRefusalOrNetworkErrorStopsItAtOnce() throws Exception {
    Activity activity = askCode(GetAuthcodeActivity.REGISTER, "13912345678");
    // While counting, the button reads 重新获取 with the count and cannot be tapped.
    assertEquals("重新获取(60)", text(activity, "tv_get_authcode"));
    assertEquals(false, view(activity, "tv_get_authcode").isEnabled());
    activity = askCode(GetAuthcodeActivity.FORGET_PASSWORD, "13911112222");
    // With FORGET_PASSWORD and an unregistered number, the server's refusal is toasted and the
    // button is restored.
    assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast());
    assertEquals("获取验证码", text(activity, "tv_get_authcode"));
    assertTrue(view(activity, "tv_get_authcode").isEnabled());
    // The backend is stopped so the code request fails; finally restarts it on the same port even
    // when the assertion fails.
    BackendServer backend = Start.backend();
    int port = backend.port();
    backend.stop();
    try {
      activity = askCode(GetAuthcodeActivity.REGISTER, "13912345678");
      assertTrue(view(activity, "tv_get_authcode").isEnabled());
    } finally {
      backend.start(port);
    }
  }

  @Test
  public void wrongPhoneIsRefusedAndSendsNothing() throws Exception {
    // Ten digits starting with 2 are refused by toast, and the button stays enabled.
    Activity activity = askCode(GetAuthcodeActivity.REGISTER, "2391234567");
    assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
    assertTrue(view(activity, "tv_get_authcode").isEnabled());
    View phone = view(activity, "edt_phone_num");
    // Calling the focus listener as focus leaves the field shows tv_hint for the bad number.
    phone.getOnFocusChangeListener().onFocusChange(phone, false);
    assertEquals(View.VISIBLE, view(activity, "tv_hint").getVisibility());
  }

  @Test
  public void nextChecksTheCodeThenSetPasswordChangesTheAccount() throws Exception {
    Activity activity = open(GetAuthcodeActivity.FORGET_PASSWORD);
    // Next with no code requested is refused.
    click(activity, "btn_next");
    assertEquals("请确认是否获取验证码", ShadowToast.getTextOfLatestToast());

    activity = askCode(GetAuthcodeActivity.FORGET_PASSWORD, "13800000000");
    ((TextView) view(activity, "edt_authcode")).setText("99999");
    click(activity, "btn_next");
    // The wrong code 99999 gives the shared AUTHCODE_UNLIKE text.
    assertEquals(ErrorBean.AUTHCODE_UNLIKE, ShadowToast.getTextOfLatestToast());
    ((TextView) view(activity, "edt_authcode")).setText(Start.lastSms());
    click(activity, "btn_next");
    // The accepted code opens the next screen with the page type and a SetPswRequest whose
    // dmessage is that code.
    Intent next = shadowOf(activity).getNextStartedActivity();
    assertEquals(GetAuthcodeActivity.FORGET_PASSWORD, next.getIntExtra(GetAuthcodeActivity.PAGE_TYPE, 0));
    assertEquals(Start.lastSms(), ((SetPswRequest) next.getSerializableExtra("setPswBean")).getDmessage());

    Activity setPassword = Start.open(next);
    assertEquals(SetPasswordActivity.class, setPassword.getClass());
    ((TextView) view(setPassword, "edt_password")).setText("abc123");
    click(setPassword, "btn_confirm");
    // Only the first field is filled, so the repeat check refuses.
    assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
    ((TextView) view(setPassword, "edt_password_again")).setText("abc123");
    click(setPassword, "btn_confirm");
    Start.settle();
    // The success toast comes from the server's msg, shown before passwordSet finishes the screen.
    assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
    assertTrue(setPassword.isFinishing());
  }

  @Test
  public void firstSetPasswordTakesStoredUser() {
    // With a phone stored by sign-in, the first-set-password page prefills it.
    Start.signIn("13800000000");
    assertEquals("13800000000", text(open(GetAuthcodeActivity.FIRST_SETPWD), "edt_phone_num"));
  }
}
