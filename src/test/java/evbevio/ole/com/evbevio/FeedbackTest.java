/*
 * Tests the feedback form. send fills both fields, taps the send button and runs queued
 * main-thread work. A valid form is posted as JSON to feedback/ and then cleared. Each empty field
 * shows its own error and nothing is sent. A server error keeps what the user typed.
 */
package evbevio.ole.com.evbevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import evbevio.ole.com.evbevio.ui.MainActivity;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class FeedbackTest extends AppTestCase {

    /**
     * Root view of the feedback screen. Each test sets it before calling send or shown(int).
     */
    private View screen;

    private void send(String email, String suggestion) {
        ((EditText) screen.findViewById(R.id.email)).setText(email);
        ((EditText) screen.findViewById(R.id.suggestion)).setText(suggestion);
        screen.findViewById(R.id.send_feedback).performClick();
        // Runs posted work, so validation results and toasts are in place before the test checks
        // them.
        idle();
    }

    /**
     * Returns the visibility of one form view. It overloads the inherited shown(MainActivity),
     * which gives the displayed fragment.
     */
    private int shown(int id) {
        return screen.findViewById(id).getVisibility();
    }

    @Test
    public void validFormIsPostedAndCleared() throws Exception {
        serve("feedback/", "{\"id\":1}");
        screen = shown(openMain(R.id.drawer_feedback)).getView();
        send("a@b.example", "More maps");
        // The body is JSON holding both typed values under the keys "email" and "suggestion".
        String body = takeRequest("feedback/").getBody().readUtf8();
        assertTrue(body, body.contains("\"email\":\"a@b.example\"") && body.contains("\"suggestion\":\"More maps\""));
        waitFor(() -> "Feedback submitted successfully".equals(ShadowToast.getTextOfLatestToast()));
        // A successful post empties both fields.
        assertEquals("", ((EditText) screen.findViewById(R.id.email)).getText().toString());
        assertEquals("", ((EditText) screen.findViewById(R.id.suggestion)).getText().toString());
    }

    @Test
    public void eachEmptyFieldShowsItsErrorAndAFailedPostKeepsTheText() throws Exception {
        MainActivity main = openMain(R.id.drawer_feedback);
        screen = shown(main).getView();
        send("", "");
        // Both fields empty gives the "In Valid" toast and shows both error messages.
        assertEquals("In Valid", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, shown(R.id.email_error_message));
        assertEquals(View.VISIBLE, shown(R.id.suggestion_error_message));
        send("a@b.example", "");
        // Filling one field hides only that field's error.
        assertEquals(View.GONE, shown(R.id.email_error_message));
        assertEquals(View.VISIBLE, shown(R.id.suggestion_error_message));
        send("", "More maps");
        assertEquals(View.VISIBLE, shown(R.id.email_error_message));
        assertEquals(View.GONE, shown(R.id.suggestion_error_message));
        // None of the three invalid tries reached the server, so validation blocks posting.
        assertEquals(0, server.getRequestCount());

        // Serves a 500, so the next send, now valid, fails on the server side.
        serve("feedback/", new MockResponse().setResponseCode(500));
        send("a@b.example", "More maps");
        waitFor(() -> "Something went wrong please try again".equals(ShadowToast.getTextOfLatestToast()));
        // The failed post leaves the typed email in place.
        assertEquals("a@b.example", ((EditText) screen.findViewById(R.id.email)).getText().toString());
    }
}
