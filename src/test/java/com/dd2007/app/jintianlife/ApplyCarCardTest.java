/*
 * Drives the car card form in Robolectric against the test backend. It checks that submitting
 * without a card type or without the second photo is refused by toast, that the total follows the
 * chosen type and count, and that a full form is accepted and closes the screen.
 */
package com.dd2007.app.jintianlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import com.dd2007.app.jintianlife.MVP.activity.smart.car.vipCard.applyCard.ApplyCarCard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ApplyCarCardTest {
  private Activity activity;

  /**
   * Opens the date picker behind the view, sets 1 January of the given year (months count from 0)
   * and confirms.
   */
  private void date(String id, int year) {
    Start.click(activity, id);
    DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
    picker.updateDate(year, 0, 1);
    picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
  }

  /**
   * Taps the view, then answers the activity it started for a result with RESULT_OK and the URI of
   * an image file from the resources.
   */
  private void photo(String id) {
    Start.click(activity, id);
    shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
        new Intent().setData(Uri.fromFile(new File("src/main/res/mipmap-xxhdpi/ic_store.png"))));
  }

  @Test
  public void filledFormIsPostedAndMissingFieldsRefused() throws Exception {
    Start.backend();
    activity = Robolectric.buildActivity(ApplyCarCard.class).setup().get();
    Start.pick(activity, "tv_templateSmart_cardApplyProvince", 1);
    ((TextView) Start.view(activity, "tv_smart_carApply_carNumber")).setText("A12345");
    Start.pick(activity, "ll_smart_applyCar_carPlace", 0);
    Start.click(activity, "tv_smart_cardApply_apply");
    // Province, plate and place alone are refused, and the card type is the first thing asked for.
    assertEquals("请选择月卡类型", ShadowToast.getTextOfLatestToast());

    Start.pick(activity, "ll_smart_applyCar_carCardType", 1);
    ((TextView) Start.view(activity, "edtv_smart_carApply_openNum")).setText("2");
    // Type 1 with 2 units is expected to total ¥1700.
    assertEquals("¥1700", Start.text(activity, "tv_smart_carApply_totalPrice"));
    date("ll_smart_applyCar_startTime", 2027);
    date("tv_smart_carApply_endTime", 2028);
    photo("template_img_smart_carApply_img1");
    BitmapDrawable shown = (BitmapDrawable) ((ImageView) Start.view(activity, "template_img_smart_carApply_img1")).getDrawable();
    // A bitmap width of 96 shows that the picked image was decoded and displayed.
    assertEquals(96, shown.getBitmap().getWidth());
    Start.click(activity, "tv_smart_cardApply_apply");
    // With only the first photo, the ID photo is still asked for.
    assertEquals("请上传车主身份证照片", ShadowToast.getTextOfLatestToast());

    photo("template_img_smart_carApply_img2");
    Start.click(activity, "tv_smart_cardApply_apply");
    // The test settles before reading the toast, which names the first application and the total.
    Start.settle();
    assertEquals("申请已提交（第1份），应付¥1700", ShadowToast.getTextOfLatestToast());
    assertTrue(activity.isFinishing());
  }
}
