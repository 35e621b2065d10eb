/*
 * Builds the PaymentApi for a server chosen by name once, in create, and hands back that same
 * instance from every getApi call.
 */
package androidx;

import android.content.Context;

public class SecondaryProviderImpl implements SecondaryProvider {
    private final PaymentApi api;

    private SecondaryProviderImpl(PaymentApi api) {
        this.api = api;
    }

    /** serviceName is the name of an ApiConstants.Server. */
    public static SecondaryProvider create(Context context, String serviceName) {
        // The name is passed to valueOf exactly as given, with no trimming or case change.
        return new SecondaryProviderImpl(ServiceFactory.create(context, ApiConstants.Server.valueOf(serviceName)));
    }

    @Override
    public PaymentApi getApi() {
        return api;
    }
}
