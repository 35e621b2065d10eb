/*
 * Binds bank card rows and a trailing footer row for a RecyclerView owned by BankCardActivity.
 * Positions before b_4.size are card rows. The position equal to b_4.size is the footer, whose
 * addBankCard view opens AddBankCardActivity. Tapping a card's bankDetail view serialises that
 * card with GsonUtils into the "bank_data" extra that BankCardInfoActivity parses.
 */
package com.jalrevio.wuyoda.ui.activity.wallet

import android.content.Intent
import android.view.View
import androidx.CommonUtils
import androidx.BaseRecyclerAdapter
import androidx.CheckableListAdapter
import androidx.GsonUtils
import com.jalrevio.wuyoda.R
import com.jalrevio.wuyoda.entity.BankIndexData

class BankCardAdapter(private val activity: BankCardActivity) : CheckableListAdapter<BankIndexData>() {

    var itemType = 0
    val footerType = 1

    /**
     * Any view type other than itemType maps to the footer layout.
     */
    override fun f(viewType: Int): Int {
        return when (viewType) {
            itemType -> R.layout.bank_card_item
            else -> R.layout.bank_card_footer
        }
    }

    /**
     * One footer row is added unless c is true, so an empty list still shows the add-card footer.
     * For example, 3 cards with c false give 4 rows.
     */
    override fun getItemCount(): Int {
        return super.getItemCount() + if (c) 0 else 1
    }

    /**
     * With 3 entries in b_4, positions 0 to 2 are cards and position 3 is the footer.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == b_4.size) footerType else itemType
    }

    /**
     * The row type is decided from holder.adapterPosition, not from the position argument. For the
     * footer, item may be null, and the listener then carries a null card.
     */
    override fun q(holder: BaseRecyclerAdapter.a_2, selected: Boolean, item: BankIndexData?, position: Int) {
        val listener = ItemClickListener(item)

        when (getItemViewType(holder.adapterPosition)) {
            itemType -> {
                item?.let {
                    // is_buy == 1 marks the default card. BankCardInfoActivity uses the same
                    // test.
                    holder.h(R.id.isDefault).visibility =
                        if (it.is_buy == 1) View.VISIBLE else View.GONE
                    holder.b(R.id.bankDetail).setOnClickListener(listener)
                    holder.h(R.id.bankName).text = it.bank_name
                    holder.h(R.id.bankType).text = it.remarks
                    holder.h(R.id.bankNumber).text = CommonUtils.maskCardNumber(it.bank)
                }
            }
            footerType -> holder.i(R.id.addBankCard).setOnClickListener(listener)
        }
    }

    /**
     * Each bound row gets its own listener holding that row's card, so a detail tap sends the card
     * of the row that was bound.
     */
    private inner class ItemClickListener(private val bankItem: BankIndexData?) : View.OnClickListener {
        override fun onClick(view: View?) {
            when (view?.id) {
                R.id.addBankCard -> {
                    activity.startActivity(Intent(activity, AddBankCardActivity::class.java))
                }
                R.id.bankDetail -> {
                    activity.startActivity(
                        Intent(activity, BankCardInfoActivity::class.java)
                            .putExtra("bank_data", GsonUtils.a(bankItem)))
                }
            }
        }

    }

}
