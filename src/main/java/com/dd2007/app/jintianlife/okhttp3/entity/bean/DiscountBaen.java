/*
 * Reply with a list of coupons in data, each a couponId and name filled by Gson.
 */
package com.dd2007.app.jintianlife.okhttp3.entity.bean;

import com.dd2007.app.jintianlife.base.BaseResult;

import java.util.List;

public class DiscountBaen extends BaseResult {
  private List<DataBean> data;

  public List<DataBean> getData() {
    return data;
  }

  public static class DataBean {
    public String couponId;
    public String name;
  }
}
