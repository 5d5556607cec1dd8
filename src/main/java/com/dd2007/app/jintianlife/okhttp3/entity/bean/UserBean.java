/*
 * User row as read from the database: only the phone.
 */
package com.dd2007.app.jintianlife.okhttp3.entity.bean;

public class UserBean {
  private String phone;

  public UserBean(String phone) {
    this.phone = phone;
  }

  public String getPhone() {
    return phone;
  }
}
