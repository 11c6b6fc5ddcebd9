/*
 * Pairs a feedback form view, which exposes its email and suggestion fields and shows errors or
 * outcomes, with a presenter that validates, sends and cancels.
 */
package evbevio.ole.com.evbevio.ui.feedback;

import android.widget.EditText;

public interface FeedbackContract {

    interface View {

        EditText getEmail();

        EditText getSuggestion();

        void setErrorMessage(int id, boolean state);

        void success(String message);

        void error(String message);
    }

    interface Presenter {

        boolean validate();

        void sendFeedback();

        void disposeObserver();

    }
}
