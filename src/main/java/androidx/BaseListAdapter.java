/*
 * Maps BaseRecyclerAdapter's short hooks onto descriptive ones. f calls getItemLayout and h calls
 * bindItem; setData, addData, clear and getList reach k, c, d and b_4.
 */
package androidx;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/** BaseRecyclerAdapter under the descriptive names some screens use: getItemLayout, bindItem, setData, addData, clear. */
public abstract class BaseListAdapter<T> extends BaseRecyclerAdapter<T> {
    public abstract int getItemLayout(int viewType);

    public abstract void bindItem(ViewHolder holder, T item, int position);

    @Override
    public int f(int viewType) {
        return getItemLayout(viewType);
    }

    @Override
    public void h(a_2 holder, T item, int position) {
        // The cast relies on onCreateViewHolder below creating a ViewHolder; a subclass overriding
        // that method must keep the type.
        bindItem((ViewHolder) holder, item, position);
    }

    @Override
    public a_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(f(viewType), parent, false));
    }

    public void setData(List<T> list) {
        k(list);
    }

    public void addData(List<T> list) {
        c(list);
    }

    public void clear() {
        d();
    }

    public List<T> getList() {
        // Returns the live list, not a copy; changing it skips the adapter's notify calls.
        return b_4;
    }

    public static class ViewHolder extends BaseRecyclerAdapter.a_2 {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
