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
import android.widget.DatePicker;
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
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import backend.BackendServer;

/**
 * The host's part: starts one screen as a device would and plays steps on it, printing what shows.
 * mvn -q test -Dtest=Start -Dscreen=MVP.activity.TextActivity -Dextras=page_type=10001:int
 *   -Duser=13800000000 -Dsteps="type:edt_phone_num=13800000000;click:tv_get_authcode;sms:edt_authcode;pick:0;
 *   date:2027-01-31;js:appPayByWx(a=1);image:/tmp/a.png;wait" -Dshot=/tmp/screen.png
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    private static BackendServer backend;
    private static String lastToast;

    /** Starts the backend stand-in for tests, on a free port that the app's setting points at. */
    public static BackendServer backend() throws Exception {
        if (backend == null) {
            backend = new BackendServer().start(0);
            System.setProperty("app.host", "http://127.0.0.1:" + backend.port() + "/");
        }
        backend.reset();
        return backend;
    }

    /** Stores the signed-in user on the device, as login would. */
    public static void signIn(String phone) {
        ORMUtils.getUserInfo();
        ContentValues values = new ContentValues();
        values.put("phone", phone);
        RuntimeEnvironment.getApplication().openOrCreateDatabase(ORMUtils.DB_NAME, 0, null)
                .insert("UserBean", null, values);
    }

    /** Lets network replies arrive and the main looper run them. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            okhttp3.Dispatcher dispatcher = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
            if (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
            Thread.sleep(10);
        }
    }

    /** The last code in the backend stand-in's SMS inbox. */
    public static String lastSms() throws IOException {
        List<String> inbox = Files.readAllLines(Paths.get("target", "sms.txt"));
        String last = inbox.get(inbox.size() - 1);
        return last.substring(last.indexOf(' ') + 1);
    }

    public static Activity open(Intent intent) throws ClassNotFoundException {
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    /** Clicks a view, then lets the debounced click listeners re-arm. */
    public static void click(Activity activity, String idName) {
        view(activity, idName).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static <T extends View> T view(Activity activity, String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        return activity.findViewById(id);
    }

    @Test
    public void run() throws Exception {
        String screen = System.getProperty("screen");
        Intent intent = screen == null
                ? RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.dd2007.app.jintianlife")
                : new Intent().setClassName("com.dd2007.app.jintianlife",
                (screen.startsWith("com.") ? "" : "com.dd2007.app.jintianlife.") + screen);
        for (String extra : System.getProperty("extras", "").split(",")) {
            if (extra.isEmpty()) continue;
            String[] kv = extra.split("=", 2);
            if (kv[1].endsWith(":int")) intent.putExtra(kv[0], Integer.parseInt(kv[1].substring(0, kv[1].length() - 4)));
            else intent.putExtra(kv[0], kv[1]);
        }
        if (System.getProperty("user") != null) signIn(System.getProperty("user"));
        Activity activity = open(intent);
        settle();
        activity = print("start", activity);
        for (String step : System.getProperty("steps", "").split(";")) {
            if (step.isEmpty()) continue;
            String[] s = step.split(":", 2);
            String arg = s.length > 1 ? s[1] : "";
            switch (s[0]) {
                case "type":
                    String[] kv = arg.split("=", 2);
                    ((TextView) view(activity, kv[0])).setText(kv[1]);
                    break;
                case "sms":
                    ((TextView) view(activity, arg)).setText(lastSms());
                    break;
                case "click":
                    view(activity, arg).performClick();
                    break;
                case "pick":
                    shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(Integer.parseInt(arg));
                    break;
                case "date":
                    String[] ymd = arg.split("-");
                    DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
                    picker.updateDate(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]) - 1, Integer.parseInt(ymd[2]));
                    picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
                    break;
                case "js":
                    String method = arg.substring(0, arg.indexOf('('));
                    String inner = arg.substring(arg.indexOf('(') + 1, arg.lastIndexOf(')'));
                    Object[] args = inner.isEmpty() ? new Object[0] : inner.split(",");
                    WebView web = findWebView(activity.getWindow().getDecorView());
                    for (String name : new String[]{"android", "app"}) {
                        Object bridge = shadowOf(web).getJavascriptInterface(name);
                        if (bridge == null) continue;
                        for (Method m : bridge.getClass().getMethods()) {
                            if (m.getName().equals(method) && m.getParameterCount() == args.length) m.invoke(bridge, args);
                        }
                    }
                    break;
                case "image":
                    Intent picked = new Intent().setData(Uri.fromFile(new File(arg)));
                    shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                            Activity.RESULT_OK, picked);
                    break;
                default:
                    break;
            }
            settle();
            activity = print(step, activity);
        }
        String shot = System.getProperty("shot");
        if (shot != null) {
            View decor = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(shot)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: " + shot);
        }
    }

    /** Prints the screen's visible texts; follows a screen it started. */
    private Activity print(String step, Activity activity) throws Exception {
        System.out.println("== " + step + " [" + activity.getClass().getSimpleName() + (activity.isFinishing() ? ", finished" : "") + "]");
        Intent next = shadowOf(activity).getNextStartedActivity();
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && !toast.equals(lastToast)) System.out.println("toast: " + toast);
        lastToast = toast;
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof AlertDialog && dialog.isShowing() && !(dialog instanceof DatePickerDialog)) {
            CharSequence[] items = shadowOf((AlertDialog) dialog).getItems();
            for (int i = 0; items != null && i < items.length; i++) System.out.println("dialog item " + i + ": " + items[i]);
        }
        if (next != null) {
            System.out.println("starts " + (next.getComponent() == null ? next.getAction() : next.getComponent().getShortClassName()) + " " + next.getExtras());
        }
        if (next != null && next.getComponent() != null) {
            activity = open(next);
            settle();
            return print("opened", activity);
        }
        printViews(activity.getWindow().getDecorView());
        return activity;
    }

    private static void printViews(View v) {
        if (!v.isShown()) return;
        String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "-";
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println(id + (v.isEnabled() ? "" : " (disabled)") + ": " + ((TextView) v).getText());
        } else if (v instanceof WebView) {
            System.out.println(id + " loaded: " + (shadowOf((WebView) v).getLastLoadedUrl() == null
                    ? shadowOf((WebView) v).getLastLoadDataWithBaseURL().data : shadowOf((WebView) v).getLastLoadedUrl())
                    + ", answered page: " + shadowOf((WebView) v).getLastEvaluatedJavascript());
        } else if (v instanceof DatePicker) {
            return;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) printViews(((ViewGroup) v).getChildAt(i));
        }
    }

    private static WebView findWebView(View v) {
        if (v instanceof WebView) return (WebView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            WebView found = findWebView(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
