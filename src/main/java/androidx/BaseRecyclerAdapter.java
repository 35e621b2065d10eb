package androidx;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter of the app: a row per item of b_4, inflated from f(viewType) and bound by h. Past
 * the end of the list (a subclass that counts extra rows) h gets a null item.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerAdapter.a_2> {
    protected final List<T> b_4 = new ArrayList<>();
    // Item click listener that subclasses hand the clicked item, its position and the view id.
    protected OnItemClickListener<T> a_5;

    public abstract int f(int viewType);

    public abstract void h(a_2 holder, T item, int position);

    public void c(List<T> list) {
        int start = b_4.size();
        b_4.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    public void d() {
        b_4.clear();
        notifyDataSetChanged();
    }

    public void k(List<T> list) {
        // A copy first: the caller may pass this adapter's own list back in.
        List<T> items = new ArrayList<>(list);
        b_4.clear();
        b_4.addAll(items);
        notifyDataSetChanged();
    }

    public List<T> g() {
        return b_4;
    }

    public void l(OnItemClickListener<T> listener) {
        a_5 = listener;
    }

    @Override
    public int getItemCount() {
        return b_4.size();
    }

    @Override
    public a_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return new a_2(LayoutInflater.from(parent.getContext()).inflate(f(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(a_2 holder, int position) {
        h(holder, position < b_4.size() ? b_4.get(position) : null, position);
    }

    /** Row holder: the row's views by id, typed as the binders use them. */
    public static class a_2 extends RecyclerView.ViewHolder {
        public a_2(View itemView) {
            super(itemView);
        }

        public CheckBox a(int id) {
            return itemView.findViewById(id);
        }

        public ViewGroup b(int id) {
            return itemView.findViewById(id);
        }

        public ViewGroup c(int id) {
            return itemView.findViewById(id);
        }

        public AppCompatImageView e(int id) {
            return itemView.findViewById(id);
        }

        public RecyclerView f(int id) {
            return itemView.findViewById(id);
        }

        public com.jalrevio.wuyoda.view.StarView g(int id) {
            return itemView.findViewById(id);
        }

        public TextView h(int id) {
            return itemView.findViewById(id);
        }

        public View i(int id) {
            return itemView.findViewById(id);
        }

        public WebView j(int id) {
            return itemView.findViewById(id);
        }

        public CheckBox getCheckBox(int id) {
            return a(id);
        }

        public AppCompatImageView getImageView(int id) {
            return e(id);
        }

        public RecyclerView getRecyclerView(int id) {
            return f(id);
        }

        public TextView getTextView(int id) {
            return h(id);
        }
    }
}
