package androidx;

import android.app.ProgressDialog;
import android.util.Log;

public class ru0 implements Runnable
{
    public final String a;
    public final ProgressDialog b;
    public final ou0 c;
    
    public ru0(final ou0 source, final String s, final ProgressDialog dialog) {
        this.c = source;
        this.a = s;
        this.b = dialog;
    }
    
    @Override
    public void run() {
        try {
            // Exceptions are caught so dismiss still runs, but the stack-trace string is not kept.
            ou0.o(this.c, this.a);
        }
        catch (Exception ex) {
            Log.getStackTraceString(ex);
        }
        this.b.dismiss();
    }
}
