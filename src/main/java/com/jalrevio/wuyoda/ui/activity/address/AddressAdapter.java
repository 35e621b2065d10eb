package com.jalrevio.wuyoda.ui.activity.address;

import android.widget.CheckBox;
import android.widget.TextView;

import androidx.CommonUtils;
import androidx.BaseRecyclerAdapter;

import com.jalrevio.wuyoda.entity.AddressListData;

import java.util.Arrays;

//收货地址适配器
public final class AddressAdapter extends BaseRecyclerAdapter<AddressListData> { public int selectedIndex; public final int footerType; public final ShippingAddressActivity activity;
	{
		footerType = 1;
	}

		@Override
	public int getItemCount() {
		// One extra position for the footer after the data rows.
		return super.getItemCount() + 1;
	}

	@Override
	public int getItemViewType(int position) {
		// The footer sits just past the data. With 3 addresses, positions 0 to 2 are rows and 3 is
		// the footer. Data rows report selectedIndex, which is never assigned and stays 0, so it
		// must differ from footerType.
		return position == this.b_4.size() ? this.footerType : this.selectedIndex;
	}

	@Override
	public void h(BaseRecyclerAdapter.a_2 holder, AddressListData data, int position) {
		final ItemClickListener itemClickListener = new ItemClickListener(this, data, holder);
		int itemViewType = this.getItemViewType(position);
		if (itemViewType == this.selectedIndex) {
				holder.a(2131296696).setOnClickListener(itemClickListener);
				holder.h(2131296701).setOnClickListener(itemClickListener);
				holder.e(2131296362).setOnClickListener(itemClickListener);
				holder.b(2131297078).setOnClickListener(itemClickListener);
				final CheckBox defaultCheckbox = holder.a(2131296696);
				// The default address is the one whose is_buy is 1.
				defaultCheckbox.setChecked(data.is_buy() == 1);
				final TextView addressName = holder.h(2131296368);
				addressName.setText(data.getConsignee());
				final TextView addressPhone = holder.h(2131296369);
				addressPhone.setText(CommonUtils.maskPhoneNumber(data.getMobile()));
				final TextView addressDetailed = holder.h(2131296360);
				final String string = activity.getString(2131820592);
				final Object[] array = { data.getProvince(), data.getCity(), data.getCounty(), data.getAddress() };
				final String format = String.format(string, Arrays.copyOf(array, 4));
				addressDetailed.setText(format);
		} else if (itemViewType == this.footerType) {
				holder.h(2131296354).setOnClickListener(itemClickListener);
		}
	}

	@Override
	public int f(int position) {
		// selectedIndex maps to the first layout. Any other value, including footerType, maps to
		// the second.
		return position == this.selectedIndex ? 2131493123 : 2131493124;
	}

	public AddressAdapter(final ShippingAddressActivity activity) {
		super();
		this.activity = activity;
	}
}
