/*
 * Shows the result of a convenience-store barcode payment. onCreateView inflates a data-binding
 * layout and wires up a model and a presenter tied to the host CVSPaymentActivity. It copies the
 * billing info and callback from the arguments into the model and sets up the title bar. It then
 * draws three CODE_39 barcodes, fills the bound text fields and loads a formatted HTML note.
 * onResume sets the window to full brightness and keeps the screen on, and back presses go to the
 * presenter.
 */
package androidx;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.google.zxing.BarcodeFormat;

import java.io.Serializable;

import androidx.core.content.ContextCompat;
import app.payment.model.BillingInfo;
import app.payment.model.NoData;
import callback.SdkCallBack;
import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.cvscode.CVSPaymentActivity;
import tw.com.lanrifen.paymentgatewaykit.core.ui.WebViewUtils;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkFragmentCvsBarcodeResultBinding;

public class CvsBarcodeResultFragment extends BaseFragment {
	/**
	 * Fully qualified class name.
	 */
	public static final String TAG = CvsBarcodeResultFragment.class.getName();
	public PgSdkFragmentCvsBarcodeResultBinding binding;
	public CvsBarcodeResultPresenter presenter;
	public CvsBarcodeResultModel model;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.pg_sdk_fragment_cvs_barcode_result, container, false);
		model = new CvsBarcodeResultModel();
		// The cast fails unless the host activity is a CVSPaymentActivity. Later code reaches the
		// activity, fragment and model back through the presenter.
		presenter = new CvsBarcodeResultPresenter((CVSPaymentActivity) getActivity(), this, model);
		binding.setMModel(model);
		binding.setMPresenter(presenter);
		View rootView = binding.getRoot();

		Bundle arguments = getArguments();
		if (arguments != null) {
			Serializable orderResult = arguments.getSerializable("OrderResult");
			if (orderResult != null) {
				// The order result is only type-checked here
				NoData result = (NoData) orderResult;
			}
			Serializable barcodeResult = arguments.getSerializable("CVSBarcodeResult");
			if (barcodeResult != null) {
				// Stored on the model, where the barcode and text steps below read it.
				presenter.model.result = (BillingInfo) barcodeResult;
			}
			Serializable callBack = arguments.getSerializable("SDKCallBack");
			if (callBack != null) {
				presenter.model.callBack = (SdkCallBack) callBack;
			}
		}

		CVSPaymentActivity activity = presenter.activity;
		activity.titleBar.setTitleText(activity.getString(R.string.pg_sdk_cvs_barcode_payment_title));
		activity.titleBar.setTitleTextColor(ContextCompat.getColor(activity, R.color.pg_sdk_white_ffffff));
		activity.titleBar.setLeftImage(ContextCompat.getDrawable(activity, R.drawable.pg_sdk_back_white));
		activity.titleBar.setLeftImageVisibility(View.VISIBLE);
		activity.setStatusBarColor(Color.parseColor(DeviceHelper.getThemeColor(activity)));
		// The title bar's back arrow is handled by a listener bound to the same presenter.
		activity.titleBar.setLeftImageOnClickListener(new BackButtonClickListener(presenter));

		// A null bitmap from createBarcode leaves that image view as it was.
		BarcodeFormat format = BarcodeFormat.CODE_39;
		Bitmap barcode1 = BarcodeUtils.createBarcode(format, presenter.model.result.name);
		if (barcode1 != null) {
			presenter.fragment.binding.barcodeImg1.setImageBitmap(barcode1);
		}
		Bitmap barcode2 = BarcodeUtils.createBarcode(format, presenter.model.result.phone);
		if (barcode2 != null) {
			presenter.fragment.binding.barcodeImg2.setImageBitmap(barcode2);
		}
		Bitmap barcode3 = BarcodeUtils.createBarcode(format, presenter.model.result.email);
		if (barcode3 != null) {
			presenter.fragment.binding.barcodeImg3.setImageBitmap(barcode3);
		}

		// The bound text fields get the same strings as the barcodes; expireDate takes the
		// result's address value.
		presenter.model.barcode1.set(presenter.model.result.name);
		presenter.model.barcode2.set(presenter.model.result.phone);
		presenter.model.barcode3.set(presenter.model.result.email);
		presenter.model.expireDate.set(presenter.model.result.address);

		CvsBarcodeResultFragment fragment = presenter.fragment;
		// count is put into the note template with String.format, so the template must hold a
		// matching format specifier.
		int noteValue = presenter.model.result.count;
		WebViewUtils.loadHtml(fragment.binding.wvNote,
				String.format(TextProvider.getText(fragment.getContext(), "TextCvsBarcodePaymentResultNote"), noteValue));
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		Activity activity = presenter.activity;
		// The shared BrightnessManager is created only on the first resume that finds none.
		if (BrightnessManager.instance == null) {
			BrightnessManager.instance = new BrightnessManager(activity);
		}
		// Full screen brightness so the barcodes can be scanned
		if (activity != null) {
			WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
			// 255/255f is 1.0f, the highest value screenBrightness accepts.
			attributes.screenBrightness = 255 / 255.0F;
			activity.getWindow().setAttributes(attributes);
		}
		if (activity != null) {
			activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}
		// Adds the flag again through the presenter's activity; any exception is caught so
		// onResume still completes.
		try {
			presenter.activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		} catch (Exception e) {
			Log.getStackTraceString(e);
		}
	}

	@Override
	public void onBackPressed() {
		presenter.handleBack();
	}

}
