/*
 * Adapts CheckableListAdapter's short-named hooks to readable ones. f and q forward to the
 * abstract getItemLayout and bindItem. Every row holder is a BaseListAdapter.ViewHolder inflated
 * from getItemLayout, so bindItem's cast holds. The public wrappers forward to the base methods,
 * and getUnCheckList builds its result directly from the base list and flags.
 */
package androidx;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/** CheckableListAdapter under the descriptive names some screens use; rows get a BaseListAdapter.ViewHolder. */
public abstract class SelectableListAdapter<T> extends CheckableListAdapter<T> {
    public abstract int getItemLayout(int viewType);

    public abstract void bindItem(BaseListAdapter.ViewHolder holder, boolean selected, T item, int position);

    @Override
    public int f(int viewType) {
        return getItemLayout(viewType);
    }

    @Override
    public void q(a_2 holder, boolean selected, T item, int position) {
        // The cast is valid because onCreateViewHolder below only ever creates
        // BaseListAdapter.ViewHolder.
        bindItem((BaseListAdapter.ViewHolder) holder, selected, item, position);
    }

    @Override
    public a_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent gives the row its layout params, while false leaves attaching it to the
        // list itself.
        return new BaseListAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(f(viewType), parent, false));
    }

    public void setData(List<T> list) {
        k(list);
    }

    public void clear() {
        d();
    }

    public void setEditMode(boolean editMode) {
        t(editMode);
    }

    public void selectAll(boolean checked) {
        r(checked);
    }

    public List<T> getCheckList() {
        return n();
    }

    public List<T> getUnCheckList() {
        List<T> unchecked = new ArrayList<>();
        // Items and flags are read by the same index: an item is kept when its flag is false, in
        // data order. Empty data gives an empty list.
        for (int i = 0; i < b_4.size(); i++) {
            if (!flags.get(i)) {
                unchecked.add(b_4.get(i));
            }
        }
        return unchecked;
    }

    public void removeCheckedItems() {
        m();
    }
}
