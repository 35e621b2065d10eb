package androidx;

import android.view.View;

import tw.com.lanrifen.paymentgatewaykit.core.ui.PaymentItemType;

/** One row of the payment list: its kind, text, icon and what a tap does. */
public class PaymentItemInfo {
    public PaymentItemType a;
    public String b;
    public int c;
    public View.OnClickListener d;

    public PaymentItemInfo(PaymentItemType type, String text, int icon, View.OnClickListener listener) {
        this.a = type;
        this.b = text;
        this.c = icon;
        this.d = listener;
    }
}
