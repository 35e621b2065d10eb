/*
 * Shows the logged-in user's invitation code and a QR code built from it, and lets a tap on the QR
 * image share a picture of the whole screen. initData sets the code text and waits for the first
 * layout pass before drawing the QR, so the image has real measured sizes. Tapping the QR asks for
 * the storage permissions through PermissionHelper.b. Once they are granted, it captures
 * shareParentLayout as a bitmap, passes it through CommonUtils.insertPngImage and offers the
 * result to an ACTION_SEND chooser.
 */
package com.jalrevio.wuyoda.ui.activity.user;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.CommonUtils;
import androidx.QrCodeUtils;
import androidx.PermissionHelper;
import androidx.ApiUrls;

import com.jalrevio.wuyoda.R;
import com.jalrevio.wuyoda.base.BaseActivity;
import com.jalrevio.wuyoda.config.ProjectApplication;
import com.jalrevio.wuyoda.entity.LoginEntityData;

import java.util.HashMap;

/**
 * describe: 二维码分享
 */
public final class ShareQRCodeActivity extends BaseActivity {
    /**
     * Created lazily by findCachedViewById and maps a view id to the view first found for it.
     */
    public HashMap<Integer, View> viewCache;

    @Override
    public int getLayoutId2() {
        return R.layout.activity_share_qr_code;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        ((AppCompatImageView) findCachedViewById(R.id.qrCodeImg)).setOnClickListener(view -> PermissionHelper.b(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, granted -> {
            // When the permissions are refused the callback does nothing, so the tap has no
            // visible effect.
            if (granted) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The bitmap covers all of shareParentLayout, so the shared image includes the
                // invitation text as well as the QR code.
                intent.putExtra(Intent.EXTRA_STREAM, CommonUtils.insertPngImage(ShareQRCodeActivity.this, CommonUtils.getViewBitmap((ConstraintLayout) findCachedViewById(R.id.shareParentLayout))));
                intent.setType("image/*");
                startActivity(Intent.createChooser(intent, "分享"));
            }
        }));
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // When no user is logged in, neither the invitation text nor the QR image is filled in.
        if (ProjectApplication.Companion.isLoggedIn()) {
            LoginEntityData loginUser = ProjectApplication.Companion.getLoginUser();
            ((AppCompatTextView) findCachedViewById(R.id.invitationCode)).setText("我的邀请码：" + (loginUser != null ? loginUser.getInvitation() : null));
            ((AppCompatImageView) findCachedViewById(R.id.qrCodeImg)).getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // This runs after layout, because before the first layout pass a view's width
                    // and height are 0 and the QR bitmap would be empty.
                    AppCompatImageView qrCodeImg = (AppCompatImageView) findCachedViewById(R.id.qrCodeImg);
                    LoginEntityData user = ProjectApplication.Companion.getLoginUser();
                    qrCodeImg.setImageBitmap(QrCodeUtils.a(
                            ApiUrls.a(user != null ? user.getInvitation() : null),
                            qrCodeImg.getWidth(),
                            qrCodeImg.getHeight()
                    ));
                    // Removing the listener makes the QR get drawn once. Without this, every later
                    // layout pass would build and set a new bitmap.
                    qrCodeImg.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }
    }

    // Looks up a view once and keeps it for later calls
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        // A null result from findViewById is stored too, but get then returns null for it, so that
        // id is looked up again on every call.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
