/*
 * Single-method callback returning a boolean for a Context, a LocalMedia, an ol0 value and an int.
 */
package androidx;

import android.content.Context;

import com.luck.picture.lib.entity.LocalMedia;

public interface OnSelectLimitTipsListener
{
    boolean a(final Context context, final LocalMedia media, final ol0 item, final int i);
}
