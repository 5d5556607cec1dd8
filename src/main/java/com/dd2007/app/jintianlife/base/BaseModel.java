/*
 * Builds form POSTs tagged with the screen's tag and runs them with a string callback.
 */
package com.dd2007.app.jintianlife.base;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

public class BaseModel {
  /** The calling screen's ClassName: BaseActivity.onDestroy cancels the requests tagged with it. */
  protected String tag;

  public BaseModel(String tag) {
    this.tag = tag;
  }

  protected PostFormBuilder initBaseOkHttpPOST() {
    return OkHttpUtils.post().tag(tag);
  }

  protected void post(String url, StringCallback callBack, String... params) {
    PostFormBuilder builder = initBaseOkHttpPOST().url(url);
    // params are name, value pairs: ("mobile", m, "password", p) adds two fields, and an odd count
    // throws ArrayIndexOutOfBoundsException at the last name.
    for (int i = 0; i < params.length; i += 2) {
      builder.addParams(params[i], params[i + 1]);
    }
    builder.build().execute(callBack);
  }
}
