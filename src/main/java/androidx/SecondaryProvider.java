package androidx;

/**
 * A second handle on the gateway API of a server named by ServiceFactory.getSecondaryProvider.
 */
public interface SecondaryProvider {
    PaymentApi getApi();
}
