/*
 * Reply listing addresses in data, each with addressId, address text and nationCode, filled by
 * Gson.
 */
package com.dd2007.app.jintianlife.okhttp3.entity.responseBody;

import com.dd2007.app.jintianlife.base.BaseResult;

import java.util.List;

public class UserAddressResponse extends BaseResult {
  private List<DataBean> data;

  public List<DataBean> getData() {
    return data;
  }

  public static class DataBean {
    public String addressId;
    public String address;
    public String nationCode;
  }
}
