/*
 * Static About screen that inflates its layout, sets the title, and lets the about text scroll
 * inside its own view.
 */
package evbevio.ole.com.evbevio.ui.about;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import evbevio.ole.com.evbevio.R;
import evbevio.ole.com.evbevio.ui.base.BaseFragment;

public class AboutFragment extends BaseFragment {

    private TextView about;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_about,container,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle("About");
        about = view.findViewById(R.id.about_us);
        // Without a movement method, a TextView cuts off text longer than its height instead of
        // scrolling it.
        about.setMovementMethod(new ScrollingMovementMethod());
    }
}
