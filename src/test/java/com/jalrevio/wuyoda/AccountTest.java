/*
 * Robolectric tests that drive the account screens as a user would: each starts a screen, types
 * into fields, clicks buttons and waits for the next screen or for effects on the server. Results
 * are checked through started intents, ProjectApplication's logged-in user, AppPreferences, and
 * fresh LoginManager calls that read back what the server saved. SMS and mail codes come from
 * SERVER.lastCode rather than a real message, and each helper that sends a request waits with
 * await until the answer arrives. Each test uses phone numbers and addresses that no other test
 * uses, so their users do not collide on the server.
 */
package com.jalrevio.wuyoda;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import androidx.AppPreferences;
import androidx.LoginManager;
import androidx.RequestCallback;
import com.jalrevio.wuyoda.config.ProjectApplication;
import com.jalrevio.wuyoda.core.CoreEngineKt;
import com.jalrevio.wuyoda.entity.BasicsEntity;
import com.jalrevio.wuyoda.entity.LoginEntity;
import com.jalrevio.wuyoda.ui.activity.MainActivity;
import com.jalrevio.wuyoda.ui.activity.setting.AccountCancellationActivity;
import com.jalrevio.wuyoda.ui.activity.setting.AccountManagementActivity;
import com.jalrevio.wuyoda.ui.activity.setting.SecurityCenterActivity;
import com.jalrevio.wuyoda.ui.activity.setting.SettingActivity;
import com.jalrevio.wuyoda.ui.activity.user.BindPhoneActivity;
import com.jalrevio.wuyoda.ui.activity.user.EditProfileActivity;
import com.jalrevio.wuyoda.ui.activity.user.EmailActivity;
import com.jalrevio.wuyoda.ui.activity.user.ForgetPwdActivity;
import com.jalrevio.wuyoda.ui.activity.user.ModifyEmailActivity;
import com.jalrevio.wuyoda.ui.activity.user.ModifyLoginPwdActivity;
import com.jalrevio.wuyoda.ui.activity.user.ModifyPhoneActivity;
import com.jalrevio.wuyoda.ui.activity.user.PhoneNumberActivity;
import com.jalrevio.wuyoda.ui.activity.user.SetLoginPwdActivity;
import com.jalrevio.wuyoda.ui.activity.user.CodeLoginActivity;
import com.jalrevio.wuyoda.ui.activity.user.LoginActivity;
import com.jalrevio.wuyoda.ui.activity.user.RegisterActivity;
import com.jalrevio.wuyoda.ui.activity.user.SelectRegionActivity;
import com.jalrevio.wuyoda.wxapi.WXEntryActivity;
import com.briveria.selectpicture.SelectPicturesActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Login, registration and the account screens, against the stand-in server. */
public class AccountTest extends AppTestBase {

    /**
     * setup() carries the activity through create, start, resume and becoming visible, so its
     * views are laid out and clickable.
     */
    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Sets the text directly: text watchers fire, but no key events are sent.
     */
    static void type(Activity a, int id, String text) { ((TextView) a.findViewById(id)).setText(text); }

    /**
     * Runs the view's click listener at once; an id missing from the current layout fails with a
     * NullPointerException.
     */
    static void click(Activity a, int id) { a.findViewById(id).performClick(); }

    /** The next screen the activity starts, waiting for the server's answer. */
    static Intent next(Activity a) {
        AtomicReference<Intent> next = new AtomicReference<>();
        // getNextStartedActivity removes the intent it returns, so two calls to next yield two
        // different starts, and a later assertNull checks that nothing else was queued.
        await(() -> { next.set(shadowOf(a).getNextStartedActivity()); return next.get() != null; });
        return next.get();
    }

    /** Ticks the agreement box: the terms dialog opens and the user accepts. */
    static void agree(Activity a) {
        click(a, R.id.agreementCheck);
        // The terms dialog is the latest dialog shown, and the click goes to the view with that id
        // inside it.
        ShadowDialog.getLatestDialog().findViewById(2131296726).performClick();
    }

