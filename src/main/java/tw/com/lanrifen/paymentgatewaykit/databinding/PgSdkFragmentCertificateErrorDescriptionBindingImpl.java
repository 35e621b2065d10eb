/*
 * Binds the certificate error description layout and handles its single button. The constructor
 * maps the root, the button and the scroll view, creates mCallback7 as a GeneratedClickListener
 * with source id 1, and invalidates with flag 0x4; the next executeBindings attaches that listener
 * to the button. setVariable sends id 3 to the model and id 4 to the presenter. On a click, the
 * handler reads the current presenter. If its gate allows, it either lets the presenter handle the
 * click or builds a system prompt to install a bundled certificate, and it reopens the gate if
 * that fails.
 */
package tw.com.lanrifen.paymentgatewaykit.databinding;

import android.content.Intent;
import android.security.KeyChain;
import android.util.Base64;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.GeneratedClickListener;
import androidx.databinding.ViewDataBinding;
import androidx.CertificateErrorDescriptionModel;
import androidx.DeviceChecks;
import androidx.CertificateErrorDescriptionPresenter;
import androidx.PaymentCrypto;
import androidx.GatewayCertificate;

import java.security.cert.Certificate;

import tw.com.lanrifen.paymentgatewaykit.R;

public class PgSdkFragmentCertificateErrorDescriptionBindingImpl extends PgSdkFragmentCertificateErrorDescriptionBinding implements GeneratedClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the scroll view has an id entry; the button is still cast from bindings[1] in the
        // constructor, and slot 0 is the root.
        sViewsWithIds.put(R.id.scrollView1, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    // listeners
    private final View.OnClickListener mCallback7;

    /**
     * Bit 0x2 marks a presenter change and 0x4 a full invalidation; the starting value -1 has
     * every bit set.
     */
    private long mDirtyFlags = -1L;

    public PgSdkFragmentCertificateErrorDescriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PgSdkFragmentCertificateErrorDescriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ScrollView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new GeneratedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the 0x4 bit, which is the one executeBindings tests before attaching
                // the click listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id 3 is the model, 4 the presenter
        if (3 == variableId) {
            setMModel((CertificateErrorDescriptionModel) variable);
        }
        else if (4 == variableId) {
            setMPresenter((CertificateErrorDescriptionPresenter) variable);
        }
        else {
            // Any other id returns false without touching either field.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMModel(@Nullable CertificateErrorDescriptionModel MModel) {
        // Only stores the model: there is no dirty bit, no notification and no rebind, so a model
        // change alone refreshes nothing.
        this.mMModel = MModel;
    }

    @Override
    public void setMPresenter(@Nullable CertificateErrorDescriptionPresenter MPresenter) {
        this.mMPresenter = MPresenter;
        synchronized(this) {
            // executeBindings does not test 0x2, so a presenter change alone does not reattach the
            // listener; the click handler still uses the new presenter because it reads
            // mMPresenter at click time.
            mDirtyFlags |= 0x2L;
        }
        // Property id 4 matches the presenter id that setVariable accepts.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a flag raised while this pass
            // runs is kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after invalidateAll the copy is 0x4, so the listener is set; after only
        // setMPresenter it is 0x2, so this step is skipped.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback7);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // mPresenter != null
        boolean mPresenterJavaLangObjectNull = false;
        // mPresenter
        CertificateErrorDescriptionPresenter mPresenter = mMPresenter;

        mPresenterJavaLangObjectNull = (mPresenter) != (null);
        // Both conditions must hold: with no presenter, or when mPresenter.b.a.a() returns false,
        // the click does nothing.
        if (mPresenterJavaLangObjectNull && mPresenter.b.a.a()) {
            // block further clicks until handled
            mPresenter.b.a.a = true;
            // The try covers both branches, so a failure in either one resets the gate in the
            // catch.
            try {
                // If DeviceChecks.d() is true, the presenter handles the click itself; otherwise a system
                // install prompt is built.
                if (DeviceChecks.d()) {
                    mPresenter.a();
                } else {
                    // ask the system to install the bundled certificate
                    Certificate certificate = PaymentCrypto.parseCertificate(Base64.decode(GatewayCertificate.a(), 0));
                    // KeyChain's install intent opens the system certificate installer, where the
                    // user confirms or cancels.
                    Intent intent = KeyChain.createInstallIntent();
                    intent.putExtra("CERT", certificate.getEncoded());
                    // CERT carries the encoded certificate bytes and name carries the label shown
                    // in the installer, read from a string resource.
                    intent.putExtra("name",
                            mPresenter.a.getString(R.string.pg_sdk_certificate_error_description_certificate_name));
                    // The result comes back under request code 13000, so any handler for it must
                    // match that value.
                    mPresenter.b.startActivityForResult(intent, 13000);
                }
            } catch (Exception e) {
                // The error is logged and the gate is reopened, so the button can be pressed
                // again.
                Log.e("PgSdkCertErrorBinding", "Certificate install prompt failed", e);
                mPresenter.b.a.a = false;
            }
        }
    }
}
