/*
 * Serializable wrapper holding a single token string in a public field.
 */
package app.payment.model;

import java.io.Serializable;

public class Token implements Serializable {
    public String token;
}
