// Stand-in for XBanner (com.stx.xhb.androidx, not served): pages from a layout and a model list, bound by the caller, clickable, auto-playing.
package com.stx.xhb.androidx;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class XBanner extends FrameLayout {
    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    private static final int LOOP = 1000;
    private final ViewPager pager;
    private int layoutRes;
    private List<?> models = new ArrayList<>();
    private XBannerAdapter bannerAdapter;
    private OnItemClickListener clickListener;
    private ViewPager.OnPageChangeListener pageListener;
    private boolean autoPlay = true, handLoop = true;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (autoPlay && count() > 1) pager.setCurrentItem((pager.getCurrentItem() + 1) % count());
            // The interval is fixed at three seconds, while the library takes it from the
            // AutoPlayTime attribute.
            postDelayed(this, 3000);
        }
    };

    /**
     * No XML attributes are read and no indicator dots are drawn; the library reads such settings
     * from its layout and can show dots.
     */
    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (pageListener != null && !models.isEmpty()) pageListener.onPageSelected(position % models.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (pageListener != null) pageListener.onPageScrollStateChanged(state);
            }
        });
    }

    private int count() {
        return handLoop && models.size() > 1 ? models.size() * LOOP : models.size();
    }

    /**
     * Any list is accepted here, while the library expects models that implement BaseBannerInfo.
     */
    public void setBannerData(int layoutResId, List<?> list) {
        layoutRes = layoutResId;
        models = list;
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return count();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                int real = position % models.size();
                View page = LayoutInflater.from(getContext()).inflate(layoutRes, container, false);
                if (bannerAdapter != null) bannerAdapter.loadBanner(XBanner.this, models.get(real), page, real);
                page.setOnClickListener(v -> {
                    if (clickListener != null) clickListener.onItemClick(XBanner.this, models.get(real), v, real);
                });
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(count() > models.size() ? models.size() * (LOOP / 2) : 0, false);
        removeCallbacks(next);
        postDelayed(next, 3000);
    }

    public void loadImage(XBannerAdapter adapter) {
        bannerAdapter = adapter;
        if (pager.getAdapter() != null) setBannerData(layoutRes, models);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        clickListener = listener;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageListener = listener;
    }

    public void setAutoPlayAble(boolean able) {
        autoPlay = able;
    }

    /** Whether swiping past the last page comes round to the first. */
    public void setHandLoop(boolean loop) {
        handLoop = loop;
        if (pager.getAdapter() != null) setBannerData(layoutRes, models);
    }

    /** Clip mode shows a strip of the neighbouring pages at both sides. */
    public void setIsClipChildrenMode(boolean clip) {
        int side = clip ? getResources().getDisplayMetrics().widthPixels / 10 : 0;
        pager.setPadding(side, 0, side, 0);
        pager.setClipToPadding(!clip);
        pager.setPageMargin(clip ? side / 4 : 0);
    }

    /** Overlapping pages are not drawn by this stand-in; side by side is its only style. */
    public void setOverlapStyle(boolean overlap) {
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
