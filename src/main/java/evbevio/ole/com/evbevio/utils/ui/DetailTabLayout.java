/*
 * Lays a TabLayout over a ViewPager, both taken from the detail_tab_layout layout and stacked
 * vertically. Handing it a pager adapter fills the pager and builds one tab for each page, titled
 * by the adapter's page titles.
 */
package evbevio.ole.com.evbevio.utils.ui;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import evbevio.ole.com.evbevio.R;

/**
 * Tabs over a ViewPager, titled by the pager adapter's page titles.
 */
public class DetailTabLayout extends LinearLayout {

    private TabLayout tabLayout;
    private ViewPager viewPager;

    public DetailTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.detail_tab_layout, this, true);
        tabLayout = findViewById(R.id.tabs);
        viewPager = findViewById(R.id.view_pager);
    }

    public void setViewPageAdapter(FragmentPagerAdapter adapter) {
        viewPager.setAdapter(adapter);
        // Links the tabs and the pager both ways: picking a tab turns the page, and swiping
        // selects the matching tab.
        tabLayout.setupWithViewPager(viewPager);
    }
}
