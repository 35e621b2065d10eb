/*
 * Wraps one PaymentApi, built by ServiceFactory.create for a named server, and returns that same
 * instance on every getApi call.
 */
package androidx;

import android.content.Context;

public class ServiceProviderImpl implements ServiceProvider {
    private final PaymentApi api;

    private ServiceProviderImpl(PaymentApi api) {
        this.api = api;
    }

    /** serviceName is the name of an ApiConstants.Server. */
    public static ServiceProvider create(Context context, String serviceName) {
        // Enum valueOf needs an exact, case-sensitive constant name. It throws
        // IllegalArgumentException for an unknown name and NullPointerException for null.
        return new ServiceProviderImpl(ServiceFactory.create(context, ApiConstants.Server.valueOf(serviceName)));
    }

    @Override
    public PaymentApi getApi() {
        return api;
    }
}
