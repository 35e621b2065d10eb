/*
 * Serializable named entry with integer minValue and maxValue bounds.
 */
package app.payment.model;

import java.io.Serializable;

public class Terminal implements Serializable {
    public String name;
    public int minValue;
    public int maxValue;
}
