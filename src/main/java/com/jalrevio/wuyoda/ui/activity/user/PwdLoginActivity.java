/*
 * Password login screen that shows a coloured agreement line, requires the terms checkbox before
 * the third-party login, and reacts to two broadcast actions. initView registers
 * "WX_LOGIN_SUCCESS" and "LOGIN_SUCCESS" and binds one click listener for all five controls. The a
 * method handles both actions: LOGIN_SUCCESS closes the page, and WX_LOGIN_SUCCESS logs in with
 * the intent's unionid, then opens BindPhoneActivity or redirects through CommonUtils. This page's
 * own intent extras are forwarded to RegisterActivity, BindPhoneActivity and the redirect.
 */
package com.jalrevio.wuyoda.ui.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.RequestCallback;
import androidx.CommonUtils;
import androidx.WeChatHelper;
import androidx.LoginManager;
import androidx.BroadcastHandler;
import androidx.ColoredText;

import com.briveria.toolbar.SimpleToolbar;
import com.jalrevio.wuyoda.R;
import com.jalrevio.wuyoda.base.BaseActivity;
import com.jalrevio.wuyoda.entity.LoginEntity;
import com.jalrevio.wuyoda.utils.ToastUnits;
import com.jalrevio.wuyoda.view.CustomDialog;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;

/**
 *  密码登录页面
 */
public final class PwdLoginActivity extends BaseActivity implements BroadcastHandler {
  /**
   * Map from view id to view, created on the first findCachedView call.
   */
  public HashMap viewCache;

  @Override
  public void a(final Intent intent, String action) {
    switch(action.hashCode()) {
    case -1744760595:
      if (action.equals("LOGIN_SUCCESS")) {
        this.finish();
      }
      break;
    case -179449841:
      if (action.equals("WX_LOGIN_SUCCESS")) {
        // 微信授权成功后使用 unionid 登录
        LoginManager loginManager = LoginManager.instance;
        // When the extra is absent, save_account is false.
        boolean isSave_account = intent.getBooleanExtra("save_account", false);
        String unionid = intent.getStringExtra("unionid");
        RequestCallback<LoginEntity> callback = new RequestCallback<LoginEntity>() {
          @Override
          public void b(LoginEntity result) {
            if (result != null) {
              // Code 400 opens BindPhoneActivity with the unionid plus this page's original
              // extras. Code 200 hands this page's intent to CommonUtils.redirectToTargetClass. Other codes do nothing.
              if (result.getCode() == 400) {
                PwdLoginActivity.this.startActivity(new Intent(PwdLoginActivity.this, BindPhoneActivity.class).putExtra("unionid", intent.getStringExtra("unionid")).putExtras(PwdLoginActivity.this.getIntent()));
              } else if (result.getCode() == 200) {
                Activity activity = PwdLoginActivity.this;
                CommonUtils.redirectToTargetClass(activity, activity.getIntent());
              }

            } else {
              // A null reply is treated as a failed load.
              ToastUnits.INSTANCE.showShortResToast(R.string.load_fail, ToastUnits.ShowType.Basics, null);
            }
          }
        };
        // A missing unionid is changed to an empty string rather than passed as null.
        LoginManager.loginByUnionWithDefaults(loginManager, isSave_account, unionid == null ? "" : unionid, (String)null, (String)null, callback, 12, null);
      }
      break;
    default:
      break;
    }

  }

  @Override
  public void initData(Bundle bundle) {
    AppCompatTextView agreementText = (AppCompatTextView)this.findCachedView(R.id.agreementText);
    String code = this.getString(R.string.pwd_login_hint_18_wuyoda);
    // Both spans use color_main_theme: one for the terms_of_service text and one for the
    // privacy_policy text. createColoredText applies them to the pwd_login_hint_18_wuyoda string.
    ColoredText[] spans = new ColoredText[2];
    String termsOfService = this.getString(R.string.terms_of_service);
    int color = this.getResources().getColor(R.color.color_main_theme);
    spans[0] = new ColoredText(termsOfService, color, null);
    String privacyPolicy = this.getString(R.string.privacy_policy);
    int color1 = this.getResources().getColor(R.color.color_main_theme);
    spans[1] = new ColoredText(privacyPolicy, color1, null);
    agreementText.setText(CommonUtils.createColoredText(code, spans));
  }

