/*
 * Adapts the platform MediaBrowserService to a callback interface. BrowserServiceImpl forwards
 * root requests and child loads to BrowserServiceCallbacks, turning their BrowserRootInfo into a
 * BrowserRoot and their Parcel results into MediaItems through ResultSender. The static helpers
 * create the service, pass it around as a plain Object, and call its onCreate and onBind.
 */
package androidx;

import android.content.Context;
import android.content.Intent;
import android.media.browse.MediaBrowser;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.service.media.MediaBrowserService;
import android.support.v4.media.session.MediaSessionCompat;

import java.util.ArrayList;
import java.util.List;

public class MediaBrowserServiceBridge {
    public static class BrowserServiceImpl extends MediaBrowserService {
        public final BrowserServiceCallbacks callbacks;

        public BrowserServiceImpl(Context context, BrowserServiceCallbacks browserServiceCallbacks) {
            // Because this service is created with new, the base context is attached here so its
            // Context methods work.
            attachBaseContext(context);
            this.callbacks = browserServiceCallbacks;
        }

        @Override
        public BrowserRoot onGetRoot(String clientPackageName, int i, Bundle bundle) {
            BrowserRootInfo root;
            MediaSessionCompat.ensureClassLoader(bundle);
            BrowserServiceCallbacks browserServiceCallbacks = this.callbacks;
            BrowserRoot createWithRootInfo = null;
            // The callback receives a copy of the hints bundle, or null, so changes to the copy's
            // entries do not reach the client's bundle.
            if (bundle == null) {
                bundle = null;
            } else {
                bundle = new Bundle(bundle);
            }
            root = browserServiceCallbacks.getRoot(clientPackageName, i, bundle);
            // A null root from the callback rejects the client, and onGetRoot then returns null.
            if (root != null) {
                createWithRootInfo = new BrowserRoot(root.rootId, root.extras);
            }
            return createWithRootInfo;
        }

        @Override
        public void onLoadChildren(String parentId, Result<List<MediaBrowser.MediaItem>> result) {
            // Wraps the platform Result so the callback can answer with parcelled items.
            this.callbacks.loadChildren(parentId, new ResultSender<>(result));
        }
    }

    public static class BrowserRootInfo {
        public Bundle extras;
        public String rootId;
    }

    public interface BrowserServiceCallbacks {
        BrowserRootInfo getRoot(String clientPackageName, int i, Bundle bundle);

        void loadChildren(String parentId, ResultSender<List<Parcel>> resultSender);
    }

    public static class ResultSender<T> {
        public MediaBrowserService.Result result;

        public ResultSender(MediaBrowserService.Result result) {
            this.result = result;
        }

        /**
         * Each Parcel is rewound, read as a MediaItem and then recycled, so callers must not use
         * those parcels afterwards; a null list gives null.
         */
        public List<MediaBrowser.MediaItem> convertItems(List<Parcel> list) {
            if (list == null) {
                return null;
            }
            List arrayList = new ArrayList();
            for (Parcel parcel : list) {
                parcel.setDataPosition(0);
                arrayList.add(MediaBrowser.MediaItem.CREATOR.createFromParcel(parcel));
                parcel.recycle();
            }
            return arrayList;
        }

        /**
         * A List becomes a list of items, a single Parcel one item, and anything else, including
         * null, is sent as null.
         */
        public void sendResult(T list) {
            if (list instanceof List) {
                this.result.sendResult(convertItems((List) list));
            } else if (list instanceof Parcel) {
                Parcel parcel = (Parcel) list;
                parcel.setDataPosition(0);
                this.result.sendResult(MediaBrowser.MediaItem.CREATOR.createFromParcel(parcel));
                parcel.recycle();
            } else {
                this.result.sendResult(null);
            }
        }
    }

    /**
     * Throws ClassCastException unless obj is a MediaBrowserService, such as the object
     * createBrowserService returns.
     */
    public static IBinder invokeOnBind(Object obj, Intent intent) {
        return ((MediaBrowserService) obj).onBind(intent);
    }

    public static void invokeOnCreate(Object obj) {
        ((MediaBrowserService) obj).onCreate();
    }

    /**
     * Returned as Object; invokeOnCreate and invokeOnBind cast it back.
     */
    public static Object createBrowserService(Context context, BrowserServiceCallbacks browserServiceCallbacks) {
        return new BrowserServiceImpl(context, browserServiceCallbacks);
    }
}
