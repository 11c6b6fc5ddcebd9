/*
 * Shows a description as HTML-formatted text, or an empty-state message when there is none.
 * setDescription must be called before the view is created, because init reads the value once in
 * onViewCreated and later calls do not refresh the text.
 */
package evbevio.ole.com.evbevio.utils.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import evbevio.ole.com.evbevio.R;
import evbevio.ole.com.evbevio.ui.base.BaseFragment;

public class DescriptionFragment extends BaseFragment {

    @BindView(R.id.description) TextView descriptionText;

    @BindView(R.id.empty_message) TextView noDescription;

    private String description;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_description, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        init();
    }

    private  void init(){
        // Null and empty both count as no description, but a string of only spaces still renders.
        if(description != null && !description.equals("")){
            // Html.fromHtml turns markup such as bold or paragraph tags into styled text instead
            // of showing the tags.
            descriptionText.setText(Html.fromHtml(description));
            noDescription.setVisibility(View.GONE);
        }else {
            noDescription.setVisibility(View.VISIBLE);
        }

    }

    public void setDescription(String description) {
        this.description = description;
    }
}
