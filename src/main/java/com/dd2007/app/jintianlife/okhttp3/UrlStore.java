/*
 * Each address is HOST followed by a path, grouped by area in nested interfaces whose fields are
 * constants.
 */
package com.dd2007.app.jintianlife.okhttp3;

/**
 * Server addresses. The host comes from the system property app.host, by default this machine.
 */
public class UrlStore {
  /**
   * Read once when the class loads, so app.host must be set before any address is used. It must
   * end with a slash, since paths are appended without one; for example, applyCarCard is HOST plus
   * "smart/applyCarCard".
   */
  public static final String HOST = System.getProperty("app.host", "http://127.0.0.1:8765/");

  /**
   * SetPasswordPresenter picks register, resetPassword or setPayPassword from here.
   */
  public interface UserCenter {
    String registerYzm = HOST + "userCenter/registerYzm";
    String lostYzm = HOST + "userCenter/lostYzm";
    String register = HOST + "userCenter/register";
    String resetPassword = HOST + "userCenter/resetPassword";
    String setPayPassword = HOST + "userCenter/setPayPassword";
  }

  public interface H5 {
    String appPayByWx = HOST + "h5/appPayByWx";
    String queryUserIsSetPwd = HOST + "h5/queryUserIsSetPwd";
    String checkPwdable = HOST + "h5/checkPwdable";
    String getPwsVersion = HOST + "h5/getPwsVersion";
  }

  public interface Shop {
    String itemDetail = HOST + "shop/itemDetail";
    String volidItems = HOST + "shop/volidItems";
    String getSelectDiscount = HOST + "shop/getSelectDiscount";
    String getGetDiscount = HOST + "shop/getGetDiscount";
    String getReveivingAddress = HOST + "shop/getReveivingAddress";
    String addToCart = HOST + "shop/addToCart";
    String queryUserRelation = HOST + "shop/queryUserRelation";
    String getVieBuyingRemind = HOST + "shop/getVieBuyingRemind";
  }

  public interface Smart {
    String applyCarCard = HOST + "smart/applyCarCard";
  }
}
