package tw.com.lanrifen.paymentgatewaykit.manager;

/**
 * How the payment screens return their result: onActivityResult with a request code, or an ActivityResultLauncher.
 */
public enum ViewResultType {
    ActivityResult,
    ActivityResultLauncher
}
