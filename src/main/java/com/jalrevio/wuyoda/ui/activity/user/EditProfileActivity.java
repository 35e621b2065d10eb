/*
 * Lets the signed-in user edit nickname, sex, birthday, region and portrait, sends them to the
 * server and then updates local state. initData copies the stored login user into the widgets.
 * initView routes every click through one listener: the birthday field opens a date picker, the
 * portrait goes through a permission check to pickPortrait, and save passes a region check, field
 * validation and a possible region-change confirmation before saveProfile runs. pickPortrait keeps
 * the chosen file in portraitPath, which saveProfile sends along. On a 200 reply saveProfile
 * replaces the login user, updates the saved account list, broadcasts IMPROVE_MEMBER_INFORMATION
 * and closes the page.
 */
package com.jalrevio.wuyoda.ui.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.RequestCallback;
import androidx.CommonUtils;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.PermissionHelper;
import androidx.PicturePicker;
import kotlin.jvm.internal.Intrinsics;
import androidx.AppPreferences;
import androidx.GlideEngine;
import androidx.GsonUtils;

import com.briveria.toolbar.SimpleToolbar;
import com.jalrevio.wuyoda.R;
import com.jalrevio.wuyoda.base.BaseActivity;
import com.jalrevio.wuyoda.config.ProjectApplication;
import com.jalrevio.wuyoda.core.CoreEngineKt;
import com.jalrevio.wuyoda.entity.AccountListEntity;
import com.jalrevio.wuyoda.entity.LoginEntity;
import com.jalrevio.wuyoda.entity.LoginEntityData;
import com.jalrevio.wuyoda.utils.ToastUnits;
import com.jalrevio.wuyoda.view.CustomDialog;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;

/**
 *  编辑资料页面
 */
public final class EditProfileActivity extends BaseActivity {
  /**
   * Map from view id to view, created on first use and filled only by findCachedView.
   */
  public HashMap viewCache;
  /**
   * Holds the portrait chosen on this page. It stays empty until pickPortrait reports success and
   * is passed to perfect_info as is, so an empty string is sent when no new portrait was picked.
   */
  public String portraitPath = "";

  @Override
  public void initData(Bundle bundle) {
    // With no login user, every widget keeps its layout default.
    LoginEntityData loginUser = ProjectApplication.Companion.getLoginUser();
    if (loginUser != null) {
      AppCompatTextView birthdayContent = (AppCompatTextView)this.findCachedView(R.id.birthdayContent);
      // When Intrinsics.areEqual(birthday, "0") holds, the field is left blank rather than showing the stored
      // value.
      birthdayContent.setText(Intrinsics.areEqual(loginUser.getMember_birthday(), "0") ? "" : loginUser.getMember_birthday());
      ((AppCompatEditText)this.findCachedView(R.id.nicknameContent)).setText(loginUser.getMember_name());
      AppCompatRadioButton manBtn = (AppCompatRadioButton)this.findCachedView(R.id.manBtn);
      // Sex code 1 checks manBtn and 0 checks womanBtn; any other code sets both to unchecked.
      manBtn.setChecked(loginUser.getMember_sex() == 1);
      AppCompatRadioButton womanBtn = (AppCompatRadioButton)this.findCachedView(R.id.womanBtn);
      womanBtn.setChecked(loginUser.getMember_sex() == 0);
      AppCompatRadioButton chineseMainlandBtn = (AppCompatRadioButton)this.findCachedView(R.id.chineseMainlandBtn);
      // intl "1" checks the mainland button and "2" checks gatBtn. saveProfile and the region
      // check on save use the same codes, so these mappings must stay in step.
      chineseMainlandBtn.setChecked(Intrinsics.areEqual(loginUser.getIntl(), "1"));
      AppCompatRadioButton gatBtn = (AppCompatRadioButton)this.findCachedView(R.id.gatBtn);
      gatBtn.setChecked(Intrinsics.areEqual(loginUser.getIntl(), "2"));
      GlideEngine imageLoader = GlideEngine.a;
      AppCompatImageView portraitImg = (AppCompatImageView)this.findCachedView(R.id.portraitImg);
      imageLoader.h(portraitImg, loginUser.getMember_image());
    }
  }

