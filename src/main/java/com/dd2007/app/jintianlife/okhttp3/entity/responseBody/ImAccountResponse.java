package com.dd2007.app.jintianlife.okhttp3.entity.responseBody;

import com.dd2007.app.jintianlife.okhttp3.entity.bean.DataStringBean;

/** data: the service account to chat with. */
public class ImAccountResponse extends DataStringBean {
}
