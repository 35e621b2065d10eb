/*
 * Scans a QR code with a ZXing camera view whose lifecycle follows the activity. The camera starts
 * in onStart, stops in onStop and is released in onDestroy. If no user is logged in, a decoded
 * result opens registration with that result as the invitation code. In every case the screen then
 * closes. Views are looked up once and cached by id.
 */
package com.jalrevio.wuyoda.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import androidx.annotation.Nullable;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.briveria.toolbar.SimpleToolbar;
import com.jalrevio.wuyoda.R;
import com.jalrevio.wuyoda.base.BaseActivity;
import com.jalrevio.wuyoda.config.ProjectApplication;
import com.jalrevio.wuyoda.ui.activity.user.RegisterActivity;

import java.util.HashMap;

/**
 * 描述: 扫一扫
 */
public final class QrScanActivity extends BaseActivity implements QRCodeView.Delegate {
    /**
     * Lazily created map from view id to view, filled by getCachedView.
     */
    public HashMap viewCache;

    @Override
    public int getLayoutId2() {
        return R.layout.activity_qr_scan;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        View.OnClickListener onClickListener = new View.OnClickListener(){

            @Override
            public final void onClick(View it) {
                Intrinsics.checkExpressionValueIsNotNull(it, "it");
                // The listener is set on the toolbar view, so this id check decides which taps
                // close the screen.
                if(it.getId()== R.id.back || it.getId() == R.id.toolbar_return){
                    finish();
                }
            }

        };
        ((SimpleToolbar) getCachedView(R.id.toolbar)).setOnClickListener(onClickListener);

        ((ZXingView) getCachedView(R.id.zxingview)).setDelegate(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onScanQRCodeOpenCameraError() {

    }

    @Override
    public void onDestroy() {
        ((ZXingView) this.getCachedView(R.id.zxingview)).onDestroy();
        super.onDestroy();
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark){
    }

    @Override
    public void onScanQRCodeSuccess(@Nullable String rst){
        // For a logged-in user the scanned text is not used, and the screen just closes.
        if(!ProjectApplication.Companion.isLoggedIn()){
            Intent intent = new Intent(this,RegisterActivity.class);
            // rst may be null and is passed through unchanged.
            intent.putExtra("invitation_code",rst);
            startActivity(intent);
        }
        finish();
    }

    /**
     * The camera and the scan rectangle restart each time the activity becomes visible, matching
     * the stop in onStop.
     */
    @Override
    public void onStart() {
        super.onStart();
        ((ZXingView) this.getCachedView(R.id.zxingview)).startCamera();
        ((ZXingView) this.getCachedView(R.id.zxingview)).startSpotAndShowRect();
    }

    @Override
    public void onStop() {
        ((ZXingView) this.getCachedView(R.id.zxingview)).stopCamera();
        super.onStop();
    }

    /**
     * Calls findViewById only when the cache has no view for the id. A null lookup is stored, but
     * it still reads as a miss, so the lookup is retried next time.
     */
    public View getCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // The int id is boxed to an Integer key.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }


}
