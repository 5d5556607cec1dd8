package com.dd2007.app.jintianlife.okhttp3;

/**
 * Server addresses. The host comes from the system property app.host, by default this machine.
 */
public class UrlStore {
    public static final String HOST = System.getProperty("app.host", "http://127.0.0.1:8765/");

    public static class UserCenter {
        public static final String registerYzm = HOST + "userCenter/registerYzm";
        public static final String lostYzm = HOST + "userCenter/lostYzm";
        public static final String register = HOST + "userCenter/register";
        public static final String resetPassword = HOST + "userCenter/resetPassword";
        public static final String setPayPassword = HOST + "userCenter/setPayPassword";
    }

    public static class H5 {
        public static final String appPayByWx = HOST + "h5/appPayByWx";
        public static final String queryUserIsSetPwd = HOST + "h5/queryUserIsSetPwd";
        public static final String checkPwdable = HOST + "h5/checkPwdable";
        public static final String getPwsVersion = HOST + "h5/getPwsVersion";
    }

    public static class Shop {
        public static final String itemDetail = HOST + "shop/itemDetail";
        public static final String volidItems = HOST + "shop/volidItems";
        public static final String getSelectDiscount = HOST + "shop/getSelectDiscount";
        public static final String getGetDiscount = HOST + "shop/getGetDiscount";
        public static final String getReveivingAddress = HOST + "shop/getReveivingAddress";
        public static final String addToCart = HOST + "shop/addToCart";
        public static final String queryUserRelation = HOST + "shop/queryUserRelation";
        public static final String getVieBuyingRemind = HOST + "shop/getVieBuyingRemind";
    }

    public static class Smart {
        public static final String applyCarCard = HOST + "smart/applyCarCard";
    }
}
