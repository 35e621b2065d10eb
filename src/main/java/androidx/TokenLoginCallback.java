package androidx;

import com.jalrevio.wuyoda.entity.LoginEntity;

/**
 * callback may be null. A successful login (code 200) is always saved with addAccount true.
 * It is saved before callback hears of it.
 */
public final class TokenLoginCallback implements ResultCallback<LoginEntity> {
    public final RequestCallback<LoginEntity> callback;

    public TokenLoginCallback(RequestCallback<LoginEntity> resultCallback) {
        this.callback = resultCallback;
    }

    @Override
    public void onResult(LoginEntity loginEntity) {
        if (loginEntity != null && loginEntity.getCode() == 200) {
            LoginManager.saveAccount(LoginManager.instance, loginEntity.getData(), true);
        }
        RequestCallback<LoginEntity> resultCallback = this.callback;
        if (resultCallback != null) {
            resultCallback.b(loginEntity);
        }
    }
}
