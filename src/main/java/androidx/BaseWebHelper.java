package androidx;

/** Base of the app's web-content helpers (ArticleWebHelper); it holds no state of its own. */
public class BaseWebHelper {
}
