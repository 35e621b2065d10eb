package androidx;

/**
 * Gateway servers the SDK talks to. The base address is the system property "paymentkit.server".
 */
public class ApiConstants {
    public enum Server {
        ecpg;

        public String getBaseUrl() {
            return System.getProperty("paymentkit.server", "http://127.0.0.1:8080/");
        }
    }
}
