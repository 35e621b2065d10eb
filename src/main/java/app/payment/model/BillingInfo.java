/*
 * Serializable holder for billing contact details, a memo and an integer count.
 */
package app.payment.model;

import java.io.Serializable;

public class BillingInfo implements Serializable {
    public String name;
    public String phone;
    public String email;
    public String address;
    public String memo;
    public int count;
}
