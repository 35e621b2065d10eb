/*
 * Builds a food details screen as one RecyclerView that a vlayout DelegateAdapter splits into
 * stacked sections: a title header, a three-column dish grid, an evaluation block, a comment
 * section and a footer. initView wires the close and share buttons, sets a VirtualLayoutManager
 * and a shared view pool with a limit per section, then adds one BaseVLayoutAdapter per section.
 * Each adapter's h() names its row layout and j() binds a row. initData fills the features heading
 * with colored text. Every view lookup goes through findCachedView, which keeps found views in
 * viewCache by id.
 */
package com.jalrevio.wuyoda.ui.activity.scenic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.CommonUtils;
import com.alibaba.android.vlayout.DelegateAdapter;
import kotlin.jvm.internal.Intrinsics;
import androidx.BaseVLayoutAdapter;
import androidx.core.content.ContextCompat;
import kotlin.collections.CollectionsKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.GlideEngine;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import androidx.ColoredText;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.jalrevio.wuyoda.R;
import com.jalrevio.wuyoda.base.BaseActivity;
import com.jalrevio.wuyoda.view.CustomDialog;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;

/**
 * @description: 美味美食详情
 */
public final class DeliciousFoodDetailsActivity extends BaseActivity {
    /**
     * Created in initView before any section is added. Each addAdapter call checks it and throws
     * through Intrinsics if it is still null.
     */
    public DelegateAdapter delegateAdapter;
    /**
     * Never assigned, so it keeps the int default 0. Together with the constants below, the five
     * sections get the numbers 0 to 4, which are passed to their adapters and used as keys for the
     * pool limits.
     */
    public int titleViewType;
    public final int gridViewType = 1;
    public final int evaluationViewType = 2;
    public final int readMoreViewType = 3;
    public final int footerViewType = 4;
    /**
     * Raw map from boxed view id to View, created on first use by findCachedView.
     */
    public HashMap viewCache;

