/*
 * Handles the result of a password login: a non-null entity with code 200 is saved through
 * LoginManager using addAccount, and then every result, including failures and null, goes to the
 * caller's callback if one was given.
 */
package androidx;

import com.jalrevio.wuyoda.entity.LoginEntity;

public final class PasswordLoginCallback implements ResultCallback<LoginEntity> {
    /**
     * Passed on to saveLoginData, where it only decides whether an account not yet in the stored
     * list is appended.
     */
    public final boolean addAccount;
    public final RequestCallback<LoginEntity> callback;

    public PasswordLoginCallback(RequestCallback<LoginEntity> resultCallback, boolean z) {
        this.callback = resultCallback;
        this.addAccount = z;
    }

    @Override
    public void onResult(LoginEntity loginEntity) {
        // The save happens even when no callback was given, and before it.
        if (loginEntity != null && loginEntity.getCode() == 200) {
            LoginManager.saveAccount(LoginManager.instance, loginEntity.getData(), this.addAccount);
        }
        RequestCallback<LoginEntity> resultCallback = this.callback;
        if (resultCallback != null) {
            resultCallback.b(loginEntity);
        }
    }
}
