/*
 * Opens the database at version 1 through the application context, creates the one-column UserBean
 * table on first open, and reads a stored phone back.
 */
package com.dd2007.app.jintianlife.tools;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dd2007.app.jintianlife.BaseApplication;
import com.dd2007.app.jintianlife.okhttp3.entity.bean.UserBean;

/**
 * The app's SQLite database; sign-in writes the user into table UserBean.
 */
public class ORMUtils extends SQLiteOpenHelper {
  public static final String DB_NAME = "jintianlife.db";

  /**
   * Private: only getUserInfo creates helpers, a new one per call.
   */
  private ORMUtils() {
    super(BaseApplication.getContext(), DB_NAME, null, 1);
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    db.execSQL("CREATE TABLE UserBean (phone TEXT)");
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
  }

  public static UserBean getUserInfo() {
    // try-with-resources closes the cursor, then the helper, on every return.
    try (ORMUtils helper = new ORMUtils();
       Cursor cursor = helper.getReadableDatabase().rawQuery("SELECT phone FROM UserBean LIMIT 1", null)) {
      // An empty table gives null.
      return cursor.moveToFirst() ? new UserBean(cursor.getString(0)) : null;
    }
  }
}
