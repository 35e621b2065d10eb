package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model;

import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.BaseEncResponse;

/** What the 3-D Secure page hands to the app: the encrypted result (Data) with its RSA-encrypted AES key (KeyInfo). */
public class ResEncJSCallbackOrder extends BaseEncResponse {
    public String KeyInfo;
}
