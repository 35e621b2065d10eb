/*
 * A toolbar whose buttons, title and menu text are inflated from ViewStubs in view_toolbar only
 * when the XML attributes ask for them. initAttributes, run by the two attribute constructors,
 * reads the styleable values and inflates the chosen parts into rootView. It then sizes rootView
 * to the status bar plus 50dp and adds it as the only child. Each inflated part is kept in a
 * field. setOnClickListener hands one listener to all present parts and stores it, and
 * setTitleText and setMenuText inflate their part on first use, picking up the stored listener and
 * the darkFont colour.
 */
package com.briveria.toolbar;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import com.jalrevio.wuyoda.R;

public class SimpleToolbar extends ConstraintLayout {

    public ImageView returnButton;
    public ImageView refreshButton;
    public TextView titleView;
    public ImageView messageButton;
    public TextView menuTextView;
    public ImageView closeButton;
    public OnClickListener clickListener;
    public ImageView deleteButton;
    public boolean darkFont;
    public boolean menuTextUnderline;
    public View rootView;

    /**
     * Only the attribute constructors call initAttributes; this one leaves rootView and every part
     * null.
     */
    public SimpleToolbar(Context context) {
        super(context);
    }

    public SimpleToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public SimpleToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * Rounds to the nearest pixel using the system display density. For example, 50dp at density
     * 2.75 gives 137.5 + 0.5 = 138.0, cast to 138.
     */
    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Returns 0 when the platform dimen status_bar_height is not found (identifier 0).
     */
    public static int getStatusBarHeight(Context context) {
        int statusBarHeight = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    /**
     * Status bar height plus 50dp; for example, a 72px status bar and 138px for 50dp give 210px.
     */
    public static int getToolbarHeight(Context context) {
        int statusBarHeight = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        statusBarHeight += dpToPx(50);
        return statusBarHeight;
    }

    /**
     * Inflates the menu stub on demand for setMenuText, and must run only while menuTextView is
     * null. After inflating, the stub's id belongs to the TextView, so a second call would fail
     * the ViewStub cast. The stored clickListener is attached here because setOnClickListener may
     * already have run.
     */
    public final void initMenuText() {
        menuTextView = ((ViewStub) rootView.findViewById(R.id.toolbar_menu_tv)).inflate().findViewById(R.id.toolbar_menu);
        menuTextView.setId(R.id.toolbar_menu_tv);
        menuTextView.setTextColor(getResources().getColor(darkFont ? R.color.color_000000 : R.color.color_FFFFFF));
        if (clickListener != null) {
            menuTextView.setOnClickListener(clickListener);
        }
        if (menuTextUnderline) {
            menuTextView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            menuTextView.getPaint().setAntiAlias(true);
        }
    }

    /**
     * Returns "" rather than null when the menu text was never inflated.
     */
    public CharSequence getMenuText() {
        if (menuTextView == null) {
            return "";
        }
        return menuTextView.getText();
    }

    /**
     * Inflates the title on demand for setTitleText. Its dark-font colour here is color_333333,
     * while initAttributes uses color_000000.
     */
    public final void initTitleText() {
        titleView = ((ViewStub) rootView.findViewById(R.id.toolbar_title)).inflate().findViewById(R.id.toolbar_tv);
        titleView.setId(R.id.toolbar_title);
        titleView.setTextColor(getResources().getColor(darkFont ? R.color.color_333333 : R.color.color_FFFFFF));
        if (clickListener != null) {
            titleView.setOnClickListener(clickListener);
        }
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        // The TypedArray stays open until recycle at the end of this method.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.SimpleToolbar);
        // attachToRoot is false so that layout params can be set on rootView before addView at the
        // end.
        rootView = LayoutInflater.from(context).inflate(R.layout.view_toolbar, this, false);
        darkFont = attributes.getBoolean(R.styleable.SimpleToolbar_darkFont, false);
        menuTextUnderline = attributes.getBoolean(R.styleable.SimpleToolbar_menuTextUnderline, false);

        // 设置返回按钮
        int returnVis = attributes.getInteger(R.styleable.SimpleToolbar_returnVisibility, 8);
        if (returnVis == View.VISIBLE) {
            returnButton = ((ViewStub) rootView.findViewById(R.id.toolbar_return)).inflate().findViewById(R.id.toolbar_img);
            // The image parts all share the child id toolbar_img. Giving each part the id of its
            // stub keeps ids distinct, lets findViewById reach it by the stub's id, and lets a
            // shared click listener tell the parts apart.
            returnButton.setId(R.id.toolbar_return);
            returnButton.setImageResource(darkFont ? R.drawable.ic_img_toolbar_return : R.drawable.ic_img_toolbar_return_white);
        }

        // 设置关闭按钮
        int closeVis = attributes.getInteger(R.styleable.SimpleToolbar_closeVisibility, 8);
        if (closeVis == View.VISIBLE) {
            closeButton = ((ViewStub) rootView.findViewById(R.id.toolbar_close)).inflate().findViewById(R.id.toolbar_img);
            closeButton.setId(R.id.toolbar_close);
            closeButton.setImageResource(darkFont ? R.drawable.ic_img_toolbar_close : R.drawable.ic_img_toolbar_close_white);
        }

        // 设置刷新按钮
        int refreshVis = attributes.getInteger(R.styleable.SimpleToolbar_refreshVisibility, 8);
        if (refreshVis == View.VISIBLE) {
            refreshButton = ((ViewStub) rootView.findViewById(R.id.toolbar_refresh)).inflate().findViewById(R.id.toolbar_img);
            refreshButton.setId(R.id.toolbar_refresh);
            refreshButton.setImageResource(darkFont ? R.drawable.ic_img_toolbar_refresh : R.drawable.ic_img_toolbar_refresh_white);
        }

        // 设置标题
        int titleVis = attributes.getInteger(R.styleable.SimpleToolbar_titleVisibility, 8);
        String title = attributes.getString(R.styleable.SimpleToolbar_title);
        // The title appears when it is made visible or when a title string is given. Its size
        // attribute comes back in pixels from getDimension and defaults to the inflated view's own
        // size.
        if (titleVis == View.VISIBLE || !TextUtils.isEmpty(title)) {
            titleView = ((ViewStub) rootView.findViewById(R.id.toolbar_title)).inflate().findViewById(R.id.toolbar_tv);
            titleView.setId(R.id.toolbar_title);
            titleView.setText(attributes.getString(R.styleable.SimpleToolbar_title));
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, attributes.getDimension(R.styleable.SimpleToolbar_titleTextSize, titleView.getTextSize()));
            titleView.setTextColor(attributes.getColor(R.styleable.SimpleToolbar_titleTextColor, ContextCompat.getColor(context, darkFont ? R.color.color_000000 : R.color.color_FFFFFF)));
        }

        // 设置菜单textView
        int menuTvVis = attributes.getInteger(R.styleable.SimpleToolbar_menuTvVisibility, 8);
        String menuText = attributes.getString(R.styleable.SimpleToolbar_menuText);
        if (menuTvVis == View.VISIBLE || !TextUtils.isEmpty(menuText)) {
            menuTextView = ((ViewStub) rootView.findViewById(R.id.toolbar_menu_tv)).inflate().findViewById(R.id.toolbar_menu);
            menuTextView.setId(R.id.toolbar_menu_tv);
            menuTextView.setText(attributes.getString(R.styleable.SimpleToolbar_menuText));
            menuTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, attributes.getDimension(R.styleable.SimpleToolbar_menuTextSize, menuTextView.getTextSize()));
            menuTextView.setTextColor(getResources().getColor(darkFont ? R.color.color_000000 : R.color.color_FFFFFF));
            // This second setTextColor decides the colour: the menuTextColor attribute, or
            // color_000000 whatever darkFont is.
            menuTextView.setTextColor(attributes.getColor(R.styleable.SimpleToolbar_menuTextColor, ContextCompat.getColor(context, R.color.color_000000)));
            if (menuTextUnderline) {
                menuTextView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                menuTextView.getPaint().setAntiAlias(true);
            }
        }

