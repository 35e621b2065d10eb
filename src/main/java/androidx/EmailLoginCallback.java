package androidx;

import com.jalrevio.wuyoda.entity.LoginEntity;

/**
 * Saves the login only for a non-null entity whose code is 200, then passes every result on.
 */
public final class EmailLoginCallback implements ResultCallback<LoginEntity> {
    public final boolean addAccount;
    public final RequestCallback<LoginEntity> callback;

    public EmailLoginCallback(RequestCallback<LoginEntity> callback, boolean z) {
        this.callback = callback;
        this.addAccount = z;
    }

    @Override
    public void onResult(LoginEntity loginEntity) {
        if (loginEntity != null && loginEntity.getCode() == 200) {
            LoginManager.saveAccount(LoginManager.instance, loginEntity.getData(), this.addAccount);
        }
        // callback is called without a null check, so it must not be null.
        this.callback.b(loginEntity);
    }
}
