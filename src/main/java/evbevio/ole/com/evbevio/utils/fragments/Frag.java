/*
 * Plain holder pairing one Fragment with its tab title; both are null until set, and nothing here
 * checks them.
 */
package evbevio.ole.com.evbevio.utils.fragments;

import android.support.v4.app.Fragment;

/**
 * A page of DetailViewAdapter: its fragment and tab title.
 */
public class Frag {
    private Fragment fragment;
    private String title;

    public Fragment getFragment() {
        return fragment;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
