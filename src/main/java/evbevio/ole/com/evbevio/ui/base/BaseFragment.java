package evbevio.ole.com.evbevio.ui.base;

import android.support.v4.app.Fragment;

import evbevio.ole.com.evbevio.App;

/**
 * Base of the screens shown in an activity: reaches the App and the host BaseActivity.
 */
public class BaseFragment extends Fragment {

    public App getApp() {
        return (App) getActivity().getApplication();
    }

    public BaseActivity getBaseACtivity() {
        return (BaseActivity) getActivity();
    }

    public void setTitle(String title) {
        getActivity().setTitle(title);
    }

    public void showSuccess(String message) {
        getBaseACtivity().showSuccess(message);
    }

    public void showError(String message) {
        getBaseACtivity().showError(message);
    }
}
