package androidx;

/** Presenter variable of the payment list rows (the rows' taps go through PaymentItemInfo.d). */
public class PaymentItemPresenter {
}