    /** Types the phone, asks for an SMS code and waits until the server has sent it. */
    static String smsCode(Activity a, int phoneField, int button, String phone) {
        type(a, phoneField, phone);
        click(a, button);
        // a screen that marks its button selected while sending clears it when the app has the answer
        await(() -> SERVER.lastCode(phone) != null && !a.findViewById(button).isSelected());
        // Returns the newest code the server holds for that phone or address, so asking twice
        // yields the second code.
        return SERVER.lastCode(phone);
    }

    static LoginEntity tokenLogin() {
        AtomicReference<LoginEntity> user = new AtomicReference<>();
        // Logs in again with the stored user id and API token to read the user as the server now
        // holds it; the callback's answer ends the wait.
        LoginManager.instance.loginByToken(AppPreferences.INSTANCE.getUserId(), AppPreferences.INSTANCE.getApiToken(), user::set);
        await(() -> user.get() != null);
        return user.get();
    }

    @Test public void smsLoginRefusesAWrongCodeThenGoesToRegionChoice() {
        String phone = "13900080001";
        StartTest.registerByPhone(phone);
        ProjectApplication.Companion.logout();
        LoginActivity login = start(LoginActivity.class, new Intent().putExtra("targetClass", MainActivity.class.getName()));
        agree(login);
        String code = smsCode(login, R.id.phoneEdit, R.id.getVerCode, phone);
        TextView countdown = login.findViewById(R.id.getVerCode);
        // The countdown text, digits followed by the suffix meaning "seconds until resend", shows
        // that the code request was accepted.
        await(() -> countdown.getText().toString().matches("\\d+秒后重新发送"));
        // Picks whichever of two fixed codes differs from the real one: a real code of 111111
        // makes it type 222222, so the typed code is always wrong.
        type(login, R.id.verCodeEdit, code.equals("111111") ? "222222" : "111111");
        click(login, R.id.loginBtn);
        awaitToast("验证码错误");
        // A refused code must not log anyone in.
        assertFalse(ProjectApplication.isLoggedIn());
        type(login, R.id.verCodeEdit, code);
        click(login, R.id.loginBtn);
        Intent region = next(login);
        assertEquals(SelectRegionActivity.class.getName(), region.getComponent().getClassName());
        // The targetClass extra given to the login screen travels on to the region screen.
        assertEquals(MainActivity.class.getName(), region.getStringExtra("targetClass"));
        // The server uses the phone as the member id.
        assertEquals(phone, ProjectApplication.getLoginUser().getMember_id());
    }

    @Test public void codeLoginClosesFromTheToolbar() {
        CodeLoginActivity login = start(CodeLoginActivity.class, new Intent());
        click(login, R.id.toolbar_return);
        assertTrue(login.isFinishing());
    }

    @Test public void loginLinksToRegisterAndTheAgreement() {
        ProjectApplication.Companion.logout();
        LoginActivity login = start(LoginActivity.class, new Intent().putExtra("targetClass", MainActivity.class.getName()));
        click(login, R.id.registerBtn);
        Intent register = next(login);
        assertEquals(RegisterActivity.class.getName(), register.getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), register.getStringExtra("targetClass"));
        TextView text = login.findViewById(R.id.agreementText);
        ((android.text.Spanned) text.getText()).getSpans(0, text.length(), android.text.style.ClickableSpan.class)[0].onClick(text);
        Intent page = next(login);
        assertEquals(com.jalrevio.wuyoda.ui.activity.help.WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(androidx.ApiUrls.b, page.getStringExtra("url"));
    }

