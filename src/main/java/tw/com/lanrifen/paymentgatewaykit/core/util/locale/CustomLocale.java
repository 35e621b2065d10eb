/*
 * Serializable holder pairing an ISO language code with an ISO country code; both values come from
 * the constructor and can be replaced through the setters without any check on format or null.
 */
package tw.com.lanrifen.paymentgatewaykit.core.util.locale;

import java.io.Serializable;

public class CustomLocale implements Serializable {
    private static final long serialVersionUID = -4445669705007390881L;

    private String isoLanguage;
    private String isoCountry;

    public CustomLocale(String isoLanguage, String isoCountry) {
        this.isoLanguage = isoLanguage;
        this.isoCountry = isoCountry;
    }

    public String getIsoCountry() {
        return isoCountry;
    }

    public String getIsoLanguage() {
        return isoLanguage;
    }

    public void setIsoCountry(String isoCountry) {
        this.isoCountry = isoCountry;
    }

    public void setIsoLanguage(String isoLanguage) {
        this.isoLanguage = isoLanguage;
    }
}
