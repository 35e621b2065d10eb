/*
 * Serializable cart snapshot grouping items, payment method options, installment and bonus plan
 * groups, a shipping Terminal, and two boolean flags.
 */
package app.payment.model;

import java.io.Serializable;
import java.util.ArrayList;

public class CartData implements Serializable {

    public ArrayList<CardItem> items;
    public PaymentMethodOption[] options;
    public boolean enabled;
    public boolean active;
    public ArrayList<GroupInfo> installments;
    public ArrayList<GroupInfo> bonusPlans;
    public Terminal shipping;
}
