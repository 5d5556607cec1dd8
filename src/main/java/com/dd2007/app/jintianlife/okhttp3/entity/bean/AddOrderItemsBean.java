/*
 * Holds the four string values of one order item. They are set once by the constructor and only
 * read afterwards, since no field has a setter.
 */
package com.dd2007.app.jintianlife.okhttp3.entity.bean;

public class AddOrderItemsBean {
  private String marketId;
  private String skuId;
  private String buyTotal;
  private String addressId;

  public AddOrderItemsBean(String marketId, String skuId, String buyTotal, String addressId) {
    this.marketId = marketId;
    this.skuId = skuId;
    this.buyTotal = buyTotal;
    this.addressId = addressId;
  }

  public String getMarketId() {
    return marketId;
  }

  public String getSkuId() {
    return skuId;
  }

  public String getBuyTotal() {
    return buyTotal;
  }

  public String getAddressId() {
    return addressId;
  }
}
