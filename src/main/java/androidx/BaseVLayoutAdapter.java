package androidx;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.stx.xhb.androidx.XBanner;

import java.util.ArrayList;
import java.util.List;

/**
 * One section of a vlayout DelegateAdapter: its items laid out by the given LayoutHelper, each row
 * of view type viewType inflated from h() and bound by j (with a null item for the one row of a
 * section that has no data).
 */
public abstract class BaseVLayoutAdapter<T> extends DelegateAdapter.Adapter<BaseVLayoutAdapter.a_2> {
    private final LayoutHelper layoutHelper;
    private final int viewType;
    protected final List<T> b_4 = new ArrayList<>();

    public BaseVLayoutAdapter(LayoutHelper layoutHelper, int viewType) {
        this.layoutHelper = layoutHelper;
        this.viewType = viewType;
    }

    public abstract int h();

    public abstract void j(a_2 holder, T item, int position);

    public void m(List<T> list) {
        List<T> items = new ArrayList<>(list);
        b_4.clear();
        b_4.addAll(items);
        notifyDataSetChanged();
    }

    public void f(List<T> list) {
        b_4.addAll(list);
        notifyDataSetChanged();
    }

    public List<T> i() {
        return b_4;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    // A section without data (a header, footer or separator) still shows its one row.
    @Override
    public int getItemCount() {
        return Math.max(1, b_4.size());
    }

    @Override
    public a_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return new a_2(LayoutInflater.from(parent.getContext()).inflate(h(), parent, false));
    }

    @Override
    public void onBindViewHolder(a_2 holder, int position) {
        j(holder, position < b_4.size() ? b_4.get(position) : null, position);
    }

    /** Row holder: BaseRecyclerAdapter's view getters plus the banner. */
    public static class a_2 extends BaseRecyclerAdapter.a_2 {
        public a_2(View itemView) {
            super(itemView);
        }

        public XBanner k(int id) {
            return itemView.findViewById(id);
        }
    }
}
