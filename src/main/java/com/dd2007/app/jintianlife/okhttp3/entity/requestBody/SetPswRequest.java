/*
 * Carries phone, dmessage and password between screens as one intent extra, and is Serializable so
 * it can travel that way. The tests expect dmessage to hold the sent code; SetPasswordActivity
 * adds the password.
 */
package com.dd2007.app.jintianlife.okhttp3.entity.requestBody;

import java.io.Serializable;

public class SetPswRequest implements Serializable {
  private String phone;
  private String dmessage;
  private String password;

  public String getPhone() {
    return phone;
  }

  public void setPhone(String phone) {
    this.phone = phone;
  }

  public String getDmessage() {
    return dmessage;
  }

  public void setDmessage(String dmessage) {
    this.dmessage = dmessage;
  }

  public String getPassword() {
    return password;
  }

  public void setPassword(String password) {
    this.password = password;
  }
}
