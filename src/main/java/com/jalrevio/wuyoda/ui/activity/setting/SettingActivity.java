/*
 * Builds the settings menu. initData writes a fixed version string into versionNameTx. initView
 * wires one click listener to the menu rows, and each tap closes the screen, opens another screen
 * or, for logout, shows an options dialog. The dialog returns the chosen option's view id through
 * a RequestCallback, which then either logs out through ProjectApplication.Companion and closes
 * this screen, or opens account management. Views come from findCachedView, which is backed by
 * _$_findViewCache.
 */
package com.jalrevio.wuyoda.ui.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.RequestCallback;
import androidx.CommonUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import com.briveria.toolbar.SimpleToolbar;
import com.jalrevio.wuyoda.R;
import com.jalrevio.wuyoda.base.BaseActivity;
import com.jalrevio.wuyoda.config.ProjectApplication;
import com.jalrevio.wuyoda.ui.activity.QrScanActivity;
import com.jalrevio.wuyoda.ui.activity.address.ShippingAddressActivity;
import com.jalrevio.wuyoda.ui.activity.message.MessageActivity;
import com.jalrevio.wuyoda.ui.activity.wallet.PaymentMethodActivity;
import com.jalrevio.wuyoda.view.CustomDialog;
import com.gyf.immersionbar.ImmersionBar;

import java.util.Arrays;
import java.util.HashMap;

/**
 * @Describe 设置
 */


public final class SettingActivity extends BaseActivity {
    /**
     * Id-to-View cache filled on demand by findCachedView and kept for the activity's lifetime.
     */
    public HashMap _$_findViewCache;

    /**
     * initData
     * @param savedInstanceState bundle
     */
    @Override

    public void initData(Bundle savedInstanceState) {
        TextView versionNameTx = (AppCompatTextView) findCachedView(R.id.versionNameTx);
        Intrinsics.checkNotNullExpressionValue(versionNameTx, "versionNameTx");
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        // R.string.version_name_s is used as a format pattern and filled with exactly one
        // argument.
        String string = getString(R.string.version_name_s);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.version_name_s)");
        // Arrays.copyOf of a one-element array yields a one-element varargs array, so the
        // pattern's first placeholder receives the literal "2.1.0". The version shown is this
        // literal and is not read from the package.
        String versionName = String.format(string, Arrays.copyOf(new Object[]{"2.1.0"}, 1));
        Intrinsics.checkNotNullExpressionValue(versionName, "java.lang.String.format(format, *args)");
        versionNameTx.setText(versionName);

    }

    /**
     * initView
     * @param savedInstanceState bundle
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                Intrinsics.checkNotNullExpressionValue(it, "it");
                switch (it.getId()) {
                    // Both back and toolbar_return close the screen.
                    case R.id.back:
                    case R.id.toolbar_return:
                        finish();
                        break;
                    case R.id.accountManagement:
                        CommonUtils.startActivity(SettingActivity.this, AccountManagementActivity.class);
                        break;
                    case R.id.qr_code:
                        // qr_code, aboutWuyoda and versionNameTx start their screens with a plain
                        // Intent; the other rows go through CommonUtils.startActivity.
                        startActivity(new Intent(SettingActivity.this, QrScanActivity.class));
                        break;
                    case R.id.notice:
                        CommonUtils.startActivity(SettingActivity.this, MessageActivity.class);
                        break;
                    case R.id.logout:
                        // When no one is logged in, the logout row does nothing: no dialog and no
                        // message.
                        if (ProjectApplication.Companion.isLoggedIn()) {
                            CustomDialog.INSTANCE.showOptionsDialog(SettingActivity.this, new RequestCallback<Integer>() {
                                @Override
                                public void b(Integer integer) {
                                    // A null result from the dialog throws a NullPointerException
                                    // instead of being ignored.
                                    if (integer == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    // The unboxed value is compared against R.id constants, so the
                                    // dialog is expected to report the id of the option tapped.
                                    int value = ((Number)integer).intValue();
                                    switch(value) {
                                        case R.id.logoutAccount:
                                            // Logging out finishes only this activity; other
                                            // activities in the back stack are not closed here.
                                            ProjectApplication.Companion.logout();
                                            finish();
                                            break;
                                        case R.id.switchAccount:
                                            // Switching account opens AccountManagementActivity
                                            // without finishing this screen, so Back returns here.
                                            // Any value other than these two ids is ignored.
                                            startActivity(new Intent(SettingActivity.this, AccountManagementActivity.class));
                                    }
                                }
                            });
                        }

                        break;
                    case R.id.paymentMethod:
                        CommonUtils.startActivity(SettingActivity.this, PaymentMethodActivity.class);
                        break;
                    case R.id.aboutWuyoda:
                        startActivity(new Intent(SettingActivity.this, AboutWuyodaActivity.class));
                        break;
                    case R.id.versionNameTx:
                        startActivity(new Intent(SettingActivity.this, VersionActivity.class));
                        break;
                    case R.id.accountCancellation:
                        CommonUtils.startActivity(SettingActivity.this, AccountCancellationActivity.class);
                        break;
                    case R.id.personalRecommendation:
                        CommonUtils.startActivity(SettingActivity.this, PrivacyActivity.class);
                        break;
                    case R.id.address:
                        CommonUtils.startActivity(SettingActivity.this, ShippingAddressActivity.class);
                        break;

                }
            }
        };

        ((SimpleToolbar) findCachedView(R.id.toolbar)).setOnClickListener(onClickListener);
        ((AppCompatTextView) findCachedView(R.id.accountManagement)).setOnClickListener(onClickListener);
        ((AppCompatTextView) findCachedView(R.id.notice)).setOnClickListener(onClickListener);
        ((AppCompatTextView) findCachedView(R.id.currency)).setOnClickListener(onClickListener);
        ((AppCompatTextView) findCachedView(R.id.paymentMethod)).setOnClickListener(onClickListener);
        ((AppCompatTextView) findCachedView(R.id.invoiceManagement)).setOnClickListener(onClickListener);
        ((AppCompatTextView) findCachedView(R.id.aboutWuyoda)).setOnClickListener(onClickListener);
        ((AppCompatTextView) findCachedView(R.id.versionNameTx)).setOnClickListener(onClickListener);
        ((AppCompatTextView) findCachedView(R.id.accountCancellation)).setOnClickListener(onClickListener);
        ((AppCompatTextView) findCachedView(R.id.logout)).setOnClickListener(onClickListener);
        ((AppCompatTextView) findCachedView(R.id.address)).setOnClickListener(onClickListener);
        ((AppCompatTextView) findCachedView(R.id.personalRecommendation)).setOnClickListener(onClickListener);
        ((AppCompatTextView) findCachedView(R.id.qr_code)).setOnClickListener(onClickListener);

    }

    /**
     * getLayoutId
     * @return id
     */
    @Override
    public int getLayoutId2() {
        // The layout must contain every id that initView looks up, because the casts and
        // setOnClickListener calls there fail on a null view.
        return R.layout.activity_setting;
    }

    /** Looks up a view by id, caching the result. */
    public View findCachedView(int i) {
        // The map is created on the first lookup.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View)this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            // Misses store whatever findViewById returns, null included; a stored null reads as a
            // miss, so the id is searched again on the next call.
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view); }
        return view;
    }
}
