package com.dd2007.app.jintianlife;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.dd2007.app.jintianlife.MVP.activity.WebWYH5.WebWYActivity;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WebWYTest {
  @Test
  public void bridgeCallsAreAnsweredAndFailedOrUnreadableRepliesAreHandled() throws Exception {
    BackendServer backend = Start.backend();
    String host = "http://127.0.0.1:" + backend.port();
    Activity activity = Robolectric.buildActivity(WebWYActivity.class,
        new Intent().putExtra(WebWYActivity.URL, host + "/h5/index.html")).setup().get();
    Start.settle();
    WebView web = Start.view(activity, "web_view");
    WebWYActivity.JsBridge bridge = (WebWYActivity.JsBridge) shadowOf(web).getJavascriptInterface("android");

    bridge.appPayByWx("orderId=9");
    Start.settle();
    assertEquals(host + "/pay/wx?orderId=9", shadowOf(web).getLastLoadedUrl());
    bridge.appPayByWx("");
    Start.settle();
    assertEquals("支付参数为空", ShadowToast.getTextOfLatestToast());

    bridge.checkPwdable("r1", "000000");
    Start.settle();
    // The seeded pay password accepts 654321 and refuses 000000, as the assertions bear out.
    assertEquals("yuePay(false)", shadowOf(web).getLastEvaluatedJavascript());
    assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
    bridge.checkPwdable("r1", "654321");
    Start.settle();
    assertEquals("yuePay(true)", shadowOf(web).getLastEvaluatedJavascript());

    assertEquals(View.GONE, Start.view(activity, "tv_right").getVisibility());
    // The port is kept so that the HTML server and the restart both use the address app.host
    // names.
    int port = backend.port();
    backend.stop();
    try {
      // With the backend down the request fails, and the activity is expected to show tv_right.
      Start.click(activity, "tv_right");
      Start.settle();
      assertEquals(View.VISIBLE, Start.view(activity, "tv_right").getVisibility());
      // Answers every path with status 200 and HTML, so the app gets a successful reply whose body
      // is not JSON.
      HttpServer busy = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
      busy.createContext("/", exchange -> {
        exchange.sendResponseHeaders(200, 0);
        exchange.getResponseBody().write("<html>busy</html>".getBytes());
        exchange.close();
      });
      busy.start();
      try {
        bridge.appPayByWx("orderId=9");
        bridge.checkPwdable("r1", "654321");
        Start.settle();
      } finally {
        busy.stop(0);
      }
      assertEquals("获取支付参数异常", ShadowToast.getTextOfLatestToast());
      assertEquals("yuePay(false)", shadowOf(web).getLastEvaluatedJavascript());
    } finally {
      // Restarts in finally so later tests calling Start.backend find a server on this port; start
      // also resets the data.
      backend.start(port);
    }
  }
}
