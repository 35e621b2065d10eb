/*
 * Shows the signed-in user's email address and leads to ModifyEmailActivity. initData fills the
 * email text from the stored login user. One shared click listener closes the page from the back
 * button or the toolbar, or opens the edit screen. findCachedView keeps each view it looks up for
 * later calls.
 */
package com.jalrevio.wuyoda.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.briveria.toolbar.SimpleToolbar;
import com.jalrevio.wuyoda.R;
import com.jalrevio.wuyoda.base.BaseActivity;
import com.jalrevio.wuyoda.config.ProjectApplication;
import com.jalrevio.wuyoda.entity.LoginEntityData;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;

/**
 *  邮箱页面
 */
public final class EmailActivity extends BaseActivity {
  /**
   * Map from view id to view, created on the first findCachedView call.
   */
  public HashMap viewCache;

  @Override
  public void initData(Bundle bundle) {
    AppCompatTextView email = (AppCompatTextView)this.findCachedView(R.id.email);
    LoginEntityData loginUser = ProjectApplication.Companion.getLoginUser();
    email.setText(loginUser.getMember_email());
  }

  @Override
  public void initView(Bundle bundle) {
    ImmersionBar.with(this).statusBarDarkFont(true).init();
    View.OnClickListener clickListener = new View.OnClickListener() {
      @Override
      public final void onClick(View view) {
        switch(view.getId()) {
        case R.id.back:
        case R.id.toolbar_return:
          EmailActivity.this.finish();
          break;
        case R.id.modifyEmailBtn:
          // Finishing right after the start takes this page off the back stack, so going back from
          // the edit screen skips it.
          EmailActivity.this.startActivity(new Intent(EmailActivity.this, ModifyEmailActivity.class));
          EmailActivity.this.finish();
          break;
        default:
          break;
        }

      }
    };
    ((AppCompatTextView)this.findCachedView(R.id.modifyEmailBtn)).setOnClickListener(clickListener);
    ((SimpleToolbar)this.findCachedView(R.id.toolbar)).setOnClickListener(clickListener);
    ((AppCompatTextView)this.findCachedView(R.id.back)).setOnClickListener(clickListener);
  }

  @Override
  public int getLayoutId2() {
    return R.layout.activity_email;
  }

  // 缓存 findViewById 的结果
  public View findCachedView(int id) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap<>();
    }

    View view = (View)this.viewCache.get(id);
    // A null lookup result is stored but looked up again on the next call, because get returns
    // null for it.
    if (view == null) {
      view = this.findViewById(id);
      this.viewCache.put(id, view);
    }

    return view;
  }
}
