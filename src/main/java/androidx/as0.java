package androidx;

import android.view.View;

/** Title-bar back of the bank picker: leaves the ATM screen. */
public class as0 implements View.OnClickListener {
    public final ds0 a;

    public as0(ds0 presenter) {
        this.a = presenter;
    }

    @Override
    public void onClick(View v) {
        a.b.onBackPressed();
    }
}
