/*
 * Wraps the caller's callback for phone registration; LoginManager.registerByPhone always supplies
 * a non-null callback, which onResult calls without a null check.
 */
package androidx;

import com.jalrevio.wuyoda.entity.LoginEntity;

/**
 * Saves the registration only for a non-null entity with code 200, then forwards every result.
 */
public final class PhoneRegisterCallback implements ResultCallback<LoginEntity> {
    /**
     * Passed on to saveLoginData, where it only decides whether an account not yet in the stored
     * list is appended.
     */
    public final boolean addAccount;
    public final RequestCallback<LoginEntity> callback;

    public PhoneRegisterCallback(RequestCallback<LoginEntity> callback, boolean z) {
        this.callback = callback;
        this.addAccount = z;
    }

    @Override
    public void onResult(LoginEntity loginEntity) {
        if (loginEntity != null && loginEntity.getCode() == 200) {
            LoginManager.saveAccount(LoginManager.instance, loginEntity.getData(), this.addAccount);
        }
        this.callback.b(loginEntity);
    }
}
