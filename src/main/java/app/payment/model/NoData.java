/*
 * Serializable class declaring no fields or methods, so it carries no data.
 */
package app.payment.model;

import java.io.Serializable;

public class NoData implements Serializable {
}
