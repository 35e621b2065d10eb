package androidx;

import android.text.Spanned;

import androidx.databinding.ObservableField;

import app.payment.enums.CardBrand;
import app.payment.model.CardItem;
import app.payment.model.CartData;
import app.payment.model.GroupInfo;
import app.payment.model.InvoiceInfo;
import callback.SdkCallBack;
import tw.com.lanrifen.paymentgatewaykit.core.payment.gateway.PaymentMethodType;

/**
 * Model of the card payment screen. creditCardData: items = bound cards (id = card pay token, the last with an
 * empty id is "another card"), options = brands per payment type, enabled = card binding offered, active = bonus,
 * shipping = the period (name = D/M/Y, minValue = frequency, maxValue = times).
 */
public class CreditCardViewModel {
    public InvoiceInfo orderData;
    public CartData creditCardData;
    public PaymentMethodType paymentType;
    public SdkCallBack sdkCallBack;
    public CardItem selectedCard;
    public GroupInfo selectedInstallment;
    public final ObservableField<String> merchantName = new ObservableField<>();
    public final ObservableField<String> totalAmount = new ObservableField<>();
    public final ObservableField<String> selectedCardText = new ObservableField<>();
    public final ObservableField<String> optionKey = new ObservableField<>();
    public final ObservableField<String> installmentText = new ObservableField<>();
    public final ObservableField<String> installmentNumber = new ObservableField<>();
    public final ObservableField<Boolean> cardOptionSelected = new ObservableField<>(Boolean.FALSE);
    public final ObservableField<Boolean> installmentSelected = new ObservableField<>(Boolean.FALSE);
    public final ObservableField<Boolean> cardInputComplete = new ObservableField<>(Boolean.FALSE);
    public final ObservableField<String> supportBankText = new ObservableField<>();
    public final ObservableField<Boolean> bindCard = new ObservableField<>(Boolean.FALSE);
    public final ObservableField<Spanned> periodDescription = new ObservableField<>();
    public final ObservableField<CardBrand> brand = new ObservableField<>();
    public final ObservableField<String> cardNumber = new ObservableField<>();
    public final ObservableField<String> cardValidDate = new ObservableField<>();
    public final ObservableField<String> cardCvv = new ObservableField<>();
}
