/*
 * Prepares article HTML for a WebView and animates a progress bar toward the reported load
 * progress. loadArticle rewrites wide widths and image tags to 100% width, wraps the result in a
 * format string resource and loads it. animateProgress drives the shared progressAnimator and
 * hides and resets the bar at 1000.
 */
package androidx;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.jalrevio.wuyoda.R;

public class ArticleWebHelper extends BaseWebHelper {
    public static ArticleWebHelper instance;
    public ValueAnimator progressAnimator;

    public static ArticleWebHelper getInstance() {
        if (instance == null) instance = new ArticleWebHelper();
        return instance;
    }

    /**
     * 正文处理，移除宽度，处理图片
     */
    public void loadArticle(WebView web, String content) {
        // Only widths of three or more digits are rewritten. For example, "width:640px;" becomes
        // "width=100% height=auto " while "width:80px;" stays.
        String html = content.replaceAll("width:\\d{3,}px;", "width=100% height=auto ")
                .replaceAll("width=\\d{3,}\\s", "width=100% height=auto ")
                .replaceAll("width=\\d{3,}+>", "width=100% height=auto >")
                .replace("<img", "<img width=100% height=auto ");
        String html2 = String.format(web.getContext().getString(R.string.qmuidemo_webview_html_format), html);
        web.loadDataWithBaseURL(null, html2, "text/html", "utf-8", null);
    }

    /**
     * 模拟 加载进度
     */
    public void animateProgress(ProgressBar bar, int progress) {
        // Progress is scaled by ten, so 100 becomes 1000, the value at which the listener hides
        // the bar. For example, 45 targets 450.
        int p = progress * 10;
        // A running animation is paused rather than cancelled before the field is replaced.
        if (progressAnimator != null && progressAnimator.isRunning()) progressAnimator.pause();
        // A target below the current value is set directly, without animation.
        if (p < bar.getProgress()) {
            bar.setProgress(p);
        } else {
            progressAnimator = ValueAnimator.ofInt(bar.getProgress(), p).setDuration(1000);
            AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
            progressAnimator.setInterpolator(interpolator);
            progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    bar.setProgress((int) animation.getAnimatedValue());

                    if (bar.getProgress() == 1000) {
                        bar.setVisibility(View.GONE);
                        // The bar is reset to zero so the next load animates up from empty.
                        bar.setProgress(0);
                    }
                }
            });
            progressAnimator.start();
        }
    }
}
