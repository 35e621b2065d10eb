/*
 * Builds one scrolling page of recommendations for a city by stacking section adapters into a
 * vlayout DelegateAdapter. initView sets up the RecyclerView, its view pool, the adapter field and
 * the toolbar buttons. initData requests the city by the city_id extra. On a 200 response it adds
 * the city header and then, for each non-empty section, a title row, the section's rows and a
 * spacer row. Sections appear on screen in the order of the addAdapter calls. A registered
 * broadcast updates the redDot badge text later.
 */
package com.jalrevio.wuyoda.ui.activity.scenic;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.RequestCallback;
import androidx.CommonUtils;
import com.alibaba.android.vlayout.DelegateAdapter;
import androidx.BaseRecyclerAdapter;
import androidx.BaseVLayoutAdapter;
import androidx.core.content.ContextCompat;
import androidx.ArticleWebHelper;
import kotlin.collections.CollectionsKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.AppPreferences;
import androidx.BroadcastHandler;
import androidx.GlideEngine;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.briveria.toolbar.SimpleToolbar;
import com.jalrevio.wuyoda.R;
import com.jalrevio.wuyoda.base.BaseActivity;
import com.jalrevio.wuyoda.config.ProjectApplication;
import com.jalrevio.wuyoda.core.CoreEngineKt;
import com.jalrevio.wuyoda.entity.CityRecommendCustom;
import com.jalrevio.wuyoda.entity.CityRecommendData;
import com.jalrevio.wuyoda.entity.CityRecommendEntity;
import com.jalrevio.wuyoda.entity.CityRecommendEvent;
import com.jalrevio.wuyoda.entity.CityRecommendScenic;
import com.jalrevio.wuyoda.entity.CityRecommendTrip;
import com.jalrevio.wuyoda.entity.ProductListData;
import com.jalrevio.wuyoda.ui.activity.MainActivity;
import com.jalrevio.wuyoda.ui.activity.product.CityProductActivity;
import com.jalrevio.wuyoda.ui.activity.product.ProductDetailsActivity;
import com.jalrevio.wuyoda.ui.activity.product.SearchHistoryActivity;
import com.jalrevio.wuyoda.utils.ToastUnits;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import java.util.List;

import kotlin.text.StringsKt;

/**
 * 城市推荐
 */
public final class CityRecommendActivity extends BaseActivity implements BroadcastHandler {

    /**
     * 标题类型
     */
    public int titleType;

    /**
     * 适配器
     */
    public DelegateAdapter adapter;

    /**
     * 视图缓存
     */
    public HashMap<Integer, View> viewCache;

    /**
     * 景点推荐
     */
    public final int scenicType = 0x01;

    /**
     * 事件推荐
     */
    public final int eventType = 0x02;

    /**
     * 行程推荐
     */
    public final int tripType = 0x03;

    /**
     * 民俗特产
     */
    public final int customType = 0x04;

    /**
     * 商品推荐
     */
    public final int goodsType = 0x05;

    /***
     * 城市详情
     */
    public final int cityType = 0x06;

    /**
     * 空类型
     */
    public final int emptyType = 0x07;

    @Override
    public int getLayoutId2() {
        return R.layout.activity_city_recommend;

    }

