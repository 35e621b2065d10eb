package base;

import androidx.appcompat.app.AppCompatActivity;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.ui.ToolbarLayout;

/**
 * Base of the payment SDK's screens: titleBar is the layout's toolbarLayout, and the status bar takes the
 * SDK's theme colour.
 */
public class BaseActivity extends AppCompatActivity {
    public ToolbarLayout titleBar;

    /** Takes the layout's toolbarLayout as titleBar; call it after setContentView. */
    public void initTitleBar() {
        titleBar = findViewById(R.id.toolbarLayout);
    }

    /** Colours the status bar and the title bar. */
    public void setStatusBarColor(int color) {
        getWindow().setStatusBarColor(color);
        if (titleBar != null) {
            titleBar.setLayoutBackgroundColor(color);
        }
    }
}
