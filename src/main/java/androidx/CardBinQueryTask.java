package androidx;

import android.app.ProgressDialog;
import android.util.Log;

public class CardBinQueryTask implements Runnable
{
    public final String a;
    public final ProgressDialog b;
    public final CreditCardPresenter c;
    
    public CardBinQueryTask(final CreditCardPresenter source, final String s, final ProgressDialog dialog) {
        this.c = source;
        this.a = s;
        this.b = dialog;
    }
    
    @Override
    public void run() {
        try {
            // Exceptions are caught so dismiss still runs, but the stack-trace string is not kept.
            CreditCardPresenter.queryCardBin(this.c, this.a);
        }
        catch (Exception ex) {
            Log.getStackTraceString(ex);
        }
        this.b.dismiss();
    }
}
