package androidx;

import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.jalrevio.wuyoda.R;

/**
 * One guide page of IntroduceActivity: shows the page's image and hands taps to the listener.
 */
public final class BannerHolder extends Holder<Integer> {
    private ImageView imageView;

    public BannerHolder(View itemView, View.OnClickListener listener) {
        super(itemView);
        itemView.setOnClickListener(listener);
    }

    @Override
    protected void initView(View itemView) {
        imageView = itemView.findViewById(R.id.home_banner_img);
    }

    @Override
    public void updateUI(Integer data) {
        imageView.setImageResource(data);
    }
}
