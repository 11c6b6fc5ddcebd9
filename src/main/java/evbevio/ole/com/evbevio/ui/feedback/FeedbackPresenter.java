/*
 * Checks the feedback form for empty fields and posts its email and suggestion through the
 * repository, turning the reply or the failure into a fixed message for the view. The subscription
 * is held so disposeObserver can cancel it when the view goes away.
 */
package evbevio.ole.com.evbevio.ui.feedback;

import com.google.gson.JsonObject;

import evbevio.ole.com.evbevio.db.repository.FeedbackRepository;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

public class FeedbackPresenter implements FeedbackContract.Presenter {

    private final FeedbackContract.View view;

    private final FeedbackRepository repository;

    private Disposable disposable;

    public FeedbackPresenter(FeedbackContract.View view, FeedbackRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override public boolean validate() {

        // A field counts as filled when its text is not empty, so spaces alone pass.
        boolean email = !view.getEmail().getText().toString().equals("");

        boolean suggestion = !view.getSuggestion().getText().toString().equals("");

        // Each field's error label is set on every call, so a field fixed since the last try has
        // its label hidden again.
        view.setErrorMessage(view.getEmail().getId(), !email);
        view.setErrorMessage(view.getSuggestion().getId(), !suggestion);

        return (email && suggestion);
    }

    @Override public void sendFeedback() {
        disposable = repository.postFeedback(view.getEmail().getText().toString(), view.getSuggestion().getText().toString())
                .subscribeWith(new DisposableObserver<JsonObject>() {
                    @Override public void onNext(JsonObject response) {
                        view.success("Feedback submitted successfully");
                    }

                    @Override public void onError(Throwable e) {
                        view.error("Something went wrong please try again");
                    }

                    @Override public void onComplete() {

                    }
                });
    }

    @Override public void disposeObserver() {
        // Null until sendFeedback has run once.
        if (disposable != null)
            disposable.dispose();
    }
}
