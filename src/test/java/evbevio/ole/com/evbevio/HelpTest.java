/*
 * Tests the Help and About screens. Each tap on a help question switches its answer between gone
 * and visible and flips the arrow drawable at its end. The About text shows the about string and
 * can scroll. Each screen sets the activity title.
 */
package evbevio.ole.com.evbevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import evbevio.ole.com.evbevio.ui.MainActivity;

import org.junit.Test;

public class HelpTest extends AppTestCase {

    /**
     * Index 2 of the compound drawables is the right-hand one. The resource id it was created from
     * tells whether the arrow points up or down.
     */
    private static int arrow(TextView question) {
        return shadowOf(question.getCompoundDrawables()[2]).getCreatedFromResId();
    }

    @Test
    public void questionShowsAndHidesItsAnswer() {
        MainActivity main = openMain(R.id.drawer_help);
        View screen = shown(main).getView();
        TextView question = screen.findViewById(R.id.major_que);
        TextView answer = screen.findViewById(R.id.major_ans);
        // Answers start hidden.
        assertEquals(View.GONE, answer.getVisibility());
        question.performClick();
        // The first tap shows the answer and sets the up arrow; the second tap below restores
        // both.
        assertEquals(View.VISIBLE, answer.getVisibility());
        assertEquals(R.drawable.ic_arrow_drop_up, arrow(question));
        assertTrue(answer.getText().toString().contains("Reference materials – This section"));
        question.performClick();
        assertEquals(View.GONE, answer.getVisibility());
        assertEquals(R.drawable.ic_arrow_drop_down, arrow(question));
        assertEquals("Help", main.getTitle().toString());
    }

    @Test
    public void aboutTextScrolls() {
        MainActivity main = openMain(R.id.drawer_about);
        TextView about = shown(main).getView().findViewById(R.id.about_us);
        assertEquals(app.getString(R.string.about), about.getText().toString());
        assertTrue(about.getMovementMethod() instanceof ScrollingMovementMethod);
        assertEquals("About", main.getTitle().toString());
    }
}
