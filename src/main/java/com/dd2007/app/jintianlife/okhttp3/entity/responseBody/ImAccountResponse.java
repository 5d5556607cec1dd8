package com.dd2007.app.jintianlife.okhttp3.entity.responseBody;

import com.dd2007.app.jintianlife.base.BaseResult;

public class ImAccountResponse extends BaseResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String accid;
        private String name;

        public String getAccid() {
            return accid;
        }

        public String getName() {
            return name;
        }
    }
}
