/*
 * A card entry: pay token, bank name, Card6No, Card4No, CardType, Code and an int IsValid.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item;

public class CreditCard {
    public String PayToken;
    public String BankName;
    public String Card6No;
    public String Card4No;
    public String CardType;
    public String Code;
    public int IsValid;
}
