/*
 * Subclass with the same screen and behaviour; its start() writes the same five extras under the
 * same keys and only targets this class, so onCreate in the parent reads them unchanged.
 */
package tw.com.lanrifen.paymentgatewaykit.core.cvscode;

import callback.SdkCallBack;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.payment.model.CardInfo2;
import app.payment.model.InvoiceInfo;
import tw.com.lanrifen.paymentgatewaykit.core.payment.gateway.CvsType;

public class CVSPaymentTransparentActivity extends CVSPaymentActivity{
    public static void start(Activity context, Fragment fragment, InvoiceInfo orderData, CardInfo2 cvsData, CvsType cvsType, SdkCallBack callBack, boolean isOnlyOnePayType, int requestCode) {
        Intent intent = new Intent(context, CVSPaymentTransparentActivity.class);
        // PaymentGateway Dto
        intent.putExtra("OrderData", orderData);
        intent.putExtra("CVSData", cvsData);
        intent.putExtra("CVSType", cvsType);
        // SDK CallBack Dto
        intent.putExtra("SDKCallBack", callBack);
        intent.putExtra("isOnlyOnePayType", isOnlyOnePayType);
        fragment.startActivityForResult(intent, requestCode);
        context.overridePendingTransition(0, 0);
    }
}
