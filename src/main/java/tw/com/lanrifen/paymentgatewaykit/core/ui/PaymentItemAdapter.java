/*
 * ListView adapter that turns a list of PaymentItemInfo models into rows, choosing one of two
 * data-bound layouts for each item. getView picks the layout by switching on model.a, binds the
 * model into that layout and attaches model.d as the row's click listener. Icon rows also pass
 * model.c to the icon as an image resource.
 */
package tw.com.lanrifen.paymentgatewaykit.core.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.PaymentItemInfo;
import androidx.PaymentItemPresenter;

import java.util.List;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkListItemPaymentDescriptionBinding;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkListItemPaymentIconBinding;

public class PaymentItemAdapter extends BaseAdapter {

    /**
     * Kept by reference, not copied, so changes to the list show up after notifyDataSetChanged.
     */
    public List<PaymentItemInfo> items;

    public LayoutInflater inflater;

    public PaymentItemAdapter(Context context, List<PaymentItemInfo> items, PaymentItemPresenter invoiceType) {
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, so an id does not stay with an item if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        PaymentItemInfo model = items.get(position);
        switch (model.a) {
            case paymentDescription:
                view = parsePaymentDescription(
                        model,
                        inflater,
                        parent
                );
                break;
            case paymentIcon:
                view = parsePaymentIcon(
                        model,
                        inflater,
                        parent
                );
                break;
        }
        return view;
    }

    private View parsePaymentDescription(PaymentItemInfo model, LayoutInflater inflater, ViewGroup parent) {
        View.OnClickListener itemListener = model.d;
        // attachToParent is false because the ListView adds the returned root itself.
        PgSdkListItemPaymentDescriptionBinding paymentDescriptionItemBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.pg_sdk_list_item_payment_description,
                parent,
                false
        );
        View rootView = paymentDescriptionItemBinding.getRoot();
        // setItemInfo hands the model to the layout's data-binding expressions; the click listener
        // goes on itemList, not on the root.
        paymentDescriptionItemBinding.setItemInfo(model);
        paymentDescriptionItemBinding.itemList.setOnClickListener(itemListener);
        return rootView;
    }

    private View parsePaymentIcon(PaymentItemInfo model, LayoutInflater inflater, ViewGroup parent) {
        View.OnClickListener itemListener = model.d;
        PgSdkListItemPaymentIconBinding paymentIconItemBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.pg_sdk_list_item_payment_icon,
                parent,
                false
        );
        View rootView = paymentIconItemBinding.getRoot();
        paymentIconItemBinding.setItemInfo(model);
        // model.c is passed as a drawable resource id.
        paymentIconItemBinding.icon.setImageResource(model.c);
        paymentIconItemBinding.itemList.setOnClickListener(itemListener);
        return rootView;
    }
}
