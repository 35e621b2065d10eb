/*
 * One bank: a code plus two names, Name and EnName.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item;

public class Bank {
    public String Code;
    public String Name;
    public String EnName;
}
