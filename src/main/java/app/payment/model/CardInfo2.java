/*
 * Serializable card details: number, expiry year and month, and CVV.
 */
package app.payment.model;

import java.io.Serializable;

public class CardInfo2 implements Serializable {
    public String cardNo;
    public int expiryYear;
    public int expiryMonth;
    public String cvv;
}
