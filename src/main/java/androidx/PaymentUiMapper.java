/*
 * Turns a gateway UI-info response into an OrderBundle for the payment screens, together with the
 * merchant id, language, test flag and order number held in fields. buildPaymentOptions is the
 * entry point. It reads uiInfo section by section and fills in the method list, the request
 * record, the cart data and the optional ATM, CVS/barcode and UnionPay parts. Each card option's
 * brands and foreign-card flag come from getCardTypes and isForeignCardAllowed, which both read
 * uiInfo.MerchantCardType. The static detectCardType labels each saved card's brand. Nothing is
 * cached, so every call builds fresh objects from the current field values.
 */
package androidx;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.ResGetUIInfo;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.Bank;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.CreditCard;
import tw.com.lanrifen.paymentgatewaykit.core.payment.gateway.PaymentMethodType;
import tw.com.lanrifen.paymentgatewaykit.manager.InternationalPayProxy;
import tw.com.lanrifen.paymentgatewaykit.manager.LanguageCode;

import callback.SdkCallBack;
import app.payment.enums.CardBrand;
import app.payment.enums.PaymentType;
import app.payment.model.CardInfo2;
import app.payment.model.CardItem;
import app.payment.model.CartData;
import app.payment.model.GroupInfo;
import app.payment.model.InvoiceInfo;
import app.payment.model.ItemList;
import app.payment.model.KeyValue;
import app.payment.model.MethodEntry;
import app.payment.model.NameValue;
import app.payment.model.OrderBundle;
import app.payment.model.PaymentMethodOption;
import app.payment.model.Terminal;
import app.payment.model.Token;

public class PaymentUiMapper {

    /**
     * Everything is read from this object at call time. PaymentTypeList, CardList, both
     * installment lists, CardPeriodInfo, MerchantCardType and Redeem are dereferenced without
     * checks, so they must be non-null before buildPaymentOptions runs.
     */
    public ResGetUIInfo uiInfo;
    public String merchantId;
    public LanguageCode language;
    public boolean testMode;
    public String orderNumber;

    public PaymentUiMapper(
            ResGetUIInfo uiInfo,
            String merchantId,
            LanguageCode language,
            boolean testMode,
            String orderNumber
    ) {
        this.uiInfo = uiInfo;
        this.merchantId = merchantId;
        this.language = language;
        this.testMode = testMode;
        this.orderNumber = orderNumber;
    }

    /**
     * A non-empty cardType takes priority over the number. It is compared by exact, case-sensitive
     * equality, so "VISA" or an unlisted name gives UNKNOWN. Otherwise card6No is tested against
     * the VISA, MASTERCARD and JCB patterns in that order, and the first match wins. If both
     * values are null or empty, the result is UNKNOWN.
     */
    public static CardBrand detectCardType(String card6No, String cardType) {
        if (TextUtils.isEmpty(cardType)) {
            if (TextUtils.isEmpty(card6No)) return CardBrand.UNKNOWN;

            if (RegexUtil.matches("4[0-9]*", card6No)) return CardBrand.VISA;
            // For "272099", every earlier alternative fails (its third digit 2 falls outside
            // 27[01]), so 2720 matches and the result is MASTERCARD. For "353011", this test fails
            // and the JCB test matches through 35[3-8][0-9].
            if (RegexUtil.matches("(5[1-5][0-9]{2}|222[1-9]|22[3-9][0-9]|2[3-6][0-9]{2}|27[01][0-9]|2720)[0-9]*", card6No)) {
                return CardBrand.MASTERCARD;
            }
            if (RegexUtil.matches("(2131|1800|352[8-9]|35[3-8][0-9])[0-9]*", card6No)) return CardBrand.JCB;

            return CardBrand.UNKNOWN;
        } else {
            CardBrand card = CardBrand.UNKNOWN;
            if (cardType.equals("visa")) {
                card = CardBrand.VISA;
            } else if (cardType.equals("master")) {
                card = CardBrand.MASTERCARD;
            } else if (cardType.equals("jcb")) {
                card = CardBrand.JCB;
            } else if (cardType.equals("unionpay")) {
                card = CardBrand.UNIONPAY;
            } else if (cardType.equals("amex")) {
                card = CardBrand.AMEX;
            }
            return card;
        }
    }

