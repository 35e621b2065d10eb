package tw.com.lanrifen.paymentgatewaykit.manager;

/**
 * Language of the payment screens and of the gateway's messages.
 */
public enum LanguageCode {
    zhTW("zh-TW");

    private final String language;

    LanguageCode(String language) {
        this.language = language;
    }

    public String getLanguage() {
        return language;
    }
}
