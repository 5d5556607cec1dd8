/*
 * Connects the shop-details activity's fields to the views in its layout and routes taps on
 * sixteen of those views to the activity's single onViewClicked handler. The constructor first
 * lets the base binding do its work, then looks up each id under the given root view, casts it to
 * the field's type and stores it on the activity. For each clickable view it also keeps the view
 * in a private field and attaches a debouncing listener. unbind undoes this in reverse: it clears
 * the activity's fields, detaches listeners through the kept views, then hands over to the base
 * class, and it may run only once per instance.
 */
package com.dd2007.app.jintianlife.MVP.activity.shop.shop_details;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.jintianlife.R;
import com.dd2007.app.jintianlife.base.BaseActivity_ViewBinding;

/**
 * The superclass binds whatever belongs to the base activity; this class adds only the views and
 * click handlers specific to ShopDetailsActivity, with the super constructor and super.unbind
 * bracketing its work.
 */
public class ShopDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and cleared at the start of unbind; a null value is how unbind detects
   * that it has already run.
   */
  private ShopDetailsActivity target;

  /**
   * Each of these sixteen fields keeps the raw view that received a click listener, so unbind can
   * still reach it after the matching field on the activity has been set to null.
   */
  private View discountLayoutView;
  private View specificationsLayoutView;
  private View destinationLayoutView;
  private View freightLayoutView;
  private View parameterLayoutView;
  private View transparentBackView;
  private View transparentShareView;
  private View transparentCollectionView;
  private View backView;
  private View shareView;
  private View shopLayoutView;
  private View serviceLayoutView;
  private View cartLayoutView;
  private View addCartView;
  private View nowBuyView;
  private View buttonBottomExclusiveView;

  /**
   * Uses the window's decor view as the search root, so every id below is looked up across the
   * whole window; call it only once the content layout is set, otherwise the required lookups find
   * nothing and throw.
   */
  @UiThread
  public ShopDetailsActivity_ViewBinding(ShopDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDetailsActivity_ViewBinding(final ShopDetailsActivity target, View source) {
    // Runs first so the base bindings exist before any field of this activity is filled in.
    super(target, source);

    this.target = target;

    // Reused for every clickable view: it holds the found view while it is cast into the activity
    // field, remembered in a private field and given a listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field if the id is
    // missing under source or the view has another class, so a layout that drops one of these ids
    // fails here instead of leaving a null field for later.
    target.shopImages = Utils.findRequiredViewAsType(source, R.id.shopImages, "field 'shopImages'", ViewPager.class);
    target.imageIndex = Utils.findRequiredViewAsType(source, R.id.imageIndex, "field 'imageIndex'", TextView.class);
    target.sameShops = Utils.findRequiredViewAsType(source, R.id.sameShops, "field 'sameShops'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.transparentTitleLayout = Utils.findRequiredViewAsType(source, R.id.transparentTitleLayout, "field 'transparentTitleLayout'", FrameLayout.class);
    target.unTransparentTitleLayout = Utils.findRequiredViewAsType(source, R.id.unTransparentTitleLayout, "field 'unTransparentTitleLayout'", FrameLayout.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.originalPrice = Utils.findRequiredViewAsType(source, R.id.originalPrice, "field 'originalPrice'", TextView.class);
    target.sealCount = Utils.findRequiredViewAsType(source, R.id.sealCount, "field 'sealCount'", TextView.class);
    target.shopIntro = Utils.findRequiredViewAsType(source, R.id.shopIntro, "field 'shopIntro'", TextView.class);
    // Clickable views are fetched untyped first so the same object can both be cast into the
    // activity field and kept in discountLayoutView; the description names field and handler so a
    // failure message points at both.
    view = Utils.findRequiredView(source, R.id.discountLayout, "field 'discountLayout' and method 'onViewClicked'");
    target.discountLayout = Utils.castView(view, R.id.discountLayout, "field 'discountLayout'", LinearLayout.class);
    discountLayoutView = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable step has run on the
    // main thread, so a quick double tap reaches onViewClicked once; every clickable view forwards
    // to that same method, which must tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view itself, so here the activity receives the discountLayout view and
        // can branch on its id.
        target.onViewClicked(p0);
      }
    });
    // Same pattern as the discount row: typed field on the activity, kept view for unbind,
    // listener forwarding to onViewClicked.
    view = Utils.findRequiredView(source, R.id.specificationsLayout, "field 'specificationsLayout' and method 'onViewClicked'");
    target.specificationsLayout = Utils.castView(view, R.id.specificationsLayout, "field 'specificationsLayout'", LinearLayout.class);
    specificationsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.destinationLayout, "field 'destinationLayout' and method 'onViewClicked'");
    target.destinationLayout = Utils.castView(view, R.id.destinationLayout, "field 'destinationLayout'", LinearLayout.class);
    destinationLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.freightLayout, "field 'freightLayout' and method 'onViewClicked'");
    target.freightLayout = Utils.castView(view, R.id.freightLayout, "field 'freightLayout'", LinearLayout.class);
    freightLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.parameterLayout, "field 'parameterLayout' and method 'onViewClicked'");
    target.parameterLayout = Utils.castView(view, R.id.parameterLayout, "field 'parameterLayout'", LinearLayout.class);
    parameterLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // storeLayout is bound without a listener, unlike shopLayout further down, so taps on it reach
    // no handler from this class.
    target.storePic = Utils.findRequiredViewAsType(source, R.id.storePic, "field 'storePic'", ImageView.class);
    target.storeName = Utils.findRequiredViewAsType(source, R.id.storeName, "field 'storeName'", TextView.class);
    target.storeIntro = Utils.findRequiredViewAsType(source, R.id.storeIntro, "field 'storeIntro'", TextView.class);
    target.storeLayout = Utils.findRequiredViewAsType(source, R.id.storeLayout, "field 'storeLayout'", LinearLayout.class);
    // Underscored ids map to camel-case fields, for example transparent_back to transparentBack;
    // renaming either side means changing the id, the field and the quoted description together.
    view = Utils.findRequiredView(source, R.id.transparent_back, "field 'transparentBack' and method 'onViewClicked'");
    target.transparentBack = Utils.castView(view, R.id.transparent_back, "field 'transparentBack'", ImageView.class);
    transparentBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.transparent_share, "field 'transparentShare' and method 'onViewClicked'");
    target.transparentShare = Utils.castView(view, R.id.transparent_share, "field 'transparentShare'", ImageView.class);
    transparentShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.transparent_collection, "field 'transparentCollection' and method 'onViewClicked'");
    target.transparentCollection = Utils.castView(view, R.id.transparent_collection, "field 'transparentCollection'", ImageView.class);
    transparentCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // back and share mirror transparent_back and transparent_share on separate views, and all four
    // go to the same onViewClicked, so the handler sees four distinct ids for two pairs of
    // actions.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onViewClicked'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopLayout, "field 'shopLayout' and method 'onViewClicked'");
    target.shopLayout = Utils.castView(view, R.id.shopLayout, "field 'shopLayout'", LinearLayout.class);
    shopLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.serviceLayout, "field 'serviceLayout' and method 'onViewClicked'");
    target.serviceLayout = Utils.castView(view, R.id.serviceLayout, "field 'serviceLayout'", LinearLayout.class);
    serviceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cartLayout, "field 'cartLayout' and method 'onViewClicked'");
    target.cartLayout = Utils.castView(view, R.id.cartLayout, "field 'cartLayout'", LinearLayout.class);
    cartLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // addCart and nowBuy are cast to TextView rather than a layout class; castView throws if the
    // layout puts a different view type under these ids.
    view = Utils.findRequiredView(source, R.id.addCart, "field 'addCart' and method 'onViewClicked'");
    target.addCart = Utils.castView(view, R.id.addCart, "field 'addCart'", TextView.class);
    addCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nowBuy, "field 'nowBuy' and method 'onViewClicked'");
    target.nowBuy = Utils.castView(view, R.id.nowBuy, "field 'nowBuy'", TextView.class);
    nowBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.selectSku = Utils.findRequiredViewAsType(source, R.id.selectSku, "field 'selectSku'", TextView.class);
    // Field and id differ here: addressView is found through R.id.address, so searching the layout
    // for the field name will not find it.
    target.addressView = Utils.findRequiredViewAsType(source, R.id.address, "field 'addressView'", TextView.class);
    target.shopWeb = Utils.findRequiredViewAsType(source, R.id.shopWeb, "field 'shopWeb'", WebView.class);
    target.tvShopHint = Utils.findRequiredViewAsType(source, R.id.tv_shop_hint, "field 'tvShopHint'", TextView.class);
    target.llCanshuHome = Utils.findRequiredViewAsType(source, R.id.ll_canshu_home, "field 'llCanshuHome'", LinearLayout.class);
    target.tvShopInfono = Utils.findRequiredViewAsType(source, R.id.tv_shop_infono, "field 'tvShopInfono'", TextView.class);
    target.vieBuyingLayoutStert = Utils.findRequiredViewAsType(source, R.id.vieBuying_layout_stert, "field 'vieBuyingLayoutStert'", RelativeLayout.class);
    target.tvActivityType = Utils.findRequiredViewAsType(source, R.id.tv_activityType, "field 'tvActivityType'", TextView.class);
    target.tvInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_info_title, "field 'tvInfoTitle'", TextView.class);
    // buttonBottom is bound without a listener, while buttonBottomExclusive just below gets one.
    target.buttonBottom = Utils.findRequiredViewAsType(source, R.id.button_bottom, "field 'buttonBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.button_bottom_exclusive, "field 'buttonBottomExclusive' and method 'onViewClicked'");
    target.buttonBottomExclusive = Utils.castView(view, R.id.button_bottom_exclusive, "field 'buttonBottomExclusive'", TextView.class);
    buttonBottomExclusiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Discount and Discount2 come from discountText and discountText2, and the capitalised fields
    // after them come from the vieBuying_layout_ ids, so field and id names do not line up one to
    // one.
    target.Discount = Utils.findRequiredViewAsType(source, R.id.discountText, "field 'Discount'", TextView.class);
    target.Discount2 = Utils.findRequiredViewAsType(source, R.id.discountText2, "field 'Discount2'", TextView.class);
    target.ConductPrice = Utils.findRequiredViewAsType(source, R.id.vieBuying_layout_conduct_price, "field 'ConductPrice'", TextView.class);
    target.ConductOriginalPrice = Utils.findRequiredViewAsType(source, R.id.vieBuying_layout_conduct_originalPrice, "field 'ConductOriginalPrice'", TextView.class);
    target.Conduct = Utils.findRequiredViewAsType(source, R.id.vieBuying_layout_conduct, "field 'Conduct'", RelativeLayout.class);
    target.StertPrice = Utils.findRequiredViewAsType(source, R.id.vieBuying_layout_stert_price, "field 'StertPrice'", TextView.class);
    target.StertTime = Utils.findRequiredViewAsType(source, R.id.vieBuying_layout_stert_time, "field 'StertTime'", TextView.class);
    target.StertRemind = Utils.findRequiredViewAsType(source, R.id.vieBuying_layout_stert_remind, "field 'StertRemind'", TextView.class);
    target.flShopPrice = Utils.findRequiredViewAsType(source, R.id.fl_shop_price, "field 'flShopPrice'", FrameLayout.class);
    target.EndTime = Utils.findRequiredViewAsType(source, R.id.vieBuying_layout_conduct_end_time, "field 'EndTime'", TextView.class);
    target.EndMinute = Utils.findRequiredViewAsType(source, R.id.vieBuying_layout_conduct_end_minute, "field 'EndMinute'", TextView.class);
    target.EndSecond = Utils.findRequiredViewAsType(source, R.id.vieBuying_layout_conduct_end_second, "field 'EndSecond'", TextView.class);
    target.llShopOut = Utils.findRequiredViewAsType(source, R.id.ll_shop_out, "field 'llShopOut'", LinearLayout.class);
    target.llShopDetail = Utils.findRequiredViewAsType(source, R.id.ll_shop_detail, "field 'llShopDetail'", LinearLayout.class);
  }

  /**
   * Copies target to a local before clearing the field, so the rest of the method can still reach
   * the activity; a second call finds null and throws IllegalStateException, so call it exactly
   * once per binding.
   */
  @Override
  public void unbind() {
    ShopDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference the constructor stored on the activity; after this the activity
    // must not touch these fields, as they are null.
    target.shopImages = null;
    target.imageIndex = null;
    target.sameShops = null;
    target.scrollView = null;
    target.transparentTitleLayout = null;
    target.unTransparentTitleLayout = null;
    target.price = null;
    target.originalPrice = null;
    target.sealCount = null;
    target.shopIntro = null;
    target.discountLayout = null;
    target.specificationsLayout = null;
    target.destinationLayout = null;
    target.freightLayout = null;
    target.parameterLayout = null;
    target.storePic = null;
    target.storeName = null;
    target.storeIntro = null;
    target.storeLayout = null;
    target.transparentBack = null;
    target.transparentShare = null;
    target.transparentCollection = null;
    target.back = null;
    target.share = null;
    target.shopLayout = null;
    target.serviceLayout = null;
    target.cartLayout = null;
    target.addCart = null;
    target.nowBuy = null;
    target.selectSku = null;
    target.addressView = null;
    target.shopWeb = null;
    target.tvShopHint = null;
    target.llCanshuHome = null;
    target.tvShopInfono = null;
    target.vieBuyingLayoutStert = null;
    target.tvActivityType = null;
    target.tvInfoTitle = null;
    target.buttonBottom = null;
    target.buttonBottomExclusive = null;
    target.Discount = null;
    target.Discount2 = null;
    target.ConductPrice = null;
    target.ConductOriginalPrice = null;
    target.Conduct = null;
    target.StertPrice = null;
    target.StertTime = null;
    target.StertRemind = null;
    target.flShopPrice = null;
    target.EndTime = null;
    target.EndMinute = null;
    target.EndSecond = null;
    target.llShopOut = null;
    target.llShopDetail = null;

    // Listeners are removed through the kept views because the activity's fields were just
    // cleared; removing them also releases each anonymous listener, which holds references to the
    // activity and this binding.
    discountLayoutView.setOnClickListener(null);
    discountLayoutView = null;
    specificationsLayoutView.setOnClickListener(null);
    specificationsLayoutView = null;
    destinationLayoutView.setOnClickListener(null);
    destinationLayoutView = null;
    freightLayoutView.setOnClickListener(null);
    freightLayoutView = null;
    parameterLayoutView.setOnClickListener(null);
    parameterLayoutView = null;
    transparentBackView.setOnClickListener(null);
    transparentBackView = null;
    transparentShareView.setOnClickListener(null);
    transparentShareView = null;
    transparentCollectionView.setOnClickListener(null);
    transparentCollectionView = null;
    backView.setOnClickListener(null);
    backView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    shopLayoutView.setOnClickListener(null);
    shopLayoutView = null;
    serviceLayoutView.setOnClickListener(null);
    serviceLayoutView = null;
    cartLayoutView.setOnClickListener(null);
    cartLayoutView = null;
    addCartView.setOnClickListener(null);
    addCartView = null;
    nowBuyView.setOnClickListener(null);
    nowBuyView = null;
    buttonBottomExclusiveView.setOnClickListener(null);
    buttonBottomExclusiveView = null;

    // Runs last so the base class releases its own bindings only after this class has finished
    // with the target.
    super.unbind();
  }
}
