package androidx;

/** The web pages that the login screen opens: the same pages as q70.b and q70.a. */
public final class WebUrls {
    public static final String termsUrl = q70.b;
    public static final String privacyUrl = q70.a;
}
