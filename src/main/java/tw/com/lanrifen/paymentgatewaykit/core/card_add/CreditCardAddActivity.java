/*
 * Shows a card entry screen that validates the number, expiry date and CVV, then sends either a
 * new-card token request or an edit of an already bound card through PaymentGatewayClient. The
 * intent extras pick the mode: the value "EDIT_CREDITCARD" under the key of the same name means
 * edit mode, where the number is prefilled and locked. Three text watchers rerun validateInput on
 * each reported change and enable or disable the submit button. On submit, the static updateCard
 * or addCard runs on a single background thread and reads the views through the stored activity
 * reference.
 */
package tw.com.lanrifen.paymentgatewaykit.core.card_add;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.AddCardCallback;
import androidx.CardDetector;
import androidx.core.content.ContextCompat;
import androidx.CvvTextWatcher;
import androidx.DateTextWatcher;
import androidx.DateValidator;
import androidx.DeviceHelper;
import androidx.NumberTextWatcher;
import androidx.PaymentGatewayClient;
import androidx.SecurityHelper;
import androidx.databinding.ObservableField;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import base.BaseActivity;
import app.payment.enums.CardBrand;
import input.FieldType;
import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.req.model.item.CardInfo;
import tw.com.lanrifen.paymentgatewaykit.core.ui.DialogHelper;
import tw.com.lanrifen.paymentgatewaykit.core.ui.LoadingDialogHelper;
import tw.com.lanrifen.paymentgatewaykit.manager.LanguageCode;

public class CreditCardAddActivity extends BaseActivity {

    /**
     * Passed as the first argument to both presenter calls, editBindCard and getPayToken.
     */
    public static final int DEFAULT_CODE = 0;
    /**
     * Set to this in onCreate so the static helpers and the executor task can reach the views, the
     * extras and the presenter.
     */
    public CreditCardAddActivity activity;
    public PaymentGatewayClient presenter;
    public Button submitButton;
    public EditText numberEdit;
    public EditText dateEdit;
    public EditText cvvEdit;
    public ProgressDialog progressDialog;
    /**
     * Intent extras captured in onCreate; when null, the title is not set and neither helper sends
     * a request.
     */
    public Bundle arguments;
    /**
     * A single worker thread runs submissions one at a time, in click order; it is shut down in
     * onDestroy.
     */
    public ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Builds the edit request from the stored card token, not the number field. The expiry text
     * loses its slash and is split into two-digit parts, so "12/27" becomes "1227", giving "12"
     * and "27". This needs at least four characters after the slash is removed.
     */
    public static void updateCard(CreditCardAddActivity activity) {
        AddCardCallback updateCardCallback = new AddCardCallback(activity);
        if (activity.arguments == null) {
            return;
        }

        CardInfo cardInfo = new CardInfo(
                activity.arguments.getString("EDIT_CREDITCARD_TOKEN"),
                activity.dateEdit.getText().toString().replace("/", "").substring(0, 2),
                activity.dateEdit.getText().toString().replace("/", "").substring(2, 4),
                activity.cvvEdit.getText().toString()
        );
        // The extras must hold a LanguageCode under this key; a missing entry makes getLanguage
        // throw, and the submit task's catch absorbs it.
        String appLanguage = ((LanguageCode) activity.arguments.getSerializable("DATA_LANGUAGECODE")).getLanguage();
        Boolean isUseResultPageSetting = (Boolean) activity.arguments.getSerializable("DATA_USERRESULTPAGE");

        activity.presenter.editBindCard(DEFAULT_CODE, updateCardCallback, cardInfo,
                appLanguage, isUseResultPageSetting);
    }

