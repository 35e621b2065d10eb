/*
 * Get-and-set pairs for a position and for a ViewHolder.
 */
package androidx;

public interface ViewHolderState {
    int getPosition();

    ViewHolder<?> getViewHolder();

    void setPosition(int i);

    void setViewHolder(ViewHolder<?> viewHolder);
}
