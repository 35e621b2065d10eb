/*
 * Click handler that opens the link stored under the Link002 entry with a view intent. It does
 * nothing when that link is empty.
 */
package androidx;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

public class LinkClickListener implements View.OnClickListener {
    public final LinkHost host;

    @Override  // android.view.View$OnClickListener
    public void onClick(View view) {
        try {
            // Any failure, such as a null entry or no activity able to handle the Uri, is
            // swallowed by the catch below.
            if(!TextUtils.isEmpty(LinkRepository.getEntry(this.host.rootView.getContext(), "Link002").link)) {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(LinkRepository.getEntry(this.host.rootView.getContext(), "Link002").link));
                this.host.activity.startActivity(intent);
            }
        }
        catch(Exception ignored) {
        }
    }

    public LinkClickListener(LinkHost host) {
        this.host = host;
    }
}
