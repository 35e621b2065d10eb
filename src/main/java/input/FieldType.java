package input;

/**
 * Kinds of input field that the payment SDK validates.
 */
public enum FieldType {
    cardExpirationDate
}
