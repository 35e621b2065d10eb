package androidx;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/** e80 under the name SelectDestinationActivity uses. */
public class TabPagerAdapter extends e80 {
    public TabPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addFragment(Fragment fragment, String title) {
        d(fragment, title);
    }
}
