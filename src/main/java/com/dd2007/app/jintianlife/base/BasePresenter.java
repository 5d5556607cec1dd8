package com.dd2007.app.jintianlife.base;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class BasePresenter<V> {
    private V mView;

    public void attachView(V view) {
        mView = view;
    }

    public void detachView() {
        mView = null;
    }

    public V getView() {
        return mView;
    }

    public interface DDStringCallBack {
        void onError(String str, int errorCode, int id);
        void onResponse(String response, int id);
    }

    /**
     * Hands the reply on to the presenter when it implements DDStringCallBack.
     */
    public class MyStringCallBack extends StringCallback {
        @Override
        public void onError(Call call, Exception e, int id) {
            if (BasePresenter.this instanceof DDStringCallBack) {
                ((DDStringCallBack) BasePresenter.this).onError(e.getMessage(), -1, id);
            }
        }

        @Override
        public void onResponse(String response, int id) {
            if (BasePresenter.this instanceof DDStringCallBack) {
                ((DDStringCallBack) BasePresenter.this).onResponse(response, id);
            }
        }
    }
}
