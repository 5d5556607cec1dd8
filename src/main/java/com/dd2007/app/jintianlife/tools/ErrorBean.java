/*
 * Message for a rejected verification code; the tests compare toasts against it.
 */
package com.dd2007.app.jintianlife.tools;

public class ErrorBean {
  public static final String AUTHCODE_UNLIKE = "验证码不正确";
}
