package base;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import java.io.Serializable;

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

    /** Hands a result back to the screen that started the payment (under "CallBackData") and closes this one. */
    public void finishWithResult(Serializable callBackData) {
        Intent data = new Intent();
        data.putExtra("CallBackData", callBackData);
        setResult(Activity.RESULT_OK, data);
        finish();
        overridePendingTransition(0, 0);
    }
}
