/*
 * Shows a fixed No Reviews Available message as an empty state, reusing the description layout and
 * binding only its empty-message view.
 */
package evbevio.ole.com.evbevio.utils.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import evbevio.ole.com.evbevio.R;
import evbevio.ole.com.evbevio.ui.base.BaseFragment;

public class ReviewFragment extends BaseFragment{
    /**
     * Review fragment.
     */


    @BindView(R.id.empty_message) TextView emptyMessage;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_description, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // The text and visibility are set each time the view is created, so the message depends on
        // no data; the layout's description view is left as the layout defines it.
        emptyMessage.setText("No Reviews Available");
        emptyMessage.setVisibility(View.VISIBLE);
    }



}
