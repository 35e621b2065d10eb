/*
 * Static helpers shared by the app's screens: checks on form fields, fades, month and timestamp
 * strings, masking, screen sizes, MD5, saving to the gallery, login-gated navigation, number
 * parsing and rounding, a resend countdown and coloured spans. The class keeps no state of its
 * own. Navigation works as a pair through the "targetClass" extra: a start made while logged out
 * goes to LoginActivity carrying the target's name, and redirectToTargetClass reads that name back
 * to open the screen. createColoredText turns ColoredText parts into SpanText entries and hands
 * them to applySpans, which styles every occurrence of each part.
 */
package androidx;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.bigkoo.pickerview.R;
import com.jalrevio.wuyoda.config.ProjectApplication;
import com.jalrevio.wuyoda.ui.activity.user.LoginActivity;
import com.jalrevio.wuyoda.utils.ToastUnits;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class CommonUtils {


    /**
     * Turns on the view's drawing cache, leaves it on, and returns the cached bitmap.
     */
    public static Bitmap getViewBitmap(View view) {
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    /**
     * Checks fields in order and stops at the first empty one. Each checked field's background
     * level is reset to 0, and the empty field is set to level 1 and its hint shown as a toast. If
     * A is filled and B is empty, A gets level 0, B gets level 1, C is left untouched, and the
     * method returns false.
     */
    public static boolean validateFields(TextView... textViews) {
        for (int i = 0; i < textViews.length; i++) {
            int index = 0;
            //清除之前的状态
            textViews[i].getBackground().setLevel(index);
            if (TextUtils.isEmpty(textViews[i].getText())) {
                textViews[i].getBackground().setLevel(1);
                if (!TextUtils.isEmpty(textViews[i].getHint()))
                    ToastUnits.INSTANCE.showShortToast(textViews[i].getHint(), ToastUnits.ShowType.Basics, null);

                return false;
            }
        }
        return true;
    }

    /**
     * Works like validateFields but takes the toast text from each field's tag, so every field
     * checked needs a non-null tag.
     */
    public static boolean validateFieldsByTag(TextView... textViews) {
        for (int i = 0; i < textViews.length; i++) {
            int index = 0;
            //清除之前的状态
            textViews[i].getBackground().setLevel(index);
            if (TextUtils.isEmpty(textViews[i].getText())) {
                textViews[i].getBackground().setLevel(1);
                if (!TextUtils.isEmpty(textViews[i].getTag().toString()))
                    ToastUnits.INSTANCE.showShortToast(textViews[i].getTag().toString(), ToastUnits.ShowType.Basics, null);

                return false;
            }
        }
        return true;
    }

    /**
     * Fades from 0 to 1 over 400 ms and then enables the view. The view is enabled even when it
     * was already visible and no fade ran.
     */
    public static void showWithFade(View view) {
        fadeIn(view, 0f, 1f, 400);
        view.setEnabled(true);
    }

    public static void fadeIn(View view, float startAlpha, float endAlpha, long duration) {
        // A view that is already visible is left alone, so repeated calls do not restart the
        // animation.
        if (view.getVisibility() == View.VISIBLE)
            return;
        view.setVisibility(View.VISIBLE);
        AlphaAnimation alpha = new AlphaAnimation(startAlpha, endAlpha);
        alpha.setDuration(duration);
        view.startAnimation(alpha);
    }

    public static void hideWithFade(View view) {
        if (view.getVisibility() != View.VISIBLE)
            return;
        // Disables the view before the fade out, so it cannot be tapped. The view is set GONE in
        // the same call the animation starts.
        view.setEnabled(false);
        Animation animation = new AlphaAnimation(1, 0);
        animation.setDuration(400);
        view.startAnimation(animation);
        view.setVisibility(View.GONE);
    }

    public static ArrayList<String> getStringArray(Context context, int stringArrayResourceId) {

        // Entries that are not string resource references resolve to this library's app_name
        // string.
        return getStringArrayWithFallback(context, stringArrayResourceId, R.string.app_name);
    }

    // 回退获取：支持默认值
    public static ArrayList<String> getStringArrayWithFallback(Context context, int stringArrayResourceId, int fallbackResId) {
        TypedArray typedArray = context.getResources().obtainTypedArray(stringArrayResourceId);
        ArrayList<String> stringArray = new ArrayList<>();
        for (int i = 0; i < typedArray.length(); i++) {
            // getResourceId returns fallbackResId for an entry that is not a resource reference.
            // The TypedArray is recycled after the loop.
            int stringResId = typedArray.getResourceId(i, fallbackResId);
            stringArray.add(context.getString(stringResId));
        }
        typedArray.recycle();
        return stringArray;
    }

    public static String getMonthByOffset(int offset) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        String dateStr = null;
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int m = calendar.get(Calendar.MONTH);
        // The day is set to 1 before the month moves, so a day past the target month's length
        // cannot roll the date into the next month. Calendar carries month overflow into the year:
        // from January, an offset of -1 gives December of the year before.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.MONTH, m + offset);
        date = calendar.getTime();
        dateStr = sdf.format(date);
        return dateStr;
    }

    /**
     * Numbers shorter than 16 characters come back unchanged. Everything from index 12 stays
     * visible, so "1234567812345678" becomes "**** ******** 5678", and a 19-digit number keeps its
     * last 7 digits.
     */
    public static String maskCardNumber(String fullCardNumber) {
        if (TextUtils.isEmpty(fullCardNumber)) {
            return fullCardNumber;
        }

        // 确保卡号长度足够
        if (fullCardNumber.length() < 16) {
            return fullCardNumber;
        }

        // 前12位用*号替换，保留后4位
        String maskedPart = "**** ******** ";
        String visiblePart = fullCardNumber.substring(12); // 获取后4位

        return maskedPart + visiblePart;
    }

    /**
     * Numbers of 7 characters or fewer come back unchanged. Otherwise indices 3 to 6 are replaced,
     * so "12345678901" becomes "123****8901".
     */
    public static String maskPhoneNumber(String fullPhoneNumber) {
        if (TextUtils.isEmpty(fullPhoneNumber)) {
            return fullPhoneNumber;
        }

        // 确保手机号长度足够
        if (fullPhoneNumber.length() <= 7) {
            return fullPhoneNumber;
        }

        // 显示前3位和后4位，中间用****替换
        String firstPart = fullPhoneNumber.substring(0, 3);
        String lastPart = fullPhoneNumber.substring(7); // 从第8位开始到结束

        return firstPart + "****" + lastPart;
    }

    /**
     * Computes the previous month as getMonthByOffset(-1) does, then splits "yyyy-MM" into a
     * two-item array holding the year and the month.
     */
    public static String[] getLastMonthParts() {
        String lastMonthDate = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int m = calendar.get(Calendar.MONTH);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.MONTH, m - 1);
        date = calendar.getTime();
        lastMonthDate = sdf.format(date);
        String[] parts = lastMonthDate.split("-");
        return parts;
    }

    /**
     * Formats today's date in the device's default time zone as "yyyy-MM-dd".
     */
    public static String getCurrentDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(new Date(System.currentTimeMillis()));
    }

    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the platform's status_bar_height dimension and falls back to 0 when the
        // resource is missing.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public static int getTopBarHeight(Context context) {
        int statusBarHeight = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        // A fixed 50 dp bar below the status bar.
        return dpToPx(50) + statusBarHeight;
    }

    public static String md5(String password) {
        MessageDigest digest;
        byte[] bytes = null;
        try {
            digest = MessageDigest.getInstance("MD5");
            // The digest is always 16 bytes, so the result is 32 lowercase hex characters.
            bytes = digest.digest(password.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("NoSuchAlgorithmException", e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("UnsupportedEncodingException", e);
        }

        StringBuilder hash = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Pads values below 0x10 with a leading zero; without it, 0x0a would add "a" and
            // shorten the hash.
            if ((b & 0xff) < 0x10) {
                hash.append("0");
            }
            hash.append(Integer.toHexString(b & 0xff));
        }

        return hash.toString();
    }

    public static void addStatusBarTopMargin(View view) {
        ViewGroup.MarginLayoutParams params = ((ViewGroup.MarginLayoutParams) view.getLayoutParams());
        // Adds to the current top margin rather than replacing it, so each call moves the view
        // down by another status bar height. The layout params must be MarginLayoutParams.
        params.topMargin += getStatusBarHeight(view.getContext());
        view.setLayoutParams(params);
    }

    public static void setHeightToStatusBar(View view) {
        ViewGroup.LayoutParams params = (view.getLayoutParams());
        // Sizes a spacer view to exactly the status bar height.
        params.height = getStatusBarHeight(view.getContext());
        view.setLayoutParams(params);
    }

    // 回调接口
    public interface BooleanCallback {
        void onResult(boolean success);
    }

    public static boolean saveImageWithTimestamp(Context context, Bitmap bitmap) {
        // The name has second precision, so two saves within the same second produce the same file
        // name.
        String fileName = "IMG_" +
                new SimpleDateFormat("yyyyMMdd_HHmmss",
                        Locale.getDefault()).format(new Date()) +
                ".jpg";

        // Android 10 and later save through MediaStore with a relative path. Older versions write
        // a file into the public Pictures folder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android 10+ 使用 MediaStore API
            return saveBitmapToMediaStore(context, bitmap, fileName);
        } else {
            // Android 9- 使用传统文件API
            return saveBitmapToPictures(context, bitmap, fileName);
        }
    }

    public static boolean saveBitmapToPictures(Context context, Bitmap bitmap, String fileName) {
        File picturesDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES);
        if (!picturesDir.exists()) {
            // When the folder is missing and cannot be created, the method toasts and returns
            // false.
            if (!picturesDir.mkdirs()) {
                showToast(context, "Failed to create directory");
                return false;
            }
        }

        File imageFile = new File(picturesDir, fileName);
        try (FileOutputStream fos = new FileOutputStream(imageFile)) {
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos)) {
                // 通知媒体扫描器更新相册
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.fromFile(imageFile)));
                showToast(context, context.getString(R.string.pic_success));
                return true;
            } else {
                showToast(context, "Failed to save bitmap");
            }
        } catch (IOException e) {
            e.printStackTrace();
            showToast(context, "Error saving image: " + e.getMessage());
        }
        return false;
    }

    public static boolean saveBitmapToMediaStore(Context context, Bitmap bitmap, String fileName) {
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();

        // 设置文件信息
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);

        try {
            // A null Uri means the provider refused the entry, and nothing is written.
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                showToast(context, "Failed to create media entry");
                return false;
            }

            boolean saved;
            try (OutputStream out = resolver.openOutputStream(uri)) {
                if (out == null) {
                    showToast(context, "Failed to get output stream");
                    return false;
                }
                saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                if (!saved) {
                    showToast(context, "Failed to save bitmap");
                }
            }
            // 流关闭成功后才提示保存成功
            if (saved) {
                showToast(context, context.getString(R.string.pic_success));
                return true;
            }
        } catch (IOException e) {
            e.printStackTrace();
            showToast(context, "Error saving image: " + e.getMessage());
        }
        return false;
    }

    /**
     * Writes a PNG into DCIM/Camera and returns its Uri. When the stream cannot be opened or
     * compression fails, the new entry is deleted and null is returned.
     */
    public static Uri insertPngImage(Context context, Bitmap bitmap) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DESCRIPTION, "This is an image");
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "Image.png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        values.put(MediaStore.Images.Media.TITLE, System.currentTimeMillis() + ".png");
        values.put(MediaStore.Images.ImageColumns.RELATIVE_PATH, "DCIM/Camera");

        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri != null) {
            OutputStream outputStream = null;
            boolean saved = false;
            try {
                outputStream = context.getContentResolver().openOutputStream(uri);
                saved = outputStream != null && bitmap.compress(Bitmap.CompressFormat.PNG, 90, outputStream);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            if (!saved) {
                context.getContentResolver().delete(uri, null, null);
                uri = null;
            }
        }
        return uri;
    }

    public static boolean redirectToTargetClass(Activity context, Intent intent) {
        // Reads the name that startActivityWithExtras or startActivityByName stored while the user
        // was logged out, and returns false when it is absent.
        String className = intent.getStringExtra("targetClass");
        if (!TextUtils.isEmpty(className)) {
            Intent newIntent = new Intent();
            ComponentName componentName = new ComponentName(context, className);
            newIntent.setComponent(componentName);
            // Copies every extra of the incoming intent, targetClass included, onto the new one.
            newIntent.putExtras(intent);
            context.startActivity(newIntent);
            return true;
        }
        return false;
    }

    public static void startActivity(Context context, Class cls) {
        startActivityWithExtras(context, cls, null);
    }

    public static void startActivityWithExtras(Context context, Class cls, Bundle bundle) {
        Intent intent = new Intent();
        // NEW_TASK lets a non-Activity context start the screen. CLEAR_TOP brings back an existing
        // instance and removes the screens above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        intent.putExtra("save_account", true);
        // When logged out, LoginActivity opens instead, carrying the target class name in
        // "targetClass".
        if (ProjectApplication.Companion.isLoggedIn() == true) {
            intent.setClass(context, cls);
        } else {
            intent.putExtra("targetClass", cls.getName());
            intent.setClass(context, LoginActivity.class);
        }
        context.startActivity(intent);
    }

    /**
     * Works like startActivityWithExtras but takes the target as a class name string, so the name
     * must match a component of this app's package.
     */
    public static void startActivityByName(Context context, String className, Bundle bundle) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        intent.putExtra("save_account", true);
        if (ProjectApplication.Companion.isLoggedIn() == true) {
            ComponentName componentName = new ComponentName(context, className);
            intent.setComponent(componentName);
        } else {
            intent.putExtra("targetClass", className);
            intent.setClass(context, LoginActivity.class);
        }
        context.startActivity(intent);
    }

    public static void showToast(Context context, String content) {

        // Shows the toast only for an Activity context. Calls with any other context show nothing.
        if (context instanceof Activity) {
            ToastUnits.INSTANCE.showShortToast(content, ToastUnits.ShowType.Basics, null);
        }
    }

    public static String getCurrencySymbol(int selectedPosition) {
        // Positions 2 to 7 have their own symbols. Positions 0 and 1, and any other value, give
        // "￥".
        switch (selectedPosition) {
            case 2:
                return "NT$";
            case 3:
                return "$";
            case 4:
                return "HK$";
            case 5:
                return "PY￥";
            case 6:
                return "₩";
            case 7:
                return "£";
            default:
                return "￥";
        }
    }

    public static Double parseDouble(String str) {
        return parseDoubleOrDefault(str, 0);
    }

    public static Double parseDoubleOrDefault(String str, double defaultValue) {
        double value = defaultValue;
        try {
            if (TextUtils.isEmpty(str))
                return value;
            else {
                // Drops every character except digits, '.' and '-', so "NT$1,234.50" parses as
                // 1234.5. Text that is still not a number, such as "1.2.3" or an empty result from
                // "abc", throws NumberFormatException, which is logged, and the default is
                // returned.
                String replaceAll = str.replaceAll("[^\\d.-]+", "");
                value = Double.valueOf(replaceAll);
            }
        } catch (NumberFormatException ex) {
            AppLog.e("stringToDouble() error = " + str);
        }
        return value;
    }

    /**
     * BigDecimal(double) keeps the exact binary value, and the product is rounded half-up to 5
     * decimals. For 0.1 × 3 the product is 0.30000000000000001665…, which becomes 0.3.
     */
    public static double multiplyScaled(double v1, double v2) {
        BigDecimal a = new BigDecimal(v1);
        BigDecimal b = new BigDecimal(v2);
        return a.multiply(b).setScale(5, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Rounds the quotient half-up to 5 decimals, so 1 / 3 gives 0.33333. A divisor of 0 throws
     * ArithmeticException.
     */
    public static double divideScaled(double v1, double v2) {
        BigDecimal a = new BigDecimal(v1);
        BigDecimal b = new BigDecimal(v2);
        return a.divide(b, 5, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * The button stays disabled until onFinish. Each tick shows the whole seconds left, using
     * integer division. Cancelling the returned timer skips onFinish, which leaves the button
     * disabled and showing the last count.
     */
    public static CountDownTimer startCountdown(Context context, int millisInFuture, TextView verificationCodeButton) {
        verificationCodeButton.setEnabled(false);  // 禁用按钮
        return new CountDownTimer(millisInFuture, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                verificationCodeButton.setText(String.format(context.getString(R.string.resend_down_time_s), millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                verificationCodeButton.setEnabled(true);  // 启用按钮
                verificationCodeButton.setText(context.getString(R.string.get_verification_code));
            }
        }.start();
    }

    public static String formatMoney(double money) {
        // Always shows two decimals and at least one integer digit, so 3.456 gives "3.46" and 0.5
        // gives "0.50". The separator follows the default locale.
        DecimalFormat df = new DecimalFormat("#0.00");
        String moneyResult = df.format(money);
        return moneyResult;
    }

    public static String twoDecimalFormat(double value) {
        // Gives the same output as formatMoney.
        return new DecimalFormat("0.00").format(value);
    }

    public static String formatTimestamp(String timestamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The string must hold epoch milliseconds, or parsing throws NumberFormatException. The
        // time shown uses the device time zone.
        Date date = new Date(new Long(timestamp));
        return sdf.format(date);
    }

    public static int dpToPx(int dp) {
        // Uses the system display density and adds 0.5 to round, so 50 dp at density 2.75 gives
        // 137.5 + 0.5, which becomes 138 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static SpannableStringBuilder createColoredText(String text, ColoredText... coloredTexts) {
        SpanText[] a90s = new SpanText[coloredTexts.length];
        for (int index = 0; index < coloredTexts.length; index++) {
            // A part with a click listener becomes a coloured clickable span. A part without one
            // only changes the text colour.
            if (coloredTexts[index].getExtra() != null) {
                a90s[index] = new SpanText(coloredTexts[index].getText(), new ColoredClickableSpan(coloredTexts[index].getColor(),
                        coloredTexts[index].getExtra()));
            } else {
                a90s[index] = new SpanText(coloredTexts[index].getText(),
                        new ForegroundColorSpan(coloredTexts[index].getColor()));
            }
        }
        return applySpans(text, a90s);
    }

    public static SpannableStringBuilder applySpans(String allStr, SpanText... style) {
        // An empty text gives an empty builder. An empty part, or a part longer than the text,
        // makes the whole text come back unstyled.
        if (TextUtils.isEmpty(allStr)) {
            return new SpannableStringBuilder("");
        }
        for (int index = 0; index < style.length; index++) {
            if (TextUtils.isEmpty(style[index].getText())) {
                return new SpannableStringBuilder(allStr);
            }
            if (allStr.length() < style[index].getText().length()) {
                return new SpannableStringBuilder(allStr);
            }
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(allStr);
        for (int i = 0; i < style.length; i++) {
            ArrayList<Integer> integerList = new ArrayList<>();
            String targetString = style[i].getText();
            int index = allStr.indexOf(targetString);
            while (index != -1) {
                integerList.add(index);
                targetString = style[i].getText();
                // Searches again from one past the last match, so overlapping matches are styled
                // too: "aa" in "aaa" matches at 0 and at 1.
                index = allStr.indexOf(targetString, index + 1);
            }
            for (int j = 0; j < integerList.size(); j++) {
                // Each occurrence needs its own span object. Clickable spans are copied, and other
                // styles are wrapped with CharacterStyle.wrap. INCLUSIVE_EXCLUSIVE means text
                // typed at a span's start joins it.
                if (style[i].getStyle() instanceof ColoredClickableSpan) {
                    spannableStringBuilder
                            .setSpan(ColoredClickableSpan.copyOf((ColoredClickableSpan) style[i].getStyle()),
                                    integerList.get(j),
                                    integerList.get(j) + style[i].getText().length(),
                                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                } else {
                    spannableStringBuilder
                            .setSpan(CharacterStyle.wrap(style[i].getStyle()),
                                    integerList.get(j),
                                    integerList.get(j) + style[i].getText().length(),
                                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return spannableStringBuilder;
    }

    public static void hideKeyboard(Activity activity) {
        final InputMethodManager imm = (InputMethodManager)
                activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null before the window has a decor view, and then nothing is
        // hidden.
        View view = activity.getWindow().peekDecorView();
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showKeyboard(View view) {
        // Takes focus first, because the input method shows only for a focused view. SHOW_IMPLICIT
        // marks the request as not explicit.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static String generateRandomCode() {
        // Holds 25 letters with no 'O', so nextInt(25) reaches every index.
        char[] beforeShuffle =
                {'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N',
                        'P',
                        'Q', 'R', 'S', 'T', 'U',
                        'V', 'W', 'X', 'Y',
                        'Z'};
        StringBuilder sb = new StringBuilder();
        Random random = new Random();
        for (int i = 0; i < 5; i++) {
            sb.append(beforeShuffle[random.nextInt(25)]);
        }
        // Drops the first 5 digits of the millisecond clock. With a 13-digit count, 8 digits
        // remain, which makes a 13-character code.
        sb.append(String.valueOf(System.currentTimeMillis()).substring(5));
        return sb.toString();
    }

}
