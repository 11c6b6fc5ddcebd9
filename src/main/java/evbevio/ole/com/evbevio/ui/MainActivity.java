/*
 * Entry activity that shows the navigation drawer and registers itself with the App for
 * lost-connection callbacks. It then opens the drawer item whose id was passed in the launch
 * intent, or home when none was given.
 */
package evbevio.ole.com.evbevio.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import evbevio.ole.com.evbevio.App;
import evbevio.ole.com.evbevio.R;
import evbevio.ole.com.evbevio.network.InternetConnectionListener;
import evbevio.ole.com.evbevio.ui.base.BaseActivity;

public class MainActivity extends BaseActivity implements InternetConnectionListener {

    private final static String MENU_ITEM_ID = "menu_item_id";

    private int menuItemId ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        showDrawer();
        ((App) getApplication()).getComponent().inject(this);
        ((App) getApplication()).setInternetConnectionListener(this);


        Intent fragmentBundle = getIntent();
        // 0 is the default when the extra is absent and means no item was requested.
        menuItemId = fragmentBundle.getIntExtra(MENU_ITEM_ID,0);

        // On recreation the fragment manager restores the previous fragment, so showing it again
        // here would add a duplicate.
        if(savedInstanceState==null) {
            // Example: an intent built with createIntent(ctx, 0) opens drawer_home and passes
            // false.
            showFragment(menuItemId == 0 ? R.id.drawer_home : menuItemId, menuItemId != 0);
        }
    }

    public static Intent createIntent(Context context,int menuItemId){
        Intent intent = new Intent(context,MainActivity.class);
        intent.putExtra(MENU_ITEM_ID,menuItemId);
        return intent;
    }

}
