package com.sdk.tysdk.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;
import android.widget.Toast;

import com.sdk.tysdk.TYSDKManager;
import com.sdk.tysdk.bean.ErrorMsg;
import com.sdk.tysdk.interfaces.NetCallBack;
import com.sdk.tysdk.ui.TYActivity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.WebView;

import com.sdk.tysdk.ui.TYAppService;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.util.Random;
import java.math.BigDecimal;

/**
 * Helpers shared by the SDK's screens: toasts, pages, pay results and device checks.
 */
public class AppUtils {

    /** 把view画成图片存进相册 */
    public static void saveImageToGallery(Activity activity, android.view.View view) {
        // The view must already be laid out: a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new android.graphics.Canvas(bitmap));
        // The title carries the current time, so each save gets a new name.
        MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, "tysdk_" + System.currentTimeMillis(), null);
        show(activity, "截屏已保存到相册");
    }

    /** Calls the page's function func with the params as strings, on the main thread. */
    public static void loadFunc(final WebView webView, String func, String... params) {
        // With no web view or no function name, nothing is run.
        if (webView == null || TextUtils.isEmpty(func)) {
            return;
        }
        StringBuilder js = new StringBuilder("javascript:").append(func).append("(");
        for (int i = 0; i < params.length; i++) {
            // Each param becomes a quoted JS string literal with its quotes escaped, so
            // loadFunc(w, "f", "a", "b\"c") gives javascript:f("a","b\"c").
            js.append(i == 0 ? "" : ",").append(JSONObject.quote(params[i]));
        }
        final String url = js.append(")").toString();
        // loadUrl runs on the web view's own thread through post, so this may be called from any
        // thread.
        webView.post(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl(url);
            }
        });
    }

    /** The TY app (its package from the init config) is installed. */
    public static boolean TYAPP(Context context) {
        // False when the init config is missing, it names no package, or that package has no
        // launch activity.
        return TYAppService.sNewInitSdkBean != null && !TextUtils.isEmpty(TYAppService.sNewInitSdkBean.tyyapppackage)
                && context.getPackageManager().getLaunchIntentForPackage(TYAppService.sNewInitSdkBean.tyyapppackage) != null;
    }

    /** Starts the TY app with the game and account as extras. */
    public static void openApp(Activity activity, Bundle data) {
        if (!TYAPP(activity)) {
            show(activity, "未安装应用");
            return;
        }
        // TYAPP has just found a launch intent for this package.
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(TYAppService.sNewInitSdkBean.tyyapppackage);
        intent.putExtras(data);
        activity.startActivity(intent);
    }

    /** Opens an app by its scheme; without it, its download page. */
    public static void openApp(Activity activity, String name, String downUrl, String scheme) {
        try {
            // scheme is used as the whole Uri, not only its scheme part.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(scheme)));
        } catch (ActivityNotFoundException e) {
            show(activity, "未安装" + name);
            // downUrl is opened only when no app answers the scheme.
            openWebView(activity, downUrl);
        }
    }

    /** Opens url in the app that answers scheme; url without a scheme gets scheme://. */
    public static void openAppWithScheme(Activity activity, String scheme, String url) {
        Uri uri = Uri.parse(url);
        if (TextUtils.isEmpty(uri.getScheme())) {
            uri = Uri.parse(scheme + "://" + url);
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            // When no app answers the Uri, the user only sees a toast.
            show(activity, "未安装应用");
        }
    }

    public static void toTel(Activity activity, String number) {
        // ACTION_DIAL opens the dialer with the number filled in and places no call.
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }

    /** Joins the QQ group of this key in the QQ app. */
    public static boolean joinQQGroup(Activity activity, String key) {
        // key is appended, exactly as given, as the last query value.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        try {
            activity.startActivity(intent);
            // Returns true only when an activity was started.
            return true;
        } catch (ActivityNotFoundException e) {
            show(activity, "未安装手Q或安装的版本不支持");
            return false;
        }
    }

    /** Opens a chat with this QQ number in the QQ app. */
    public static void startQQCustomService(String qq, Activity activity) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qq)));
        } catch (ActivityNotFoundException e) {
            show(activity, "未安装手Q或安装的版本不支持");
        }
    }

    public static void showCopy(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setText(text);
        show(context, "复制成功");
    }

    /** Takes a photo into a new file under DCIM/Camera; returns that file's Uri. */
    public static Uri cameraPhoto(Activity activity, int requestCode) {
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        // Creates the directory when it is missing.
        dir.mkdirs();
        // The name is 8 characters from a-z and 0-9 plus .jpg, for example "k3x9a0qe.jpg".
        Uri uri = Uri.fromFile(new File(dir, getRandomString(8) + ".jpg"));
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes the photo to this Uri. The caller keeps the returned Uri to find the
        // photo when the result comes back.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        activity.startActivityForResult(intent, requestCode);
        return uri;
    }

    public static void doPickPhotoFromGallery(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    /** The bitmap as JPEG in Base64; "" without a bitmap. */
    public static String Bitmap2StrByBase64(Bitmap bitmap) {
        if (bitmap == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG quality 80 out of 100.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        // NO_WRAP keeps the Base64 text on one line, with no line breaks inserted.
        return android.util.Base64.encodeToString(out.toByteArray(), android.util.Base64.NO_WRAP);
    }

    public static String getRandomString(int length) {
        String chars = "abcdefghijklmnopqrstuvwxyz0123456789";
        Random random = new Random();
        StringBuilder sb = new StringBuilder();
        // Characters may repeat, and a length of 0 gives "".
        for (int i = 0; i < length; i++) {
            sb.append(chars.charAt(random.nextInt(chars.length())));
        }
        return sb.toString();
    }

    /** A pay went through: the game's OnPaymentListener hears it and the pay screen closes. */
    public static void onPayReqSuc(Activity activity, String msg, double money) {
        // With no listener set, the only effect is that the screen closes.
        if (TYSDKManager.sOnPaymentListener != null) {
            TYSDKManager.sOnPaymentListener.paySuccess(msg, money);
        }
        // Only the SDK's own TYActivity is closed; any other activity, such as the game's, stays
        // open.
        if (activity instanceof TYActivity) {
            activity.finish();
        }
    }

    /** A pay failed or was cancelled: the game's OnPaymentListener hears it and the pay screen closes. */
    public static void onPayReqFail(Activity activity, String msg, double money) {
        if (TYSDKManager.sOnPaymentListener != null) {
            TYSDKManager.sOnPaymentListener.payFail(msg, money);
        }
        if (activity instanceof TYActivity) {
            activity.finish();
        }
    }

    /**
     * Runs the Alipay client with the order string on a worker thread; its result string reaches
     * handler as what 1000, a client that can't be run reaches callBack.
     */
    public static void toAlipay(final Activity activity, final String payInfo, final Handler handler,
                                final NetCallBack callBack) {
        // AlipayUtil.invokeAliPay runs off the caller's thread, and its result comes back through
        // handler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String result = AlipayUtil.invokeAliPay(activity, payInfo);
                    // The raw result string travels as msg.obj; PayResult can parse it.
                    handler.sendMessage(handler.obtainMessage(1000, result));
                } catch (RuntimeException e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onInitFail(new ErrorMsg(-1, "支付宝不可用"));
                        }
                    });
                }
            }
        }).start();
    }

    /** Rounded half up to 2 decimals: 26.666 gives 26.67. */
    public static float format(float value) {
        // The conversion goes through String.valueOf, so the float's short decimal form is
        // rounded. new BigDecimal(double) would take the exact binary value, which can sit just
        // below a .5 boundary and round down.
        return new BigDecimal(String.valueOf(value)).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    /** A pay button: white text on a rounded orange ground. */
    public static void setTextViewBackground(TextView textView) {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xFFFF8C00);
        // The radius is 12 pixels, not dp, so it looks smaller on denser screens.
        bg.setCornerRadius(12);
        textView.setBackgroundDrawable(bg);
        textView.setTextColor(0xFFFFFFFF);
    }

    public static String getApplicationName(Context context) {
        PackageManager pm = context.getPackageManager();
        return pm.getApplicationLabel(context.getApplicationInfo()).toString();
    }

    public static Drawable getAppIcon(Context context) {
        PackageManager pm = context.getPackageManager();
        return pm.getApplicationIcon(context.getApplicationInfo());
    }

    /** Some app answers Alipay's alipays:// links. */
    public static boolean checkAliPayInstalled(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp"));
        return intent.resolveActivity(context.getPackageManager()) != null;
    }

    /** WeChat (com.tencent.mm) is installed. */
    public static boolean isWeixinAvailible(Context context) {
        try {
            // Flag 0 asks for no extra package info; NameNotFoundException is the not-installed
            // case.
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** A short toast, shown on the main thread from any thread; nothing without a context. */
    public static void show(final Context context, final String msg) {
        // Without a context the message is dropped silently.
        if (context == null) {
            return;
        }
        // A toast must be made on a looper thread, so from any other thread it is posted to the
        // main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    public static int targetSdkVersion_get(Context context) {
        return context.getApplicationInfo().targetSdkVersion;
    }

    /** Log output is on while the file tysdk_log exists on the SD card. */
    public static boolean isOutPutLog() {
        // The disk is checked on every call, so the answer follows the file as it is created or
        // deleted.
        return new File(Environment.getExternalStorageDirectory(), "tysdk_log").exists();
    }

    public static boolean fileIsOnAssets(Context context, String fileName) {
        try {
            // Opening the file is the check; the stream is closed at once, and a missing file ends
            // in IOException.
            InputStream in = context.getAssets().open(fileName);
            in.close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Frees what the SDK holds in memory when the game leaves. */
    public static void recycle() {
        // Only the images in HttpUtils' memory map are dropped; files written through BitmapCache
        // stay.
        HttpUtils.clearImages();
    }

    public static boolean isLand(Context context) {
        // A square or undefined orientation counts as not landscape.
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /** Opens url in the browser. */
    public static void openWebView(Context context, String url) {
        // If no app can open url, ActivityNotFoundException reaches the caller.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK lets this start from a context that is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
