package androidx;

import android.content.DialogInterface;
import android.view.View;

/** Button (or message) of a dialog on the card payment screen: lets the screen's buttons react again. */
public class ClickGuardRelease implements DialogInterface.OnClickListener, View.OnClickListener {
    public final CreditCardPresenter presenter;

    public ClickGuardRelease(CreditCardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        presenter.fragment.a.a = false;
    }

    @Override
    public void onClick(View v) {
        presenter.fragment.a.a = false;
    }
}
