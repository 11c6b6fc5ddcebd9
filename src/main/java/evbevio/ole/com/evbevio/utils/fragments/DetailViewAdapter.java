/*
 * Supplies a pager with fragments and tab titles from a list of Frag entries, in the order they
 * were added with addItem.
 */
package evbevio.ole.com.evbevio.utils.fragments;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class DetailViewAdapter extends FragmentPagerAdapter {

    /**
     * Null until the first addItem, so items must be added before the pager asks for a count or a
     * page.
     */
    private List<Frag> frags;

    public DetailViewAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return frags.get(position).getFragment();
    }

    @Override
    public int getCount() {
        return frags.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return frags.get(position).getTitle();
    }

    public void addItem(Frag frag){
        if(this.frags == null){
            frags = new ArrayList<>();
        }
        frags.add(frag);
    }
}