    /**
     * Sends the request with the city_id extra, or an empty string when the extra is absent. Every
     * section is added from the callback through the adapter field, so initView must already have
     * created that field.
     */
    @Override
    public void initData(Bundle bundle) {
        CoreEngineKt.Companion.getInstance().getRecommendedCity(getIntent().getStringExtra("city_id") == null ? "" : getIntent().getStringExtra("city_id"), new RequestCallback<CityRecommendEntity>() {
            @Override
            public void b(CityRecommendEntity cityRecommendEntity) {
                // A null response shows the generic load_fail toast and a non-200 code shows the
                // server's msg. In both cases nothing is added to the list.
                if (cityRecommendEntity != null) {
                    if (cityRecommendEntity.getCode() == 200) {
                        ((SimpleToolbar) findCachedViewById(R.id.toolbar)).setTitleText(cityRecommendEntity.getData().getCity());
                        // The city header is added first so it stays at the top; each later
                        // section is appended below it in call order.
                        showCityHeader(cityRecommendEntity);
                        // A section is skipped when its list is null or empty, so neither its
                        // title nor its spacer appears. The order is scenic, event, trip, custom,
                        // goods. For example, data with only events and goods gives: header, event
                        // title, events, spacer, goods title, goods, spacer.
                        if (!((cityRecommendEntity.getData().getScenic() == null || cityRecommendEntity.getData().getScenic().isEmpty()))) {
                            //显示景点介绍
                            showSectionHeader(R.string.famous_scenic, cityRecommendEntity.getData(), true);
                            showScenicList(cityRecommendEntity.getData().getScenic());
                            addFooter();
                        }

                        // Event, trip and goods titles pass null data and false, so they show no
                        // arrow and HeaderClickListener ignores their clicks. Only the scenic and
                        // custom titles link to a list page.
                        if (!((cityRecommendEntity.getData().getEvent() == null || cityRecommendEntity.getData().getEvent().isEmpty()))) {
                            //显示历史事件
                            showSectionHeader(R.string.historical_event, null, false);
                            showEventList(cityRecommendEntity.getData().getEvent());
                            addFooter();
                        }
                        if (!((cityRecommendEntity.getData().getTrip() == null || cityRecommendEntity.getData().getTrip().isEmpty()))) {
                            //显示推荐行程
                            showSectionHeader(R.string.recommended_itinerary, null, false);
                            showTripList(cityRecommendEntity.getData().getTrip());
                            addFooter();
                        }
                        if (!((cityRecommendEntity.getData().getCustom() == null || cityRecommendEntity.getData().getCustom().isEmpty()))) {
                            //显示民俗特产
                            showSectionHeader(R.string.folk_cuisine, cityRecommendEntity.getData(), true);
                            showCustomList(cityRecommendEntity.getData().getCustom());
                            addFooter();
                        }
                        if (!((cityRecommendEntity.getData().getGoods_table() == null || cityRecommendEntity.getData().getGoods_table().isEmpty()))) {
                            //礼品推荐
                            showSectionHeader(R.string.handmade_gifts, null, false);
                            // Goods also receive the city name, which the trailing look-more tile
                            // passes on as city_text.
                            showGoodsList(cityRecommendEntity.getData().getGoods_table(), cityRecommendEntity.getData().getCity());
                            addFooter();
                        }
                    } else {
                        ToastUnits.INSTANCE.showShortToast(cityRecommendEntity.getMsg(), ToastUnits.ShowType.Basics, null);
                    }
                } else {
                    ToastUnits.INSTANCE.showShortResToast(R.string.load_fail, ToastUnits.ShowType.Basics, null);

                }
            }
        });

        // When logged in, the badge is made visible with the text from getUserId(); otherwise it
        // keeps its state from the layout. The REFRESH_CART_NUMBER_SUCCESS broadcast handled in a
        // sets the same badge later.
        if (ProjectApplication.Companion.isLoggedIn()) {
            ((AppCompatTextView) findCachedViewById(R.id.redDot)).setVisibility(View.VISIBLE);
            ((AppCompatTextView) findCachedViewById(R.id.redDot)).setText(ProjectApplication.Companion.getUserId());
        }
    }

