package androidx;

/** Item click listener of the list adapters: the item, its position and the clicked view's id. */
public interface OnItemClickListener<T> {
    void b(T item, int position, int viewId);
}
