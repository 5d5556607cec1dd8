/*
 * Reply carrying only state and msg, with no fields of its own.
 */
package com.dd2007.app.jintianlife.okhttp3.entity.bean;

import com.dd2007.app.jintianlife.base.BaseResult;

public class VieBuyingRemindBean extends BaseResult {
}
