/*
 * AppBarLayout that inflates a toolbar layout into itself and offers setters for its title text,
 * colors and two side images. initViews looks up the views once, and the setters write straight to
 * them.
 */
package tw.com.lanrifen.paymentgatewaykit.core.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;

import tw.com.lanrifen.paymentgatewaykit.R;

public class ToolbarLayout extends AppBarLayout {

    public View rootView;
    public TextView titleView;
    public ImageView leftImageView, rightImageView;

    /**
     * This constructor does not call initViews, so rootView and the child views stay null; every
     * setter needs the attribute constructor, or an explicit initViews call, first.
     */
    public ToolbarLayout(Context context) {
        super(context);
    }

    public ToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews(context);
    }

    /**
     * Calling this again adds another copy of the layout as children of this bar.
     */
    public final void initViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With this as root, inflate attaches the layout and returns this. rootView is therefore
        // the bar itself; the inner toolbar draws its own background over it.
        rootView = inflater.inflate(R.layout.pg_sdk_toolbar_layout, this);
        titleView = (TextView)rootView.findViewById(R.id.toolbarTitle);
        leftImageView = (ImageView)rootView.findViewById(R.id.toolbarLeftImage);
        rightImageView = (ImageView)rootView.findViewById(R.id.toolbarRightImage);
    }

    public void setLayoutBackgroundColor(int color) {
        rootView.setBackgroundColor(color);
        // Both layers get the color, so the bar and its inner toolbar match.
        rootView.findViewById(R.id.toolbar).setBackgroundColor(color);
    }

    public void setTitleText(String message) {
        titleView.setText(message);
    }

    public void setTitleTextColor(int color) {
        titleView.setTextColor(color);
    }

    public void setLeftImage(Drawable image) {
        leftImageView.setImageDrawable(image);
    }

    /**
     * visibility takes View.VISIBLE, INVISIBLE or GONE; GONE also frees the space the image took
     * up.
     */
    public void setLeftImageVisibility(int visibility) {
        leftImageView.setVisibility(visibility);
    }

    public void setLeftImageOnClickListener(OnClickListener listener) {
        leftImageView.setOnClickListener(listener);
    }

    public void setRightImage(Drawable image) {
        rightImageView.setImageDrawable(image);
    }

    public void setRightImageVisibility(int visibility) {
        rightImageView.setVisibility(visibility);
    }

    public void setRightImageOnClickListener(OnClickListener listener) {
        rightImageView.setOnClickListener(listener);
    }
}
