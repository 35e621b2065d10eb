/*
 * Shows the user's saved cards and lets them add, edit or delete one, with every gateway call run
 * on a single background executor. onCreate reads the token, language code and result-page flag
 * from the launching intent, then loads the list through getUiInfo, whose CardListCallback fills
 * the ListView or shows the empty layout. The title-bar icon toggles between a plain adapter and
 * an editable one that reveals delete areas. Adding or editing starts CreditCardAddActivity with
 * request code 100, and a successful result reloads the list. The callback field handles the
 * delete reply by reloading as well.
 */
package tw.com.lanrifen.paymentgatewaykit.core.card_add;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.DeviceHelper;
import androidx.databinding.DataBindingUtil;
import androidx.core.content.ContextCompat;
import androidx.PaymentUiMapper;
import androidx.PaymentGatewayClient;
import androidx.KeyExchangeListener;
import androidx.JsonUtils2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import base.BaseActivity;
import app.payment.enums.CardBrand;
import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.BaseEncResponse;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.ResGetUIInfo;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.CreditCard;
import tw.com.lanrifen.paymentgatewaykit.core.ui.LoadingDialogHelper;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkActivityCreditListBinding;
import tw.com.lanrifen.paymentgatewaykit.manager.CallbackData;
import tw.com.lanrifen.paymentgatewaykit.manager.CallbackStatus;
import tw.com.lanrifen.paymentgatewaykit.manager.CreatePaymentCallbackData;
import tw.com.lanrifen.paymentgatewaykit.manager.LanguageCode;

public class CreditCardListActivity extends BaseActivity {
    public static final int DEFAULT_CODE = 0;

    /**
     * The token, language code and result-page flag come from the launching intent and are
     * forwarded unchanged to every gateway call and to CreditCardAddActivity.
     */
    public String token;
    public LanguageCode languageCode;
    public boolean userResultPage;
    public ListView cardListView;
    /**
     * Last card array set by CardListCallback. The title-bar toggle rebuilds adapters from it, so
     * it stays null until a load returns at least one card.
     */
    public CreditCard[] cards;
    /**
     * Holds what the next title-bar tap will do, not the view now shown: true means the next tap
     * shows the editable list, false means it returns to the plain list.
     */
    public boolean editMode= true;
    public Button addButton;
    public FrameLayout noCardLayout;
    /**
     * Created in onCreate. It is shown before each list load and delete and dismissed when that
     * work finishes or fails.
     */
    public ProgressDialog progressDialog;

