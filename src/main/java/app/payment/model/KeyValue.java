/*
 * Serializable pair of a string key and a string value, both set by its one constructor.
 */
package app.payment.model;

import java.io.Serializable;

public class KeyValue implements Serializable {
    public String key;
    public String value;

    public KeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