    @Override
    public int getLayoutId2() {
        return R.layout.activity_delicious_food_details;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The heading is built from the restaurant_features string and the characteristic string.
        // The characteristic string is paired with the color color_food_feature in a ColoredText,
        // and both are passed to CommonUtils.createColoredText. The result replaces the text of
        // featuresTitle.
        AppCompatTextView featuresTitle = (AppCompatTextView) findCachedView(R.id.featuresTitle);
        Intrinsics.checkNotNullExpressionValue(featuresTitle, "featuresTitle");
        String featuresText = getString(R.string.restaurant_features);
        String characteristic = getString(R.string.characteristic);
        Intrinsics.checkNotNullExpressionValue(characteristic, "getString(R.string.characteristic)");
        ColoredText[] coloredTextArray = {new ColoredText(characteristic, ContextCompat.getColor(this, R.color.color_food_feature), null)};
        CharSequence charSequence = CommonUtils.createColoredText(featuresText, coloredTextArray);
        featuresTitle.setText(charSequence);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Both buttons share this listener, which tells them apart by comparing the
                // clicked view with the cached views. Any other view does nothing.
                if (Intrinsics.areEqual(view, (AppCompatImageView) DeliciousFoodDetailsActivity.this.findCachedView(R.id.foodClose))) {
                    DeliciousFoodDetailsActivity.this.finish();
                } else if (Intrinsics.areEqual(view, (AppCompatImageView) DeliciousFoodDetailsActivity.this.findCachedView(R.id.foodShare))) {
                    // The dialog gets a new ShareCallback, whose b method ignores the Integer it
                    // receives.
                    CustomDialog.INSTANCE.showBottomChoiceDialog(DeliciousFoodDetailsActivity.this, new ShareCallback());
                }
            }
        };
        ((AppCompatImageView) findCachedView(R.id.foodClose)).setOnClickListener(onClickListener);
        ((AppCompatImageView) findCachedView(R.id.foodShare)).setOnClickListener(onClickListener);
        // One layout manager is shared by the RecyclerView and the DelegateAdapter, which needs it
        // to lay out each section's helper.
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(this);
        RecyclerView bodyList = (RecyclerView) findCachedView(R.id.bodyList);
        Intrinsics.checkNotNullExpressionValue(bodyList, "bodyList");
        bodyList.setLayoutManager(virtualLayoutManager);
        // 设置复用池大小
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // Limits are set per view type. titleViewType is 0, so header rows use slot 0. The grid
        // keeps up to 3 spare views to match its three items, and the read-more type keeps 2 to
        // match the two items given to it.
        viewPool.setMaxRecycledViews(titleViewType, 1);
        viewPool.setMaxRecycledViews(gridViewType, 3);
        viewPool.setMaxRecycledViews(evaluationViewType, 1);
        viewPool.setMaxRecycledViews(readMoreViewType, 2);
        viewPool.setMaxRecycledViews(footerViewType, 1);
        ((RecyclerView) findCachedView(R.id.bodyList)).setRecycledViewPool(viewPool);
        delegateAdapter = new DelegateAdapter(virtualLayoutManager);
        RecyclerView bodyListView2 = (RecyclerView) findCachedView(R.id.bodyList);
        Intrinsics.checkNotNullExpressionValue(bodyListView2, "bodyList");
        // delegateAdapter was assigned just above, so this check passes. The Intrinsics call
        // throws by itself, so the throw null after it is never reached.
        DelegateAdapter delegateAdapter = this.delegateAdapter;
        if (delegateAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapters");
            throw null;

        }
        bodyListView2.setAdapter(delegateAdapter);

        BaseVLayoutAdapter<String> delegateItemAdapter = new BaseVLayoutAdapter<String>(new LinearLayoutHelper(), titleViewType) {
            @Override
            public int h() {
                // 标题
                return R.layout.item_city_recommend_header;
            }

            @Override
            public void j(BaseVLayoutAdapter.a_2 viewHolder, String item, int position) {
                Intrinsics.checkNotNullParameter(viewHolder, "holder");
                // Binding sets the fixed recommended_dishes title and hides right_image with GONE,
                // so the image takes no space in the header row.
                viewHolder.h(R.id.city_recommend_title).setText(R.string.recommended_dishes);
                ImageView imageView = viewHolder.e(R.id.right_image);
                Intrinsics.checkNotNullExpressionValue(imageView, "holder.getImageView(R.id.right_image)");
                imageView.setVisibility(View.GONE);
            }
        };
        // Sections appear in the list in the order they are added to the DelegateAdapter, so this
        // header comes first.
        DelegateAdapter delegateAdapter1 = this.delegateAdapter;
        if (delegateAdapter1 != null) {
            delegateAdapter1.addAdapter(delegateItemAdapter);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapters");
            throw null;
        }

        // Three columns, so the three grid items below fill exactly one row. The spacing values go
        // through CommonUtils.dpToPx before being set.
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(3);
        gridLayoutHelper.setMarginLeft(CommonUtils.dpToPx(11));
        gridLayoutHelper.setMarginRight(CommonUtils.dpToPx(11));
        gridLayoutHelper.setMarginBottom(CommonUtils.dpToPx(20));
        // With auto expand off, items are not stretched when the last row is only partly filled.
        // Here three items fill exactly one row anyway.
        gridLayoutHelper.setAutoExpand(false);
        BaseVLayoutAdapter<String> delegateItemAdapter2 = new BaseVLayoutAdapter<String>(gridLayoutHelper, gridViewType) {
            @Override
            public int h() {
                return R.layout.item_food_dish;
            }

            @Override
            public void j(BaseVLayoutAdapter.a_2 viewHolder, String item, int position) {
                // Binding only checks the holder, so each dish shows item_food_dish as inflated.
                // The three empty strings serve only to set the item count.
                Intrinsics.checkNotNullParameter(viewHolder, "holder");
            }
        };
        delegateItemAdapter2.m(CollectionsKt.mutableListOf(new String[]{"", "", ""}));
        DelegateAdapter delegateAdapter2 = this.delegateAdapter;
        if (delegateAdapter2 != null) {
            delegateAdapter2.addAdapter(delegateItemAdapter2);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapters");
            throw null;
        }

        BaseVLayoutAdapter<String> delegateItemAdapter3 = new BaseVLayoutAdapter<String>(new LinearLayoutHelper(), evaluationViewType) {
            @Override
            public int h() {
                return R.layout.item_food_evaluation;
            }

            @Override
            public void j(BaseVLayoutAdapter.a_2 viewHolder, String item, int position) {
                Intrinsics.checkNotNullParameter(viewHolder, "holder");
                String[] datalist = new String[]{"购买体验好108", "卫生干净100", "购买便利93", "服务好20"};
                // evaTags is emptied before the four labels are added. Without this, every rebind
                // of the row would append again, giving 8 tags after a second bind and 12 after a
                // third.
                viewHolder.c(R.id.evaTags).removeAllViews();
                for (int i = 0; i < 4; i++) {
                    final String text = datalist[i];
                    // Inflating with a null parent means the label's root layout parameters from
                    // XML are not applied. The group behind evaTags supplies default ones on
                    // addView.
                    final View tag1 = LayoutInflater.from(DeliciousFoodDetailsActivity.this).inflate(R.layout.item_food_label, null);
                    AppCompatTextView textView = (AppCompatTextView) tag1.findViewById(R.id.labelTextView);
                    Intrinsics.checkNotNullExpressionValue(textView, "labelTextView");
                    textView.setText(text);
                    viewHolder.c(R.id.evaTags).addView(tag1);
                }
                // The three evaluation images load fixed drawables through d on GlideEngine.a, and
                // the productStar view gets a fixed setStarLevel(4). The item and position
                // arguments are not used.
                GlideEngine imageLoader = GlideEngine.a;
                AppCompatImageView evaImage1 = viewHolder.e(R.id.evaImage1);
                Intrinsics.checkNotNullExpressionValue(evaImage1, "holder.getImageView(R.id.evaImage1)");
                imageLoader.d(evaImage1, R.drawable.ic_product_details_testdata_portrait_1);
                AppCompatImageView evaImage2 = viewHolder.e(R.id.evaImage2);
                Intrinsics.checkNotNullExpressionValue(evaImage2, "holder.getImageView(R.id.evaImage2)");
                imageLoader.d(evaImage2, R.drawable.ic_product_details_testdata_portrait_2);
                AppCompatImageView evaImage3 = viewHolder.e(R.id.evaImage3);
                Intrinsics.checkNotNullExpressionValue(evaImage3, "holder.getImageView(R.id.evaImage3)");
                imageLoader.d(evaImage3, R.drawable.ic_product_details_testdata_portrait_3);
                viewHolder.g(R.id.productStar).setStarLevel(4);
            }
        };
        DelegateAdapter delegateAdapter3 = this.delegateAdapter;
        if (delegateAdapter3 != null) {
            delegateAdapter3.addAdapter(delegateItemAdapter3);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapters");
            throw null;
        }

        BaseVLayoutAdapter<String> delegateItemAdapter4 = new BaseVLayoutAdapter<String>(new SingleLayoutHelper(), readMoreViewType) {
            @Override
            public int h() {
                return R.layout.item_food_comment;
            }

            @Override
            public void j(BaseVLayoutAdapter.a_2 viewHolder, String item, int position) {
                Intrinsics.checkNotNullParameter(viewHolder, "holder");
                // The items are empty strings, which are not null, so every bound row hides its
                // readMore text with GONE.
                if (item != null) {
                    TextView readMore = viewHolder.h(R.id.readMore);
                    Intrinsics.checkNotNullExpressionValue(readMore, "holder.getTextView(R.id.readMore)");
                    readMore.setVisibility(View.GONE);
                }
            }
        };
        delegateItemAdapter4.m(CollectionsKt.mutableListOf(new String[]{"", ""}));
        DelegateAdapter delegateAdapter4 = this.delegateAdapter;
        if (delegateAdapter4 != null) {
            delegateAdapter4.addAdapter(delegateItemAdapter4);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapters");
            throw null;
        }

        // Footer section, added last so it ends the list. Its j only checks the holder, so the row
        // shows item_food_footer as inflated.
        BaseVLayoutAdapter<String> delegateItemAdapter5 = new BaseVLayoutAdapter<String>(new LinearLayoutHelper(), footerViewType) {
            @Override
            public int h() {
                return R.layout.item_food_footer;
            }

            @Override
            public void j(BaseVLayoutAdapter.a_2 viewHolder, String item, int position) {
                Intrinsics.checkNotNullParameter(viewHolder, "holder");
            }
        };
        DelegateAdapter delegateAdapter5 = this.delegateAdapter;
        if (delegateAdapter5 != null) {
            delegateAdapter5.addAdapter(delegateItemAdapter5);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapters");
            throw null;
        }

    }

    /**
     * Returns the view for id i and calls findViewById only when viewCache has no non-null entry
     * for it. A null result is stored too, but because null counts as a miss, a missing id is
     * searched again on every call.
     */
    public View findCachedView(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            viewCache.put(i, view);
        }
        return view;
    }
}
