package tw.com.lanrifen.paymentgatewaykit.manager;

import java.io.Serializable;

/**
 * Hand-over to an international wallet (Google Pay, Samsung Pay) for a payment option; the SDK keeps it with the
 * order bundle.
 */
public class InternationalPayProxy implements Serializable {
}
