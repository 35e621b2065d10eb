package androidx;

import com.jalrevio.wuyoda.entity.LoginEntity;

/**
 * callback may be null. A successful login (code 200) is always saved with addAccount true.
 */
public final class TokenLoginCallback implements ResultCallback<LoginEntity> {
    public final b90<LoginEntity> callback;

    public TokenLoginCallback(b90<LoginEntity> resultCallback) {
        this.callback = resultCallback;
    }

    @Override
    public void onResult(LoginEntity loginEntity) {
        b90<LoginEntity> resultCallback = this.callback;
        if (resultCallback != null) {
            resultCallback.b(loginEntity);
        }
        if (loginEntity != null && loginEntity.getCode() == 200) {
            LoginManager.saveAccount(LoginManager.instance, loginEntity.getData(), true);
        }
    }
}
