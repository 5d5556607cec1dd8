/*
 * Tests the item details screen against the backend, which is started before each test. Item 1001
 * covers the title, price, sku switch, adding to the cart, a coupon that can be received once and
 * the delivery check. Item 1003 shows the off-sale layout, and item 1002 has a flash sale remind
 * that changes after a tap.
 */
package com.dd2007.app.jintianlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.dd2007.app.jintianlife.Start.pick;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dd2007.app.jintianlife.MVP.activity.shop.shop_details.ShopDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShopDetailsTest {
  @Before
  public void setUp() throws Exception {
    Start.backend();
  }

  /**
   * Opens the screen for a market id and settles, so the detail reply is shown before the caller
   * reads views.
   */
  private static Activity open(String marketId) throws Exception {
    Intent intent = new Intent().putExtra(ShopDetailsActivity.MARKET_ID, marketId);
    Activity activity = Robolectric.buildActivity(ShopDetailsActivity.class, intent).setup().get();
    Start.settle();
    return activity;
  }

  @Test
  public void itemDetailsAndItsClicks() throws Exception {
    Activity activity = open("1001");
    assertEquals("五常稻花香大米", Start.text(activity, "tv_info_title"));
    assertEquals("¥59.90", Start.text(activity, "price"));

    // The second sku changes both the sku text and the price, to 10kg at ¥109.00.
    pick(activity, "specificationsLayout", 1);
    assertEquals("10kg", Start.text(activity, "selectSku"));
    assertEquals("¥109.00", Start.text(activity, "price"));
    // Back to the first sku; the cart toast then counts 1 piece of that sku.
    pick(activity, "specificationsLayout", 0);
    Start.click(activity, "addCart");
    Start.settle();
    assertEquals("已加入购物车（该规格共1件）", ShadowToast.getTextOfLatestToast());

    pick(activity, "discountLayout", 0);
    assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
    // Receiving the same coupon twice is refused with the already-received text.
    pick(activity, "discountLayout", 0);
    assertEquals("您已领取过该优惠券", ShadowToast.getTextOfLatestToast());

    // An address outside delivery disables nowBuy and shows the hint; picking the first address
    // enables it again.
    pick(activity, "destinationLayout", 1);
    assertFalse(Start.view(activity, "nowBuy").isEnabled());
    assertEquals("该地区暂不支持配送", Start.text(activity, "tv_shop_hint"));
    pick(activity, "destinationLayout", 0);
    assertTrue(Start.view(activity, "nowBuy").isEnabled());

    Start.click(activity, "transparent_back");
    assertTrue(activity.isFinishing());
  }

  @Test
  public void offSaleItemShowsShopOutAndFlashSaleRemindIsMarked() throws Exception {
    Activity activity = open("1003");
    assertEquals(View.VISIBLE, Start.view(activity, "ll_shop_out").getVisibility());
    assertEquals(View.GONE, Start.view(activity, "ll_shop_detail").getVisibility());
    activity = open("1002");
    assertEquals("开抢提醒", Start.text(activity, "vieBuying_layout_stert_remind"));
    // Tapping the remind button and settling changes the label from 开抢提醒 to 已设置提醒.
    Start.click(activity, "button_bottom_exclusive");
    Start.settle();
    assertEquals("已设置提醒", Start.text(activity, "vieBuying_layout_stert_remind"));
  }
}
