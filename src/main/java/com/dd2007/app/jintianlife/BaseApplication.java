/*
 * Stores the application Context in a static field during onCreate, for code that has no Context
 * of its own.
 */
package com.dd2007.app.jintianlife;

import android.app.Application;
import android.content.Context;

public class BaseApplication extends Application {
  private static Context context;

  @Override
  public void onCreate() {
    super.onCreate();
    context = getApplicationContext();
  }

  public static Context getContext() {
    return context;
  }
}
