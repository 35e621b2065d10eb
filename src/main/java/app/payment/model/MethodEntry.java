/*
 * Serializable wrapper holding one PaymentType, whose code field gives its number.
 */
package app.payment.model;

import java.io.Serializable;

import app.payment.enums.PaymentType;

public class MethodEntry implements Serializable {
    public PaymentType paymentType;
}