    /**
     * Creates the DelegateAdapter held in the adapter field. Every show and add method appends to
     * that field, so none of them can run before this method.
     */
    @Override
    public void initView(Bundle bundle) {
        ImmersionBar.with(this).statusBarDarkFont(true).init();

        // Subscribes to the single action that a(Intent, String) handles.
        registerActions("REFRESH_CART_NUMBER_SUCCESS");


        // VirtualLayoutManager lets DelegateAdapter lay out each sub-adapter with its own
        // LayoutHelper, margin and background.
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        RecyclerView cityIntroduceList = (RecyclerView) findCachedViewById(R.id.cityIntroduceList);
        cityIntroduceList.setLayoutManager(layoutManager);


        // The list uses its own pool with a cap per view type. Repeating row types keep up to five
        // spare views each. cityType keeps one, since showCityHeader is the only adapter using it.
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        viewPool.setMaxRecycledViews(titleType, 5);
        viewPool.setMaxRecycledViews(scenicType, 5);
        viewPool.setMaxRecycledViews(eventType, 5);
        viewPool.setMaxRecycledViews(tripType, 5);
        viewPool.setMaxRecycledViews(customType, 5);
        viewPool.setMaxRecycledViews(goodsType, 5);
        viewPool.setMaxRecycledViews(cityType, 1);
        viewPool.setMaxRecycledViews(emptyType, 5);
        cityIntroduceList.setRecycledViewPool(viewPool);

        // The DelegateAdapter is bound to the same layout manager the RecyclerView uses; it starts
        // empty until initData's callback adds sub-adapters.
        adapter = new DelegateAdapter(layoutManager);

        cityIntroduceList.setAdapter(adapter);
        cityIntroduceList.setNestedScrollingEnabled(false);


        // One listener serves the search icon, the cart icon and the toolbar, and chooses its
        // action by the clicked view's id.
        final View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Clicking the toolbar's return button closes the page; ids not listed do nothing.
                switch (view.getId()) {

                    // The cart icon opens MainActivity on the cart tab by putting the cart tab
                    // index in the index extra.
                    case R.id.classifyCart:
                        Intent intent = new Intent(CityRecommendActivity.this, MainActivity.class);
                        intent.putExtra("index", MainActivity.Companion.getCartTabIndex());
                        startActivity(intent);
                        break;
                    case R.id.classifySearch:
                        startActivity(new Intent(CityRecommendActivity.this, SearchHistoryActivity.class));

                        break;
                    case R.id.toolbar_return:
                    // The listener is registered on toolbar itself, so a tap anywhere on the
                    // toolbar also finishes the page.
                    case R.id.toolbar:

                        finish();
                        break;


                }
            }
        };


        ((AppCompatImageView) findCachedViewById(R.id.classifySearch)).setOnClickListener(clickListener);
        ((AppCompatImageView) findCachedViewById(R.id.classifyCart)).setOnClickListener(clickListener);
        ((SimpleToolbar) findCachedViewById(R.id.toolbar)).setOnClickListener(clickListener);


    }

    /**
     * 添加底部尾巴
     */
    public final void addFooter() {
        // Adds the spacer row placed after each section. It uses item_city_empty under emptyType,
        // binds nothing in j, and sets no data list here.
        BaseVLayoutAdapter<String> settingAdapter = new BaseVLayoutAdapter<String>(new LinearLayoutHelper(), emptyType) {
            @Override
            public int h() {
                return R.layout.item_city_empty;
            }

            @Override
            public void j(a_2 holder, String entity, int position) {

            }
        };

        adapter.addAdapter(settingAdapter);
    }


    /**
     * 显示顶部头部
     */
    public final void showCityHeader(CityRecommendEntity recommendEntity) {


        // Adds the single top row with the city's cover image and article. It is the only adapter
        // registered under cityType.
        BaseVLayoutAdapter<CityRecommendEntity> settingAdapter = new BaseVLayoutAdapter<CityRecommendEntity>(new LinearLayoutHelper(), cityType) {
            @Override
            public int h() {
                return R.layout.item_city_introduce;
            }

            @Override
            public void j(a_2 holder, CityRecommendEntity entity, int position) {
                if (entity != null) {
                    GlideEngine.a.h(holder.e(R.id.cityImage), entity.getData().getTitle_cover());
                    // ArticleWebHelper renders city_content into the cityIntroduceContent view.
                    // The text is read from the captured recommendEntity, which is also the list's
                    // only item.
                    ArticleWebHelper.getInstance().loadArticle(holder.j(R.id.cityIntroduceContent), recommendEntity.getData().getCity_content());
                }
            }
        };

        // Wraps the entity in a one-element mutable list so the generic adapter can hold it as its
        // data.
        settingAdapter.m(CollectionsKt.mutableListOf(new CityRecommendEntity[]{recommendEntity}));

        adapter.addAdapter(settingAdapter);

    }


    /**
     * 显示头部
     */
    public final void showSectionHeader(int titleResId, CityRecommendData data, boolean showArrow) {
        // adapter2 is a new title row for one section, while the field adapter is the page's
        // DelegateAdapter. titleResId, showArrow and data are fixed here and read later by
        // HeaderClickListener.
        CityRecommendHeaderItem adapter2 = new CityRecommendHeaderItem(this, titleResId, showArrow, data, new LinearLayoutHelper(), titleType);
        adapter.addAdapter(adapter2);
    }

    /**
     * 显示商品列表
     */
    public final void showGoodsList(List<ProductListData> goodsList, String cityName) {


        LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
        // Uses the same color_city_section background as the event, trip, custom and scenic
        // sections.
        layoutHelper.setBgColor(ContextCompat.getColor(this, R.color.color_city_section));

        // The outer row hosts a horizontal gift list. It registers under customType, the same view
        // type showCustomList uses.
        BaseVLayoutAdapter<String> settingAdapter = new BaseVLayoutAdapter<String>(layoutHelper, customType) {
            @Override
            public int h() {
                return R.layout.item_city_gift_list;
            }

            @Override
            public void j(a_2 holder, String entity, int position) {

                // A new inner adapter is built on every bind of the outer row. It captures
                // goodsList and cityName from the method arguments.
                BaseRecyclerAdapter<ProductListData> adapter = new BaseRecyclerAdapter<ProductListData>() {
                    @Override
                    public int f(int i) {
                        return R.layout.item_city_gift;
                    }

                    @Override
                    public void h(BaseRecyclerAdapter.a_2 holder, ProductListData entity, int position) {


                        ViewGroup parent = holder.b(R.id.gift_parent);
                        // Three tiles share the width left after subtracting CommonUtils.dpToPx(20) from
                        // AppPreferences.INSTANCE.getScreenWidth(), rounded down. For example, 1080 and 60 give 340 per tile.
                        parent.getLayoutParams().width = (AppPreferences.INSTANCE.getScreenWidth() - CommonUtils.dpToPx(20)) / 3;

                        // When position equals b_4.size(), the tile is styled as look-more: it
                        // shows the gift_look_more image, blanks all three price texts, and opens
                        // CityProductActivity on click.
                        if (b_4.size() == position) {
                            GlideEngine.a.f(holder.e(R.id.itemGoodsImage), R.drawable.gift_look_more);
                            holder.h(R.id.currentPrice).setText("");
                            holder.h(R.id.originalPrice).setText("");
                            holder.h(R.id.priceUnit).setText("");

                            holder.itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public final void onClick(View view) {
                                    // Sends city_text along with every extra of this activity's
                                    // own intent, so city_id also reaches CityProductActivity.
                                    startActivity(new Intent(CityRecommendActivity.this, CityProductActivity.class).putExtra("city_text", cityName).putExtras(getIntent()));
                                }
                            });

                        } else {
                            // A null entity leaves the tile with whatever image, text and click it
                            // had from an earlier bind.
                            if (entity != null) {
                                // originalPrice formats getRmb() with rmb_s_about. currentPrice
                                // joins getCurrencySymbol(money_type) and get_price() with
                                // price_2_s. A unit of "0" leaves priceUnit empty; any other unit,
                                // such as "box", shows "/box".
                                holder.h(R.id.originalPrice).setText(String.format(getString(R.string.rmb_s_about), entity.getRmb()));
                                GlideEngine.a.h(holder.e(R.id.itemGoodsImage), entity.getGoods_file1());
                                // 设置货币类型
                                holder.h(R.id.currentPrice).setText(String.format(getString(R.string.price_2_s), CommonUtils.getCurrencySymbol(entity.getMoney_type()), entity.get_price()));
                                // 设置单位
                                holder.h(R.id.priceUnit).setText(!"0".equals(entity.getUnit()) ? ("/" + entity.getUnit()) : "");


                                holder.itemView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public final void onClick(View view) {
                                        // Opens the product page with uid and supplier_id taken
                                        // from this tile's entity.
                                        startActivity(new Intent(CityRecommendActivity.this, ProductDetailsActivity.class).putExtra("uid", entity.getUid()).putExtra("supplier_id", entity.getSupplier_id()));
                                    }
                                });
                            }
                        }


                    }

                    @Override
                    public int getItemCount() {
                        // One more than the base count, which makes room for the look-more tile
                        // after the goods.
                        return super.getItemCount() + 1;
                    }
                };


                RecyclerView recyclerView = holder.f(R.id.gift_list);
                // A horizontal, non-reversed layout so the gift tiles scroll sideways inside the
                // outer row.
                recyclerView.setLayoutManager(new LinearLayoutManager(CityRecommendActivity.this, RecyclerView.HORIZONTAL, false));

                recyclerView.setAdapter(adapter);

                adapter.k(goodsList);


            }
        };

        this.adapter.addAdapter(settingAdapter);


    }

    /**
     * 显示历史事件
     */
    public final void showEventList(List<CityRecommendEvent> entities) {

        // Each list section gets a 10dp top margin and the section background; the same setup
        // repeats for trips, customs and scenic spots.
        SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
        singleLayoutHelper.setMarginTop(CommonUtils.dpToPx(10));
        singleLayoutHelper.setBgColor(ContextCompat.getColor(this, R.color.color_city_section));

        BaseVLayoutAdapter<CityRecommendEvent> adapter = new BaseVLayoutAdapter<CityRecommendEvent>(singleLayoutHelper, eventType) {
            @Override
            public int h() {
                return R.layout.item_city_history;
            }

            @Override
            public void j(a_2 holder, CityRecommendEvent entity, int position) {
                if (entity != null) {
                    holder.h(R.id.historical_event_time).setText(entity.getEvent_date());
                    holder.h(R.id.historical_event_content).setText(entity.getEvent_content());
                }
            }
        };
        adapter.m(entities);
        // The local adapter shadows the field, so this.adapter is needed to reach the page's
        // DelegateAdapter.
        this.adapter.addAdapter(adapter);
    }

    /**
     * 显示推荐行程
     */
    public final void showTripList(List<CityRecommendTrip> entities) {

        SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
        singleLayoutHelper.setMarginTop(CommonUtils.dpToPx(10));
        singleLayoutHelper.setBgColor(ContextCompat.getColor(this, R.color.color_city_section));

        BaseVLayoutAdapter<CityRecommendTrip> adapter = new BaseVLayoutAdapter<CityRecommendTrip>(singleLayoutHelper, tripType) {
            @Override
            public int h() {
                return R.layout.item_city_itinerary;
            }

            @Override
            public void j(a_2 holder, CityRecommendTrip entity, int position) {
                if (entity != null) {
                    holder.h(R.id.recommended_itinerary_name).setText(entity.getTrip_title());
                    holder.h(R.id.recommended_itinerary_content).setText(entity.getTrip_content());
                }
            }
        };
        adapter.m(entities);
        this.adapter.addAdapter(adapter);
    }

    /**
     * 显示民俗特产
     */
    public final void showCustomList(List<CityRecommendCustom> entities) {

        SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
        singleLayoutHelper.setMarginTop(CommonUtils.dpToPx(10));
        singleLayoutHelper.setBgColor(ContextCompat.getColor(this, R.color.color_city_section));

        BaseVLayoutAdapter<CityRecommendCustom> adapter = new BaseVLayoutAdapter<CityRecommendCustom>(singleLayoutHelper, customType) {
            @Override
            public int h() {
                return R.layout.item_city_food;
            }

            @Override
            public void j(a_2 holder, CityRecommendCustom entity, int position) {
                if (entity != null) {
                    holder.h(R.id.cuisine_name).setText(entity.getCustom_title());
                    holder.h(R.id.cuisine_introduce).setText(entity.getCustom_content());
                    holder.h(R.id.cuisine_address).setText(entity.getCustom_position());
                    GlideEngine.a.h(holder.e(R.id.productImage), entity.getCover());
                    // Labels are cleared first because a recycled row still holds the label views
                    // added in its earlier bind; without this they would pile up.
                    holder.c(R.id.flex_label).removeAllViews();
                    // Kotlin's split on the literal "|" with no limit, so "spicy|local" gives two
                    // labels, each inflated from item_city_food_label.
                    for (String label : StringsKt.split((CharSequence) entity.getCustom_td(), new String[]{"|"}, false, 0)) {
                        // Inflated with a null parent, so layout_ attributes on the label's root
                        // are not applied when flex_label adds it.
                        View itemView = LayoutInflater.from(CityRecommendActivity.this).inflate(R.layout.item_city_food_label, null);
                        AppCompatTextView labelTextView = itemView.findViewById(R.id.cuisine_label);
                        labelTextView.setText(label);

                        holder.c(R.id.flex_label).addView(itemView);
                    }

                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View v) {
                            startActivity(new Intent(CityRecommendActivity.this, DeliciousFoodDetailsActivity.class));
                        }
                    });

                }
            }
        };
        adapter.m(entities);
        this.adapter.addAdapter(adapter);
    }


    /**
     * 显示景点
     */
    public final void showScenicList(List<CityRecommendScenic> entities) {


        SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
        singleLayoutHelper.setBgColor(ContextCompat.getColor(this, R.color.color_city_section));
        singleLayoutHelper.setMarginTop(CommonUtils.dpToPx(10));

        BaseVLayoutAdapter<CityRecommendScenic> adapter = new BaseVLayoutAdapter<CityRecommendScenic>(singleLayoutHelper, scenicType) {
            @Override
            public int h() {
                return R.layout.item_city_famous_scenic;
            }

            @Override
            public void j(a_2 holder, CityRecommendScenic entity, int position) {
                if (entity != null) {
                    GlideEngine.a.h(holder.e(R.id.productImage), entity.getCover());
                    holder.h(R.id.famous_scenic_name).setText(entity.getScenic_title());
                    holder.h(R.id.famous_scenic_introduce).setText(entity.getScenic_brief());

                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            // scenic_id carries the spot's uid to ScenicDetailsActivity.
                            startActivity(new Intent(CityRecommendActivity.this, ScenicDetailsActivity.class).putExtra("scenic_id", entity.getUid()));
                        }
                    });

                }
            }
        };

        adapter.m(entities);
        this.adapter.addAdapter(adapter);
    }

    /**
     * 接收广播
     */
    @Override
    public void a(Intent intent, String action) {
        // Receives the actions registered in initView. Only REFRESH_CART_NUMBER_SUCCESS is
        // handled, and it repeats initData's badge update without the login check. Other actions
        // fall through with no effect.
        switch (action) {

            //刷新购物车数量成功
            case "REFRESH_CART_NUMBER_SUCCESS":
                ((AppCompatTextView) findCachedViewById(R.id.redDot)).setVisibility(View.VISIBLE);
                ((AppCompatTextView) findCachedViewById(R.id.redDot)).setText(ProjectApplication.Companion.getUserId());
                break;
        }
    }

    /**
     * 按 id 查找视图并缓存
     */
    public View findCachedViewById(int viewId) {
        // viewCache is created lazily on the first lookup.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(viewId);
        // A found view is cached for later calls. A missing id stores null, so the next get
        // returns null again and findViewById runs again.
        if (view == null) {
            view = findViewById(viewId);
            viewCache.put(viewId, view);
        }
        return view;
    }
}
