/*
 * Sends each shop-detail request through ShopDetailsModel and turns the JSON reply into a bean
 * before calling the view. Most replies go through accepted, and the view is called only when that
 * returns non-null. The item lookup and validation parse with BaseResult.parseToT instead, so a
 * failed reply still reaches the view, as showItemOut or as disabled buy buttons. Progress is
 * shown for the item lookup and the cart add.
 */
package com.dd2007.app.jintianlife.MVP.activity.shop.shop_details;

import com.dd2007.app.jintianlife.base.BasePresenter;
import com.dd2007.app.jintianlife.base.BaseResult;
import com.dd2007.app.jintianlife.okhttp3.entity.bean.AddOrderItemsBean;
import com.dd2007.app.jintianlife.okhttp3.entity.bean.DiscountBaen;
import com.dd2007.app.jintianlife.okhttp3.entity.bean.ShopDetailsBean;
import com.dd2007.app.jintianlife.okhttp3.entity.bean.VieBuyingRemindBean;
import com.dd2007.app.jintianlife.okhttp3.entity.responseBody.ImAccountResponse;
import com.dd2007.app.jintianlife.okhttp3.entity.responseBody.ReceiveCouponResponse;
import com.dd2007.app.jintianlife.okhttp3.entity.responseBody.UserAddressResponse;

public class ShopDetailsPresenter extends BasePresenter<ShopDetailsContract.View> implements ShopDetailsContract.Presenter, BasePresenter.DDStringCallBack {
  /**
   * Created once in the constructor with the view's tag and used for every request.
   */
  private ShopDetailsContract.Model mModel;

  public ShopDetailsPresenter(String ClassName) {
    mModel = new ShopDetailsModel(ClassName);
  }

  @Override
  public void queryUserRelation(String relatedType) {
    mModel.queryUserRelation(relatedType, new MyStringCallBack() {
      @Override
      public void onResponse(String response, int id) {
        ImAccountResponse result = accepted(response, ImAccountResponse.class);
        if (result != null) getView().setImAccountResponse(result);
      }
    });
  }

  @Override
  public void addToCart(AddOrderItemsBean bean) {
    // Shows progress before sending; the reply goes to ReplyCallBack with an action that does
    // nothing.
    getView().showProgressBar();
    mModel.addToCart(bean, new ReplyCallBack(() -> { }));
  }

  @Override
  public void itemDetail(String marketId, String skuId) {
    getView().showProgressBar();
    mModel.itemDetail(marketId, skuId, new MyStringCallBack() {
      @Override
      public void onResponse(String response, int id) {
        // Progress is hidden before parsing, so it goes away whatever the reply holds.
        getView().hideProgressBar();
        ShopDetailsBean bean = BaseResult.parseToT(response, ShopDetailsBean.class);
        // An unparsable reply, a failed state and missing data all count as the item being
        // unavailable.
        if (bean != null && bean.isState() && bean.getData() != null) {
          getView().showItemDetail(bean.getData());
        } else {
          getView().showItemOut();
        }
      }
    });
  }

  @Override
  public void volidItems(String marketId, String buyTotal, String addressId) {
    mModel.volidItems(marketId, buyTotal, addressId, new VolidCallBack());
  }

  @Override
  public void volidItems(String marketId, String buyTotal, String addressId, String skuId) {
    mModel.volidItems(marketId, buyTotal, addressId, skuId, new VolidCallBack());
  }

  /**
   * Shared by both volidItems forms. It passes the parsed result, possibly null, to
   * setShopEnabled, which treats null as a network error.
   */
  private class VolidCallBack extends MyStringCallBack {
    @Override
    public void onResponse(String response, int id) {
      getView().setShopEnabled(BaseResult.parseToT(response, BaseResult.class));
    }
  }

  @Override
  public void getSelectDiscount(String marketId, String siteNationCode) {
    mModel.getSelectDiscount(marketId, siteNationCode, new MyStringCallBack() {
      @Override
      public void onResponse(String response, int id) {
        DiscountBaen result = accepted(response, DiscountBaen.class);
        if (result != null) getView().setSelectDiscount(result);
      }
    });
  }

  @Override
  public void getGetDiscount(String couponId) {
    mModel.getGetDiscount(couponId, new MyStringCallBack() {
      @Override
      public void onResponse(String response, int id) {
        ReceiveCouponResponse result = accepted(response, ReceiveCouponResponse.class);
        if (result != null) getView().setGetDiscount(result);
      }
    });
  }

  @Override
  public void getReveivingAddress() {
    mModel.getReveivingAddress(new MyStringCallBack() {
      @Override
      public void onResponse(String response, int id) {
        UserAddressResponse result = accepted(response, UserAddressResponse.class);
        if (result != null) getView().showReceivingAddresses(result.getData());
      }
    });
  }

  @Override
  public void getVieBuyingRemind(String itemId, String skuId) {
    mModel.getVieBuyingRemind(itemId, skuId, new MyStringCallBack() {
      @Override
      public void onResponse(String response, int id) {
        VieBuyingRemindBean result = accepted(response, VieBuyingRemindBean.class);
        if (result != null) getView().setVieBuyingRemind(result);
      }
    });
  }

  @Override
  public void onError(String str, int errorCode, int id) {
    // Hides any progress bar and shows a fixed network-error message, whatever the error code.
    getView().hideProgressBar();
    getView().showErrorMsg("网络异常");
  }

  /**
   * Left empty; the requests shown here each handle their reply in their own callback.
   */
  @Override
  public void onResponse(String response, int id) {
  }
}
