package androidx;

/**
 * The handle on the gateway API of a server named by ServiceFactory.getProvider.
 */
public interface ServiceProvider {
    PaymentApi getApi();
}
