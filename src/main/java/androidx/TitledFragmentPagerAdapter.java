/*
 * Keeps two parallel lists, fragments and titles, which only d appends to. Index i of one
 * therefore always matches index i of the other, and both getItem and getPageTitle rely on that.
 */
package androidx;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/** Pager of tab fragments, each added with its tab title by d. */
public class TitledFragmentPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public TitledFragmentPagerAdapter(FragmentManager fm) {
        // With this behavior, only the current page's fragment is resumed, and the other pages are
        // held at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void d(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
        // This makes the pager re-read getCount so the new page appears.
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // A position at or beyond the count throws IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
