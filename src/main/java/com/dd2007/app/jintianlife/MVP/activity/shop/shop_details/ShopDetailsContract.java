/*
 * Declares the three roles of the shop details screen as nested interfaces: View is what the
 * screen implements to receive data, Presenter is what the screen calls, and Model performs the
 * same requests with a callback. Each Model method repeats the arguments of the Presenter method
 * with the same name and adds a BasePresenter.MyStringCallBack as its last parameter.
 */
package com.dd2007.app.jintianlife.MVP.activity.shop.shop_details;

import com.dd2007.app.jintianlife.base.BasePresenter;
import com.dd2007.app.jintianlife.base.BaseResult;
import com.dd2007.app.jintianlife.base.BaseView;
import com.dd2007.app.jintianlife.okhttp3.entity.bean.AddOrderItemsBean;
import com.dd2007.app.jintianlife.okhttp3.entity.bean.DiscountBaen;
import com.dd2007.app.jintianlife.okhttp3.entity.bean.ShopDetailsBean;
import com.dd2007.app.jintianlife.okhttp3.entity.bean.VieBuyingRemindBean;
import com.dd2007.app.jintianlife.okhttp3.entity.responseBody.ImAccountResponse;
import com.dd2007.app.jintianlife.okhttp3.entity.responseBody.ReceiveCouponResponse;
import com.dd2007.app.jintianlife.okhttp3.entity.responseBody.UserAddressResponse;

import java.util.List;

public class ShopDetailsContract {
    /**
     * setShopEnabled is overloaded, one version taking a plain int and one a BaseResult, so the
     * static type of the argument chooses which one runs.
     */
    public interface View extends BaseView{
        void setShopEnabled(int enabled);
        void setShopEnabled(BaseResult result);
        void showItemDetail(ShopDetailsBean.DataBean data);
        void showReceivingAddresses(List<UserAddressResponse.DataBean> receivingAddresses);
        void setSelectDiscount(DiscountBaen discountBaen);
        void setGetDiscount(ReceiveCouponResponse resultBean);
        void setImAccountResponse(ImAccountResponse mResponse);
        void showItemOut();
        void setVieBuyingRemind(VieBuyingRemindBean data);
    }

    /**
     * A plain interface that does not extend BasePresenter; every method returns void, so callers
     * get nothing back directly.
     */
    public interface Presenter{
        void queryUserRelation(String relatedType);
        void addToCart(AddOrderItemsBean bean);
        void itemDetail(String marketId, String skuId);  //商品详情
        /**
         * The two volidItems overloads differ only by the trailing skuId; the Model keeps the same
         * pair.
         */
        void volidItems(String marketId, String buyTotal, String addressId); //商品有效性
        void volidItems(String marketId, String buyTotal, String addressId, String skuId);  //商品有效性
        void getSelectDiscount(String marketId,String siteNationCode);  //获取当前可领取优惠券
        void getGetDiscount(String couponId);   //领取优惠券请求
        void getReveivingAddress(); //选择收货地址
        void getVieBuyingRemind(String itemId,String skuId); //添加提醒
    }

    public interface Model{
        /**
         * This method and getVieBuyingRemind take the callback typed for this contract's View,
         * while the other Model methods use the raw BasePresenter.MyStringCallBack, which accepts
         * a callback with any type argument.
         */
        void queryUserRelation(String relatedType, BasePresenter<View>.MyStringCallBack callBack);
        void addToCart(AddOrderItemsBean bean, BasePresenter.MyStringCallBack callback);
        void itemDetail(String marketId, String skuId, BasePresenter.MyStringCallBack callBack);  //商品详情
        /**
         * As with every Model method, the callback is the only way a result reaches the caller,
         * since the method itself returns void.
         */
        void volidItems(String marketId, String buyTotal, String addressId, BasePresenter.MyStringCallBack callBack);
        void volidItems(String marketId, String buyTotal, String addressId, String skuId, BasePresenter.MyStringCallBack callBack); //商品有效性
        void getSelectDiscount(String marketId,String siteNationCode,BasePresenter.MyStringCallBack callback); //获取当前可领取优惠券
        void getGetDiscount(String couponId,BasePresenter.MyStringCallBack callback);   //领取优惠券请求
        void getReveivingAddress(BasePresenter.MyStringCallBack callback); //选择收货地址
        void getVieBuyingRemind(String itemId,String skuId,BasePresenter<View>.MyStringCallBack callback); //添加提醒
    }
}
