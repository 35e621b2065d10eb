/*
 * View holder that shows one LocalMedia item in the inherited photoView through config.imageEngine
 * and forwards taps and long presses to itemListener. Nothing is loaded when no image engine is
 * configured.
 */
package androidx;

import android.view.View;

import com.luck.picture.lib.entity.LocalMedia;

public class LocalMediaViewHolder extends BaseViewHolder {

    public LocalMediaViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindView(View itemView) {
    }

    @Override
    public void onMediaAction(LocalMedia media, int width, int height) {
        if (config.imageEngine != null) {
            String path = media.getAvailablePath();

            // Width and height both -1 mean no target size, so the media is opened as is; if only
            // one of them is -1, performAction still receives it.
            if (width == -1 && height == -1) {
                config.imageEngine.openMedia(itemView.getContext(), path, photoView);
            } else {
                config.imageEngine.performAction(itemView.getContext(), photoView, path, width,
                        height);
            }
        }
    }

    @Override
    public void initTapListener() {
        photoView.setOnViewTapListener(new OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                if (itemListener != null) {
                    itemListener.onTap();
                }
            }
        });
    }

    @Override
    public void initLongClickListener(LocalMedia media) {
        photoView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (itemListener != null) {
                    itemListener.onLongPress(media);
                }

                // Returning false reports the long click as not consumed, so the view's default
                // long-click handling still runs after the listener.
                return false;
            }
        });
    }
}
