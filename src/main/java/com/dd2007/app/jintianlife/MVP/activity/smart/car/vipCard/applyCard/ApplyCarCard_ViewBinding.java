/*
 * Binds the car card application screen's views to fields of ApplyCarCard and routes its clicks to
 * that activity's handlers, using ButterKnife's Utils to look up each view by resource id. The
 * constructor first lets BaseActivity_ViewBinding bind the base views. It then assigns every field
 * and attaches debouncing click listeners that call either onViewClicked or PhotoViewClick. Each
 * view that gets a listener is also kept in a private field so unbind can detach it later. unbind
 * clears the activity's fields and listeners, then delegates to the superclass; calling it a
 * second time throws.
 */
package com.dd2007.app.jintianlife.MVP.activity.smart.car.vipCard.applyCard;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.jintianlife.R;
import com.dd2007.app.jintianlife.base.BaseActivity_ViewBinding;

public class ApplyCarCard_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the bound activity until unbind runs; a null value here marks the bindings as already
   * cleared.
   */
  private ApplyCarCard target;

  /**
   * This and the nine View fields below hold exactly the views that received a click listener, ten
   * in all, so unbind can remove each listener without another id lookup.
   */
  private View provinceView;

  private View carNumAddView;

  private View carPlaceView;

  private View carCardTypeView;

  private View startTimeView;

  private View endTimeView;

  private View carNumberView;

  private View img1View;

  private View img2View;

  private View applyView;

  @UiThread
  public ApplyCarCard_ViewBinding(ApplyCarCard target) {
    // Uses the window's decor view as the search root, so every id below is looked up across the
    // activity's whole view hierarchy; the layout must already be set, or the required lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyCarCard_ViewBinding(final ApplyCarCard target, View source) {
    // Runs first so the superclass binds its own views before this class binds the screen-specific
    // ones.
    super(target, source);

    this.target = target;

    View view;
    // The description string only feeds the exception message when the id is missing; lookup and
    // cast are split so the same View can be both assigned to the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.tv_templateSmart_cardApplyProvince, "field 'mTvTemplateSmartCardApplyProvince' and method 'onViewClicked'");
    target.mTvTemplateSmartCardApplyProvince = Utils.castView(view, R.id.tv_templateSmart_cardApplyProvince, "field 'mTvTemplateSmartCardApplyProvince'", TextView.class);
    provinceView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending, which guards handlers like onViewClicked against rapid double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so onViewClicked must tell its eight sources apart
        // by the view it receives.
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which does the lookup and the cast
    // in one call and keeps no extra reference.
    target.mTvTemplateSmartCarType = Utils.findRequiredViewAsType(source, R.id.tv_templateSmart_carType, "field 'mTvTemplateSmartCarType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_templateSmart_carNum_add, "field 'mTvTemplateSmartCarNumAdd' and method 'onViewClicked'");
    target.mTvTemplateSmartCarNumAdd = Utils.castView(view, R.id.tv_templateSmart_carNum_add, "field 'mTvTemplateSmartCarNumAdd'", TextView.class);
    carNumAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlTemplateSmartCarApplyNumAdd = Utils.findRequiredViewAsType(source, R.id.ll_templateSmart_carApplyNumAdd, "field 'mLlTemplateSmartCarApplyNumAdd'", LinearLayout.class);
    target.mLlTemplateSmartCarApplyCarNum = Utils.findRequiredViewAsType(source, R.id.ll_templateSmart_carApply_carNum, "field 'mLlTemplateSmartCarApplyCarNum'", LinearLayout.class);
    target.mLlSmartApplyCarNumAdd = Utils.findRequiredViewAsType(source, R.id.ll_smartApplyCarNum_Add, "field 'mLlSmartApplyCarNumAdd'", LinearLayout.class);
    target.mTvSmartApplyCarPlace = Utils.findRequiredViewAsType(source, R.id.tv_smart_apply_carPlace, "field 'mTvSmartApplyCarPlace'", TextView.class);
    // The click lands on the LinearLayout row rather than the TextView bound just above, so a tap
    // anywhere in the row reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_smart_applyCar_carPlace, "field 'mLlSmartApplyCarCarPlace' and method 'onViewClicked'");
    target.mLlSmartApplyCarCarPlace = Utils.castView(view, R.id.ll_smart_applyCar_carPlace, "field 'mLlSmartApplyCarCarPlace'", LinearLayout.class);
    carPlaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvSmartApplyCarCardType = Utils.findRequiredViewAsType(source, R.id.tv_smart_apply_carCardType, "field 'mTvSmartApplyCarCardType'", TextView.class);
    // Same row-level click pattern as the car place row: the row is clickable and the TextView
    // above it only shows the chosen card type.
    view = Utils.findRequiredView(source, R.id.ll_smart_applyCar_carCardType, "field 'mLlSmartApplyCarCarCardType' and method 'onViewClicked'");
    target.mLlSmartApplyCarCarCardType = Utils.castView(view, R.id.ll_smart_applyCar_carCardType, "field 'mLlSmartApplyCarCarCardType'", LinearLayout.class);
    carCardTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvSmartApplyPermission = Utils.findRequiredViewAsType(source, R.id.tv_smart_apply_permission, "field 'mTvSmartApplyPermission'", TextView.class);
    target.mLlSmartApplyCarPermission = Utils.findRequiredViewAsType(source, R.id.ll_smart_applyCar_permission, "field 'mLlSmartApplyCarPermission'", LinearLayout.class);
    target.mEdtvSmartCarApplyOpenNum = Utils.findRequiredViewAsType(source, R.id.edtv_smart_carApply_openNum, "field 'mEdtvSmartCarApplyOpenNum'", EditText.class);
    target.mTvSmartCarApplyTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_smart_carApply_totalPrice, "field 'mTvSmartCarApplyTotalPrice'", TextView.class);
    target.mTvSmartApplyStartTime = Utils.findRequiredViewAsType(source, R.id.tv_smart_apply_startTime, "field 'mTvSmartApplyStartTime'", TextView.class);
    // The start time row is clickable as a whole, while the end time below binds its click to the
    // TextView itself; changing one layout without the other shifts which view onViewClicked
    // receives.
    view = Utils.findRequiredView(source, R.id.ll_smart_applyCar_startTime, "field 'mLlSmartApplyCarStartTime' and method 'onViewClicked'");
    target.mLlSmartApplyCarStartTime = Utils.castView(view, R.id.ll_smart_applyCar_startTime, "field 'mLlSmartApplyCarStartTime'", LinearLayout.class);
    startTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_smart_carApply_endTime, "field 'mTvSmartCarApplyEndTime' and method 'onViewClicked'");
    target.mTvSmartCarApplyEndTime = Utils.castView(view, R.id.tv_smart_carApply_endTime, "field 'mTvSmartCarApplyEndTime'", TextView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The car number TextView both shows the value and takes the click; its id must stay distinct
    // from the add button's, because both reach the same handler.
    view = Utils.findRequiredView(source, R.id.tv_smart_carApply_carNumber, "field 'mTvSmartCarApplyCarNumber' and method 'onViewClicked'");
    target.mTvSmartCarApplyCarNumber = Utils.castView(view, R.id.tv_smart_carApply_carNumber, "field 'mTvSmartCarApplyCarNumber'", TextView.class);
    carNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTemplateTvSmartCarApplyTitle1 = Utils.findRequiredViewAsType(source, R.id.template_tv_smart_carApply_title1, "field 'mTemplateTvSmartCarApplyTitle1'", TextView.class);
    target.mTemplateSmartCarApplyTitle2 = Utils.findRequiredViewAsType(source, R.id.template_smart_carApply_title2, "field 'mTemplateSmartCarApplyTitle2'", TextView.class);
    // Both photo images go to PhotoViewClick instead of onViewClicked, and that handler gets the
    // image view itself to tell image one from image two.
    view = Utils.findRequiredView(source, R.id.template_img_smart_carApply_img1, "field 'mTemplateImgSmartCarApplyImg1' and method 'PhotoViewClick'");
    target.mTemplateImgSmartCarApplyImg1 = Utils.castView(view, R.id.template_img_smart_carApply_img1, "field 'mTemplateImgSmartCarApplyImg1'", ImageView.class);
    img1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.PhotoViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.template_img_smart_carApply_img2, "field 'mTemplateImgSmartCarApplyImg2' and method 'PhotoViewClick'");
    target.mTemplateImgSmartCarApplyImg2 = Utils.castView(view, R.id.template_img_smart_carApply_img2, "field 'mTemplateImgSmartCarApplyImg2'", ImageView.class);
    img2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.PhotoViewClick(p0);
      }
    });
    target.mTemplateLlSmartCarApplyCardPhoto = Utils.findRequiredViewAsType(source, R.id.template_ll_smart_carApply_cardPhoto, "field 'mTemplateLlSmartCarApplyCardPhoto'", LinearLayout.class);
    target.mLlSmartApplyPhotoLayout = Utils.findRequiredViewAsType(source, R.id.ll_smart_apply_photoLayout, "field 'mLlSmartApplyPhotoLayout'", LinearLayout.class);
    // The apply button shares onViewClicked with the selector rows, so submitting the application
    // is one branch of that handler.
    view = Utils.findRequiredView(source, R.id.tv_smart_cardApply_apply, "field 'mTvSmartCardApplyApply' and method 'onViewClicked'");
    target.mTvSmartCardApplyApply = Utils.castView(view, R.id.tv_smart_cardApply_apply, "field 'mTvSmartCardApplyApply'", TextView.class);
    applyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying the field into a local and nulling it before any cleanup makes a repeated unbind
    // fail at the check instead of clearing the fields twice.
    ApplyCarCard target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field, with or without a listener, drops the activity's references to
    // the views.
    target.mTvTemplateSmartCardApplyProvince = null;
    target.mTvTemplateSmartCarType = null;
    target.mTvTemplateSmartCarNumAdd = null;
    target.mLlTemplateSmartCarApplyNumAdd = null;
    target.mLlTemplateSmartCarApplyCarNum = null;
    target.mLlSmartApplyCarNumAdd = null;
    target.mTvSmartApplyCarPlace = null;
    target.mLlSmartApplyCarCarPlace = null;
    target.mTvSmartApplyCarCardType = null;
    target.mLlSmartApplyCarCarCardType = null;
    target.mTvSmartApplyPermission = null;
    target.mLlSmartApplyCarPermission = null;
    target.mEdtvSmartCarApplyOpenNum = null;
    target.mTvSmartCarApplyTotalPrice = null;
    target.mTvSmartApplyStartTime = null;
    target.mLlSmartApplyCarStartTime = null;
    target.mTvSmartCarApplyEndTime = null;
    target.mTvSmartCarApplyCarNumber = null;
    target.mTemplateTvSmartCarApplyTitle1 = null;
    target.mTemplateSmartCarApplyTitle2 = null;
    target.mTemplateImgSmartCarApplyImg1 = null;
    target.mTemplateImgSmartCarApplyImg2 = null;
    target.mTemplateLlSmartCarApplyCardPhoto = null;
    target.mLlSmartApplyPhotoLayout = null;
    target.mTvSmartCardApplyApply = null;

    // Each stored view loses its anonymous listener, which captures target, so the views no longer
    // hold a path back to the activity; the stored fields are then nulled as well.
    provinceView.setOnClickListener(null);
    provinceView = null;
    carNumAddView.setOnClickListener(null);
    carNumAddView = null;
    carPlaceView.setOnClickListener(null);
    carPlaceView = null;
    carCardTypeView.setOnClickListener(null);
    carCardTypeView = null;
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    carNumberView.setOnClickListener(null);
    carNumberView = null;
    img1View.setOnClickListener(null);
    img1View = null;
    img2View.setOnClickListener(null);
    img2View = null;
    applyView.setOnClickListener(null);
    applyView = null;

    // The superclass is unbound last, the reverse of the constructor, where it was bound first.
    super.unbind();
  }
}
