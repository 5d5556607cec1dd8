package com.dd2007.app.jintianlife.MVP.activity.shop.shop_details;

import com.dd2007.app.jintianlife.base.BaseModel;
import com.dd2007.app.jintianlife.base.BasePresenter;
import com.dd2007.app.jintianlife.okhttp3.UrlStore;
import com.dd2007.app.jintianlife.okhttp3.entity.bean.AddOrderItemsBean;

public class ShopDetailsModel extends BaseModel implements ShopDetailsContract.Model {

    public ShopDetailsModel(String token) {
        super(token);
    }

    @Override
    public void queryUserRelation(String relatedType, BasePresenter<ShopDetailsContract.View>.MyStringCallBack callBack) {
        initBaseOkHttpPOST()
                .url(UrlStore.Shop.queryUserRelation)
                .addParams("relatedType", relatedType)
                .build()
                .execute(callBack);
    }

    @Override
    public void addToCart(AddOrderItemsBean bean, BasePresenter.MyStringCallBack callback) {
        initBaseOkHttpPOST()
                .url(UrlStore.Shop.addToCart)
                .addParams("marketId", bean.getMarketId())
                .addParams("skuId", bean.getSkuId())
                .addParams("buyTotal", bean.getBuyTotal())
                .addParams("addressId", bean.getAddressId())
                .build()
                .execute(callback);
    }

    @Override
    public void itemDetail(String marketId, String skuId, BasePresenter.MyStringCallBack callBack) {
        initBaseOkHttpPOST()
                .url(UrlStore.Shop.itemDetail)
                .addParams("marketId", marketId)
                .addParams("skuId", skuId)
                .build()
                .execute(callBack);
    }

    @Override
    public void volidItems(String marketId, String buyTotal, String addressId, BasePresenter.MyStringCallBack callBack) {
        volidItems(marketId, buyTotal, addressId, null, callBack);
    }

    @Override
    public void volidItems(String marketId, String buyTotal, String addressId, String skuId, BasePresenter.MyStringCallBack callBack) {
        initBaseOkHttpPOST()
                .url(UrlStore.Shop.volidItems)
                .addParams("marketId", marketId)
                .addParams("buyTotal", buyTotal)
                .addParams("addressId", addressId)
                .addParams("skuId", skuId)
                .build()
                .execute(callBack);
    }

    @Override
    public void getSelectDiscount(String marketId, String siteNationCode, BasePresenter.MyStringCallBack callback) {
        initBaseOkHttpPOST()
                .url(UrlStore.Shop.getSelectDiscount)
                .addParams("marketId", marketId)
                .addParams("siteNationCode", siteNationCode)
                .build()
                .execute(callback);
    }

    @Override
    public void getGetDiscount(String couponId, BasePresenter.MyStringCallBack callback) {
        initBaseOkHttpPOST()
                .url(UrlStore.Shop.getGetDiscount)
                .addParams("couponId", couponId)
                .build()
                .execute(callback);
    }

    @Override
    public void getReveivingAddress(BasePresenter.MyStringCallBack callback) {
        initBaseOkHttpPOST()
                .url(UrlStore.Shop.getReveivingAddress)
                .build()
                .execute(callback);
    }

    @Override
    public void getVieBuyingRemind(String itemId, String skuId, BasePresenter<ShopDetailsContract.View>.MyStringCallBack callback) {
        initBaseOkHttpPOST()
                .url(UrlStore.Shop.getVieBuyingRemind)
                .addParams("itemId", itemId)
                .addParams("skuId", skuId)
                .build()
                .execute(callback);
    }
}
