/*
 * Stand-in for the OkHttp helper library (com.zhy:okhttputils), which no registry here serves:
 * only the members this app calls, doing the real work on okhttp3 and delivering replies on the
 * main looper. A cancelled request delivers nothing.
 */
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.builder.PostFormBuilder;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class OkHttpUtils {
  private static OkHttpUtils instance;
  private final OkHttpClient client = new OkHttpClient();
  private final Handler handler = new Handler(Looper.getMainLooper());

  public static synchronized OkHttpUtils getInstance() {
    if (instance == null) {
      instance = new OkHttpUtils();
    }
    return instance;
  }

  public static PostFormBuilder post() {
    return new PostFormBuilder();
  }

  public OkHttpClient getOkHttpClient() {
    return client;
  }

  public void post(Call call, Runnable delivery) {
    handler.post(() -> {
      if (!call.isCanceled()) {
        delivery.run();
      }
    });
  }

  public void cancelTag(Object tag) {
    for (Call call : client.dispatcher().queuedCalls()) {
      if (tag.equals(call.request().tag())) call.cancel();
    }
    for (Call call : client.dispatcher().runningCalls()) {
      if (tag.equals(call.request().tag())) call.cancel();
    }
  }
}
