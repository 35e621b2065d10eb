/*
 * Plain Serializable holder of public fields: a callback, merchant id and name, an enabled flag, a
 * language code and a message.
 */
package app.settings;

import callback.SdkCallBack;

import java.io.Serializable;

import tw.com.lanrifen.paymentgatewaykit.manager.LanguageCode;

public class PaymentSettings implements Serializable {
    public SdkCallBack address;
    public String merchantId;
    public String merchantName;
    public boolean enabled;
    public LanguageCode language;
    public String message;
}
