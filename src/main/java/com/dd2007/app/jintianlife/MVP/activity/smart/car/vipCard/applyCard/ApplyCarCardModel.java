/*
 * Sends a car card application as one multipart POST to the Smart applyCarCard address. Each entry
 * of the params map becomes a form field, the two photos become the file parts img1 and img2, and
 * the reply goes to the presenter's callback.
 */
package com.dd2007.app.jintianlife.MVP.activity.smart.car.vipCard.applyCard;

import com.dd2007.app.jintianlife.base.BaseModel;
import com.dd2007.app.jintianlife.base.BasePresenter;
import com.dd2007.app.jintianlife.okhttp3.UrlStore;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.io.File;
import java.util.Map;

public class ApplyCarCardModel extends BaseModel implements ApplyCarCardContract.Model {

  public ApplyCarCardModel(String tag) {
    super(tag);
  }

  @Override
  public void apply(Map<String, String> params, File photo1, File photo2, BasePresenter<ApplyCarCardContract.View>.MyStringCallBack iStringCallBack) {
    PostFormBuilder builder = initBaseOkHttpPOST().url(UrlStore.Smart.applyCarCard);
    for (Map.Entry<String, String> param : params.entrySet()) {
      builder.addParams(param.getKey(), param.getValue());
    }
    // Both photos must be non-null, since getName is read from each of them.
    builder.addFile("img1", photo1.getName(), photo1)
        .addFile("img2", photo2.getName(), photo2)
        .build()
        .execute(iStringCallBack);
  }
}
