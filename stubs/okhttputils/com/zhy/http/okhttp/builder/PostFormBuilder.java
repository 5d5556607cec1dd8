/* Stand-in for the OkHttp helper library's form POST builder: see OkHttpUtils. */
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostFormBuilder {
  private final FormBody.Builder form = new FormBody.Builder();
  private final MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
  private boolean hasFile;
  private String url;
  private Object tag;

  public PostFormBuilder url(String url) {
    this.url = url;
    return this;
  }

  public PostFormBuilder tag(Object tag) {
    this.tag = tag;
    return this;
  }

  public PostFormBuilder addParams(String key, String val) {
    form.add(key, val == null ? "" : val);
    multipart.addFormDataPart(key, val == null ? "" : val);
    return this;
  }

  public PostFormBuilder addFile(String name, String filename, File file) {
    hasFile = true;
    // This stub sends every file part as application/octet-stream, whereas okhttputils guesses the
    // type from the file name.
    multipart.addFormDataPart(name, filename, RequestBody.create(MediaType.get("application/octet-stream"), file));
    return this;
  }

  public RequestCall build() {
    RequestBody body = hasFile ? multipart.build() : form.build();
    return new RequestCall(new Request.Builder().url(url).tag(tag).post(body).build());
  }
}