    /**
     * One worker thread, so the initial load, the reloads and the delete requests run one at a
     * time in submission order. After onDestroy shuts it down, any further submit is rejected.
     */
    public ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Handles the reply to deleteBindCard, which DeleteCardRunnable passes in as its listener. A
     * reply with return code 1 reloads the list on the executor; any other outcome only dismisses
     * the progress dialog.
     */
    public KeyExchangeListener callback = new KeyExchangeListener() {
        @Override
        public void onSuccess(String resData) {
            try {
                // 解析回傳結果
                ResGetUIInfo rs = JsonUtils2.fromJson(resData, ResGetUIInfo.class);
                // Return code 1 queues a fresh getUiInfo so the list is rebuilt from the gateway.
                // The dialog stays up until that reload task ends.
                if (rs.RtnCode == 1) {
                    executor.submit(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                PaymentGatewayClient client = new PaymentGatewayClient(CreditCardListActivity.this);
                                String requestTag = getIntent().getExtras().getString("DATA_TOKEN");
                                client.getUiInfo(0, new CardListCallback(CreditCardListActivity.this, CreditCardListActivity.this), token, languageCode.getLanguage(), userResultPage);
                            } catch (Exception ex) {
                                Log.getStackTraceString(ex);
                            }
                            // Runs whether getUiInfo returned or threw, so the dialog is closed
                            // after either outcome.
                            progressDialog.dismiss();
                        }
                    });
                } else {
                    CallbackData callbackData = new CreatePaymentCallbackData();
                    callbackData.setCallbackStatus(CallbackStatus.Success);
                    callbackData.setRtnCode(rs.RtnCode);
                    callbackData.setRtnMsg(rs.RtnMsg);
                    progressDialog.dismiss();
                }
            } catch (Exception ex) {
                Log.getStackTraceString(ex);
            }
        }

        @Override
        public void onErrorMessage(String resData) {
            try {
                BaseEncResponse rs = JsonUtils2.fromJson(resData, BaseEncResponse.class);
                CallbackData callbackData = new CreatePaymentCallbackData();
                callbackData.setCallbackStatus(CallbackStatus.Success);
                callbackData.setRtnCode(rs.TransCode);
                callbackData.setRtnMsg(rs.TransMsg);
            } catch (Exception ex) {
                Log.getStackTraceString(ex);
            }
            // Sits outside the try, so a reply that fails to parse still closes the dialog.
            progressDialog.dismiss();
        }

        @Override
        public void onException(Exception ex) {
            // Also called directly by DeleteCardRunnable when sending the delete request throws.
            Log.getStackTraceString(ex);
            progressDialog.dismiss();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The dialog has to exist before any task below is submitted, because each of those tasks
        // shows or dismisses it.
        progressDialog = LoadingDialogHelper.createLoadingDialog(this);

        PgSdkActivityCreditListBinding binding = DataBindingUtil.setContentView(this, R.layout.pg_sdk_activity_credit_list);

        initTitleBar();
        titleBar.setTitleText(getString(R.string.pg_sdk_credit_card_admin_list_title));
        titleBar.setTitleTextColor(ContextCompat.getColor(this,R.color.pg_sdk_white_ffffff));
        // Starts with the pen icon, which matches editMode's initial value of true: the first tap
        // opens the editable list.
        titleBar.setRightImage(ContextCompat.getDrawable(CreditCardListActivity.this,R.drawable.pg_sdk_editpen));
        titleBar.setRightImageVisibility(View.VISIBLE);
        titleBar.setLeftImage(ContextCompat.getDrawable(CreditCardListActivity.this,R.drawable.pg_sdk_back_white));
        titleBar.setLeftImageVisibility(View.VISIBLE);
        setStatusBarColor(Color.parseColor(DeviceHelper.getThemeColor(CreditCardListActivity.this)));

        titleBar.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setRightImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trace from the initial state: editMode true takes the else branch, shows the
                // editable adapter and the edit title, then flips to false. The next tap takes
                // this branch back to the plain list and flips to true.
                if(!editMode){
                    // Both branches rebuild the adapter from the cached cards without refetching.
                    // If no load has filled cards, it is null and getCount reports zero rows.
                    CreditCardAdapter cardAdapter = new CreditCardAdapter(CreditCardListActivity.this, cards);
                    cardListView.setAdapter(cardAdapter);
                    titleBar.setTitleText(getString(R.string.pg_sdk_credit_card_admin_list_title));
                    titleBar.setRightImage(ContextCompat.getDrawable(CreditCardListActivity.this,R.drawable.pg_sdk_editpen));
                }else{
                    CreditCardAdapter cardAdapter = new CreditCardAdapter(CreditCardListActivity.this, cards, editMode);
                    cardListView.setAdapter(cardAdapter);
                    titleBar.setTitleText(getString(R.string.pg_sdk_credit_card_admin_list_edit_title));
                    titleBar.setRightImage(ContextCompat.getDrawable(CreditCardListActivity.this,R.drawable.pg_sdk_apnaviconcxl3x));
                }
                editMode= !editMode;
            }
        });
        // These views are looked up before any load task is submitted, and CardListCallback later
        // updates them.
        cardListView = findViewById(R.id.listview);
        addButton = findViewById(R.id.btn_add);
        noCardLayout = findViewById(R.id.no_have_card);

        // 查詢信用卡清單
        Bundle extras = getIntent().getExtras();
        // Without extras nothing is loaded and the add button gets no listener, so the screen
        // stays as the layout defines it.
        if (extras != null) {
            token = getIntent().getExtras().getString("DATA_TOKEN");
            // The launcher is expected to supply all three keys. A missing result-page flag makes
            // the Boolean unboxing throw here, and a missing language code fails later at
            // getLanguage inside the load task's try.
            languageCode = (LanguageCode) extras.getSerializable("DATA_LANGUAGECODE");
            userResultPage = (Boolean) extras.getSerializable("DATA_USERRESULTPAGE");

            // 新增信用卡按鈕動作
            addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(CreditCardListActivity.this, CreditCardAddActivity.class);
                    intent.putExtra("DATA_TOKEN", token);
                    intent.putExtra("DATA_LANGUAGECODE", languageCode);
                    intent.putExtra("DATA_USERRESULTPAGE", userResultPage);
                    // Request code 100 is shared with the edit flow, so onActivityResult reloads
                    // after either one returns RESULT_OK.
                    startActivityForResult(intent, 100);
                    // Passing zero for both animation resources turns off the transition for this
                    // screen change.
                    overridePendingTransition(0, 0);
                }
            });
            // Shown on the UI thread before the task is submitted, then dismissed from the worker
            // thread when the load task ends.
            progressDialog.show();
            executor.submit(new Runnable() {
                @Override
                public void run() {
                    try {
                        PaymentGatewayClient client = new PaymentGatewayClient(CreditCardListActivity.this);
                        String requestTag = getIntent().getExtras().getString("DATA_TOKEN");
                        // This activity is passed for both constructor arguments: one is used to
                        // post UI work and the other holds the views the callback updates.
                        client.getUiInfo(0, new CardListCallback(CreditCardListActivity.this, CreditCardListActivity.this), token, languageCode.getLanguage(), userResultPage);
                    } catch (Exception ex) {
                        Log.getStackTraceString(ex);
                    }
                    progressDialog.dismiss();
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request 100 with RESULT_OK reloads the list; a cancelled add or edit leaves the
        // current list in place.
        if(requestCode == 100 && resultCode == RESULT_OK){
            progressDialog.show();
            executor.submit(new Runnable() {
                @Override
                public void run() {
                    try {
                        PaymentGatewayClient client = new PaymentGatewayClient(CreditCardListActivity.this);
                        String requestTag = getIntent().getExtras().getString("DATA_TOKEN");
                        client.getUiInfo(0, new CardListCallback(CreditCardListActivity.this, CreditCardListActivity.this), token, languageCode.getLanguage(), userResultPage);
                    } catch (Exception ex) {
                        Log.getStackTraceString(ex);
                    }
                    progressDialog.dismiss();
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // shutdown lets queued and running tasks finish but rejects new submissions, including a
        // reload the delete callback would queue.
        executor.shutdown();
    }

    /**
     * Binds one CreditCard to each row. The editable flag decides whether each row's delete area
     * is shown, and every row gets new edit and delete listeners bound to its position.
     */
    public class CreditCardAdapter extends BaseAdapter {

        /**
         * Always the enclosing activity, whatever context is passed in. The click listeners and
         * dialog runnables use this field to reach the activity's settings, executor, dialog and
         * callback.
         */
        public final CreditCardListActivity activity = CreditCardListActivity.this;
        public CreditCard[] cards;
        public boolean editable = false;
        public Context context;

        public CreditCardAdapter(Context context, CreditCard[] cards) {
            this.context = context;
            this.cards = cards;
        }

        public CreditCardAdapter(Context context, CreditCard[] cards, boolean editable) {
            this.context = context;
            this.cards = cards;
            this.editable = editable;
        }

        @Override
        public int getCount() {
            // A null array, as before any load has cached cards, yields an empty list instead of
            // an exception.
            return cards == null ? 0 : cards.length;
        }

        @Override
        public Object getItem(int position) {
            return 0;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CardViewHolder cardViewHolder;
            // Recycled rows keep their holder in the view tag, so findViewById runs only when a
            // row is first inflated.
            if (convertView == null) {
                // 關聯項目XML
                convertView = LayoutInflater.from(this.context).inflate(R.layout.pg_sdk_creditcard_adapter, null);
                // 建立項目元件關聯
                cardViewHolder = new CardViewHolder();
                cardViewHolder.bankName = (TextView) convertView.findViewById(R.id.bankname);
                cardViewHolder.cardNo = (TextView) convertView.findViewById(R.id.card4no);
                cardViewHolder.validText = (TextView) convertView.findViewById(R.id.isvalid);
                cardViewHolder.editLayout = (FrameLayout) convertView.findViewById(R.id.fl_edit);
                cardViewHolder.deleteLayout = (FrameLayout) convertView.findViewById(R.id.fl_delete);
                cardViewHolder.cardImage = (ImageView)convertView.findViewById(R.id.img);

                // 設定Holder Cache
                convertView.setTag(cardViewHolder);

            } else {
                // 取出項目元件關聯
                cardViewHolder = (CardViewHolder) convertView.getTag();
            }

            // The card brand is detected from the first six digits together with the card type
            // sent by the server.
            CardBrand cardbrand = PaymentUiMapper.detectCardType(cards[position].Card6No, cards[position].CardType);
            // 依卡別順序選擇卡別圖示
            int iconRes;
            // Icons are chosen by the enum's declaration order: ordinals 0 to 4 each get their own
            // drawable, and any later ordinal gets the unknown icon. Reordering the CardBrand
            // constants changes which icons are shown.
            switch (cardbrand.ordinal()) {
                case 0:
                    iconRes = R.drawable.pg_sdk_visa;
                    break;
                case 1:
                    iconRes = R.drawable.pg_sdk_masterx;
                    break;
                case 2:
                    iconRes = R.drawable.pg_sdk_jcb;
                    break;
                case 3:
                    iconRes = R.drawable.pg_sdk_americanexpress;
                    break;
                case 4:
                    iconRes = R.drawable.pg_sdk_unionpay;
                    break;
                default:
                    iconRes = R.drawable.pg_dsk_unknown;
                    break;
            }
            cardViewHolder.cardImage.setImageDrawable(activity.getResources().getDrawable(iconRes));

            // 編輯鍵
            if (editable && cardViewHolder.deleteLayout != null) {
                // Shown only in editable mode; the tag records which row position this delete area
                // belongs to.
                cardViewHolder.deleteLayout.setVisibility(View.VISIBLE);
                cardViewHolder.deleteLayout.setTag(position);
            }

            // Listeners are replaced on every bind, so a recycled row acts on its current position
            // and not on the one it was inflated for.
            cardViewHolder.editLayout.setOnClickListener(new CardEditClickListener(this, position));
            cardViewHolder.deleteLayout.setOnClickListener(new CardDeleteClickListener(this, position));

            // 設定資料
            // 發卡銀行
            cardViewHolder.bankName.setText(cards[position].BankName);
            // 卡號後四碼
            cardViewHolder.cardNo.setText(cards[position].Card4No);
            // 是否有效
            if(cards[position].IsValid == 1){
                // IsValid 1 clears the note, so a row recycled from an invalid card does not keep
                // the old text. Any other value shows the invalid note.
                cardViewHolder.validText.setText("");
            }else{
                cardViewHolder.validText.setText(context.getString(R.string.pg_sdk_credit_card_option_note_invalid));
            }
            return convertView;
        }
    }
    /**
     * Caches one row's child views; getView stores it as the row's tag.
     */
    public class CardViewHolder {

        public TextView bankName;
        public TextView cardNo;
        public TextView validText;
        public FrameLayout editLayout;
        public FrameLayout deleteLayout;
        public ImageView cardImage;
    }
}
