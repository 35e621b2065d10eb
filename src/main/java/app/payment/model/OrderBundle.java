/*
 * Serializable container that groups an SdkCallBack, an InternationalPayProxy, MethodEntry list,
 * card details, ItemList, Token, CartData and InvoiceInfo as public fields, created empty.
 */
package app.payment.model;

import java.io.Serializable;
import java.util.List;

import callback.SdkCallBack;
import tw.com.lanrifen.paymentgatewaykit.manager.InternationalPayProxy;

public class OrderBundle implements Serializable {
    public OrderBundle() {
    }

    public SdkCallBack config;
    public InternationalPayProxy proxy;
    public List<MethodEntry> methods;
    public CardInfo2 card;
    public ItemList paymentType;
    public Token token;
    public CartData cart;
    public InvoiceInfo request;
}