        // 设置消息按钮
        int messageVis = attributes.getInteger(R.styleable.SimpleToolbar_messageVisibility, 8);
        Drawable messageSrc = attributes.getDrawable(R.styleable.SimpleToolbar_messageSrc);
        // A messageSrc drawable replaces the default message icon.
        if (messageVis == View.VISIBLE) {
            View view = ((ViewStub) rootView.findViewById(R.id.toolbar_message)).inflate();
            messageButton = view.findViewById(R.id.toolbar_img);
            messageButton.setId(R.id.toolbar_message);
            if (messageSrc != null) {
                messageButton.setImageDrawable(messageSrc);
            } else {
                messageButton.setImageResource(darkFont ? R.drawable.ic_img_toolbar_message : R.drawable.ic_img_toolbar_message_white);
            }
        }

        // 设置删除按钮
        int deleteVis = attributes.getInteger(R.styleable.SimpleToolbar_deleteVisibility, 8);
        if (deleteVis == View.VISIBLE) {
            deleteButton = ((ViewStub) rootView.findViewById(R.id.toolbar_delete)).inflate().findViewById(R.id.toolbar_img);
            deleteButton.setId(R.id.toolbar_delete);
            deleteButton.setImageResource(darkFont ? R.drawable.ic_img_toolbar_delete : R.drawable.ic_img_toolbar_delete_white);
        }

        // rootView gets the full toolbar height and a top padding equal to the status bar, so its
        // content fills the 50dp below the status bar.
        LayoutParams params = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                getToolbarHeight(getContext())
        );
        rootView.setLayoutParams(params);
        rootView.setPadding(rootView.getPaddingLeft(), getStatusBarHeight(getContext()), rootView.getPaddingRight(), rootView.getPaddingBottom());
        addView(rootView);
        // recycle comes last, after every attribute has been read.
        attributes.recycle();
    }

    public void setMenuText(String menuText) {
        if (menuTextView == null) {
            initMenuText();
        }
        menuTextView.setText(menuText);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        clickListener = l;
        if (returnButton != null) {
            returnButton.setOnClickListener(l);
        }
        if (refreshButton != null) {
            refreshButton.setOnClickListener(l);
        }
        if (closeButton != null) {
            closeButton.setOnClickListener(l);
        }
        if (titleView != null) {
            titleView.setOnClickListener(l);
        }
        if (messageButton != null) {
            messageButton.setOnClickListener(l);
        }
        if (menuTextView != null) {
            menuTextView.setOnClickListener(l);
        }
        if (deleteButton != null) {
            deleteButton.setOnClickListener(l);
        }
    }

    /**
     * Does nothing when the return button was never inflated, and it cannot be created afterwards.
     */
    public void setReturnVis(int vis) {
        if (returnButton != null) {
            returnButton.setVisibility(vis);
        }
    }

    public void setTitleText(int resId) {
        setTitleText(getResources().getString(resId));
    }

    public void setTitleText(String title) {
        // The title is inflated on first use through initTitleText.
        if (titleView == null) {
            initTitleText();
        }
        titleView.setText(title);
    }
}
