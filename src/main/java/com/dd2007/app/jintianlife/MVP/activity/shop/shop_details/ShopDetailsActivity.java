/*
 * Shows one shop item, looked up by the marketId and skuId intent extras. From it the user can
 * change spec, pick an address, take coupons, add to cart, buy, share or set a flash-sale
 * reminder. Each action goes through ShopDetailsPresenter, and its replies come back through the
 * show and set methods, which fill the views. The loaded item is kept in item and read by the page
 * listener, spec chooser, share and countdown, so those need showItemDetail to have run first. A
 * flash-sale activity switches the price area between upcoming, running and normal layouts, with a
 * timer that reloads the item when the sale ends.
 */
package com.dd2007.app.jintianlife.MVP.activity.shop.shop_details;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dd2007.app.jintianlife.R;
import com.dd2007.app.jintianlife.base.BaseActivity;
import com.dd2007.app.jintianlife.base.BaseResult;
import com.dd2007.app.jintianlife.okhttp3.entity.bean.AddOrderItemsBean;
import com.dd2007.app.jintianlife.okhttp3.entity.bean.DiscountBaen;
import com.dd2007.app.jintianlife.okhttp3.entity.bean.ShopDetailsBean;
import com.dd2007.app.jintianlife.okhttp3.entity.bean.VieBuyingRemindBean;
import com.dd2007.app.jintianlife.okhttp3.entity.responseBody.ImAccountResponse;
import com.dd2007.app.jintianlife.okhttp3.entity.responseBody.ReceiveCouponResponse;
import com.dd2007.app.jintianlife.okhttp3.entity.responseBody.UserAddressResponse;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/** The views are bound, and clicks routed to onViewClicked, by ShopDetailsActivity_ViewBinding. */
public class ShopDetailsActivity extends BaseActivity<ShopDetailsContract.View, ShopDetailsPresenter>
    implements ShopDetailsContract.View {
  public static final String MARKET_ID = "marketId";
  public static final String SKU_ID = "skuId";
  ViewPager shopImages;
  TextView imageIndex;
  RecyclerView sameShops;
  NestedScrollView scrollView;
  FrameLayout transparentTitleLayout;
  FrameLayout unTransparentTitleLayout;
  TextView price;
  TextView originalPrice;
  TextView sealCount;
  TextView shopIntro;
  LinearLayout discountLayout;
  LinearLayout specificationsLayout;
  LinearLayout destinationLayout;
  LinearLayout freightLayout;
  LinearLayout parameterLayout;
  ImageView storePic;
  TextView storeName;
  TextView storeIntro;
  LinearLayout storeLayout;
  ImageView transparentBack;
  ImageView transparentShare;
  ImageView transparentCollection;
  ImageView back;
  ImageView share;
  LinearLayout shopLayout;
  LinearLayout serviceLayout;
  LinearLayout cartLayout;
  TextView addCart;
  TextView nowBuy;
  TextView selectSku;
  TextView addressView;
  WebView shopWeb;
  TextView tvShopHint;
  LinearLayout llCanshuHome;
  TextView tvShopInfono;
  RelativeLayout vieBuyingLayoutStert;
  TextView tvActivityType;
  TextView tvInfoTitle;
  LinearLayout buttonBottom;
  TextView buttonBottomExclusive;
  TextView Discount;
  TextView Discount2;
  TextView ConductPrice;
  TextView ConductOriginalPrice;
  RelativeLayout Conduct;
  TextView StertPrice;
  TextView StertTime;
  TextView StertRemind;
  FrameLayout flShopPrice;
  TextView EndTime;
  TextView EndMinute;
  TextView EndSecond;
  LinearLayout llShopOut;
  LinearLayout llShopDetail;
  private String marketId;
  private String skuId;
  /**
   * Null until an address is picked; nowBuy refuses to go on while it is null, but addCart sends
   * it as it is.
   */
  private String addressId;
  /**
   * Starts empty so the coupon query has a value before any address is chosen; it is replaced by
   * the picked address's nation code.
   */
  private String nationCode = "";
  /**
   * Last loaded item. It is null until the first showItemDetail and is overwritten by each reload.
   */
  private ShopDetailsBean.DataBean item;
  /**
   * Holds at most one running timer: it is cancelled before a new one is made and again in
   * onDestroy.
   */
  private CountDownTimer countDownTimer;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Either extra may be absent; a null skuId means no spec is chosen, and volidItems then leaves
    // skuId out of the request.
    marketId = getIntent().getStringExtra(MARKET_ID);
    skuId = getIntent().getStringExtra(SKU_ID);
    setView(R.layout.activity_shop_details);
  }

  @Override
  protected ShopDetailsPresenter createPresenter() {
    return new ShopDetailsPresenter(ClassName);
  }

  @Override
  protected void initViews() {
    setStatusbar(this);
    // Hides the base title bar; this page has its own back and share buttons.
    rlTitle.setVisibility(View.GONE);
    mPresenter.itemDetail(marketId, skuId);
  }

  @Override
  protected void initEvents() {
    shopImages.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {
        // Page positions start at 0, so with five images the second page shows 2/5.
        imageIndex.setText((position + 1) + "/" + item.images.size());
      }
    });
  }

  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.specificationsLayout:
        // Lists every spec name; picking one stores its skuId and reloads the whole item, which
        // also redraws the flash-sale area.
        final List<ShopDetailsBean.SkuBean> skus = item.skus;
        String[] names = new String[skus.size()];
        for (int i = 0; i < names.length; i++) names[i] = skus.get(i).name;
        choose("选择规格", names, (dialog, which) -> {
          skuId = skus.get(which).skuId;
          mPresenter.itemDetail(marketId, skuId);
        });
        break;
      case R.id.discountLayout:
        mPresenter.getSelectDiscount(marketId, nationCode);
        break;
      case R.id.destinationLayout:
        mPresenter.getReveivingAddress();
        break;
      case R.id.parameterLayout:
        // Toggles the parameter panel on each tap.
        llCanshuHome.setVisibility(llCanshuHome.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        break;
      case R.id.addCart:
        // Always adds one unit for the current marketId and skuId.
        mPresenter.addToCart(new AddOrderItemsBean(marketId, skuId, "1", addressId));
        break;
      case R.id.nowBuy:
        // Buying needs an address first; validation then decides whether the buy buttons stay
        // enabled.
        if (addressId == null) {
          showMsg("请选择收货地址");
        } else {
          volidItems();
        }
        break;
      case R.id.serviceLayout:
        // The reply is shown as a message by setImAccountResponse.
        mPresenter.queryUserRelation("1");
        break;
      case R.id.button_bottom_exclusive:
        mPresenter.getVieBuyingRemind(marketId, skuId);
        break;
      case R.id.share:
      case R.id.transparent_share:
        // Shares only the item name as plain text through the system chooser.
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, item.name);
        startActivity(Intent.createChooser(intent, "分享"));
        break;
      case R.id.back:
      case R.id.transparent_back:
        finish();
        break;
    }
  }

  private void volidItems() {
    // Uses the form without skuId when no spec was chosen, for example when the intent carried no
    // skuId.
    if (skuId == null) {
      mPresenter.volidItems(marketId, "1", addressId);
    } else {
      mPresenter.volidItems(marketId, "1", addressId, skuId);
    }
  }

  @Override
  public void setShopEnabled(int enabled) {
    // Only 1 enables the two buy buttons; any other value disables both.
    addCart.setEnabled(enabled == 1);
    nowBuy.setEnabled(enabled == 1);
  }

  @Override
  public void setShopEnabled(BaseResult result) {
    // A null result means the reply could not be parsed and is shown as a network error. A failed
    // state shows the server's message. For example, state false with message X disables both
    // buttons and shows X in the hint; a good result hides the hint.
    boolean ok = result != null && result.isState();
    setShopEnabled(ok ? 1 : 0);
    tvShopHint.setText(ok ? "" : result == null ? "网络异常" : result.getMsg());
    tvShopHint.setVisibility(ok ? View.GONE : View.VISIBLE);
  }

  @Override
  public void showItemDetail(ShopDetailsBean.DataBean data) {
    // Stored first because the page listener, countdown and click handlers read item.
    item = data;
    llShopDetail.setVisibility(View.VISIBLE);
    llShopOut.setVisibility(View.GONE);
    final List<String> images = data.images;
    // Makes one page per entry in images, each showing the ic_goods resource centred inside it.
    shopImages.setAdapter(new PagerAdapter() {
      @Override
      public int getCount() {
        return images.size();
      }

      @Override
      public boolean isViewFromObject(View view, Object object) {
        // A page is its own key, because instantiateItem returns the ImageView itself.
        return view == object;
      }

      @Override
      public Object instantiateItem(ViewGroup container, int position) {
        ImageView image = new ImageView(container.getContext());
        image.setImageResource(R.mipmap.ic_goods);
        image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        container.addView(image);
        return image;
      }

      @Override
      public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
      }
    });
    // Resets the counter to the first page for the newly loaded item.
    imageIndex.setText("1/" + images.size());
    price.setText("¥" + data.price);
    originalPrice.setText("¥" + data.originalPrice);
    sealCount.setText("已售" + data.sales + "件");
    tvInfoTitle.setText(data.name);
    shopIntro.setText(data.intro);
    storeName.setText(data.storeName);
    storeIntro.setText(data.storeIntro);
    tvShopInfono.setText(data.parameters);
    // A null skuName means no spec is chosen yet, so a prompt is shown instead.
    selectSku.setText(data.skuName == null ? "请选择规格" : data.skuName);
    // Renders the detail HTML string directly, with no base URL, as UTF-8.
    shopWeb.loadDataWithBaseURL(null, data.detail, "text/html", "utf-8", null);
    showVieBuying(data.activity);
  }

  private void showVieBuying(ShopDetailsBean.ActivityBean activity) {
    // Classifies the sale by the current time. Before startTime it is upcoming (stert); from
    // startTime until endTime it is running (conduct); otherwise it is neither. For example, with
    // a start at 10:00 and an end at 12:00: 9:00 gives stert, 11:00 gives conduct, and 13:00 gives
    // the normal price.
    long now = System.currentTimeMillis();
    boolean stert = activity != null && now < activity.startTime;
    boolean conduct = activity != null && !stert && now < activity.endTime;
    vieBuyingLayoutStert.setVisibility(stert ? View.VISIBLE : View.GONE);
    Conduct.setVisibility(conduct ? View.VISIBLE : View.GONE);
    // The normal price shows only when no sale is upcoming or running. While a sale is upcoming,
    // the buy buttons give way to the reminder button.
    flShopPrice.setVisibility(stert || conduct ? View.GONE : View.VISIBLE);
    tvActivityType.setVisibility(stert || conduct ? View.VISIBLE : View.GONE);
    buttonBottom.setVisibility(stert ? View.GONE : View.VISIBLE);
    buttonBottomExclusive.setVisibility(stert ? View.VISIBLE : View.GONE);
    // Cancels any timer from an earlier load before a new one may start, so two timers never
    // update the same views.
    if (countDownTimer != null) countDownTimer.cancel();
    if (activity == null) return;
    tvActivityType.setText(activity.type);
    if (stert) {
      StertPrice.setText("¥" + activity.price);
      // startTime is epoch milliseconds, formatted as month, day and time for the start label.
      StertTime.setText(new SimpleDateFormat("MM月dd日 HH:mm开抢", Locale.CHINA).format(activity.startTime));
      StertRemind.setText(activity.remind ? "已设置提醒" : "开抢提醒");
    } else if (conduct) {
      ConductPrice.setText("¥" + activity.price);
      ConductOriginalPrice.setText("¥" + item.originalPrice);
      // Counts down the time left until endTime in one-second ticks.
      countDownTimer = new CountDownTimer(activity.endTime - now, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
          // Splits the remaining seconds into hours, minutes and seconds, so 3725 s shows
          // 01:02:05. Hours are not wrapped at 24, so 90000 s shows 25 hours.
          long seconds = millisUntilFinished / 1000;
          EndTime.setText(String.format(Locale.CHINA, "%02d", seconds / 3600));
          EndMinute.setText(String.format(Locale.CHINA, "%02d", seconds / 60 % 60));
          EndSecond.setText(String.format(Locale.CHINA, "%02d", seconds % 60));
        }

        @Override
        public void onFinish() {
          // Reloads the item when the sale ends; showVieBuying then runs with a time past endTime.
          mPresenter.itemDetail(marketId, skuId);
        }
      }.start();
    }
  }

  @Override
  public void showReceivingAddresses(final List<UserAddressResponse.DataBean> receivingAddresses) {
    // The dialog index matches the list index, so the picked entry is read back by which.
    String[] names = new String[receivingAddresses.size()];
    for (int i = 0; i < names.length; i++) names[i] = receivingAddresses.get(i).address;
    choose("选择收货地址", names, (dialog, which) -> {
      UserAddressResponse.DataBean address = receivingAddresses.get(which);
      // Picking an address stores its id and nation code and shows it. It then validates the item
      // for that address at once, which enables or disables buying.
      addressId = address.addressId;
      nationCode = address.nationCode;
      addressView.setText(address.address);
      volidItems();
    });
  }

  /**
   * Shows a titled list dialog; the listener receives the index of the picked name.
   */
  private void choose(String title, String[] names, DialogInterface.OnClickListener listener) {
    new AlertDialog.Builder(this).setTitle(title).setItems(names, listener).show();
  }

  @Override
  public void setSelectDiscount(DiscountBaen discountBaen) {
    final List<DiscountBaen.DataBean> coupons = discountBaen.getData();
    // With no coupons, only a message is shown and the coupon labels keep their old text.
    if (coupons.isEmpty()) {
      showMsg("暂无可领取的优惠券");
      return;
    }
    String[] names = new String[coupons.size()];
    for (int i = 0; i < names.length; i++) names[i] = coupons.get(i).name;
    // The first two coupon names fill the two summary labels; with only one coupon the second
    // label is cleared.
    Discount.setText(names[0]);
    Discount2.setText(names.length > 1 ? names[1] : "");
    // Picking a coupon requests it by its couponId; the outcome is shown by setGetDiscount.
    choose("领取优惠券", names, (dialog, which) -> mPresenter.getGetDiscount(coupons.get(which).couponId));
  }

  @Override
  public void setGetDiscount(ReceiveCouponResponse resultBean) {
    showMsg(resultBean.getMsg());
  }

  @Override
  public void setImAccountResponse(ImAccountResponse mResponse) {
    showMsg("客服账号：" + mResponse.getData());
  }

  @Override
  public void showItemOut() {
    llShopOut.setVisibility(View.VISIBLE);
    llShopDetail.setVisibility(View.GONE);
  }

  @Override
  public void setVieBuyingRemind(VieBuyingRemindBean data) {
    // Marks the reminder as set, then shows the server's message.
    StertRemind.setText("已设置提醒");
    showMsg(data.getMsg());
  }

  @Override
  protected void onDestroy() {
    // Stops the timer so neither its ticks nor its final reload run after the activity is gone.
    if (countDownTimer != null) countDownTimer.cancel();
    super.onDestroy();
  }
}
