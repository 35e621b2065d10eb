/*
 * Abstraction for running a query against a content Uri and getting back a Cursor over the rows.
 */
package androidx;

import android.database.Cursor;
import android.net.Uri;

public interface ContentQuery {
    public Cursor query(Uri uri);
}
