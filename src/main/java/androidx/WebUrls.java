package androidx;

/** The web pages that the login screen opens: the same pages as ApiUrls.b and ApiUrls.a. */
public final class WebUrls {
    public static final String termsUrl = ApiUrls.b;
    public static final String privacyUrl = ApiUrls.a;
}