    /**
     * Builds the add request from the typed number with dashes removed, so "4000-0000-0000-0002"
     * becomes "4000000000000002". The expiry is split the same way as in updateCard.
     */
    public static void addCard(CreditCardAddActivity activity) {
        AddCardCallback addCardCallback = new AddCardCallback(activity);
        if (activity.arguments == null) {
            return;
        }

        CardInfo cardInfo = new CardInfo(
                activity.numberEdit.getText().toString().replace("-", ""),
                activity.dateEdit.getText().toString().replace("/", "").substring(0, 2),
                activity.dateEdit.getText().toString().replace("/", "").substring(2, 4),
                activity.cvvEdit.getText().toString(), 1
        );
        String appLanguage = ((LanguageCode) activity.arguments.getSerializable("DATA_LANGUAGECODE")).getLanguage();
        Boolean isUseResultPageSetting = (Boolean) activity.arguments.getSerializable("DATA_USERRESULTPAGE");

        // The DATA_TOKEN value comes from the same extras bundle held in arguments.
        activity.presenter.getPayToken(DEFAULT_CODE, addCardCallback, activity.getIntent().getExtras().getString("DATA_TOKEN"),
                cardInfo, 1, 0,
                appLanguage, isUseResultPageSetting);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.pg_sdk_activity_credit_card_add);

        // Created up front so the submit handler can show it and the background task can dismiss
        // it.
        progressDialog = LoadingDialogHelper.createLoadingDialog(this);

        activity = this;

        presenter = new PaymentGatewayClient(this);

        SecurityHelper.applySecureFlag(activity);

        arguments = getIntent().getExtras();
        numberEdit = findViewById(R.id.edt_number);
        dateEdit = findViewById(R.id.edt_date);
        cvvEdit = findViewById(R.id.edt_cvv2);

        initTitleBar();

        // Edit mode prefills the number and makes the field unfocusable, and validateInput then
        // skips the number checks. Any other value gets the add title.
        if (arguments != null) {
            //是不是綁定卡，判斷是否不可修改卡號
            if (arguments.getString("EDIT_CREDITCARD", "").equals("EDIT_CREDITCARD")) {
                String title = getString(R.string.pg_sdk_credit_card_edit_title);
                String number = arguments.getString("EDIT_CREDITCARD_NUMBER", "");

                numberEdit.setText(number);
                numberEdit.setFocusable(false);
                titleBar.setTitleText(title);
            } else {
                String title = getString(R.string.pg_sdk_credit_card_add_title);
                titleBar.setTitleText(title);
            }
        }

        // After each change reported by the watcher, all three fields are checked again and focus
        // moves on to the date field.
        numberEdit.addTextChangedListener(new NumberTextWatcher(this.numberEdit, getSupportedBrands()) {

            @Override
            public void onInputChanged() {
                if (validateInput(numberEdit.getText().toString(), dateEdit.getText().toString(), cvvEdit.getText().toString())) {
                    enableSubmit();
                } else {
                    disableSubmit();
                }
                dateEdit.requestFocus();
            }
        });

        // Same revalidation as the number watcher, then focus moves to the CVV field.
        dateEdit.addTextChangedListener(new DateTextWatcher(this.dateEdit, 5) {


            @Override
            public void onInputChanged() {
                if (validateInput(numberEdit.getText().toString(), dateEdit.getText().toString(), cvvEdit.getText().toString())) {
                    enableSubmit();
                } else {
                    disableSubmit();
                }
                cvvEdit.requestFocus();
            }
        });

        // Filled once with the number field's text as it stands now, which is the prefilled number
        // in edit mode and empty in add mode.
        ObservableField<String> creditCardNumber = new ObservableField<>();
        creditCardNumber.set(this.numberEdit.getText().toString());
        ObservableField<String> cvvField = new ObservableField<>();

        // The CVV watcher only revalidates and leaves focus where it is, since CVV is the last
        // field.
        cvvEdit.addTextChangedListener(new CvvTextWatcher(this.cvvEdit, getSupportedBrands(), cvvField, creditCardNumber, null) {

            @Override
            public void onInputChanged() {
                if (validateInput(numberEdit.getText().toString(), dateEdit.getText().toString(), cvvEdit.getText().toString())) {
                    enableSubmit();
                } else {
                    disableSubmit();
                }
            }
        });

        int colorId = ContextCompat.getColor(this, R.color.pg_sdk_white_ffffff);
        titleBar.setTitleTextColor(colorId);