    /**
     * The method list keeps a fixed order, credit card first and barcode last. A method is added
     * only when its PaymentTypeList flag is exactly 1, so any other value hides it.
     */
    public OrderBundle buildPaymentOptions(Context context, SdkCallBack config) {
        OrderBundle item = new OrderBundle();
        item.config = config;

        ArrayList<MethodEntry> methodList = new ArrayList<>();

        if (uiInfo.PaymentTypeList.CreditCard == 1) {
            MethodEntry methodItem = new MethodEntry();
            methodItem.paymentType = PaymentType.CreditCard;
            methodList.add(methodItem);
        }

        if (uiInfo.PaymentTypeList.CreditInstallment == 1) {
            MethodEntry methodItem = new MethodEntry();
            methodItem.paymentType = PaymentType.CreditInstallment;
            methodList.add(methodItem);
        }

        if (uiInfo.PaymentTypeList.FlexibleInstallment == 1) {
            MethodEntry methodItem = new MethodEntry();
            methodItem.paymentType = PaymentType.FlexibleInstallment;
            methodList.add(methodItem);
        }

        if (uiInfo.PaymentTypeList.UnionPay == 1) {
            MethodEntry methodItem = new MethodEntry();
            methodItem.paymentType = PaymentType.UnionPay;
            methodList.add(methodItem);
        }

        if (uiInfo.PaymentTypeList.ATM == 1) {
            MethodEntry methodItem = new MethodEntry();
            methodItem.paymentType = PaymentType.ATM;
            methodList.add(methodItem);
        }

        if (uiInfo.PaymentTypeList.CVS == 1) {
            MethodEntry methodItem = new MethodEntry();
            methodItem.paymentType = PaymentType.CVS;
            methodList.add(methodItem);
        }

        if (uiInfo.PaymentTypeList.Barcode == 1) {
            MethodEntry methodItem = new MethodEntry();
            methodItem.paymentType = PaymentType.Barcode;
            methodList.add(methodItem);
        }

        item.methods = methodList;

        item.proxy = new InternationalPayProxy();

        // The request record carries the merchant id in code, the order number in message, the
        // total amount in retryCount, the test flag in success and the language code in detail.
        // Readers must use this same mapping, and language must be non-null.
        InvoiceInfo request = new InvoiceInfo();
        request.code = merchantId;
        request.message = orderNumber;
        request.retryCount = uiInfo.TotalAmount;
        request.success = testMode;
        request.detail = language.getLanguage();
        item.request = request;

        CartData cartData = new CartData();
        ArrayList<PaymentMethodOption> methodOptions = new ArrayList<>();

        // Five card options are added in this fixed order. isForeignCardAllowed returns true only
        // for ONE and PERIODIC_FIXED_AMOUNT_PURCHASES, so the installment, flexible and
        // travel-card options are always disabled.
        PaymentMethodOption oneOption = new PaymentMethodOption();
        oneOption.paymentType = PaymentMethodType.ONE;
        oneOption.cardBrands = getCardTypes(PaymentMethodType.ONE);
        oneOption.enabled = isForeignCardAllowed(PaymentMethodType.ONE);
        methodOptions.add(oneOption);

        PaymentMethodOption installmentOption = new PaymentMethodOption();
        installmentOption.paymentType = PaymentMethodType.INSTALLMENT;
        installmentOption.cardBrands = getCardTypes(PaymentMethodType.INSTALLMENT);
        installmentOption.enabled = isForeignCardAllowed(PaymentMethodType.INSTALLMENT);
        methodOptions.add(installmentOption);

        PaymentMethodOption flexibleOption = new PaymentMethodOption();
        flexibleOption.paymentType = PaymentMethodType.FLEXIBLE_INSTALLMENT;
        flexibleOption.cardBrands = getCardTypes(PaymentMethodType.FLEXIBLE_INSTALLMENT);
        flexibleOption.enabled = isForeignCardAllowed(PaymentMethodType.FLEXIBLE_INSTALLMENT);
        methodOptions.add(flexibleOption);

        PaymentMethodOption periodicOption = new PaymentMethodOption();
        periodicOption.paymentType = PaymentMethodType.PERIODIC_FIXED_AMOUNT_PURCHASES;
        periodicOption.cardBrands = getCardTypes(PaymentMethodType.PERIODIC_FIXED_AMOUNT_PURCHASES);
        periodicOption.enabled = isForeignCardAllowed(PaymentMethodType.PERIODIC_FIXED_AMOUNT_PURCHASES);
        methodOptions.add(periodicOption);

        PaymentMethodOption travelCardOption = new PaymentMethodOption();
        travelCardOption.paymentType = PaymentMethodType.NATIONAL_TRAVEL_CARD;
        travelCardOption.cardBrands = getCardTypes(PaymentMethodType.NATIONAL_TRAVEL_CARD);
        travelCardOption.enabled = isForeignCardAllowed(PaymentMethodType.NATIONAL_TRAVEL_CARD);
        methodOptions.add(travelCardOption);

        cartData.options = methodOptions.toArray(new PaymentMethodOption[methodOptions.size()]);

        // Only a RememberCard value of exactly 1 turns this on.
        cartData.enabled = uiInfo.RememberCard == 1;

        ArrayList<CardItem> cardList = new ArrayList<>();
        // The extra "other card" entry with an empty token is added only when saved cards exist.
        // Two saved cards give three items, while no saved cards give an empty list.
        if (uiInfo.CardList.length > 0) {
            for (int i = 0; i < uiInfo.CardList.length; i++) {
                CreditCard credit = uiInfo.CardList[i];
                // The label is the bank name, " ** " and the last four digits, plus the invalid
                // note when IsValid is 0. The brand comes from the stored CardType and falls back
                // to the first six digits.
                CardItem cardItem = new CardItem(
                        credit.PayToken,
                        credit.BankName + " ** " + credit.Card4No + (credit.IsValid == 0 ? context.getString(R.string.pg_sdk_credit_card_option_note_invalid) : ""),
                        credit.Code,
                        credit.IsValid,
                        detectCardType(credit.Card6No, credit.CardType)
                );
                cardList.add(cardItem);
            }
            cardList.add(new CardItem("", context.getString(R.string.pg_sdk_credit_card_option_other), "", 0, CardBrand.UNKNOWN)); //新使用卡片
        }
        cartData.items = cardList;

        ArrayList<GroupInfo> mList = new ArrayList<>();
        // Each installment entry becomes one group keyed by its Number, holding each bank's code
        // as a string with its local and English names. The flexible list below is mapped the same
        // way into bonusPlans.
        for (int i = 0; i < uiInfo.CreditInstallmentInfoList.length; i++) {
            GroupInfo gData = new GroupInfo();
            gData.id = uiInfo.CreditInstallmentInfoList[i].Number;
            ArrayList<NameValue> nvList = new ArrayList<>();
            for (int j = 0; j < uiInfo.CreditInstallmentInfoList[i].BankList.length; j++) {
                Bank bank = uiInfo.CreditInstallmentInfoList[i].BankList[j];
                NameValue nv = new NameValue(String.valueOf(bank.Code), bank.Name, bank.EnName);
                nvList.add(nv);
            }
            gData.entries = nvList;
            mList.add(gData);
        }
        cartData.installments = mList;

        ArrayList<GroupInfo> mPlanList = new ArrayList<>();
        for (int i = 0; i < uiInfo.FlexibleInstallmentInfoList.length; i++) {
            GroupInfo gData = new GroupInfo();
            gData.id = uiInfo.FlexibleInstallmentInfoList[i].Number;
            ArrayList<NameValue> nvList = new ArrayList<>();
            for (int j = 0; j < uiInfo.FlexibleInstallmentInfoList[i].BankList.length; j++) {
                Bank bank = uiInfo.FlexibleInstallmentInfoList[i].BankList[j];
                NameValue nv = new NameValue(String.valueOf(bank.Code), bank.Name, bank.EnName);
                nvList.add(nv);
            }
            gData.entries = nvList;
            mPlanList.add(gData);
        }
        cartData.bonusPlans = mPlanList;

        // The periodic settings are copied across: PeriodType into name, Frequency into minValue
        // and ExecTimes into maxValue.
        Terminal terminal = new Terminal();
        terminal.name = uiInfo.CardPeriodInfo.PeriodType;
        terminal.minValue = uiInfo.CardPeriodInfo.Frequency;
        terminal.maxValue = uiInfo.CardPeriodInfo.ExecTimes;
        cartData.shipping = terminal;

        // Only the exact string "1" turns this on. Because equals is called on Redeem, it must not
        // be null.
        cartData.active = uiInfo.Redeem.equals("1");
        item.cart = cartData;

        // When there is no ATM info, item.paymentType is left unset.
        if (uiInfo.ATMInfo != null) {
            // Each bank code becomes a string paired with the bank name, and the ATM pay token is
            // stored as the list title.
            ItemList bank = new ItemList();
            ArrayList<KeyValue> nvList = new ArrayList<>();
            for (int i = 0; i < uiInfo.ATMInfo.BankList.length; i++) {
                Bank b = uiInfo.ATMInfo.BankList[i];
                KeyValue nv = new KeyValue(String.valueOf(b.Code), b.Name);
                nvList.add(nv);
            }
            bank.items = nvList;
            bank.title = uiInfo.ATMInfo.PayToken;
            item.paymentType = bank;
        }

        // CVS and barcode data share one CardInfo2. The CVS token and store expiry go into cardNo
        // and expiryMonth, and the barcode token and expiry go into cvv and expiryYear. When only
        // one section is present, the other pair keeps its default values.
        if (uiInfo.CVSInfo != null || uiInfo.BarcodeInfo != null) {
            CardInfo2 cvs = new CardInfo2();
            if (uiInfo.CVSInfo != null) {
                cvs.cardNo = uiInfo.CVSInfo.PayToken;
                cvs.expiryMonth = uiInfo.CVSInfo.StoreExpireDate;
            }
            if (uiInfo.BarcodeInfo != null) {
                cvs.cvv = uiInfo.BarcodeInfo.PayToken;
                cvs.expiryYear = uiInfo.BarcodeInfo.ExpireDate;
            }
            item.card = cvs;
        }

        // The UnionPay token is attached only when that section exists; otherwise item.token is
        // not set here.
        if (uiInfo.UnionPayInfo != null) {
            Token token = new Token();
            token.token = uiInfo.UnionPayInfo.PayToken;
            item.token = token;
        }

        return item;
    }

