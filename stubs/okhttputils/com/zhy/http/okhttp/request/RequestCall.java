/* Stand-in for the OkHttp helper library's RequestCall: see OkHttpUtils. */
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {
  private final Request request;

  public RequestCall(Request request) {
    this.request = request;
  }

  public void execute(final StringCallback callback) {
    final OkHttpUtils utils = OkHttpUtils.getInstance();
    utils.getOkHttpClient().newCall(request).enqueue(new Callback() {
      @Override
      public void onFailure(Call call, IOException e) {
        // This stub always passes id 0 to callbacks, whereas okhttputils passes the id set on the
        // request.
        utils.post(call, () -> callback.onError(call, e, 0));
      }

      @Override
      public void onResponse(Call call, Response response) {
        try {
          if (!response.isSuccessful()) {
            throw new IOException("request failed, response's code is : " + response.code());
          }
          String body = response.body().string();
          utils.post(call, () -> callback.onResponse(body, 0));
        } catch (IOException e) {
          onFailure(call, e);
        } finally {
          response.close();
        }
      }
    });
  }
}
