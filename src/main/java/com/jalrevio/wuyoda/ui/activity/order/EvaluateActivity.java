/*
 * Shows an order evaluation screen with a three-column grid of up to five picked images and a
 * submit button. initView wires one shared click listener to the toolbar and the submit button,
 * then builds an adapter in which a trailing cell opens PicturePicker to add an image and each
 * image cell opens it to replace that image. Submitting opens EvaluateSuccessActivity and closes
 * this screen. Views are looked up through findCachedViewById, which keeps each findViewById
 * result per id.
 */
package com.jalrevio.wuyoda.ui.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.PicturePicker;
import androidx.BaseRecyclerAdapter;
import kotlin.collections.CollectionsKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.GlideEngine;

import com.briveria.toolbar.SimpleToolbar;
import com.jalrevio.wuyoda.R;
import com.jalrevio.wuyoda.base.BaseActivity;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;

public final class EvaluateActivity extends BaseActivity {
    /**
     * Kept as a field so the picker callbacks can reach it through EvaluateActivity.this.adapter
     * after initView has returned.
     */
    public BaseRecyclerAdapter<String> adapter;
    /**
     * Created on first use by findCachedViewById. It is a raw HashMap, so the int ids are boxed as
     * keys.
     */
    public HashMap viewCache;

    @Override
    public void initView(Bundle savedInstanceState) {
        // Asks ImmersionBar for dark status bar text and icons.
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        // One listener serves both the toolbar and the submit button and branches on the clicked
        // view's id. A click from any other id does nothing.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                int id = view.getId();
                if (id != R.id.submitBtn) {
                    // click coming from the toolbar
                    if (id == R.id.toolbar_return) {
                        EvaluateActivity.this.finish();
                    }
                } else {
                    // The success screen is started before this one finishes, so the user lands
                    // there rather than on the previous activity.
                    EvaluateActivity.this.startActivity(new Intent(EvaluateActivity.this, EvaluateSuccessActivity.class));
                    EvaluateActivity.this.finish();
                }
            }
        };
        ((SimpleToolbar) findCachedViewById(R.id.toolbar)).setOnClickListener(clickListener);
        ((AppCompatTextView) findCachedViewById(R.id.submitBtn)).setOnClickListener(clickListener);
        // At most 5 images; while below that, one extra cell is shown for adding a picture
        this.adapter = new BaseRecyclerAdapter<String>() {
            @Override
            public int getItemCount() {
                // Example: 3 images give 4 cells, the last being the add cell; 5 images give
                // exactly 5 cells and none for adding.
                return super.getItemCount() + (super.getItemCount() >= 5 ? 0 : 1);
            }

            @Override
            public void h(BaseRecyclerAdapter.a_2 holder, String item, int position) {
                // A position past the last image is the add cell. The size check keeps a full list
                // of 5 from treating any cell that way.
                if (position >= g().size() && g().size() != 5) {
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            // The FileProvider authority passed to the picker comes from string
                            // resources. The other setup calls pass false and pairs of zeros
                            // before the picker is launched.
                            PicturePicker.h(EvaluateActivity.this.getString(R.string.wuyoda_fileprovider));
                            Integer zero = 0;
                            PicturePicker.i(false);
                            PicturePicker.j(zero, zero);
                            PicturePicker.k(zero, zero);
                            PicturePicker.a(EvaluateActivity.this, new PicturePicker.a_2() {
                                @Override
                                public final void a(String result, String path) {
                                    // Only a result equal to "success" changes the list; any other
                                    // result leaves it as it is.
                                    if (TextUtils.equals("success", result)) {
                                        if (holder.getAdapterPosition() == 5) {
                                            EvaluateActivity.this.adapter.g().add(path);
                                            notifyDataSetChanged();
                                        } else {
                                            // Otherwise the new path is passed to the adapter's
                                            // c() inside a one-element mutable list.
                                            EvaluateActivity.this.adapter.c(CollectionsKt.mutableListOf(new String[]{path}));
                                        }
                                    }
                                }
                            });
                        }
                    });
                } else {
                    GlideEngine imageLoader = GlideEngine.a;
                    AppCompatImageView imageView = holder.e(R.id.item_evaluate_image);
                    // A null image path throws here, before Glide is asked to load it.
                    if (item == null) {
                        throw new NullPointerException();
                    }
                    imageLoader.h(imageView, item);
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            PicturePicker.h(EvaluateActivity.this.getString(R.string.wuyoda_fileprovider));
                            Integer zero = 0;
                            PicturePicker.i(false);
                            PicturePicker.j(zero, zero);
                            PicturePicker.k(zero, zero);
                            PicturePicker.a(EvaluateActivity.this, new PicturePicker.a_2() {
                                @Override
                                public final void a(String result, String path) {
                                    if (TextUtils.equals("success", result)) {
                                        // Replaces the path at this holder's current adapter
                                        // position and reloads that cell's image directly, without
                                        // notifying the adapter.
                                        g().set(holder.getAdapterPosition(), path);
                                        GlideEngine loader = GlideEngine.a;
                                        AppCompatImageView image = holder.e(R.id.item_evaluate_image);
                                        loader.h(image, path);
                                    }
                                }
                            });
                        }
                    });
                }
            }

            @Override
            public int f(int viewType) {
                // Every cell, image or add cell, uses the same layout, and viewType is ignored.
                return R.layout.item_evaluate_image;
            }
        };
        // The same RecyclerView is fetched three times below; after the first lookup,
        // findCachedViewById returns it from the cache.
        int evaluateImgs = R.id.evaluateImgs;
        RecyclerView recyclerView = (RecyclerView) findCachedViewById(evaluateImgs);
        // Three columns, so the at most five cells (images and the add cell) fill two rows.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        RecyclerView listView = (RecyclerView) findCachedViewById(evaluateImgs);
        listView.setAdapter(this.adapter);
        RecyclerView imagesView = (RecyclerView) findCachedViewById(evaluateImgs);
        // With nested scrolling off, the grid does not take part in nested scrolling with its
        // scrolling parent.
        imagesView.setNestedScrollingEnabled(false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {}

    @Override
    public int getLayoutId2() {
        return R.layout.activity_evaluate;
    }

    /**
     * Calls findViewById only when the cache has no non-null entry for id. A null result is stored
     * too, so a missing id is looked up again on each call.
     */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
