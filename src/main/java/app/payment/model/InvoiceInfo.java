/*
 * Serializable result record with detail, code, message, a success flag and retry count.
 */
package app.payment.model;

import java.io.Serializable;

public class InvoiceInfo implements Serializable {
    public String detail;
    public String code;
    public String message;
    public boolean success;
    public int retryCount;
}