  @Override
  public void initView(Bundle bundle) {
    ImmersionBar.with(this).statusBarDarkFont(true).init();
    View.OnClickListener clickListener = new View.OnClickListener() {
      @Override
      public final void onClick(View view) {
        switch(view.getId()) {
        case R.id.birthdayContent:
          // The field's current text is handed to the dialog, and whatever string the callback
          // receives replaces the field text unchanged.
          CustomDialog.INSTANCE.showDatePickerDialog(EditProfileActivity.this, ((AppCompatTextView)EditProfileActivity.this.findCachedView(R.id.birthdayContent)).getText().toString(), new RequestCallback<String>() {
            @Override
            public void b(String result) {
              AppCompatTextView birthdayContent = (AppCompatTextView)EditProfileActivity.this.findCachedView(R.id.birthdayContent);
              birthdayContent.setText(result);
            }
          });
          break;
        case R.id.editPortrait:
        case R.id.portraitImg:
          // When PermissionHelper.a accepts these three permissions the picker opens at once;
          // otherwise the address_permission_hint dialog is shown first.
          String[] permissions = new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
          if (PermissionHelper.a(EditProfileActivity.this, permissions)) {
            EditProfileActivity.this.pickPortrait();
          } else {
            CustomDialog.INSTANCE.showPrivacyDialog(EditProfileActivity.this, R.string.address_permission_hint, new RequestCallback<Boolean>() {
              @Override
              public void b(Boolean result) {
                // Only an explicit TRUE goes on to the permission request; false or null ends
                // here.
                if (Intrinsics.areEqual(result, Boolean.TRUE)) {
                  String[] permissions = new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
                  PermissionHelper.b(EditProfileActivity.this, permissions, new PermissionHelper.a_2() {
                    @Override
                    public final void a(boolean granted) {
                      // If permission is refused, nothing happens: no picker and no message.
                      if (granted) {
                        EditProfileActivity.this.pickPortrait();
                      }

                    }
                  });
                }

              }
            });
          }
          break;
        // Save runs three gates in order: a region must be chosen, validateFields must pass, and a
        // changed region must be confirmed.
        case R.id.saveBtn:
          AppCompatRadioButton chineseMainlandBtn = (AppCompatRadioButton)EditProfileActivity.this.findCachedView(R.id.chineseMainlandBtn);
          // Example: with neither region button checked, plz_set_region_hint is shown and the
          // method returns before any validation.
          if (!chineseMainlandBtn.isChecked()) {
            AppCompatRadioButton gatBtn = (AppCompatRadioButton)EditProfileActivity.this.findCachedView(R.id.gatBtn);
            if (!gatBtn.isChecked()) {
              ToastUnits.INSTANCE.showShortResToast(R.string.plz_set_region_hint, ToastUnits.ShowType.Basics, null);
              return;
            }
          }

          // Saving goes further only when CommonUtils.validateFields returns true for the nickname and birthday fields.
          if (CommonUtils.validateFields((AppCompatEditText)EditProfileActivity.this.findCachedView(R.id.nicknameContent), (AppCompatTextView)EditProfileActivity.this.findCachedView(R.id.birthdayContent))) {
            LoginEntityData loginUser = ProjectApplication.Companion.getLoginUser();
            // With no login user, intl is null, which never equals "1" or "2", so the confirmation
            // dialog always appears in that case.
            String intl = loginUser != null ? loginUser.getIntl() : null;
            AppCompatRadioButton mainlandBtn = (AppCompatRadioButton)EditProfileActivity.this.findCachedView(R.id.chineseMainlandBtn);
            // 地区变更时需先确认
            if (!Intrinsics.areEqual(intl, mainlandBtn.isChecked() ? "1" : "2")) {
              CustomDialog customDialog = CustomDialog.INSTANCE;
              Activity activity = EditProfileActivity.this;
              String regionHint = activity.getString(R.string.set_region_hint);
              String cancel = EditProfileActivity.this.getString(R.string.cancel);
              String determine = EditProfileActivity.this.getString(R.string.determine);
              customDialog.showTwoButtonDialog(activity, regionHint, cancel, determine, new RequestCallback<Boolean>() {
                @Override
                public void b(Boolean result) {
                  // Cancel or a null result leaves the page open with the edits unsaved.
                  if (Intrinsics.areEqual(result, Boolean.TRUE)) {
                    EditProfileActivity.this.saveProfile();
                  }

                }
              });
            } else {
              EditProfileActivity.this.saveProfile();
            }
          }
          break;
        // Leaves without saving; unsaved edits are dropped.
        case R.id.toolbar_return:
          EditProfileActivity.this.finish();
          break;
        default:
          break;
        }

      }
    };
    ((SimpleToolbar)this.findCachedView(R.id.toolbar)).setOnClickListener(clickListener);
    ((AppCompatTextView)this.findCachedView(R.id.saveBtn)).setOnClickListener(clickListener);
    ((AppCompatImageView)this.findCachedView(R.id.portraitImg)).setOnClickListener(clickListener);
    ((AppCompatTextView)this.findCachedView(R.id.birthdayContent)).setOnClickListener(clickListener);
    ((AppCompatTextView)this.findCachedView(R.id.editPortrait)).setOnClickListener(clickListener);
  }