        Drawable left = ContextCompat.getDrawable(this, R.drawable.pg_sdk_back_white);
        titleBar.setLeftImage(left);
        titleBar.setLeftImageVisibility(View.VISIBLE);

        // The theme color string must be in a format Color.parseColor accepts, or it throws
        // IllegalArgumentException.
        int themeResId = Color.parseColor(DeviceHelper.getThemeColor(activity));
        setStatusBarColor(themeResId);

        final View.OnClickListener leftClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        titleBar.setLeftImageOnClickListener(leftClick);

        submitButton = findViewById(R.id.btn_add);
        // Validates again at click time, because the button state only reflects the last watcher
        // event. Valid input shows the loading dialog and queues the request; invalid input shows
        // a toast.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String number = "";
                String date = "";
                String cvv = "";
                if (numberEdit.getText().toString() != null) {
                    number = numberEdit.getText().toString();
                }

                if (dateEdit.getText().toString() != null) {
                    date = dateEdit.getText().toString();
                }

                if (cvvEdit.getText().toString() != null) {
                    cvv = cvvEdit.getText().toString();
                }
                if (validateInput(number, date, cvv)) {
                    progressDialog.show();
                    executor.submit(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // The mode is chosen from the extras the same way as in onCreate.
                                if (arguments != null) {
                                    //判斷進入的頁面，新增或更新
                                    if (arguments.getString("EDIT_CREDITCARD", "").equals("EDIT_CREDITCARD")) {
                                        updateCard(activity);
                                    } else {
                                        addCard(activity);
                                    }
                                }
                            } catch (Exception e) {
                                Log.getStackTraceString(e);
                            }
                            // Runs whether the helper returned or threw, because the catch
                            // swallows the exception.
                            progressDialog.dismiss();
                        }
                    });
                } else {
                    progressDialog.dismiss();
                    Toast.makeText(CreditCardAddActivity.this, "輸入資料有誤", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // On API 26 and above, the whole window and its descendants are excluded from autofill, so
        // the card fields are not offered to autofill services.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            getWindow().getDecorView().setImportantForAutofill(
                    View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // shutdown stops new submissions but lets a queued or running task finish.
        executor.shutdown();
    }


    /**
     * Returns false at the first failing check. In add mode, the number must be non-empty and
     * match a supported brand. In edit mode, cardMatch stays null and is passed to validateCvv as
     * null. The date must then be non-empty and pass the expiration-date check, and the CVV must
     * be non-empty and pass validateCvv.
     */
    public final boolean validateInput(String number, String date, String cvv) {
        CardDetector.CardInfo2 cardMatch = null;

        if (!arguments.getString("EDIT_CREDITCARD", "").equals("EDIT_CREDITCARD")) {
            if (TextUtils.isEmpty(number)) {
                return false;
            }
            cardMatch = CardDetector.detectCardType(getSupportedBrands(), number);
            if (cardMatch == null) {
                return false;
            }
        }

        if (TextUtils.isEmpty(date)) {
            return false;
        }

        if (!DateValidator.isValid(FieldType.cardExpirationDate, date)) {
            return false;
        }

        if (TextUtils.isEmpty(cvv)) {
            return false;
        }

        if (!CardDetector.validateCvv(cardMatch, cvv)) {
            return false;
        }

        return true;
    }


    /**
     * Builds a new one-element array holding only VISA on each call, so number detection and CVV
     * checks accept that brand alone.
     */
    public CardBrand[] getSupportedBrands() {
        List<CardBrand> cardBrandList = new ArrayList<>();
        cardBrandList.add(CardBrand.VISA);
        return cardBrandList.toArray(new CardBrand[cardBrandList.size()]);
    }

    /**
     * Called by the watchers after validateInput succeeds.
     */
    public void enableSubmit() {
        submitButton.setEnabled(true);
    }

    /**
     * Called by the watchers after validateInput fails.
     */
    public void disableSubmit() {
        submitButton.setEnabled(false);
    }
}
