/*
 * Serializable group keyed by an integer id, holding NameValue entries.
 */
package app.payment.model;

import java.io.Serializable;
import java.util.ArrayList;

public class GroupInfo implements Serializable {
    public int id;
    public ArrayList<NameValue> entries;
}
