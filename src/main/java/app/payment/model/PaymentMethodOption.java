/*
 * Serializable option pairing a gateway PaymentMethodType with an enabled flag and the CardBrand
 * values it lists.
 */
package app.payment.model;

import java.io.Serializable;

import app.payment.enums.CardBrand;
import tw.com.lanrifen.paymentgatewaykit.core.payment.gateway.PaymentMethodType;

public class PaymentMethodOption implements Serializable {
    public boolean enabled;
    public CardBrand[] cardBrands;
    public PaymentMethodType paymentType;
}
