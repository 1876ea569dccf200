/*
 * Static helpers shared across screens: connectivity and GPS state, the installed version name, a
 * click debounce, Glide image loading, an icon toast, date formatting, opening a view intent, MD5
 * hex digests and random tokens. The only shared state is lastClickTime, which isRepeatedClick
 * both reads and writes; every other method stands alone and needs no call order.
 */
package com.quataro.zhuansongyuan.app.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.quataro.zhuansongyuan.app.data.api.AppConstant;

import com.bumptech.glide.request.RequestOptions;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 常用工具：网络状态、版本号、防重复点击、图片加载、带图标的提示
 */
public class AppUtils {
    /**
     * Elapsed-realtime millis of the last click isRepeatedClick accepted, 0 until the first one;
     * it is read and written without a lock.
     */
    private static long lastClickTime;

    /**
     * 0 means no connection; otherwise the connection type plus one.
     */
    public static int getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) return 0;
        // ConnectivityManager types start at 0 (TYPE_MOBILE 0, TYPE_WIFI 1), so adding one keeps 0
        // free for no connection: mobile gives 1 and Wi-Fi gives 2.
        return info.getType() + 1;
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * True when the previous click was less than a second ago. A second check within the same
     * click (the same instant, as MainHomeFragment's order rows make) is not a repeat.
     */
    public static boolean isRepeatedClick() {
        long now = SystemClock.elapsedRealtime();
        // The first call never repeats because lastClickTime is still 0; elapsedRealtime keeps
        // counting through deep sleep and ignores wall-clock changes, so the gap cannot go
        // negative.
        boolean repeated = lastClickTime != 0 && now != lastClickTime && now - lastClickTime < AppConstant.ConfigLimit.TIME_one_second;
        // Only accepted clicks move lastClickTime, so a burst of rejected taps is measured from
        // the last accepted click and cannot keep stretching the window.
        if (!repeated) lastClickTime = now;
        return repeated;
    }

    public static void loadImage(Context context, Object url, ImageView imageView) {
        // url is typed Object so one call takes whatever Glide's load accepts: a string, Uri, File
        // or resource id.
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * A toast with an icon above its text.
     */
    public static void showToast(Context context, String text, Drawable icon, int duration) {
        // The TextView replaces the toast's default layout; the icon sits in the top compound slot
        // at its intrinsic size.
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
        Toast toast = new Toast(context);
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(duration);
        toast.show();
    }

    /**
     * A time in milliseconds in the pattern, e.g. "MM-dd HH:mm".
     */
    public static String formatDate(long millis, String pattern) {
        // A new formatter on each call, because SimpleDateFormat holds mutable state and must not
        // be shared across threads; the default locale and time zone apply.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * Opens the address (an app-market page or an apk) in the app that views it; throws when there
     * is none.
     */
    public static void openAppMarket(Context context, String address) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(address));
        // Needed when context is not an activity, since starting an activity from another context
        // without a new task throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Shows the placeholder until the image at url has loaded (and instead of it when it fails).
     */
    public static void loadImageWithPlaceholder(Context context, String url, int placeholder, ImageView imageView) {
        Glide.with(context).load(url).apply(new RequestOptions().placeholder(placeholder).error(placeholder)).into(imageView);
    }

    /**
     * Lower-case hex MD5 of the text's UTF-8 bytes.
     */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            // BigInteger drops leading zero bytes, so %032x pads back to 32 hex digits; a digest
            // that starts with 0x0a would otherwise print only 31.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * length random letters and digits.
     */
    public static String randomString(int length) {
        String chars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        SecureRandom random = new SecureRandom();
        StringBuilder text = new StringBuilder();
        // Each character is drawn uniformly from the 62 in chars; a length of 0 or less returns an
        // empty string.
        for (int i = 0; i < length; i++) text.append(chars.charAt(random.nextInt(chars.length())));
        return text.toString();
    }

    /**
     * Whether the GPS location provider is switched on.
     */
    public static boolean isGpsEnabled(Context context) {
        android.location.LocationManager manager = (android.location.LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && manager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
    }
}
