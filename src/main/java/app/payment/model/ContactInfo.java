/*
 * Serializable holder for a contact's name, phone, email and address.
 */
package app.payment.model;

import java.io.Serializable;

public class ContactInfo implements Serializable{
    public String name;
    public String phone;
    public String email;
    public String address;
}
