/*
 * Common reply shape read by Gson: state tells whether the server accepted, and msg holds the text
 * to show.
 */
package com.dd2007.app.jintianlife.base;

import com.google.gson.Gson;

public class BaseResult {
  private boolean state;
  private String msg;

  public boolean isState() {
    return state;
  }

  public String getMsg() {
    return msg;
  }

  public static <T> T parseToT(String json, Class<T> cls) {
    try {
      return new Gson().fromJson(json, cls);
    } catch (RuntimeException e) {
      return null;
    }
  }
}