  @Override
  public void initView(Bundle bundle) {
    // Unlike the profile pages, this page does not ask for the dark status bar font.
    ImmersionBar.with(this).statusBarDarkFont(false).init();
    // These two strings must match the cases handled in the a method, or the broadcast gets no
    // reaction.
    this.registerActions("WX_LOGIN_SUCCESS", "LOGIN_SUCCESS");
    View.OnClickListener clickListener = new View.OnClickListener() {
      @Override
      public final void onClick(View view) {
        switch(view.getId()) {
        case R.id.agreementCheck:
          AppCompatCheckBox agreementCheck = (AppCompatCheckBox)PwdLoginActivity.this.findCachedView(R.id.agreementCheck);
          // Unchecking before the dialog means the box ends up checked only when the terms dialog
          // returns TRUE; false or null leave it unchecked.
          agreementCheck.setChecked(false);
          CustomDialog.INSTANCE.showTermsDialog(PwdLoginActivity.this, new RequestCallback<Boolean>() {
            @Override
            public void b(Boolean result) {
              AppCompatCheckBox checkBox = (AppCompatCheckBox)PwdLoginActivity.this.findCachedView(R.id.agreementCheck);
              checkBox.setChecked(result != null ? result : false);
            }
          });
          break;
        case R.id.codeLogin:
          // Passes this page's extras on and finishes, so the two login pages don't stack.
          PwdLoginActivity.this.startActivity(new Intent(PwdLoginActivity.this, RegisterActivity.class).putExtras(PwdLoginActivity.this.getIntent()));
          PwdLoginActivity.this.finish();
          break;
        case R.id.login:
          CommonUtils.validateFields((AppCompatEditText)PwdLoginActivity.this.findCachedView(R.id.accountEdit), (AppCompatEditText)PwdLoginActivity.this.findCachedView(R.id.verCodeEdit));
          break;
        // A tap on the toolbar view closes the page.
        case R.id.toolbar:
          PwdLoginActivity.this.finish();
          break;
        case R.id.weChatLogin:
          AppCompatCheckBox agreementCheckx = (AppCompatCheckBox)PwdLoginActivity.this.findCachedView(R.id.agreementCheck);
          // 未同意协议时先弹出协议
          if (!agreementCheckx.isChecked()) {
            ((AppCompatCheckBox)PwdLoginActivity.this.findCachedView(R.id.agreementCheck)).performClick();
            // The login doesn't start here; after agreeing, the user must tap again.
            return;
          }
          // Reached only when the agreement box is checked.
          WeChatHelper.d(PwdLoginActivity.this);
          break;
        default:
          break;
        }

      }
    };
    ((AppCompatTextView)this.findCachedView(R.id.codeLogin)).setOnClickListener(clickListener);
    ((SimpleToolbar)this.findCachedView(R.id.toolbar)).setOnClickListener(clickListener);
    ((AppCompatButton)this.findCachedView(R.id.login)).setOnClickListener(clickListener);
    ((AppCompatCheckBox)this.findCachedView(R.id.agreementCheck)).setOnClickListener(clickListener);
    ((AppCompatImageView)this.findCachedView(R.id.weChatLogin)).setOnClickListener(clickListener);
  }

  @Override
  public int getLayoutId2() {
    return R.layout.activity_pwd_login;
  }

  // 缓存 findViewById 的结果
  public View findCachedView(int id) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap<>();
    }

    View view = (View)this.viewCache.get(id);
    // A null lookup result is stored but looked up again next time, because get returns null for
    // it.
    if (view == null) {
      view = this.findViewById(id);
      this.viewCache.put(id, view);
    }

    return view;
  }
}
