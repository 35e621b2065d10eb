package androidx;

import android.view.View;
import android.widget.CheckBox;

import com.jalrevio.wuyoda.R;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter whose rows can be checked: in edit mode (c) each row's R.id.checkbox shows and keeps
 * one flag per item; q binds the rest of the row. s gets told whether every row is checked.
 */
public abstract class CheckableListAdapter<T> extends BaseRecyclerAdapter<T> {
    // 编辑模式：显示勾选框
    public boolean c;
    protected final List<Boolean> flags = new ArrayList<>();
    private RequestCallback<Boolean> allCheckListener;

    public abstract void q(a_2 holder, boolean selected, T item, int position);

    @Override
    public void h(a_2 holder, T item, int position) {
        boolean selected = position < flags.size() && flags.get(position);
        CheckBox box = holder.a(R.id.checkbox);
        if (box != null) {
            box.setVisibility(c ? View.VISIBLE : View.GONE);
            box.setChecked(selected);
            box.setOnClickListener(v -> {
                flags.set(holder.getAdapterPosition(), box.isChecked());
                o();
            });
        }
        q(holder, selected, item, position);
    }

    @Override
    public void c(List<T> list) {
        for (int i = 0; i < list.size(); i++) {
            flags.add(false);
        }
        super.c(list);
        o();
    }

    @Override
    public void d() {
        flags.clear();
        super.d();
        o();
    }

    @Override
    public void k(List<T> list) {
        flags.clear();
        for (int i = 0; i < list.size(); i++) {
            flags.add(false);
        }
        super.k(list);
        o();
    }

    /** Reports to the s listener whether the list is non-empty and every row is checked. */
    public final void o() {
        if (allCheckListener != null) {
            allCheckListener.b(!flags.isEmpty() && !flags.contains(false));
        }
    }

    public final boolean p() {
        return c;
    }

    public final void t(boolean editMode) {
        c = editMode;
        notifyDataSetChanged();
    }

    public final void r(boolean checked) {
        for (int i = 0; i < flags.size(); i++) {
            flags.set(i, checked);
        }
        notifyDataSetChanged();
        o();
    }

    public final void s(RequestCallback<Boolean> listener) {
        allCheckListener = listener;
    }

    /** The checked items, in list order. */
    public final List<T> n() {
        List<T> checked = new ArrayList<>();
        for (int i = 0; i < b_4.size(); i++) {
            if (flags.get(i)) {
                checked.add(b_4.get(i));
            }
        }
        return checked;
    }

    /** Removes the checked items from the list. */
    public final void m() {
        for (int i = b_4.size() - 1; i >= 0; i--) {
            if (flags.get(i)) {
                b_4.remove(i);
                flags.remove(i);
            }
        }
        notifyDataSetChanged();
        o();
    }
}
