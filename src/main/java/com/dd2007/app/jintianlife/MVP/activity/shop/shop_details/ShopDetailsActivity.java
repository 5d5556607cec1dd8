package com.dd2007.app.jintianlife.MVP.activity.shop.shop_details;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Paint;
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

import butterknife.BindView;
import butterknife.OnClick;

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

public class ShopDetailsActivity extends BaseActivity<ShopDetailsContract.View, ShopDetailsPresenter>
        implements ShopDetailsContract.View {
    public static final String MARKET_ID = "marketId";
    public static final String SKU_ID = "skuId";
    @BindView(R.id.shopImages)
    ViewPager shopImages;
    @BindView(R.id.imageIndex)
    TextView imageIndex;
    @BindView(R.id.sameShops)
    RecyclerView sameShops;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.transparentTitleLayout)
    FrameLayout transparentTitleLayout;
    @BindView(R.id.unTransparentTitleLayout)
    FrameLayout unTransparentTitleLayout;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.originalPrice)
    TextView originalPrice;
    @BindView(R.id.sealCount)
    TextView sealCount;
    @BindView(R.id.shopIntro)
    TextView shopIntro;
    @BindView(R.id.discountLayout)
    LinearLayout discountLayout;
    @BindView(R.id.specificationsLayout)
    LinearLayout specificationsLayout;
    @BindView(R.id.destinationLayout)
    LinearLayout destinationLayout;
    @BindView(R.id.freightLayout)
    LinearLayout freightLayout;
    @BindView(R.id.parameterLayout)
    LinearLayout parameterLayout;
    @BindView(R.id.storePic)
    ImageView storePic;
    @BindView(R.id.storeName)
    TextView storeName;
    @BindView(R.id.storeIntro)
    TextView storeIntro;
    @BindView(R.id.storeLayout)
    LinearLayout storeLayout;
    @BindView(R.id.transparent_back)
    ImageView transparentBack;
    @BindView(R.id.transparent_share)
    ImageView transparentShare;
    @BindView(R.id.transparent_collection)
    ImageView transparentCollection;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.shopLayout)
    LinearLayout shopLayout;
    @BindView(R.id.serviceLayout)
    LinearLayout serviceLayout;
    @BindView(R.id.cartLayout)
    LinearLayout cartLayout;
    @BindView(R.id.addCart)
    TextView addCart;
    @BindView(R.id.nowBuy)
    TextView nowBuy;
    @BindView(R.id.selectSku)
    TextView selectSku;
    @BindView(R.id.address)
    TextView addressView;
    @BindView(R.id.shopWeb)
    WebView shopWeb;
    @BindView(R.id.tv_shop_hint)
    TextView tvShopHint;
    @BindView(R.id.ll_canshu_home)
    LinearLayout llCanshuHome;
    @BindView(R.id.tv_shop_infono)
    TextView tvShopInfono;
    @BindView(R.id.vieBuying_layout_stert)
    RelativeLayout vieBuyingLayoutStert;
    @BindView(R.id.tv_activityType)
    TextView tvActivityType;
    @BindView(R.id.tv_info_title)
    TextView tvInfoTitle;
    @BindView(R.id.button_bottom)
    LinearLayout buttonBottom;
    @BindView(R.id.button_bottom_exclusive)
    TextView buttonBottomExclusive;
    @BindView(R.id.discountText)
    TextView Discount;
    @BindView(R.id.discountText2)
    TextView Discount2;
    @BindView(R.id.vieBuying_layout_conduct_price)
    TextView ConductPrice;
    @BindView(R.id.vieBuying_layout_conduct_originalPrice)
    TextView ConductOriginalPrice;
    @BindView(R.id.vieBuying_layout_conduct)
    RelativeLayout Conduct;
    @BindView(R.id.vieBuying_layout_stert_price)
    TextView StertPrice;
    @BindView(R.id.vieBuying_layout_stert_time)
    TextView StertTime;
    @BindView(R.id.vieBuying_layout_stert_remind)
    TextView StertRemind;
    @BindView(R.id.fl_shop_price)
    FrameLayout flShopPrice;
    @BindView(R.id.vieBuying_layout_conduct_end_time)
    TextView EndTime;
    @BindView(R.id.vieBuying_layout_conduct_end_minute)
    TextView EndMinute;
    @BindView(R.id.vieBuying_layout_conduct_end_second)
    TextView EndSecond;
    @BindView(R.id.ll_shop_out)
    LinearLayout llShopOut;
    @BindView(R.id.ll_shop_detail)
    LinearLayout llShopDetail;
    private String marketId;
    private String skuId;
    private String addressId;
    private String nationCode = "";
    private ShopDetailsBean.DataBean item;
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
        rlTitle.setVisibility(View.GONE);
        originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        ConductOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        mPresenter.itemDetail(marketId, skuId);
    }

    @Override
    protected void initEvents() {
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, x, y, oldX, oldY) -> {
            boolean scrolled = y > shopImages.getHeight();
            unTransparentTitleLayout.setVisibility(scrolled ? View.VISIBLE : View.GONE);
            transparentTitleLayout.setVisibility(scrolled ? View.GONE : View.VISIBLE);
        });
        shopImages.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                imageIndex.setText((position + 1) + "/" + item.getImages().size());
            }
        });
    }

    @OnClick({R.id.discountLayout, R.id.specificationsLayout, R.id.destinationLayout, R.id.parameterLayout,
            R.id.transparent_back, R.id.transparent_share, R.id.back, R.id.share, R.id.serviceLayout,
            R.id.addCart, R.id.nowBuy, R.id.button_bottom_exclusive})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.specificationsLayout:
                final List<ShopDetailsBean.SkuBean> skus = item.getSkus();
                String[] names = new String[skus.size()];
                for (int i = 0; i < names.length; i++) names[i] = skus.get(i).getName();
                new AlertDialog.Builder(this).setTitle("选择规格").setItems(names, (dialog, which) -> {
                    skuId = skus.get(which).getSkuId();
                    mPresenter.itemDetail(marketId, skuId);
                }).show();
                break;
            case R.id.discountLayout:
                mPresenter.getSelectDiscount(marketId, nationCode);
                break;
            case R.id.destinationLayout:
                mPresenter.getReveivingAddress();
                break;
            case R.id.parameterLayout:
                llCanshuHome.setVisibility(llCanshuHome.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.addCart:
                mPresenter.addToCart(new AddOrderItemsBean(marketId, skuId, "1", addressId));
                break;
            case R.id.nowBuy:
                if (addressId == null) {
                    showMsg("请选择收货地址");
                } else {
                    volidItems();
                }
                break;
            case R.id.serviceLayout:
                mPresenter.queryUserRelation("1");
                break;
            case R.id.button_bottom_exclusive:
                mPresenter.getVieBuyingRemind(marketId, skuId);
                break;
            case R.id.share:
            case R.id.transparent_share:
                Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, item == null ? "" : item.getName());
                startActivity(Intent.createChooser(intent, "分享"));
                break;
            case R.id.back:
            case R.id.transparent_back:
                finish();
                break;
        }
    }

    private void volidItems() {
        if (skuId == null) {
            mPresenter.volidItems(marketId, "1", addressId);
        } else {
            mPresenter.volidItems(marketId, "1", addressId, skuId);
        }
    }

    @Override
    public void setShopEnabled(int enabled) {
        addCart.setEnabled(enabled == 1);
        nowBuy.setEnabled(enabled == 1);
    }

    @Override
    public void setShopEnabled(BaseResult result) {
        boolean ok = result != null && result.isState();
        setShopEnabled(ok ? 1 : 0);
        tvShopHint.setText(ok ? "" : result == null ? "网络异常" : result.getMsg());
        tvShopHint.setVisibility(ok ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showItemDetail(ShopDetailsBean.DataBean data) {
        item = data;
        llShopDetail.setVisibility(View.VISIBLE);
        llShopOut.setVisibility(View.GONE);
        final List<String> images = data.getImages();
        shopImages.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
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
        imageIndex.setText("1/" + images.size());
        price.setText("¥" + data.getPrice());
        originalPrice.setText("¥" + data.getOriginalPrice());
        sealCount.setText("已售" + data.getSales() + "件");
        tvInfoTitle.setText(data.getName());
        shopIntro.setText(data.getIntro());
        storeName.setText(data.getStoreName());
        storeIntro.setText(data.getStoreIntro());
        tvShopInfono.setText(data.getParameters());
        selectSku.setText(data.getSkuName() == null ? "请选择规格" : data.getSkuName());
        shopWeb.loadDataWithBaseURL(null, data.getDetail(), "text/html", "utf-8", null);
        showVieBuying(data.getActivity());
    }

    /** The flash-sale layouts: not started, running with its countdown, or none. */
    private void showVieBuying(ShopDetailsBean.ActivityBean activity) {
        long now = System.currentTimeMillis();
        boolean stert = activity != null && now < activity.getStartTime();
        boolean conduct = activity != null && !stert && now < activity.getEndTime();
        vieBuyingLayoutStert.setVisibility(stert ? View.VISIBLE : View.GONE);
        Conduct.setVisibility(conduct ? View.VISIBLE : View.GONE);
        flShopPrice.setVisibility(stert || conduct ? View.GONE : View.VISIBLE);
        tvActivityType.setVisibility(stert || conduct ? View.VISIBLE : View.GONE);
        buttonBottom.setVisibility(stert ? View.GONE : View.VISIBLE);
        buttonBottomExclusive.setVisibility(stert ? View.VISIBLE : View.GONE);
        if (countDownTimer != null) countDownTimer.cancel();
        if (activity == null) return;
        tvActivityType.setText(activity.getType());
        if (stert) {
            StertPrice.setText("¥" + activity.getPrice());
            StertTime.setText(new SimpleDateFormat("MM月dd日 HH:mm开抢", Locale.CHINA).format(activity.getStartTime()));
            StertRemind.setText(activity.isRemind() ? "已设置提醒" : "开抢提醒");
        } else if (conduct) {
            ConductPrice.setText("¥" + activity.getPrice());
            ConductOriginalPrice.setText("¥" + item.getOriginalPrice());
            countDownTimer = new CountDownTimer(activity.getEndTime() - now, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    long seconds = millisUntilFinished / 1000;
                    EndTime.setText(String.format(Locale.CHINA, "%02d", seconds / 3600));
                    EndMinute.setText(String.format(Locale.CHINA, "%02d", seconds / 60 % 60));
                    EndSecond.setText(String.format(Locale.CHINA, "%02d", seconds % 60));
                }

                @Override
                public void onFinish() {
                    mPresenter.itemDetail(marketId, skuId);
                }
            }.start();
        }
    }

    @Override
    public void showReceivingAddresses(final List<UserAddressResponse.DataBean> receivingAddresses) {
        String[] names = new String[receivingAddresses.size()];
        for (int i = 0; i < names.length; i++) names[i] = receivingAddresses.get(i).getAddress();
        new AlertDialog.Builder(this).setTitle("选择收货地址").setItems(names, (dialog, which) -> {
            UserAddressResponse.DataBean address = receivingAddresses.get(which);
            addressId = address.getAddressId();
            nationCode = address.getNationCode();
            addressView.setText(address.getAddress());
            volidItems();
        }).show();
    }

    @Override
    public void setSelectDiscount(DiscountBaen discountBaen) {
        final List<DiscountBaen.DataBean> coupons = discountBaen.getData();
        if (coupons.isEmpty()) {
            showMsg("暂无可领取的优惠券");
            return;
        }
        String[] names = new String[coupons.size()];
        for (int i = 0; i < names.length; i++) names[i] = coupons.get(i).getName();
        Discount.setText(names[0]);
        Discount2.setText(names.length > 1 ? names[1] : "");
        new AlertDialog.Builder(this).setTitle("领取优惠券").setItems(names,
                (dialog, which) -> mPresenter.getGetDiscount(coupons.get(which).getCouponId())).show();
    }

    @Override
    public void setGetDiscount(ReceiveCouponResponse resultBean) {
        showMsg(resultBean.getMsg());
    }

    @Override
    public void setImAccountResponse(ImAccountResponse mResponse) {
        showMsg("客服：" + mResponse.getData().getName() + "（" + mResponse.getData().getAccid() + "）");
    }

    @Override
    public void showItemOut() {
        llShopOut.setVisibility(View.VISIBLE);
        llShopDetail.setVisibility(View.GONE);
    }

    @Override
    public void setVieBuyingRemind(VieBuyingRemindBean data) {
        StertRemind.setText("已设置提醒");
        showMsg(data.getMsg());
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) countDownTimer.cancel();
        super.onDestroy();
    }
}
