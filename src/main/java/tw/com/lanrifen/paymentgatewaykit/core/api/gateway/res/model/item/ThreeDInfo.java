package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item;

/** 3-D Secure step of a card payment: the bank's page to open. */
public class ThreeDInfo {
    public String ThreeDURL;
}
