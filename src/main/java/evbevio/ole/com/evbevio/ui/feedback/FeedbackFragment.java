/*
 * Shows the feedback form, builds its repository and presenter once the view exists, and on a send
 * click asks the presenter to validate before sending. The presenter reads the two fields back
 * through getEmail and getSuggestion and reports through setErrorMessage, success and error. Its
 * pending request is cancelled in onDestroy.
 */
package evbevio.ole.com.evbevio.ui.feedback;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import evbevio.ole.com.evbevio.R;
import evbevio.ole.com.evbevio.db.repository.FeedbackRepository;
import evbevio.ole.com.evbevio.network.ApiInterface;
import evbevio.ole.com.evbevio.ui.base.BaseFragment;

import javax.inject.Inject;

public class FeedbackFragment extends BaseFragment implements FeedbackContract.View {

    @BindView(R.id.email) EditText email;
    @BindView(R.id.suggestion) EditText suggestion;
    @BindView(R.id.email_error_message) TextView emailErrorMessge;
    @BindView(R.id.suggestion_error_message) TextView suggestionErrorMessge;

    @Inject ApiInterface api;

    private FeedbackRepository repository;
    private FeedbackContract.Presenter presenter;

    @Nullable @Override public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_feedback, container, false);
    }

    @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection must run before the repository is built, since api is null until then, and
        // binding must come before the presenter first reads the fields.
        getApp().getComponent().inject(this);
        ButterKnife.bind(this, view);

        setTitle("Feedback");

        repository = new FeedbackRepository(api);
        presenter = new FeedbackPresenter(this, repository);
    }

    @Override public EditText getEmail() { return email; }

    @Override public EditText getSuggestion() { return suggestion; }

    @Override public void onDestroy() {
        super.onDestroy();
        // A send still pending then calls back no more into this fragment.
        presenter.disposeObserver();
    }

    /**
     * id is a field's view id, matched against the layout ids, and any other id is ignored; state
     * true shows that field's error text and false hides it.
     */
    @Override public void setErrorMessage(int id, boolean state) {
        switch (id) {
            case R.id.email:
                emailErrorMessge.setVisibility(state ? View.VISIBLE : View.GONE);
                break;
            case R.id.suggestion:
                suggestionErrorMessge.setVisibility(state ? View.VISIBLE : View.GONE);
                break;
        }
    }

    @Override public void success(String message) {
        showSuccess(message);
        // Both fields are emptied only after a successful send, so a failed one leaves the text in
        // place for another try.
        email.getText().clear();
        suggestion.getText().clear();
    }

    @Override public void error(String message) {
        showError(message);
    }

    /**
     * validate also toggles each field's error text, so the labels update even when nothing is
     * sent.
     */
    @OnClick(R.id.send_feedback) public void sendFeedback(View view) {
        if (presenter.validate()) {
            presenter.sendFeedback();
        } else {
            Toast.makeText(getContext(), "In Valid", Toast.LENGTH_SHORT).show();
        }
    }
}
