/*
 * Serializable line item with id, title, description, quantity and card brand, all set together by
 * its single constructor and left publicly writable afterwards.
 */
package app.payment.model;

import java.io.Serializable;

import app.payment.enums.CardBrand;

public class CardItem implements Serializable {
    public String id;
    public String title;
    public String description;
    public int quantity;

    public CardBrand brand;


    public CardItem(String id, String title, String description, int quantity, CardBrand brand) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.quantity = quantity;
        this.brand = brand;
    }
}
