/*
 * A RecyclerView adapter base whose item list is kept in the VirtualLayoutManager it is given:
 * getItems and setItems read and replace that manager's layout helpers, not a list held by the
 * adapter.
 */
package androidx;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;

import java.util.List;

public abstract class LayoutDelegateAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public VirtualLayoutManager layoutManager;

    public LayoutDelegateAdapter(VirtualLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public List<LayoutSection> getItems() {
        return layoutManager.getLayoutHelpers();
    }

    public void setItems(List<LayoutSection> list) {
        layoutManager.setLayoutHelpers(list);
    }
}
