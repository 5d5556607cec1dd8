package com.dd2007.app.jintianlife;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.dd2007.app.jintianlife.tools.ORMUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import backend.BackendServer;

/** The host's part: starts a screen as a device would, plays the steps the README lists, prints what shows. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
  private static final String PACKAGE = "com.dd2007.app.jintianlife";
  private static BackendServer backend;
  /**
   * Text of the toast seen at the previous print; a toast is printed only when its text differs
   * from this, and being static it carries across every print in the JVM.
   */
  private static String lastToast;

  /** For tests: the backend stand-in, reset, on a free port that the app's setting points at. */
  public static BackendServer backend() throws Exception {
    // The server is started once per JVM on port 0, so the OS picks a free port; later calls skip
    // this block and only reset the data.
    if (backend == null) {
      backend = new BackendServer().start(0);
      System.setProperty("app.host", "http://127.0.0.1:" + backend.port() + "/");
    }
    // Reloads the seeded data on every call, so each caller starts from the same backend state
    // even when an earlier test changed it.
    backend.reset();
    return backend;
  }

  public static void signIn(String phone) {
    ORMUtils.getUserInfo();
    ContentValues values = new ContentValues();
    values.put("phone", phone);
    // Writes a UserBean row with only the phone column set, straight into the database named by
    // ORMUtils.DB_NAME.
    RuntimeEnvironment.getApplication().openOrCreateDatabase(ORMUtils.DB_NAME, 0, null).insert("UserBean", null, values);
  }

  public static void settle() throws InterruptedException {
    okhttp3.Dispatcher dispatcher = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
    // Polls the OkHttp dispatcher every 10 ms for at most 500 rounds, about 5 s, until nothing is
    // running or queued; if calls are still busy after that it goes on without error.
    for (int i = 0; i < 500 && dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0; i++) {
      Thread.sleep(10);
    }
    Thread.sleep(20);
    // Replies are posted to the main looper, so idling it here is what delivers them to the app's
    // callbacks; the extra 20 ms gives a just-finished call time to post its reply.
    shadowOf(Looper.getMainLooper()).idle();
  }

  public static String lastSms() throws Exception {
    List<String> inbox = Files.readAllLines(Paths.get("target", "sms.txt"));
    // Each inbox line is "phone code", so the second token of the last line is the newest code; a
    // missing or empty inbox throws.
    return inbox.get(inbox.size() - 1).split(" ")[1];
  }

  public static Activity open(Intent intent) throws ClassNotFoundException {
    // The intent must name an explicit component, since its class name is loaded directly; setup
    // runs the activity through create, start, resume and visible.
    return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
  }

  /** Clicks a view, then lets the debounced click listeners re-arm. */
  public static void click(Activity activity, String idName) {
    view(activity, idName).performClick();
    // Runs the tasks the click posted to the main looper.
    shadowOf(Looper.getMainLooper()).idle();
  }

  public static String text(Activity activity, String idName) {
    return ((TextView) view(activity, idName)).getText().toString();
  }

  public static void pick(Activity activity, String idName, int n) throws Exception {
    click(activity, idName);
    settle();
    // n is the zero-based row of the newest dialog, which must be an AlertDialog or the cast
    // throws.
    shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(n);
    settle();
  }

  public static <T extends View> T view(Activity activity, String idName) {
    // An unknown id name resolves to 0, and findViewById then gives null.
    return activity.findViewById(activity.getResources().getIdentifier(idName, "id", PACKAGE));
  }

  @Test
  public void run() throws Exception {
    String screen = System.getProperty("screen");
    // A screen not starting with "com." is taken as relative to the app package, e.g.
    // "MVP.activity.WebWYH5.WebWYActivity" becomes
    // com.dd2007.app.jintianlife.MVP.activity.WebWYH5.WebWYActivity.
    Intent intent = screen == null ? RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(PACKAGE)
        : new Intent().setClassName(PACKAGE, (screen.startsWith("com.") ? "" : PACKAGE + ".") + screen);
    for (String extra : System.getProperty("extras", "").split(",")) {
      String[] kv = extra.split("=", 2);
      if (kv.length < 2) continue;
      // For extras "a=1:int,b=x", a is put as the int 1 and b as the String "x"; entries without
      // "=" are skipped.
      if (kv[1].endsWith(":int")) intent.putExtra(kv[0], Integer.parseInt(kv[1].replace(":int", "")));
      else intent.putExtra(kv[0], kv[1]);
    }
    if (System.getProperty("user") != null) signIn(System.getProperty("user"));
    Activity activity = open(intent);
    settle();
    activity = print("start", activity);
    // Steps are separated by ";" and each is "name:arg", e.g. "type:phone=138;click:send".
    for (String step : System.getProperty("steps", "").split(";")) {
      String[] s = step.split(":", 2);
      String arg = s.length > 1 ? s[1] : "";
      if (s[0].equals("type")) {
        ((TextView) view(activity, arg.split("=", 2)[0])).setText(arg.split("=", 2)[1]);
      } else if (s[0].equals("sms")) {
        ((TextView) view(activity, arg)).setText(lastSms());
      } else if (s[0].equals("click")) {
        // Unlike the click helper this does not idle at once; the settle after the step does it.
        view(activity, arg).performClick();
      } else if (s[0].equals("pick")) {
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(Integer.parseInt(arg));
      } else if (s[0].equals("date")) {
        String[] ymd = arg.split("-");
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The argument is Y-M-D; the month is lowered by one because DatePickerDialog counts
        // months from 0.
        picker.updateDate(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]) - 1, Integer.parseInt(ymd[2]));
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
      } else if (s[0].equals("js")) {
        // For "f(a,b)" the arguments are the strings a and b; the -1 limit keeps empty trailing
        // parts, so "f()" yields one empty string.
        Object[] args = arg.substring(arg.indexOf('(') + 1, arg.lastIndexOf(')')).split(",", -1);
        Object bridge = shadowOf((WebView) view(activity, "web_view")).getJavascriptInterface("android");
        for (Method m : bridge.getClass().getMethods()) {
          if (m.getName().equals(arg.substring(0, arg.indexOf('(')))) {
            // Every public bridge method with that name is invoked; one with parameters gets all
            // the parsed strings, so the count must match or invoke throws.
            m.invoke(bridge, m.getParameterCount() == 0 ? new Object[0] : args);
          }
        }
      } else if (s[0].equals("image")) {
        // Answers the activity's pending startActivityForResult with RESULT_OK and a file Uri of
        // the given path; it throws if nothing was started for a result.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
            Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(arg))));
      } else if (!s[0].equals("wait")) {
        // Unknown step names are skipped without settling or printing; "wait" only settles and
        // prints.
        continue;
      }
      settle();
      activity = print(step, activity);
    }
    if (System.getProperty("shot") != null) {
      View decor = activity.getWindow().getDecorView();
      // NATIVE graphics mode makes this draw real pixels; a decor view of zero width or height
      // makes createBitmap throw.
      Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
      decor.draw(new Canvas(bitmap));
      try (FileOutputStream out = new FileOutputStream(System.getProperty("shot"))) {
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
      }
    }
  }

  private Activity print(String step, Activity activity) throws Exception {
    // Prints a header such as "== click:send [LoginActivity, finished]".
    System.out.println("== " + step + " [" + activity.getClass().getSimpleName() + (activity.isFinishing() ? ", finished" : "") + "]");
    String toast = ShadowToast.getTextOfLatestToast();
    if (toast != null && !toast.equals(lastToast)) System.out.println("toast: " + toast);
    lastToast = toast;
    Dialog dialog = ShadowDialog.getLatestDialog();
    // Only a showing list dialog has its rows printed, and date pickers are left out.
    if (dialog instanceof AlertDialog && !(dialog instanceof DatePickerDialog) && dialog.isShowing()) {
      CharSequence[] items = shadowOf((AlertDialog) dialog).getItems();
      for (int i = 0; i < items.length; i++) System.out.println("dialog item " + i + ": " + items[i]);
    }
    // Fetching the started intent consumes it, so each start is reported once.
    Intent next = shadowOf(activity).getNextStartedActivity();
    if (next != null) {
      System.out.println("starts " + (next.getComponent() == null ? next.getAction() : next.getComponent().getShortClassName()) + " " + next.getExtras());
      // An intent without a component is printed by its action and not opened. An explicit one is
      // opened and printed as "opened", and the new activity is returned in place of printing the
      // old one's views.
      if (next.getComponent() != null) return print("opened", open(next));
    }
    printViews(activity.getWindow().getDecorView());
    return activity;
  }

  private static void printViews(View v) {
    // A hidden view ends the walk for its whole subtree.
    if (!v.isShown()) return;
    // Views without an id print as "-".
    String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "-";
    if (v instanceof TextView && ((TextView) v).length() > 0) {
      System.out.println(id + (v.isEnabled() ? "" : " (disabled)") + ": " + ((TextView) v).getText());
    } else if (v instanceof WebView) {
      String url = shadowOf((WebView) v).getLastLoadedUrl();
      // Falls back to the data from loadDataWithBaseURL when no URL was loaded, and adds the last
      // script evaluated on the page.
      System.out.println(id + " loaded: " + (url == null ? shadowOf((WebView) v).getLastLoadDataWithBaseURL().data : url)
          + ", answered page: " + shadowOf((WebView) v).getLastEvaluatedJavascript());
    }
    // The walk is depth-first, children in index order.
    for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) printViews(((ViewGroup) v).getChildAt(i));
  }
}