    /** Logs out, taps WeChat login on the login screen and delivers WeChat's answer with this code; returns the bind-phone intent. */
    static Intent weChatLogin(String wxCode) {
        ProjectApplication.Companion.logout();
        LoginActivity login = start(LoginActivity.class, new Intent().putExtra("targetClass", MainActivity.class.getName()));
        agree(login);
        click(login, R.id.weChatLogin);
        // WeChat answers the auth request: the SDK on its side delivers the response to the app's WXEntryActivity.
        SendAuth.Resp resp = new SendAuth.Resp();
        // errCode 0 is the WeChat SDK's success code.
        resp.errCode = 0;
        resp.code = wxCode;
        resp.state = login.getPackageName();
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = login.getPackageName();
        args.bundle = bundle;
        args.content = "";
        // The context reports the WeChat app's package as the sender, so the delivery looks as if
        // it came from that app.
        MMessageActV2.send(new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override public String getPackageName() { return "com.tencent.mm"; }
        }, args);
        // The SDK delivers by starting an activity, which must be the app's WXEntryActivity.
        Intent delivered = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), delivered.getComponent().getClassName());
        WXEntryActivity entry = start(WXEntryActivity.class, delivered);
        // Waits until the entry activity has finished handling the answer.
        await(entry::isFinishing);
        // A fresh WeChat login leads to the bind-phone screen.
        Intent bind = next(login);
        assertEquals(BindPhoneActivity.class.getName(), bind.getComponent().getClassName());
        return bind;
    }

    @Test public void weChatLoginBindsAPhone() throws Exception {
        Intent bind = weChatLogin("wx-code-8");
        assertEquals(MainActivity.class.getName(), bind.getStringExtra("targetClass"));

        BindPhoneActivity phone = start(BindPhoneActivity.class, bind);
        click(phone, R.id.confirmBtn);
        assertFalse("an empty phone is refused", ProjectApplication.isLoggedIn());
        String code = smsCode(phone, R.id.phoneNumberContent, R.id.getCode, "13900080002");
        type(phone, R.id.verCode, code);
        click(phone, R.id.confirmBtn);
        assertEquals(SelectRegionActivity.class.getName(), next(phone).getComponent().getClassName());
        // Binding finishes the bind screen and leads on to the region choice, as a phone login
        // does.
        assertTrue(phone.isFinishing());
        assertEquals("13900080002", ProjectApplication.getLoginUser().getMember_id());
        // The logged-in user keeps the WeChat identity alongside the bound phone.
        assertTrue(ProjectApplication.getLoginUser().getWx_openid().startsWith("union-"));
    }

    @Test public void registerByPhoneWithTheScannedInvitation() {
        LoginEntity inviter = StartTest.registerByPhone("13900080003");
        ProjectApplication.Companion.logout();
        RegisterActivity register = start(RegisterActivity.class, new Intent().putExtra("invitation_code", inviter.getData().getInvitation()));
        assertEquals(inviter.getData().getInvitation(), ((TextView) register.findViewById(R.id.phoneAccountInviteCode)).getText().toString());
        agree(register);
        String code = smsCode(register, R.id.phoneEdit, R.id.getVerCode, "13900080004");
        type(register, R.id.verCodeEdit, code);
        click(register, R.id.registerBtn);
        assertEquals(SelectRegionActivity.class.getName(), next(register).getComponent().getClassName());
        assertEquals("13900080004", ProjectApplication.getLoginUser().getMember_id());
        // Registering with the invitation records the inviter's uid, as a string, in spread_uid.
        assertEquals(String.valueOf(inviter.getData().getUid()), ProjectApplication.getLoginUser().getSpread_uid());
    }

    static LoginEntity passwordLogin(String account, String password) {
        AtomicReference<LoginEntity> user = new AtomicReference<>();
        // Returns the server's answer instead of asserting on it; the tests compare getCode() with
        // 200 for accepted and 400 for refused.
        LoginManager.instance.loginByPassword(false, account, password, "", user::set);
        await(() -> user.get() != null);
        return user.get();
    }

    /** Registers a user by e-mail through the app's engine (mail code, then the registration). */
    static void registerByEmail(String email, String password) {
        AtomicReference<BasicsEntity> sent = new AtomicReference<>();
        // The mail code must exist on the server before registration can use it.
        CoreEngineKt.Companion.getInstance().sendMail(email, "", sent::set);
        await(() -> sent.get() != null);
        AtomicReference<LoginEntity> user = new AtomicReference<>();
        LoginManager.instance.registerByEmail(false, email, password, SERVER.lastCode(email), "", user::set);
        await(() -> user.get() != null);
        // Fails with the server's message if the registration was not accepted.
        assertEquals(user.get().getMsg(), 200, user.get().getCode());
    }

    @Test public void registerByEmail() {
        ProjectApplication.Companion.logout();
        RegisterActivity register = start(RegisterActivity.class, new Intent());
        // Switches the screen to its e-mail form before its fields are used.
        click(register, R.id.emailLogin);
        agree(register);
        // The password goes in before the code is requested, so the first register click lacks
        // only the code.
        type(register, R.id.pwdEdit, "secret8");
        String code = smsCode(register, R.id.emailEdit, R.id.getEmailCode, "eight@example.com");
        click(register, R.id.registerBtn);
        assertFalse("the empty code is refused before any request", ProjectApplication.isLoggedIn());
        type(register, R.id.emailCodeEdit, code);
        click(register, R.id.registerBtn);
        assertEquals(SelectRegionActivity.class.getName(), next(register).getComponent().getClassName());
        assertEquals("eight@example.com", ProjectApplication.getLoginUser().getMember_email());
    }

    @Test public void regionThenFirstPasswordThenPasswordLogin() {
        String phone = "13900080005";
        StartTest.registerByPhone(phone);
        Intent fromLogin = new Intent().putExtra("targetClass", MainActivity.class.getName());
        SelectRegionActivity region = start(SelectRegionActivity.class, fromLogin);
        // Before the choice is confirmed, the hint must show its loaded text, which contains the
        // word for identity.
        await(() -> ((TextView) region.findViewById(R.id.selectHint)).getText().toString().contains("身份"));
        AtomicReference<Intent> refresh = new AtomicReference<>();
        // The receiver is registered before the click, so the REFRESH_CART broadcast sent on
        // confirming is caught.
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(region).registerReceiver(
                new android.content.BroadcastReceiver() {
                    @Override public void onReceive(android.content.Context c, Intent i) { refresh.set(i); }
                }, new android.content.IntentFilter("REFRESH_CART"));
        click(region, R.id.determine);
        Intent pwd = next(region);
        assertEquals(SetLoginPwdActivity.class.getName(), pwd.getComponent().getClassName());
        await(() -> refresh.get() != null);
        // After the region choice, the server reports intl as "1".
        assertEquals("1", tokenLogin().getData().getIntl());

        SetLoginPwdActivity set = start(SetLoginPwdActivity.class, pwd);
        type(set, R.id.newPwd, "secret5");
        type(set, R.id.confirmPwd, "secret6");
        click(set, R.id.confirmBtn);
        // Mismatched entries are refused on the screen with a toast.
        assertEquals(set.getString(R.string.two_password_entries_are_inconsistent), toast());
        type(set, R.id.confirmPwd, "secret5");
        // One failure on user/password makes the first save show load_fail and start nothing.
        failRequest("user/password", 1);
        click(set, R.id.confirmBtn);
        awaitToast(set.getString(R.string.load_fail)); // not told it was set: the screen stays for another try
        assertNull(shadowOf(set).getNextStartedActivity());
        // The retry goes through and leads on to the target screen.
        click(set, R.id.confirmBtn);
        assertEquals(MainActivity.class.getName(), next(set).getComponent().getClassName());

        ProjectApplication.Companion.logout();
        LoginActivity login = start(LoginActivity.class, fromLogin);
        agree(login);
        click(login, R.id.emailLogin);
        // The e-mail form also accepts a phone number as the account.
        type(login, R.id.emailEdit, phone);
        type(login, R.id.pwdEdit, "secret5");
        // Types the verification code the screen itself expects, read from its verifyCode field.
        type(login, R.id.emailCodeEdit, login.verifyCode.getCode());
        click(login, R.id.loginBtn);
        assertEquals(MainActivity.class.getName(), next(login).getComponent().getClassName());
        assertEquals(phone, ProjectApplication.getLoginUser().getMember_id());

        smsLoginOpensOnlyTheTarget(phone, fromLogin, "the password set is known: no second ask");
    }

    /** A login's callback already finds the user that the answer names saved: by token, password and phone registration. */
    @Test public void aLoginsCallbackFindsItsUserSaved() {
        int first = StartTest.registerByPhone("13900080021").getData().getUid();
        // Saved before the second registration replaces the stored token, so the first user can
        // log in by token later.
        String token = AppPreferences.INSTANCE.getApiToken();
        AtomicReference<Boolean> saved = new AtomicReference<>();
        // Compares, at callback time, the uid in the answer with the uid of the locally saved
        // login user.
        RequestCallback<LoginEntity> check = e -> saved.set(e.getData().getUid() == ProjectApplication.getLoginUser().getUid());
        // 86 is the country calling code; the empty callback ignores the answer, and the next line
        // waits on the server instead.
        CoreEngineKt.Companion.getInstance().sendSmsCode("13900080022", "86", "register_finish", e -> {});
        await(() -> SERVER.lastCode("13900080022") != null);
        LoginManager.instance.registerByPhone(true, "13900080022", SERVER.lastCode("13900080022"), "", check);
        await(() -> saved.get() != null);
        // getAndSet(null) resets the flag, so the next await waits for the next answer.
        assertTrue(saved.getAndSet(null));
        LoginManager.instance.loginByToken(String.valueOf(first), token, check);
        await(() -> saved.get() != null);
        assertTrue(saved.getAndSet(null));
        LoginManager.instance.loginByPassword(true, "0912345678", "123456", "", check);
        await(() -> saved.get() != null);
        assertTrue(saved.get());
    }

    /** Logs out and in again by SMS code: the target screen opens, and no password screen after it. */
    static void smsLoginOpensOnlyTheTarget(String phone, Intent fromLogin, String why) {
        ProjectApplication.Companion.logout();
        LoginActivity login = start(LoginActivity.class, fromLogin);
        agree(login);
        type(login, R.id.verCodeEdit, smsCode(login, R.id.phoneEdit, R.id.getVerCode, phone));
        click(login, R.id.loginBtn);
        assertEquals(MainActivity.class.getName(), next(login).getComponent().getClassName());
        // next already consumed the target start, so null here means no password screen followed
        // it.
        assertNull(why, shadowOf(login).getNextStartedActivity());
    }

    @Test public void skippingTheFirstPasswordStopsTheReminder() {
        String phone = "13900080006";
        StartTest.registerByPhone(phone);
        Intent fromLogin = new Intent().putExtra("targetClass", MainActivity.class.getName());
        SelectRegionActivity region = start(SelectRegionActivity.class, fromLogin);
        click(region, R.id.determine);
        SetLoginPwdActivity set = start(SetLoginPwdActivity.class, next(region));
        click(set, R.id.skip);
        // Confirms skipping in the dialog that follows.
        ShadowDialog.getLatestDialog().findViewById(2131296726).performClick();
        assertEquals(MainActivity.class.getName(), next(set).getComponent().getClassName());
        // Skipping turns off the reminder to set a password.
        assertFalse(AppPreferences.INSTANCE.getRemindToSetPassword());

        // Logs in by WeChat and binds the same phone as above.
        BindPhoneActivity bind = start(BindPhoneActivity.class, weChatLogin("wx-code-6"));
        type(bind, R.id.verCode, smsCode(bind, R.id.phoneNumberContent, R.id.getCode, phone));
        click(bind, R.id.confirmBtn);
        assertEquals("no password screen after binding WeChat", MainActivity.class.getName(), next(bind).getComponent().getClassName());

        smsLoginOpensOnlyTheTarget(phone, fromLogin, "nor after an SMS login");
    }

    @Test public void forgottenPasswordIsResetByMailCode() {
        registerByEmail("forgot8@example.com", "oldpass");
        ProjectApplication.Companion.logout();
        LoginActivity login = start(LoginActivity.class, new Intent());
        click(login, R.id.forgetPwd);
        ForgetPwdActivity forget = start(ForgetPwdActivity.class, next(login));
        // The forgot-password screen uses the mail code flow, so smsCode works here with the
        // e-mail fields.
        type(forget, R.id.emailCodeEdit, smsCode(forget, R.id.emailEdit, R.id.getEmailCode, "forgot8@example.com"));
        type(forget, R.id.pwdEdit, "newpass");
        type(forget, R.id.pwdAgainEdit, "newpas");
        click(forget, R.id.confirmBtn);
        // Differing passwords are refused before any request is sent.
        assertEquals(forget.getString(R.string.email_pwd_not_same), toast());
        type(forget, R.id.pwdAgainEdit, "newpass");
        click(forget, R.id.confirmBtn);
        await(forget::isFinishing);
        // The old password is now refused with 400 and the new one accepted with 200.
        assertEquals(400, passwordLogin("forgot8@example.com", "oldpass").getCode());
        assertEquals(200, passwordLogin("forgot8@example.com", "newpass").getCode());
    }

    @Test public void securityCenterChangesPasswordPhoneAndEmail() {
        String phone = "13900080007";
        StartTest.registerByPhone(phone);
        SecurityCenterActivity security = start(SecurityCenterActivity.class, new Intent());
        // The security center masks the phone, keeping its first three and last four digits.
        assertEquals("139****0007", ((TextView) security.findViewById(R.id.phoneNumber)).getText().toString());

        click(security, R.id.editLoginPwd);
        ModifyLoginPwdActivity pwd = start(ModifyLoginPwdActivity.class, next(security));
        // This screen sends the code to the account's own phone, so no phone is typed.
        click(pwd, R.id.getCode);
        await(() -> SERVER.lastCode(phone) != null);
        type(pwd, R.id.verCodeContent, SERVER.lastCode(phone));
        type(pwd, R.id.newPwd, "secret7");
        type(pwd, R.id.confirmPwd, "secret7");
        click(pwd, R.id.confirmBtn);
        await(pwd::isFinishing);
        assertEquals(200, passwordLogin(phone, "secret7").getCode());

        click(security, R.id.phone_number_title);
        PhoneNumberActivity number = start(PhoneNumberActivity.class, next(security));
        click(number, R.id.modifyPhoneBtn);
        ModifyPhoneActivity modify = start(ModifyPhoneActivity.class, next(number));
        String code = smsCode(modify, R.id.phoneNumberContent, R.id.getCode, "13900080008");
        // The same trick as in the SMS login test guarantees a wrong code.
        type(modify, R.id.verCode, code.equals("111111") ? "222222" : "111111");
        click(modify, R.id.confirmBtn);
        awaitToast("验证码错误");
        type(modify, R.id.verCode, code);
        click(modify, R.id.confirmBtn);
        await(modify::isFinishing);
        // tokenLogin reads the changed phone back from the server.
        assertEquals("13900080008", tokenLogin().getData().getMember_tel2());

        click(security, R.id.email_title);
        EmailActivity email = start(EmailActivity.class, next(security));
        click(email, R.id.modifyEmailBtn);
        ModifyEmailActivity change = start(ModifyEmailActivity.class, next(email));
        type(change, R.id.email, "seven@example.com");
        click(change, R.id.getCode); // with the phone field still empty: refused, nothing is pending
        // The code request goes to the phone changed to above.
        type(change, R.id.verCode, smsCode(change, R.id.phoneNumberContent, R.id.getCode, "13900080008"));
        click(change, R.id.confirmBtn);
        await(change::isFinishing);
        assertEquals("seven@example.com", tokenLogin().getData().getMember_email());
        click(security, R.id.toolbar_return);
        assertTrue(security.isFinishing());
    }

    @Test public void editProfileSavesNameSexAndBirthday() {
        StartTest.registerByPhone("13900080009");
        // Marks the local user with intl "1", the value the server reports after a region choice,
        // before the screen reads it.
        ProjectApplication.getLoginUser().setIntl("1");
        EditProfileActivity edit = start(EditProfileActivity.class, new Intent());
        // An empty nickname is refused with a toast before any request.
        type(edit, R.id.nicknameContent, "");
        click(edit, R.id.saveBtn);
        assertEquals(edit.getString(R.string.plz_input_nickname), toast());
        type(edit, R.id.nicknameContent, "小八");
        click(edit, R.id.manBtn);
        click(edit, R.id.birthdayContent);
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 7 shows as 08 in the field.
        picker.updateDate(1990, 7, 8);
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> "1990-08-08".equals(((TextView) edit.findViewById(R.id.birthdayContent)).getText().toString()));
        click(edit, R.id.saveBtn);
        await(edit::isFinishing);
        LoginEntity saved = tokenLogin();
        assertEquals("小八", saved.getData().getMember_name());
        // The man button saves sex as 1.
        assertEquals(1, saved.getData().getMember_sex());
        assertEquals("1990-08-08", saved.getData().getMember_birthday());
    }

    @Test public void theBirthdayPickerOpensOnThePickedBirthday() {
        StartTest.registerByPhone("13900080015");
        ProjectApplication.getLoginUser().setIntl("1");
        EditProfileActivity edit = start(EditProfileActivity.class, new Intent());
        click(edit, R.id.birthdayContent);
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(1990, 7, 8);
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> "1990-08-08".equals(((TextView) edit.findViewById(R.id.birthdayContent)).getText().toString()));
        click(edit, R.id.birthdayContent);
        android.widget.DatePicker again = ((android.app.DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker();
        // The literal 0 pads month and day, which fits only the one-digit values picked.
        assertEquals("1990-08-08", again.getYear() + "-0" + (again.getMonth() + 1) + "-0" + again.getDayOfMonth());
    }

    @Test public void editProfileUploadsAPickedAndCroppedAvatar() throws Exception {
        StartTest.registerByPhone("13900080014");
        ProjectApplication.getLoginUser().setIntl("1");
        // The picture flow runs with camera and storage permissions already granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        AppPreferences.INSTANCE.setCouponDialog(androidx.CommonUtils.getCurrentDate());
        // The main screen's tab at index 3 is opened first, so its portrait can be checked after
        // the save.
        View mine = MainTabsTest.tab(MainTabsTest.main(new Intent()), 3, com.jalrevio.wuyoda.ui.fragment.MineFragment.class);
        EditProfileActivity edit = start(EditProfileActivity.class, new Intent());
        click(edit, R.id.portraitImg);
        // Chooses the first item of the portrait dialog, which opens the picture picker.
        shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        Activity pick = start(SelectPicturesActivity.class, next(edit));
        android.graphics.Bitmap photo = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
        java.io.File picked = new java.io.File(pick.getCacheDir(), "picked.jpg");
        // Writes an 8 by 8 JPEG into the cache as the picked picture.
        try (java.io.OutputStream out = new java.io.FileOutputStream(picked)) { photo.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out); }
        Intent gallery = shadowOf(pick).getNextStartedActivityForResult().intent;
        // Answers the gallery request with the file's uri, after which the picker asks for a crop.
        shadowOf(pick).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picked)));
        Intent crop = shadowOf(pick).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        java.io.ByteArrayOutputStream cropped = new java.io.ByteArrayOutputStream();
        // Compressing the same bitmap the same way gives the bytes that the crop returns and that
        // the server must hold.
        photo.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, cropped);
        // The crop result goes to the uri the picker named in EXTRA_OUTPUT.
        try (java.io.OutputStream out = pick.getContentResolver().openOutputStream(crop.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT))) {
            out.write(cropped.toByteArray());
        }
        shadowOf(pick).receiveResult(crop, Activity.RESULT_OK, new Intent());
        assertTrue(pick.isFinishing());
        type(edit, R.id.nicknameContent, "十四");
        type(edit, R.id.birthdayContent, "1990-01-14");
        click(edit, R.id.saveBtn);
        await(edit::isFinishing);
        String portrait = tokenLogin().getData().getMember_image();
        awaitPicture(mine.findViewById(R.id.minePortrait));
        // The portrait file the server serves holds exactly the cropped bytes.
        assertArrayEquals(cropped.toByteArray(), served(portrait));
        // A fresh edit screen also loads the new portrait.
        awaitPicture(start(EditProfileActivity.class, new Intent()).findViewById(R.id.portraitImg));
    }

    @Test public void storedAccountsSwitchAndRemove() {
        LoginEntity first = StartTest.registerByPhone("13900080010");
        ProjectApplication.Companion.logout();
        StartTest.registerByPhone("13900080011");
        AccountManagementActivity accounts = start(AccountManagementActivity.class, new Intent());
        androidx.recyclerview.widget.RecyclerView list = accounts.findViewById(R.id.recyclerView);
        // Both registrations made on this device are stored as accounts.
        assertEquals(2, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();
        // Tapping the first row logs in as the first user.
        await(() -> ProjectApplication.getLoginUser().getUid() == first.getData().getUid());
        click(accounts, R.id.deleteLog);
        await(() -> true);
        list.getChildAt(1).performClick();
        // After deleteLog, a tap on the second row removes that account from the list and from the
        // preferences.
        assertEquals(1, list.getAdapter().getItemCount());
        assertFalse(AppPreferences.INSTANCE.getAccountList().contains("13900080011"));
    }

    @Test public void cancellingTheAccountRemovesItOnTheServer() {
        LoginEntity user = StartTest.registerByPhone("13900080012");
        start(MainActivity.class, new Intent());
        AccountCancellationActivity cancel = start(AccountCancellationActivity.class, new Intent());
        androidx.recyclerview.widget.RecyclerView reasons = cancel.findViewById(R.id.recyclerView);
        reasons.getChildAt(1).findViewById(R.id.checkbox).performClick();
        // Scrolls to position 6 so that the row holding the confirm button exists; the await then
        // waits for it.
        reasons.scrollToPosition(6);
        await(() -> cancel.findViewById(R.id.confirmBtn) != null);
        click(cancel, R.id.confirmBtn);
        // Cancelling finishes the screen and logs the user out.
        await(() -> cancel.isFinishing() && !ProjectApplication.isLoggedIn());
        assertEquals("the session is gone", "", AppPreferences.INSTANCE.getApiToken());
        AtomicReference<LoginEntity> again = new AtomicReference<>();
        LoginManager.instance.loginByToken(String.valueOf(user.getData().getUid()), user.getData().getToken(), again::set);
        await(() -> again.get() != null);
        // The old token is refused because the account is gone on the server.
        assertEquals(400, again.get().getCode());
    }

    @Test public void logoutFromSettings() {
        StartTest.registerByPhone("13900080013");
        SettingActivity setting = start(SettingActivity.class, new Intent());
        click(setting, R.id.logout);
        // Confirms in the logout dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.logoutAccount).performClick();
        assertTrue(setting.isFinishing());
        assertFalse(ProjectApplication.isLoggedIn());
        assertEquals("", AppPreferences.INSTANCE.getApiToken());
    }
}
