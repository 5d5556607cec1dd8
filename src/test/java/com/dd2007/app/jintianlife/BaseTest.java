/*
 * Tests the shared base code: TextActivity's title, policy text and back arrow, a binding refusing
 * a second unbind, and parseToT on non-JSON input.
 */
package com.dd2007.app.jintianlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.dd2007.app.jintianlife.MVP.activity.TextActivity;
import com.dd2007.app.jintianlife.MVP.activity.TextActivity_ViewBinding;
import com.dd2007.app.jintianlife.base.BaseResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseTest {
  @Test
  public void textActivityShowsPolicyAndBackCloses() {
    TextActivity activity = Robolectric.buildActivity(TextActivity.class).setup().get();
    assertEquals("隐私权限与用户协议", ((TextView) Start.view(activity, "tv_top_title")).getText().toString());
    assertTrue(((TextView) Start.view(activity, "tv_text")).getText().toString().startsWith("隐私政策\n"));
    // The back arrow is expected to finish the screen.
    Start.click(activity, "iv_left");
    assertTrue(activity.isFinishing());
  }

  @Test(expected = IllegalStateException.class)
  public void secondUnbindThrows() {
    TextActivity activity = Robolectric.buildActivity(TextActivity.class).setup().get();
    // A fresh binding on the same activity: its first unbind succeeds and the second throws.
    TextActivity_ViewBinding binding = new TextActivity_ViewBinding(activity);
    binding.unbind();
    binding.unbind();
  }

  @Test
  public void parseToTGivesNullForNonJson() {
    // Markup is not JSON, so Gson fails and null comes back; a body with only state true parses
    // with msg left null.
    assertNull(BaseResult.parseToT("<html>busy</html>", BaseResult.class));
    assertTrue(BaseResult.parseToT("{\"state\":true}", BaseResult.class).isState());
  }
}
