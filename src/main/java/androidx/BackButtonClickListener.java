package androidx;

import android.view.View;

/** Title-bar back of the CVS barcode result screen. */
public class BackButtonClickListener implements View.OnClickListener {
    public final CvsBarcodeResultPresenter presenter;

    public BackButtonClickListener(CvsBarcodeResultPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        presenter.handleBack();
    }
}
