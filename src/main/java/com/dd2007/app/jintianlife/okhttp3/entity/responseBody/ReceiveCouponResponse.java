/*
 * Coupon reply with only state and msg from BaseResult.
 */
package com.dd2007.app.jintianlife.okhttp3.entity.responseBody;

import com.dd2007.app.jintianlife.base.BaseResult;

public class ReceiveCouponResponse extends BaseResult {
}
