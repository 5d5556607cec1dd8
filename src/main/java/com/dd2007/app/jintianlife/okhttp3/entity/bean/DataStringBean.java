/*
 * Reply whose data field is a single string, beside state and msg.
 */
package com.dd2007.app.jintianlife.okhttp3.entity.bean;

import com.dd2007.app.jintianlife.base.BaseResult;

public class DataStringBean extends BaseResult {
  private String data;

  public String getData() {
    return data;
  }
}
