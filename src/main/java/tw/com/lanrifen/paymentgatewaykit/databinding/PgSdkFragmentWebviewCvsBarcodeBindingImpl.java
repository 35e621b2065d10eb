/*
 * Exposes the single WebView of its layout. With no variables or observed fields, invalidation,
 * change tracking and binding all do nothing.
 */
package tw.com.lanrifen.paymentgatewaykit.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of pg_sdk_fragment_webview_cvs_barcode: a page with one web view and no variables.
 */
public class PgSdkFragmentWebviewCvsBarcodeBindingImpl extends ViewDataBinding {
    public final WebView webView;

    public PgSdkFragmentWebviewCvsBarcodeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Maps two view slots and no id table; slot 1 is cast to the web view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private PgSdkFragmentWebviewCvsBarcodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero local fields, so there is no field of its own to report a change for.
        super(bindingComponent, root, 0);
        this.webView = (WebView) bindings[1];
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, since no setter or field can ever mark anything dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