  /**
   * Sets the picker options (the wuyoda_fileprovider string, a true flag and a 1 by 1 ratio)
   * before the launch call. Only a "success" status changes the shown image and portraitPath, so a
   * cancelled pick keeps any earlier choice.
   */
  public final void pickPortrait() {
    PicturePicker.h(this.getString(R.string.wuyoda_fileprovider));
    Integer ratio = 1;
    PicturePicker.i(true);
    PicturePicker.j(ratio, ratio);
    PicturePicker.a(this, new PicturePicker.a_2() {
      @Override
      public final void a(String status, String path) {
        if (TextUtils.equals("success", status)) {
          GlideEngine imageLoader = GlideEngine.a;
          AppCompatImageView portraitImg = (AppCompatImageView)EditProfileActivity.this.findCachedView(R.id.portraitImg);
          imageLoader.h(portraitImg, path);
          // This is the only place that sets the path; saveProfile reads it.
          EditProfileActivity.this.portraitPath = path;
        }

      }
    });
  }

  /**
   * Sends nickname, sex code, birthday text, portraitPath and region code to perfect_info in that
   * order. Example: womanBtn and gatBtn checked give "0" and "2". With neither sex button checked,
   * the sex code is still "0".
   */
  public final void saveProfile() {
    CoreEngineKt.Companion.getInstance().perfect_info(String.valueOf(((AppCompatEditText)this.findCachedView(R.id.nicknameContent)).getText()), ((AppCompatRadioButton)this.findCachedView(R.id.manBtn)).isChecked() ? "1" : "0", ((AppCompatTextView)this.findCachedView(R.id.birthdayContent)).getText().toString(), this.portraitPath, ((AppCompatRadioButton)this.findCachedView(R.id.chineseMainlandBtn)).isChecked() ? "1" : "2", new RequestCallback<LoginEntity>() {
      @Override
      public void b(LoginEntity result) {
        // A non-null reply always shows its msg, even for failure codes, but only code 200 goes on
        // to save anything.
        if (result != null) {
          ToastUnits.INSTANCE.showShortToast(result.getMsg(), ToastUnits.ShowType.Basics, null);
          if (result.getCode() == 200) {
            // The shared login user is replaced first, so code that later reads getLoginUser sees
            // the new values.
            ProjectApplication.Companion.setLoginUser(result.getData());
            // 同步已保存账号列表中的头像和昵称
            ArrayList accounts = GsonUtils.b(AppPreferences.INSTANCE.getAccountList(), AccountListEntity.class);
            // Accounts are matched on uid compared as a string, and only the first match is
            // updated. If nothing matches, the list is still written back unchanged.
            for (AccountListEntity account : (ArrayList<AccountListEntity>) accounts) {
              if (Intrinsics.areEqual(account.getUid(), String.valueOf(result.getData().getUid()))) {
                account.setMember_image(result.getData().getMember_image());
                account.setMember_name(result.getData().getMember_name());
                break;
              }
            }

            AppPreferences preferences = AppPreferences.INSTANCE;
            // The whole list is serialised again and replaces the stored account list string.
            String json = GsonUtils.d(accounts);
            preferences.setAccountList(json);
            // Listeners for IMPROVE_MEMBER_INFORMATION are told of the change before this page
            // finishes.
            LocalBroadcastManager.getInstance(EditProfileActivity.this).sendBroadcast(new Intent("IMPROVE_MEMBER_INFORMATION"));
            EditProfileActivity.this.finish();
          }

        } else {
          ToastUnits.INSTANCE.showShortResToast(R.string.load_fail, ToastUnits.ShowType.Basics, null);
        }
      }
    });
  }

  @Override
  public int getLayoutId2() {
    return R.layout.activity_edit_profile;
  }

  // 缓存 findViewById 的结果
  public View findCachedView(int id) {
    // The map is created on the first lookup.
    if (this.viewCache == null) {
      this.viewCache = new HashMap<>();
    }

    View view = (View)this.viewCache.get(id);
    // A null from findViewById is stored, but because get then returns null, the next call looks
    // it up again.
    if (view == null) {
      view = this.findViewById(id);
      this.viewCache.put(id, view);
    }

    return view;
  }
}
