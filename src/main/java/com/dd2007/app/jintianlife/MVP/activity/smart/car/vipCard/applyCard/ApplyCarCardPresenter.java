package com.dd2007.app.jintianlife.MVP.activity.smart.car.vipCard.applyCard;

import com.dd2007.app.jintianlife.base.BasePresenter;
import com.dd2007.app.jintianlife.base.BaseResult;

import java.io.File;
import java.util.Map;

import okhttp3.Call;

public class ApplyCarCardPresenter extends BasePresenter<ApplyCarCardContract.View> implements ApplyCarCardContract.Presenter {

    private ApplyCarCardContract.Model mModel;

    public ApplyCarCardPresenter(String ClassName) {
        mModel = new ApplyCarCardModel(ClassName);
    }

    @Override
    public void apply(Map<String, String> params, File photo1, File photo2) {
        getView().showProgressBar();
        mModel.apply(params, photo1, photo2, new MyStringCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                getView().hideProgressBar();
                getView().showErrorMsg("网络异常");
            }

            @Override
            public void onResponse(String response, int id) {
                getView().hideProgressBar();
                BaseResult result = BaseResult.parseToT(response, BaseResult.class);
                if (result == null) {
                    getView().showErrorMsg("网络异常");
                } else if (result.isState()) {
                    getView().showMsg(result.getMsg());
                    getView().applySuccess();
                } else {
                    getView().showErrorMsg(result.getMsg());
                }
            }
        });
    }
}
