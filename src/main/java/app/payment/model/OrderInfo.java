/*
 * Serializable order record: number, integer amount, return URL, note and merchant id.
 */
package app.payment.model;

import java.io.Serializable;

public class OrderInfo implements Serializable {
    public String orderNo;
    public int amount;
    public String returnUrl;
    public String note;
    public String merchantId;

}
