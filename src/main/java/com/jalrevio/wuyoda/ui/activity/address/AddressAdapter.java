/*
 * Shows the shipping addresses as rows plus one trailing footer row that opens the add-address
 * screen. getItemViewType picks the type by position, the binding method h fills an address row or
 * wires the footer, and each clickable view gets an ItemClickListener that holds the row's data
 * and dispatches by view id.
 */
package com.jalrevio.wuyoda.ui.activity.address;

import com.jalrevio.wuyoda.R;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.CommonUtils;
import androidx.BaseRecyclerAdapter;

import com.jalrevio.wuyoda.entity.AddressListData;

import java.util.Arrays;

//收货地址适配器
public final class AddressAdapter extends BaseRecyclerAdapter<AddressListData> { public int selectedIndex; public final int footerType; public final ShippingAddressActivity activity;
	{
		// Footer view type; address rows use selectedIndex, which is never assigned here and so
		// stays 0.
		footerType = 1;
	}

		@Override
	public int getItemCount() {
		// One extra slot for the footer, so 3 addresses give a count of 4.
		return super.getItemCount() + 1;
	}

	@Override
	public int getItemViewType(int position) {
		// With 3 addresses, positions 0 to 2 get type 0 and position 3 gets footer type 1.
		return position == this.b_4.size() ? this.footerType : this.selectedIndex;
	}

	@Override
	public void h(BaseRecyclerAdapter.a_2 holder, AddressListData data, int position) {
		final ItemClickListener itemClickListener = new ItemClickListener(this, data, holder);
		int itemViewType = this.getItemViewType(position);
		if (itemViewType == this.selectedIndex) {
				holder.a(R.id.defaultCheckbox).setOnClickListener(itemClickListener);
				holder.h(R.id.deleteAddress).setOnClickListener(itemClickListener);
				holder.e(R.id.addressEdit).setOnClickListener(itemClickListener);
				holder.b(R.id.item_parent).setOnClickListener(itemClickListener);
				final CheckBox defaultCheckbox = holder.a(R.id.defaultCheckbox);
				// is_buy() == 1 marks the default address; SetDefaultCallback moves that flag
				// between rows.
				defaultCheckbox.setChecked(data.is_buy() == 1);
				final TextView addressName = holder.h(R.id.addressName);
				addressName.setText(data.getConsignee());
				final TextView addressPhone = holder.h(R.id.addressPhone);
				addressPhone.setText(CommonUtils.maskPhoneNumber(data.getMobile()));
				final TextView addressDetailed = holder.h(R.id.addressDetailed);
				final String string = activity.getString(R.string.address_4_s);
				final Object[] array = { data.getProvince(), data.getCity(), data.getCounty(), data.getAddress() };
				final String format = String.format(string, Arrays.copyOf(array, 4));
				addressDetailed.setText(format);
		} else if (itemViewType == this.footerType) {
				holder.h(R.id.add_shipping_address).setOnClickListener(itemClickListener);
		}
	}

	@Override
	public int f(int position) {
		// An argument of 0 gives the address row layout; anything else, such as footer type 1,
		// gives the footer layout.
		return position == this.selectedIndex ? R.layout.item_shipping_address : R.layout.item_shipping_address_footer;
	}

	public AddressAdapter(final ShippingAddressActivity activity) {
		super();
		this.activity = activity;
	}
}
