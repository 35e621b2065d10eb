/*
 * Serializable titled list of KeyValue pairs, held in a public ArrayList.
 */
package app.payment.model;

import java.io.Serializable;
import java.util.ArrayList;

public class ItemList implements Serializable {
    public String title;
    public ArrayList<KeyValue> items;
}
