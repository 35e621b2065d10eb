/*
 * Serializable pair of a name string and a value string, both set at construction.
 */
package app.payment.model;

import java.io.Serializable;

public class NameValue implements Serializable {
    public String name;
    public String value;

    public NameValue(String name, String value, String type) {
        this.name = name;
        this.value = value;
    }
}
