/*
 * Serializable request holding an order number, description, integer amount, gateway
 * PaymentMethodType and an enabled flag.
 */
package app.payment.model;

import java.io.Serializable;

import tw.com.lanrifen.paymentgatewaykit.core.payment.gateway.PaymentMethodType;

public class PaymentRequest implements Serializable {
    public String orderNo;
    public String description;
    public int amount;
    public PaymentMethodType paymentType;
    public boolean enabled;
}
