package com.dd2007.app.jintianlife.base;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

public class BaseModel {
    /** The calling screen's ClassName: BaseActivity.onDestroy cancels the requests tagged with it. */
    protected String token;

    public BaseModel(String token) {
        this.token = token;
    }

    protected PostFormBuilder initBaseOkHttpPOST() {
        return OkHttpUtils.post().tag(token);
    }
}