    /**
     * Each MerchantCardType field works per group. A value of 1 enables a brand for the first
     * group (ONE, periodic, travel card), 2 enables it for the installment group, and 3 enables it
     * for both. VMJ always adds VISA, MASTERCARD and JCB together. For example, VMJ 2, AMEX 3 and
     * UnionPay 0 give [AMEX] for ONE and [VISA, MASTERCARD, JCB, AMEX] for INSTALLMENT. Any other
     * type yields an empty array.
     */
    public final CardBrand[] getCardTypes(PaymentMethodType type) {
        ArrayList<CardBrand> items = new ArrayList<>();
        if (type == PaymentMethodType.ONE || type == PaymentMethodType.PERIODIC_FIXED_AMOUNT_PURCHASES || type == PaymentMethodType.NATIONAL_TRAVEL_CARD) {
            //一次付清
            if (uiInfo.MerchantCardType.VMJ == 1 || uiInfo.MerchantCardType.VMJ == 3) {
                items.add(CardBrand.VISA);
                items.add(CardBrand.MASTERCARD);
                items.add(CardBrand.JCB);
            }
            if (uiInfo.MerchantCardType.AMEX == 1 || uiInfo.MerchantCardType.AMEX == 3) {
                items.add(CardBrand.AMEX);
            }
            if (uiInfo.MerchantCardType.UnionPay == 1 || uiInfo.MerchantCardType.UnionPay == 3) {
                items.add(CardBrand.UNIONPAY);
            }
        } else if (type == PaymentMethodType.INSTALLMENT || type == PaymentMethodType.FLEXIBLE_INSTALLMENT) {
            //分期付款
            if (uiInfo.MerchantCardType.VMJ == 2 || uiInfo.MerchantCardType.VMJ == 3) {
                items.add(CardBrand.VISA);
                items.add(CardBrand.MASTERCARD);
                items.add(CardBrand.JCB);
            }
            if (uiInfo.MerchantCardType.AMEX == 2 || uiInfo.MerchantCardType.AMEX == 3) {
                items.add(CardBrand.AMEX);
            }
            if (uiInfo.MerchantCardType.UnionPay == 2 || uiInfo.MerchantCardType.UnionPay == 3) {
                items.add(CardBrand.UNIONPAY);
            }
        }
        return items.toArray(new CardBrand[items.size()]);
    }

    /**
     * NATIONAL_TRAVEL_CARD shares ONE's brand rules in getCardTypes but always gets false here,
     * whatever ForeignCard holds.
     */
    public final boolean isForeignCardAllowed(PaymentMethodType type) {
        if (type == PaymentMethodType.ONE || type == PaymentMethodType.PERIODIC_FIXED_AMOUNT_PURCHASES) {
            return uiInfo.MerchantCardType.ForeignCard == 1;
        }
        return false;
    }
}
