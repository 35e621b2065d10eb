/*
 * Shows the signed-in user's wish list in a recycler view and lets the user search it, select
 * items, move selected items to the shopping cart, or delete them. initView wires the adapter, the
 * scroll-to-top button, the search box and one click listener shared by six views; initData loads
 * the list only when the user is logged in. Loads, searches, cart adds and deletes go through the
 * core engine singleton, and their ResultCallbacks update the adapter and views and show toasts.
 * Local broadcasts for login, logout and added wish items reload or clear the list.
 */
package androidx;

import kotlin.jvm.internal.Intrinsics;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalrevio.wuyoda.R;
import com.jalrevio.wuyoda.base.BaseFragment;
import com.jalrevio.wuyoda.config.ProjectApplication;
import com.jalrevio.wuyoda.core.CoreEngineKt;
import com.jalrevio.wuyoda.entity.AddShoppingCartEntity;
import com.jalrevio.wuyoda.entity.BasicsEntity;
import com.jalrevio.wuyoda.entity.WishListData;
import com.jalrevio.wuyoda.entity.WishListEntity;
import com.jalrevio.wuyoda.utils.ToastUnits;
import com.jalrevio.wuyoda.view.BottomListenerRecyclerView;

import java.util.Collection;
import java.util.HashMap;

import kotlin.text.StringsKt;

