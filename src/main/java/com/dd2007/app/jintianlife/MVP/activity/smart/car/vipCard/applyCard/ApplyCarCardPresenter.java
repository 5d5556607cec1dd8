/*
 * Starts a car card application for the attached view: the progress bar is shown, then the model
 * posts the form with a ReplyCallBack that hides the progress bar again and calls applySuccess
 * only when the server accepts.
 */
package com.dd2007.app.jintianlife.MVP.activity.smart.car.vipCard.applyCard;

import com.dd2007.app.jintianlife.base.BasePresenter;

import java.io.File;
import java.util.Map;

public class ApplyCarCardPresenter extends BasePresenter<ApplyCarCardContract.View> implements ApplyCarCardContract.Presenter {

  private ApplyCarCardContract.Model mModel;

  public ApplyCarCardPresenter(String ClassName) {
    mModel = new ApplyCarCardModel(ClassName);
  }

  @Override
  public void apply(Map<String, String> params, File photo1, File photo2) {
    getView().showProgressBar();
    mModel.apply(params, photo1, photo2, new ReplyCallBack(() -> getView().applySuccess()));
  }
}
