/*
 * Supplies a ViewPager2 with three fragment pages, built on demand through each fragment's
 * Companion.newInstance factory. The page count and the position branches must agree.
 */
package app.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.payee.ManagePayeeFragment2;
import app.payee.PayeeListFragment2;
import app.payee.PayeeListFragment4;

public final class HomePagerAdapter extends FragmentStateAdapter {
    public HomePagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public int getItemCount() {
        // Must stay in step with createFragment, which has branches for positions 0 and 1 and a
        // fallback for the rest.
        return 3;
    }

    @Override
    public Fragment createFragment(int position) {
        if (position == 0) {
            return PayeeListFragment2.Companion.newInstance();
        } else if (position == 1) {
            return PayeeListFragment4.Companion.newInstance();
        }
        // Position 2 and any other value not handled above get the manage-payee page.
        return ManagePayeeFragment2.Companion.newInstance();
    }
}