public final class WishListFragment extends BaseFragment implements BroadcastListener {
    /**
     * Map from view id to the view found for it. It is created lazily and cleared in onDestroyView
     * so that views from a destroyed hierarchy are not reused.
     */
    public HashMap _$_findViewCache;
    /**
     * Created in initView. Every callback and broadcast branch dereferences it, so initView has to
     * run before them.
     */
    public WishListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.frag_wish_list;
    }

    @Override
    public void initView(Bundle bundle) {
        // Subscribes to the three actions that onBroadcast handles.
        registerActions("ADD_WISH_LIST", "LOGIN_SUCCESS", "LOGOUT");
        this.adapter = new WishListAdapter();
        // The adapter's Boolean callback drives the select-all box. Only TRUE checks it, so null
        // or false clears it.
        this.adapter.s(new ResultCallback<Boolean>() {
            @Override
            public void onResult(Boolean t) {
                CheckBox checkBox = (AppCompatCheckBox) WishListFragment.this._$_findCachedViewById(R.id.allCheck);
                checkBox.setChecked(Intrinsics.areEqual(t, Boolean.TRUE));
            }
        });
        BottomListenerRecyclerView recyclerView = (BottomListenerRecyclerView) _$_findCachedViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        ((BottomListenerRecyclerView) _$_findCachedViewById(R.id.recyclerView)).setHasFixedSize(true);
        ((BottomListenerRecyclerView) _$_findCachedViewById(R.id.recyclerView)).setShowScrollTopButtonListener(new BottomListenerRecyclerView.OnShowScrollTopButtonListener() {
            @Override
            public final void onShowScrollTopButton(boolean show) {
                // The scroll-to-top button fades in or out as the list reports whether it should
                // be shown.
                if (show) {
                    CommonUtils.showWithFade((AppCompatImageView) WishListFragment.this._$_findCachedViewById(R.id.scrollTop));
                } else {
                    CommonUtils.hideWithFade((AppCompatImageView) WishListFragment.this._$_findCachedViewById(R.id.scrollTop));
                }
            }
        });
        BottomListenerRecyclerView recyclerView2 = (BottomListenerRecyclerView) _$_findCachedViewById(R.id.recyclerView);
        recyclerView2.setAdapter(this.adapter);
        ((AppCompatEditText) _$_findCachedViewById(R.id.searchEdit)).addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i2, int i3) {
                // An emptied search field shows the whole list again.
                if (TextUtils.isEmpty(s)) {
                    loadWishList();
                }
            }
        });
        // One listener serves all six clickable views and tells them apart by comparing the
        // clicked view with the cached views.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Collects a comma-separated id list. It starts empty so that a selection with no
                // eligible items sends no request.
                String uid = "";
                if (Intrinsics.areEqual(view, (AppCompatTextView) WishListFragment.this._$_findCachedViewById(R.id.wishAdmin))) {
                    Group group = (Group) WishListFragment.this._$_findCachedViewById(R.id.shareDeleteGroup);
                    int visibility = group.getVisibility();
                    // Toggles between browse and edit mode. VISIBLE (0) hides the group, restores
                    // the manage label and leaves edit mode; GONE (8) does the reverse. INVISIBLE
                    // (4) matches neither branch and does nothing.
                    if (visibility == 0) {
                        Group group2 = (Group) WishListFragment.this._$_findCachedViewById(R.id.shareDeleteGroup);
                        group2.setVisibility(8);
                        ((AppCompatTextView) WishListFragment.this._$_findCachedViewById(R.id.wishAdmin)).setText(R.string.wishList_manage);
                        WishListFragment.this.adapter.setEditMode(false);
                    } else if (visibility == 8) {
                        Group group3 = (Group) WishListFragment.this._$_findCachedViewById(R.id.shareDeleteGroup);
                        group3.setVisibility(0);
                        ((AppCompatTextView) WishListFragment.this._$_findCachedViewById(R.id.wishAdmin)).setText(R.string.wishList_complete);
                        WishListFragment.this.adapter.setEditMode(true);
                    }
                } else if (Intrinsics.areEqual(view, (AppCompatImageView) WishListFragment.this._$_findCachedViewById(R.id.wishSearch))) {
                    AppCompatEditText appCompatEditText = (AppCompatEditText) WishListFragment.this._$_findCachedViewById(R.id.searchEdit);
                    // Searches with whatever text is in the box at that moment.
                    searchWishListByKeyword(String.valueOf(appCompatEditText.getText()));
                } else if (Intrinsics.areEqual(view, (AppCompatCheckBox) WishListFragment.this._$_findCachedViewById(R.id.allCheck))) {
                    // The listener runs after the click has toggled the box, so select-all follows
                    // the box's new state.
                    WishListFragment.this.adapter.selectAll(((AppCompatCheckBox) WishListFragment.this._$_findCachedViewById(R.id.allCheck)).isChecked());
                } else if (Intrinsics.areEqual(view, (AppCompatTextView) WishListFragment.this._$_findCachedViewById(R.id.toShopCart))) {
                    // Only items that are still on sale go to the cart.
                    for (WishListData it2 : WishListFragment.this.adapter.getCheckList()) {
                        if (it2.getIsup() != 0) {
                            uid = uid + it2.getF_uid() + ",";
                        }
                    }
                    // An empty string means nothing on sale was checked, so no request is made.
                    // Otherwise, ids 3 and 7 for example build "3,7," and trimEnd drops the final
                    // comma before sending.
                    if (uid.length() > 0) {
                        CoreEngineKt.Companion.getInstance().addShoppingCart(StringsKt.trimEnd(uid, ','), "1", "", "", new ResultCallback<AddShoppingCartEntity>() {
                            @Override
                            public void onResult(AddShoppingCartEntity t) {
                                if (t != null) {
                                    // Code 200 counts as success. Edit mode is closed and ADD_CART
                                    // is broadcast locally so that its receivers can react to the
                                    // cart change.
                                    if (t.getCode() == 200) {
                                        Group group = (Group) WishListFragment.this._$_findCachedViewById(R.id.shareDeleteGroup);
                                        group.setVisibility(8);
                                        ((AppCompatTextView) WishListFragment.this._$_findCachedViewById(R.id.wishAdmin)).setText(R.string.wishList_manage);
                                        WishListFragment.this.adapter.setEditMode(false);
                                        LocalBroadcastManager.getInstance(WishListFragment.this.requireContext()).sendBroadcast(new Intent("ADD_CART"));
                                    }
                                    // The server message is shown whatever the code; a null
                                    // response shows a generic resource message instead.
                                    ToastUnits.INSTANCE.showShortToast(t.getMsg(), ToastUnits.ShowType.Wish, null);
                                    return;
                                }
                                ToastUnits.INSTANCE.showShortResToast(R.string.core_request_result_null, ToastUnits.ShowType.Basics, null);
                            }
                        });
                    }
                } else if (Intrinsics.areEqual(view, (AppCompatTextView) WishListFragment.this._$_findCachedViewById(R.id.delete))) {
                    // Delete sends every checked item, whether or not it is on sale.
                    for (WishListData it3 : WishListFragment.this.adapter.getCheckList()) {
                        uid = uid + it3.getF_uid() + ",";
                    }
                    if (uid.length() > 0) {
                        CoreEngineKt.Companion.getInstance().deleteFavorite(StringsKt.trimEnd(uid, ','), new ResultCallback<BasicsEntity>() {
                            @Override
                            public void onResult(BasicsEntity t) {
                                if (t != null) {
                                    // On code 200 the checked rows are removed locally without
                                    // reloading from the server, clear also runs when no rows
                                    // remain, and edit mode is closed.
                                    if (t.getCode() == 200) {
                                        WishListFragment.this.adapter.removeCheckedItems();
                                        if (WishListFragment.this.adapter.getItemCount() == 0) {
                                            WishListFragment.this.adapter.clear();
                                        }
                                        Group group = (Group) WishListFragment.this._$_findCachedViewById(R.id.shareDeleteGroup);
                                        group.setVisibility(8);
                                        ((AppCompatTextView) WishListFragment.this._$_findCachedViewById(R.id.wishAdmin)).setText(R.string.wishList_manage);
                                        WishListFragment.this.adapter.setEditMode(false);
                                    }
                                    ToastUnits.INSTANCE.showShortToast(t.getMsg(), ToastUnits.ShowType.Basics, null);
                                    return;
                                }
                                ToastUnits.INSTANCE.showShortResToast(R.string.core_request_result_null, ToastUnits.ShowType.Basics, null);
                            }
                        });
                    }
                } else if (Intrinsics.areEqual(view, (AppCompatImageView) WishListFragment.this._$_findCachedViewById(R.id.scrollTop))) {
                    ((BottomListenerRecyclerView) WishListFragment.this._$_findCachedViewById(R.id.recyclerView)).smoothScrollToPosition(0);
                }
            }
        };
        ((AppCompatTextView) _$_findCachedViewById(R.id.wishAdmin)).setOnClickListener(clickListener);
        ((AppCompatImageView) _$_findCachedViewById(R.id.wishSearch)).setOnClickListener(clickListener);
        ((AppCompatCheckBox) _$_findCachedViewById(R.id.allCheck)).setOnClickListener(clickListener);
        ((AppCompatTextView) _$_findCachedViewById(R.id.toShopCart)).setOnClickListener(clickListener);
        ((AppCompatTextView) _$_findCachedViewById(R.id.delete)).setOnClickListener(clickListener);
        ((AppCompatImageView) _$_findCachedViewById(R.id.scrollTop)).setOnClickListener(clickListener);
    }

    @Override
    public void initData(Bundle bundle) {
        // No request is made for a logged-out user; a later LOGIN_SUCCESS broadcast triggers the
        // load.
        if (ProjectApplication.Companion.isLoggedIn()) {
            loadWishList();
        }
    }

    /**
     * Replaces the adapter contents with the full favorite list from the server. A non-empty list
     * also hides the noMore view, while a null or empty list clears the adapter and leaves noMore
     * as it was.
     */
    public final void loadWishList() {
        CoreEngineKt.Companion.getInstance().loadFavoriteList(new ResultCallback<WishListEntity>() {
            @Override
            public void onResult(WishListEntity t) {
                if (t != null) {
                    if (t.getCode() == 200) {
                        boolean isEmpty = false;
                        Collection data = (Collection) t.getData();
                        if (data == null || data.isEmpty()) {
                            isEmpty = true;
                        }
                        if (!isEmpty) {
                            WishListFragment.this.adapter.setData(t.getData());
                            ((AppCompatTextView) WishListFragment.this._$_findCachedViewById(R.id.noMore)).setVisibility(8);
                        } else {
                            WishListFragment.this.adapter.clear();
                        }
                    } else if (!WishListFragment.this.isHidden()) {
                        ToastUnits.INSTANCE.showShortToast(t.getMsg(), ToastUnits.ShowType.Basics, null);
                    }
                    return;
                }
                ToastUnits.INSTANCE.showShortResToast(R.string.core_request_result_null, ToastUnits.ShowType.Basics, null);
            }
        });
    }

    /**
     * Works like loadWishList but filters by key, and it differs in the empty case: null data, an
     * empty list or a non-200 code all clear the adapter and show noMore.
     */
    public final void searchWishListByKeyword(String key) {
        CoreEngineKt.Companion.getInstance().fav_search(key, new ResultCallback<WishListEntity>() {
            @Override
            public void onResult(WishListEntity t) {
                // z starts true and turns false when the returned collection is empty, so it means
                // the search found items.
                boolean z = true;
                if (t != null) {
                    if (t.getCode() == 200) {
                        if (t.getData() != null) {
                            Collection data = (Collection) t.getData();
                            if (data == null || data.isEmpty()) {
                                z = false;
                            }
                            if (z) {
                                WishListFragment.this.adapter.setData(t.getData());
                                AppCompatTextView appCompatTextView = (AppCompatTextView) WishListFragment.this._$_findCachedViewById(R.id.noMore);
                                appCompatTextView.setVisibility(8);
                                return;
                            }
                            WishListFragment.this.adapter.clear();
                            AppCompatTextView appCompatTextView2 = (AppCompatTextView) WishListFragment.this._$_findCachedViewById(R.id.noMore);
                            appCompatTextView2.setVisibility(0);
                            return;
                        }
                        WishListFragment.this.adapter.clear();
                        AppCompatTextView appCompatTextView3 = (AppCompatTextView) WishListFragment.this._$_findCachedViewById(R.id.noMore);
                        appCompatTextView3.setVisibility(0);
                        return;
                    }
                    WishListFragment.this.adapter.clear();
                    AppCompatTextView appCompatTextView4 = (AppCompatTextView) WishListFragment.this._$_findCachedViewById(R.id.noMore);
                    appCompatTextView4.setVisibility(0);
                    if (!WishListFragment.this.isHidden()) {
                        ToastUnits.INSTANCE.showShortToast(t.getMsg(), ToastUnits.ShowType.Basics, null);
                    }
                    return;
                }
                ToastUnits.INSTANCE.showShortResToast(R.string.core_request_result_null, ToastUnits.ShowType.Basics, null);
            }
        });
    }

    @Override
    public void onBroadcast(Intent intent, String action) {
        // Cases are the hash codes of the action strings.
        switch (action.hashCode()) {
            // If a hash matches but equals fails, control falls through into the next case. That
            // case's equals also fails, because its string has a different hash, so an unmatched
            // action ends at default doing nothing.
            case -2043999862:
                if (action.equals("LOGOUT")) {
                    // Logout only empties the list and makes no request.
                    this.adapter.clear();
                    return;
                }
            case -1744760595:
                if (action.equals("LOGIN_SUCCESS")) {
                    loadWishList();
                    return;
                }
            case 2009928440:
                if (action.equals("ADD_WISH_LIST")) {
                    loadWishList();
                    return;
                }
            default:
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            Group shareDeleteGroup = (Group) _$_findCachedViewById(R.id.shareDeleteGroup);
            shareDeleteGroup.setVisibility(8);
            ((AppCompatTextView) _$_findCachedViewById(R.id.wishAdmin)).setText(R.string.wishList_manage);
            this.adapter.setEditMode(false);
        }
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    // Looks a view up by id once and caches it.
    public View _$_findCachedViewById(int index) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(index));
        // A lookup before the view exists or after it is gone returns null and caches nothing, so
        // the next call tries again.
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(index);
            // An id with no matching view caches null, which the next call treats as a miss and
            // looks up again.
            this._$_findViewCache.put(Integer.valueOf(index), view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super so that the next view hierarchy is looked up fresh rather than served
        // from views of the destroyed one.
        _$_clearFindViewByIdCache();
    }
}
