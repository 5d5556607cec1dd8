/*
 * Reply for one item's details, filled by Gson matching field names. data holds the item's text,
 * prices as strings, images, store text, the sku list and an activity with start and end times and
 * a remind flag.
 */
package com.dd2007.app.jintianlife.okhttp3.entity.bean;

import com.dd2007.app.jintianlife.base.BaseResult;

import java.util.List;

public class ShopDetailsBean extends BaseResult {
  private DataBean data;

  public DataBean getData() {
    return data;
  }

  public static class DataBean {
    public String name;
    public String intro;
    public String price;
    public String originalPrice;
    public int sales;
    public List<String> images;
    public String storeName;
    public String storeIntro;
    public String detail;
    public String parameters;
    public List<SkuBean> skus;
    public String skuName;
    public ActivityBean activity;
  }

  public static class SkuBean {
    public String skuId;
    public String name;
  }

  public static class ActivityBean {
    public String type;
    public String price;
    public long startTime;
    public long endTime;
    public boolean remind;
  }
}
