/*
 * Builder that collects Google Pay request settings and turns them into a JSON string. Each setter
 * stores one value and returns this, so calls can be chained in any order. create() copies every
 * stored value into a new ReqGooglePay through the matching getters, then passes it to
 * JsonUtils2.toJson. Nothing is validated: unset objects go into the request as null, unset flags
 * as false and unset versions as 0.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.google;

import androidx.JsonUtils2;

import tw.com.lanrifen.paymentgatewaykit.core.api.google.req.model.ReqGooglePay;
import tw.com.lanrifen.paymentgatewaykit.core.api.google.req.model.item.MerchantInfo;
import tw.com.lanrifen.paymentgatewaykit.core.api.google.req.model.item.ReqPaymentMethod;
import tw.com.lanrifen.paymentgatewaykit.core.api.google.req.model.item.ShippingAddressParameter;
import tw.com.lanrifen.paymentgatewaykit.core.api.google.req.model.item.TransactionInfo;

public class GooglePayBuilder {
    private int apiVersion;
    private int apiVersionMinor;
    private ReqPaymentMethod [] allowedPaymentMethods;
    private TransactionInfo transactionInfo;
    private MerchantInfo merchantInfo;
    private boolean emailRequired;
    private boolean shippingAddressRequired;
    private ShippingAddressParameter shippingAddressParameter;


    /**
     * Builds a fresh ReqGooglePay on every call, so calling again after more setters gives JSON
     * with the newer values; the builder itself is left unchanged.
     */
    public String create() {
        ReqGooglePay req =new ReqGooglePay();
        req.apiVersion = getApiVersion();
        req.apiVersionMinor = getApiVersionMinor();
        // The array reference is assigned directly, so the request shares the caller's array
        // rather than holding a copy.
        req.allowedPaymentMethods = getPaymentMethod();
        req.transactionInfo = getTransactionInfo();
        req.merchantInfo = getMerchantInfo();
        req.emailRequired = getEmailRequired();
        req.shippingAddressRequired = getShippingAddressRequired();
        // The request field is the plural shippingAddressParameters; the builder's singular
        // property maps onto it here.
        req.shippingAddressParameters = getShippingAddressParameter() ;
        return JsonUtils2.toJson(req);
    }


    public int getApiVersion() {
        return apiVersion;
    }

    public int getApiVersionMinor() {
        return apiVersionMinor;
    }
    public boolean getEmailRequired() {
        return emailRequired;
    }

    public MerchantInfo getMerchantInfo() {
        return merchantInfo;
    }


    /**
     * Despite its singular name, this returns the whole allowedPaymentMethods array that create()
     * puts in the request.
     */
    public ReqPaymentMethod[] getPaymentMethod() {
        return allowedPaymentMethods;
    }

    public ShippingAddressParameter getShippingAddressParameter() {
        return shippingAddressParameter;
    }

    public boolean getShippingAddressRequired() {
        return shippingAddressRequired;
    }

    public TransactionInfo getTransactionInfo() {
        return transactionInfo;
    }

    public GooglePayBuilder setApiVersion(int apiVersion) {
        this.apiVersion = apiVersion;
        return this;
    }
    public GooglePayBuilder setApiVersionMinor(int apiVersionMinor) {
        this.apiVersionMinor = apiVersionMinor;
        return this;
    }
    public GooglePayBuilder setEmailRequired(boolean emailRequired) {
        this.emailRequired = emailRequired;
        return this;
    }

    public GooglePayBuilder setMerchantInfo(MerchantInfo merchantInfo) {
        this.merchantInfo = merchantInfo;
        return this;
    }

    /**
     * Keeps the caller's array itself, so changing its elements after this call still shows up in
     * the next create().
     */
    public GooglePayBuilder setPaymentMethod(ReqPaymentMethod[] paymentMethod) {
        this.allowedPaymentMethods = paymentMethod;
        return this;
    }

    public GooglePayBuilder setShippingAddressParameter(ShippingAddressParameter shippingAddressParameter) {
        this.shippingAddressParameter = shippingAddressParameter;
        return this;
    }

    public GooglePayBuilder setShippingAddressRequired(boolean shippingAddressRequired) {
        this.shippingAddressRequired = shippingAddressRequired;
        return this;
    }

    public GooglePayBuilder setTransactionInfo(TransactionInfo transactionInfo) {
        this.transactionInfo = transactionInfo;
        return this;
    }
}
