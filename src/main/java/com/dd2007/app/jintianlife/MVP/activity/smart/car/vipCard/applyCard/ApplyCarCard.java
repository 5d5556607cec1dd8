/*
 * Collects a monthly parking card application. The form holds a plate province and number plus
 * extra plates, a car park, a card type, a period count, start and end dates, and two photos.
 * Choices come from string-array resources through list dialogs, which store the chosen index as
 * the view's tag. The card type index also picks a price from card_prices; the total is that price
 * times the period count, recomputed on every edit. apply stops at the first empty field with its
 * prompt, then sends a parameter map and both photo files to the presenter; applySuccess closes
 * the screen.
 */
package com.dd2007.app.jintianlife.MVP.activity.smart.car.vipCard.applyCard;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dd2007.app.jintianlife.R;
import com.dd2007.app.jintianlife.base.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/** The views are bound, and clicks routed to onViewClicked, by ApplyCarCard_ViewBinding. */
public class ApplyCarCard extends BaseActivity<ApplyCarCardContract.View, ApplyCarCardPresenter>
    implements ApplyCarCardContract.View {
  TextView mTvTemplateSmartCardApplyProvince;
  TextView mTvTemplateSmartCarType;
  TextView mTvTemplateSmartCarNumAdd;
  LinearLayout mLlTemplateSmartCarApplyNumAdd;
  LinearLayout mLlTemplateSmartCarApplyCarNum;
  LinearLayout mLlSmartApplyCarNumAdd;
  TextView mTvSmartApplyCarPlace;
  LinearLayout mLlSmartApplyCarCarPlace;
  TextView mTvSmartApplyCarCardType;
  LinearLayout mLlSmartApplyCarCarCardType;
  TextView mTvSmartApplyPermission;
  LinearLayout mLlSmartApplyCarPermission;
  EditText mEdtvSmartCarApplyOpenNum;
  TextView mTvSmartCarApplyTotalPrice;
  TextView mTvSmartApplyStartTime;
  LinearLayout mLlSmartApplyCarStartTime;
  TextView mTvSmartCarApplyEndTime;
  TextView mTvSmartCarApplyCarNumber;
  TextView mTemplateTvSmartCarApplyTitle1;
  TextView mTemplateSmartCarApplyTitle2;
  ImageView mTemplateImgSmartCarApplyImg1;
  ImageView mTemplateImgSmartCarApplyImg2;
  LinearLayout mTemplateLlSmartCarApplyCardPhoto;
  LinearLayout mLlSmartApplyPhotoLayout;
  TextView mTvSmartCardApplyApply;
  /**
   * Price of the chosen card type; it stays 0 until a type is picked, so the total shows ¥0 until
   * then.
   */
  private int cardPrice;
  /**
   * Slots 0 and 1 hold the copied photos for the two upload boxes; the slot is also the request
   * code used when picking.
   */
  private final File[] photos = new File[2];

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setView(R.layout.activity_apply_car_card);
  }

  @Override
  protected ApplyCarCardPresenter createPresenter() {
    return new ApplyCarCardPresenter(ClassName);
  }

  @Override
  protected void initViews() {
    setStatusbar(this);
    setLeftButtonImage(R.mipmap.ic_back_black);
    setTopTitle("申请月卡");
  }

  @Override
  protected void initEvents() {
    mEdtvSmartCarApplyOpenNum.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        showTotalPrice();
      }
    });
  }

  private void showTotalPrice() {
    String num = mEdtvSmartCarApplyOpenNum.getText().toString().trim();
    // Empty input counts as 0; for example, a price of 120 and input 3 shows ¥360.
    mTvSmartCarApplyTotalPrice.setText("¥" + (num.isEmpty() ? 0 : cardPrice * Integer.parseInt(num)));
  }

  /**
   * Puts the picked text into the view and its index into the view's tag, then runs the optional
   * follow-up.
   */
  private void pick(final TextView into, int arrayRes, final Runnable then) {
    final String[] items = getResources().getStringArray(arrayRes);
    new AlertDialog.Builder(this).setItems(items, (dialog, which) -> {
      into.setText(items[which]);
      into.setTag(which);
      if (then != null) then.run();
    }).show();
  }

  private void pickDate(final TextView into) {
    Calendar now = Calendar.getInstance();
    // DatePickerDialog months start at 0, hence month + 1, so month 0 and day 5 give -01-05.
    new DatePickerDialog(this, (view, year, month, day) ->
        into.setText(String.format(Locale.CHINA, "%d-%02d-%02d", year, month + 1, day)),
        now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show();
  }

  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_templateSmart_cardApplyProvince:
        pick(mTvTemplateSmartCardApplyProvince, R.array.provinces, null);
        break;
      case R.id.tv_templateSmart_carNum_add:
        // Each tap adds another plate field; apply reads them all back from this layout.
        EditText row = new EditText(this);
        row.setHint("请输入其他车牌号");
        mLlSmartApplyCarNumAdd.addView(row);
        break;
      case R.id.ll_smart_applyCar_carPlace:
        pick(mTvSmartApplyCarPlace, R.array.car_places, null);
        break;
      case R.id.ll_smart_applyCar_carCardType:
        pick(mTvSmartApplyCarCardType, R.array.card_types, () -> {
          // pick set the tag just before this runs, so it holds the card type index, which must
          // also be a valid index into card_prices.
          cardPrice = getResources().getIntArray(R.array.card_prices)[(int) mTvSmartApplyCarCardType.getTag()];
          showTotalPrice();
        });
        break;
      case R.id.ll_smart_applyCar_startTime:
        pickDate(mTvSmartApplyStartTime);
        break;
      case R.id.tv_smart_carApply_endTime:
        pickDate(mTvSmartCarApplyEndTime);
        break;
      case R.id.tv_smart_cardApply_apply:
        apply();
        break;
    }
  }

  private void apply() {
    String[][] fields = {
        {mTvTemplateSmartCardApplyProvince.getText().toString(), "请选择车牌省份"},
        {mTvSmartCarApplyCarNumber.getText().toString().trim(), "请输入车牌号"},
        {mTvSmartApplyCarPlace.getText().toString(), "请选择停车场"},
        {mTvSmartApplyCarCardType.getText().toString(), "请选择月卡类型"},
        {mEdtvSmartCarApplyOpenNum.getText().toString().trim(), "请输入开通期数"},
        {mTvSmartApplyStartTime.getText().toString(), "请选择开始时间"},
        {mTvSmartCarApplyEndTime.getText().toString(), "请选择结束时间"}};
    // Checks the fields in array order and reports only the first empty one.
    for (String[] field : fields) {
      if (TextUtils.isEmpty(field[0])) {
        showMsg(field[1]);
        return;
      }
    }
    // Names the first missing photo by its box title, checking box 1 first.
    if (photos[0] == null || photos[1] == null) {
      showMsg("请上传" + (photos[0] == null ? mTemplateTvSmartCarApplyTitle1 : mTemplateSmartCarApplyTitle2).getText());
      return;
    }
    // Province and plate are joined without a separator, and each non-empty extra plate follows
    // after a comma. For example, province A, plate 123 and extra B45 give A123,B45.
    String carNums = fields[0][0] + fields[1][0];
    for (int i = 0; i < mLlSmartApplyCarNumAdd.getChildCount(); i++) {
      String more = ((EditText) mLlSmartApplyCarNumAdd.getChildAt(i)).getText().toString().trim();
      if (!more.isEmpty()) carNums += "," + more;
    }
    // LinkedHashMap keeps the keys in insertion order for the presenter.
    Map<String, String> params = new LinkedHashMap<>();
    params.put("carNums", carNums);
    params.put("carPlace", fields[2][0]);
    params.put("cardType", fields[3][0]);
    params.put("openNum", fields[4][0]);
    params.put("startTime", fields[5][0]);
    params.put("endTime", fields[6][0]);
    mPresenter.apply(params, photos[0], photos[1]);
  }

  public void PhotoViewClick(View view) {
    // Image 1 uses slot 0 and any other id uses slot 1; the slot is passed as the request code.
    int slot = view.getId() == R.id.template_img_smart_carApply_img1 ? 0 : 1;
    startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), slot);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A cancelled pick or an empty result leaves the slot unchanged.
    if (resultCode != RESULT_OK || data == null || data.getData() == null) return;
    // Each slot has its own cache file, car_card_photo1.jpg or car_card_photo2.jpg, so a new pick
    // overwrites the old copy.
    File photo = new File(getCacheDir(), "car_card_photo" + (requestCode + 1) + ".jpg");
    try (InputStream in = getContentResolver().openInputStream(data.getData());
       OutputStream out = new FileOutputStream(photo)) {
      // Copies the picked content into the cache file in 8 KB chunks; try-with-resources closes
      // both streams.
      byte[] buffer = new byte[8192];
      for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
    } catch (IOException e) {
      // On a read or write failure the slot keeps its earlier photo, if any.
      showErrorMsg("图片读取失败");
      return;
    }
    // Recorded only after a full copy, then decoded from the file for the preview.
    photos[requestCode] = photo;
    (requestCode == 0 ? mTemplateImgSmartCarApplyImg1 : mTemplateImgSmartCarApplyImg2)
        .setImageBitmap(BitmapFactory.decodeFile(photo.getPath()));
  }

  @Override
  public void applySuccess() {
    finish();
  }
}
