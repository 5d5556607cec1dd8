/*
 * Maps each shop-detail request onto a POST to its UrlStore.Shop address. The arguments follow as
 * alternating key and value strings. The caller's callback is handed to BaseModel.post, and the
 * tag is given to BaseModel.
 */
package com.dd2007.app.jintianlife.MVP.activity.shop.shop_details;

import com.dd2007.app.jintianlife.base.BaseModel;
import com.dd2007.app.jintianlife.base.BasePresenter;
import com.dd2007.app.jintianlife.okhttp3.UrlStore;
import com.dd2007.app.jintianlife.okhttp3.entity.bean.AddOrderItemsBean;

public class ShopDetailsModel extends BaseModel implements ShopDetailsContract.Model {

  public ShopDetailsModel(String tag) {
    super(tag);
  }

  @Override
  public void queryUserRelation(String relatedType, BasePresenter<ShopDetailsContract.View>.MyStringCallBack callBack) {
    post(UrlStore.Shop.queryUserRelation, callBack, "relatedType", relatedType);
  }

  @Override
  public void addToCart(AddOrderItemsBean bean, BasePresenter.MyStringCallBack callback) {
    // The bean's fields go out as marketId, skuId, buyTotal and addressId; addressId is taken from
    // the bean even when no address has been picked.
    post(UrlStore.Shop.addToCart, callback, "marketId", bean.getMarketId(), "skuId", bean.getSkuId(),
        "buyTotal", bean.getBuyTotal(), "addressId", bean.getAddressId());
  }

  @Override
  public void itemDetail(String marketId, String skuId, BasePresenter.MyStringCallBack callBack) {
    post(UrlStore.Shop.itemDetail, callBack, "marketId", marketId, "skuId", skuId);
  }

  @Override
  public void volidItems(String marketId, String buyTotal, String addressId, BasePresenter.MyStringCallBack callBack) {
    // The two volidItems forms differ only in the trailing skuId pair, so a request without a
    // chosen spec carries no skuId key.
    post(UrlStore.Shop.volidItems, callBack, "marketId", marketId, "buyTotal", buyTotal, "addressId", addressId);
  }

  @Override
  public void volidItems(String marketId, String buyTotal, String addressId, String skuId, BasePresenter.MyStringCallBack callBack) {
    post(UrlStore.Shop.volidItems, callBack, "marketId", marketId, "buyTotal", buyTotal, "addressId", addressId, "skuId", skuId);
  }

  @Override
  public void getSelectDiscount(String marketId, String siteNationCode, BasePresenter.MyStringCallBack callback) {
    // The caller's nation code is sent under the key siteNationCode.
    post(UrlStore.Shop.getSelectDiscount, callback, "marketId", marketId, "siteNationCode", siteNationCode);
  }

  @Override
  public void getGetDiscount(String couponId, BasePresenter.MyStringCallBack callback) {
    post(UrlStore.Shop.getGetDiscount, callback, "couponId", couponId);
  }

  @Override
  public void getReveivingAddress(BasePresenter.MyStringCallBack callback) {
    // Sends no arguments of its own; the address list is chosen on the server side.
    post(UrlStore.Shop.getReveivingAddress, callback);
  }

  @Override
  public void getVieBuyingRemind(String itemId, String skuId, BasePresenter<ShopDetailsContract.View>.MyStringCallBack callback) {
    // The caller's market id goes out under the key itemId, not marketId.
    post(UrlStore.Shop.getVieBuyingRemind, callback, "itemId", itemId, "skuId", skuId);
  }
}
