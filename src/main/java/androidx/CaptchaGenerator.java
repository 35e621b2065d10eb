/*
 * Draws a random numeric code as skewed black digits over random colored lines into a bitmap, then
 * shows it in an image view. refresh picks a new code and posts drawCaptchaImage to the view, so
 * drawing runs later and reads the view's size at that time. A click on the view calls refresh
 * again. One Paint is reconfigured for each digit by setupPaint and for each line by
 * drawNoiseLine, and getCode fails until a refresh has stored a code.
 */
package androidx;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import java.security.SecureRandom;
import java.util.Random;

public class CaptchaGenerator {
    /**
     * 图片宽度
     */
    public int imageWidth = 100;
    /**
     * 图片高度
     */
    public int imageHeight = 40;
    /**
     * 字符个数
     */
    public int codeLength;
    /**
     * 干扰线条数
     */
    public int lineCount;
    /**
     * 验证码内容
     */
    public String code;

    public float fontSize; //验证码字体大小

    public static final char[] DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9'}; //10个数字
    public AppCompatImageView imageView; //显示验证码图片的image控件

    public Random random = new SecureRandom();
    public Paint paint = new Paint();

    /**
     * 构造器
     */
    public CaptchaGenerator(AppCompatImageView imageView, int codeLength, int lineCount, float fontSize) {
        // The dp font size is truncated to int before conversion, so 14.7 becomes 14 dp.
        this.codeLength = codeLength;
        this.lineCount = lineCount;
        this.fontSize = CommonUtils.dpToPx((int) fontSize);
        this.imageView = imageView;
        this.imageView.setOnClickListener(v -> onImageClick(v));
        paint.setAntiAlias(true);
        paint.setTextSize(this.fontSize);
    }

    /**
     * 图片绘制
     */
    private void drawCaptchaImage() {
        // createBitmap rejects a zero width or height, so this only works once the view has a
        // laid-out size.
        imageWidth = imageView.getWidth();
        imageHeight = imageView.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        int padding = CommonUtils.dpToPx(10);
        int startX = padding;

        for (int i = 0; i < codeLength; i++) {
            setupPaint(paint);
            // The baseline y falls in [fontSize, height - 2 * 3dp); with height 120, 3dp at 9 px
            // and font 48 px it lies from 48 to just under 102.
            canvas.drawText("" + code.charAt(i), startX,
                    randomInRange(imageHeight, CommonUtils.dpToPx(3), (int) fontSize), paint);
            // Digits step evenly across the width minus both paddings; with width 300, padding 30
            // and four digits the step is 60, giving x of 30, 90, 150 and 210.
            startX += (imageWidth - 2 * padding) / codeLength;
        }

        for (int i = 0; i < lineCount; i++) {
            drawNoiseLine(canvas, paint);
        }
        canvas.save();
        canvas.restore();

        imageView.setImageBitmap(bitmap);
    }

    /**
     * 设置画笔
     */
    public final void setupPaint(Paint paint) {
        // The color is reset for each digit because drawNoiseLine leaves the paint set to a random
        // line color from the previous refresh.
        paint.setColor(Color.rgb(0, 0, 0));
        paint.setFakeBoldText(random.nextBoolean());
        // The skew ends in (-0.1, 0.1): nextFloat below 1 divided by 10, then a random sign.
        float skewX = random.nextFloat() / 10;
        skewX = random.nextBoolean() ? skewX : -skewX;
        paint.setTextSkewX(skewX);
    }

    /**
     * 绘制干扰线
     */
    public final void drawNoiseLine(Canvas canvas, Paint paint) {
        int color = randomColor(1);
        int startX = random.nextInt(imageWidth);
        int startY = random.nextInt(imageHeight);
        int stopX = random.nextInt(imageWidth);
        int stopY = random.nextInt(imageHeight);
        paint.setStrokeWidth(3);
        paint.setColor(color);
        canvas.drawLine(startX, startY, stopX, stopY, paint);
    }

    /**
     * 图片单击事件
     */
    private void onImageClick(View v) {
        refresh();
    }

    /**
     * 生成验证码
     *
     * @return 返回验证码
     */
    public final String generateCode() {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < codeLength; i++) {
            s.append(DIGITS[random.nextInt(DIGITS.length)]);
        }
        return s.toString();
    }

    /**
     * 刷新
     */
    public void refresh() {
        code = generateCode();
        imageView.post(this::drawCaptchaImage);
    }

    /**
     * 随机取范围内某条
     */
    public final int randomInRange(int range, int padding, int offset) {
        // The result lies in [offset, range - 2*padding); if the offset plus both paddings exceeds
        // range, the span is negative and values fall below offset.
        return (int) (Math.random() * (range - offset - 2 * padding) + offset);
    }

    /**
     * 随机生成颜色 colorWeight 为各颜色分量的除数
     */
    public final int randomColor(int colorWeight) {
        // colorWeight divides each 0..255 component, so 2 caps them at 127; 0 throws
        // ArithmeticException.
        int r = random.nextInt(256) / colorWeight;
        int g = random.nextInt(256) / colorWeight;
        int b = random.nextInt(256) / colorWeight;
        return Color.rgb(r, g, b);
    }

    /**
     * 获取验证码
     */
    public String getCode() {
        // code is null until refresh runs, and a codeLength of 0 gives an empty code; both cases
        // throw here.
        if (TextUtils.isEmpty(code)) {
            throw new UnsupportedOperationException("请先调用createCodeImage()方法");
        }
        return code;
    }
}
