/*
 * Serializable integer range with min, max and a unit string.
 */
package app.payment.model;

import java.io.Serializable;

public class RangeInfo implements Serializable {
    public int min;
    public int max;
    public String unit;
}
