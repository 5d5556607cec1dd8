/*
 * Defines the apply-card MVP contract. The presenter takes the form map and two photo files, and
 * the model sends them with a BasePresenter callback. The view closes when the application
 * succeeds.
 */
package com.dd2007.app.jintianlife.MVP.activity.smart.car.vipCard.applyCard;

import com.dd2007.app.jintianlife.base.BasePresenter;
import com.dd2007.app.jintianlife.base.BaseView;

import java.io.File;
import java.util.Map;

public class ApplyCarCardContract {
  public interface Presenter {
    void apply(Map<String, String> params, File photo1, File photo2);
  }

  public interface Model {
    void apply(Map<String, String> params, File photo1, File photo2, BasePresenter<View>.MyStringCallBack iStringCallBack);
  }

  public interface View extends BaseView {
    void applySuccess();
  }
}
