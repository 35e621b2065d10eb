/*
 * addFragment forwards to TitledFragmentPagerAdapter.d, which stores the fragment and its title
 * together and then refreshes the pager.
 */
package androidx;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/** TitledFragmentPagerAdapter under the name SelectDestinationActivity uses. */
public class TabPagerAdapter extends TitledFragmentPagerAdapter {
    public TabPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addFragment(Fragment fragment, String title) {
        d(fragment, title);
    }
}
