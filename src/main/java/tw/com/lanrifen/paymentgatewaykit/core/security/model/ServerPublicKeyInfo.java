/*
 * Mutable bean that holds an integer env value and a uuid string; they stay 0 and null until their
 * setters run.
 */
package tw.com.lanrifen.paymentgatewaykit.core.security.model;

public class ServerPublicKeyInfo {

    private int env;

    private String uuid;

    public int getEnv() {
        return env;
    }

    public String getUuid() {
        return uuid;
    }

    public void setEnv(int env) {
        this.env = env;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
