/*
 * Builds a help screen of five question rows, each paired with an answer view that the user shows
 * or hides by tapping the question. When the view is ready, the fields are bound, the title is
 * set, the answer HTML is stored in string fields and four of the answer views render it. A click
 * listener is then attached to each question. Every listener goes through onLayoutClickChange,
 * which flips the answer's visibility and swaps the arrow icon on the question row. The answer
 * text exists only in code, so changing an answer means editing initValues.
 */
package evbevio.ole.com.evbevio.ui.help;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import evbevio.ole.com.evbevio.R;
import evbevio.ole.com.evbevio.ui.base.BaseFragment;

import org.sufficientlysecure.htmltextview.HtmlAssetsImageGetter;
import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;
import org.sufficientlysecure.htmltextview.HtmlTextView;

public class HelpFragment extends BaseFragment {

    /**
     * Question rows and answer views are separate ids in the layout. The question-to-answer
     * pairing used at runtime is set only by the listeners in onViewCreated, so a new question
     * needs a question field, an answer field and a listener.
     */
    @BindView(R.id.intro_que)
    TextView introQueView;

    @BindView(R.id.feature_que)
    TextView featureQueView;

    @BindView(R.id.major_que)
    TextView majorQueView;

    @BindView(R.id.feedback_que)
    TextView feedbackQueView;

    @BindView(R.id.about_que)
    TextView epathQueView;

    @BindView(R.id.intro_ans)
    HtmlTextView introAnsView;

    @BindView(R.id.feature_ans)
    HtmlTextView featureAnsView;

    @BindView(R.id.major_ans)
    HtmlTextView majorAnsView;

    @BindView(R.id.feedback_ans)
    HtmlTextView feedbackAnsView;

    @BindView(R.id.about_ans)
    HtmlTextView aboutAns;

    /**
     * HTML source for the answer views. initValues fills these plain fields and initLayout reads
     * them once, so initValues must run first.
     */
    String featureAns;
    String majorAns;
    String feedbackAns;
    String ePathAns;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to
        // container itself.
        return inflater.inflate(R.layout.list_help, container, false);
    }

    /**
     * The order matters here. ButterKnife.bind fills the view fields that initLayout and the
     * listener setup dereference. initValues must also fill the HTML strings before initLayout
     * renders them.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        setTitle("Help");
        initValues();
        initLayout();

        // Each listener passes its own question/answer pair. The question bound from about_que is
        // paired with aboutAns.
        introQueView.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onClick(View view) {
                onLayoutClickChange(introQueView, introAnsView);
            }
        });
        featureQueView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onLayoutClickChange(featureQueView, featureAnsView);
            }
        });
        majorQueView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onLayoutClickChange(majorQueView, majorAnsView);
            }
        });
        feedbackQueView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onLayoutClickChange(feedbackQueView, feedbackAnsView);
            }
        });
        epathQueView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onLayoutClickChange(epathQueView, aboutAns);
            }
        });
    }

    /**
     * Answers are kept as HTML strings, which setHtml in initLayout parses into styled text. The
     * bold labels, numbered and bulleted lists and the link therefore come from tags rather than
     * from the layout.
     */
    private void initValues() {
        featureAns = "<p><p>E-Pustakalaya has four powerful features that make it easy for the user to access books, documents, videos, audio files, and images:</p>\n" +
                "<ul><li><b>Browsing capability:</b> The user can browse through the six major sections looking for items she likes, or she can also browse by author, subject, date, and keyword.</li>\n" +
                "\t\t<li><b>Searching capability:</b> If the user knows the specifics about the item she is looking for (e.g., exact title or author), she can look for that item using the library search facility.</li>\n" +
                "\t\t<li><b>Linking capability:</b> If the user finds an item she is looking for and wants to find similar items (e.g., by the same author), she can list those items with a single click.</li>\n" +
                "\t\t<li><b>Filtering capability:</b> The user can filter the item listings (obtained from the above three procedures) according to the author.</li></ul></p>";

        majorAns = "<p><p>There are six major sections in E-Pustakalaya:</p>\n" +
                "<ol> <li><b>Literature and Art –</b> This section includes Nepali and English literature categorized by language and age group. In the future, we also intend to add literature in other Nepali languages and to add filtering by genre and other characteristics. This section also includes books and materials on different art forms, movements and artists, along with a diverse array of hands on material that will be very useful for children wishing to engage in arts and crafts activities that are at the same time educational.</li>\n" +
                "\t<li><b>Course-related materials –</b> This section includes public school textbooks, as well as supplementary reading material by subject and grade, along with subject and grade wise interactive learning material.</li>\n" +
                "\t<li><b>Reference materials –</b> This section currently contains a Nepali dictionary, encyclopedias (in particular, the School Wikipedia), atlases, maps, as well as government documents. This section is particularly relevant to those users seeking material for research projects or general information on topics of a wide range.</li>\n" +
                "\t<li><b>Teaching support materials –</b> This section includes material such as the national school curriculum, teaching manuals, teacher training materials, readings on educational theory, supplementary readings, and links to peer-interaction sites all intended to aid teachers in making lesson plans and strengthening their overall foundation of knowledge.</li>\n" +
                "\t<li><b>Newspapers and magazines –</b> This section includes links to key Nepali newspapers and magazines.</li>\n" +
                "\t<li><b>Other educational materials –</b> This section has educational material that is not curriculum-based. It includes awareness building and advocacy related materials on a wide range of topics such as health and environment, youth development, civic education, and disaster preparedness.</li></ol>\n" +
                "<p>These sections are analogous to the different sections you see in physical libraries. The user can enter any of these sections and browse through the collections just like you browse through the book collections displayed in the shelves of a physical library.</p></p>";

        feedbackAns = "<p>Feedback form is titled “Feedback” and is situated on the menu. The feedback form allows you to post comments, queries or suggestions to Pustakalaya coordinators who will appropriately respond to them. All categories marked with asterisks (*) are mandatory. You do not have to be a registered user to use the feedback form.</p>";

        ePathAns = "<p>E-Paath is a collection of digital interactive learning activities that are designed and developed at Example Learning Foundation and distributed freely. The E-Paath activities are based on the national curriculum of Nepal. They are subject-specific and grade-specific. E-Paath is available in Nepali and English languages for grades 1 – 8." +
                " E-Paath can run on any browser. It can be accessed online from Example Learning Foundation’s free digital library, " +
                "E-Pustakalaya. It can also be downloaded and used for free.\n" +
                "Live link: <a href =\"https://library.example/epaath/\"> https://library.example/epaath.</p>";

    }

    /**
     * Two answers get an HtmlAssetsImageGetter built from the fragment's context, which resolves
     * image sources from the app's assets. The other two get an HtmlHttpImageGetter tied to their
     * own view, which loads image sources over HTTP into that view.
     */
    private void initLayout() {
        featureAnsView.setHtml(featureAns, new HtmlAssetsImageGetter(getContext()));
        majorAnsView.setHtml(majorAns, new HtmlAssetsImageGetter(getContext()));
        feedbackAnsView.setHtml(feedbackAns, new HtmlHttpImageGetter(feedbackAnsView));
        aboutAns.setHtml(ePathAns, new HtmlHttpImageGetter(aboutAns));
    }

    /**
     * Toggles one answer. A GONE answer becomes VISIBLE and its question shows the up arrow. Any
     * other state, VISIBLE or INVISIBLE, becomes GONE and shows the down arrow. The zeros passed
     * to setCompoundDrawablesWithIntrinsicBounds mean no drawable on the left, top and bottom, so
     * only the right-side arrow changes. For example, if an answer starts GONE, the first tap
     * shows it with the up arrow and the second tap hides it with the down arrow.
     */
    private void onLayoutClickChange(TextView textView, HtmlTextView layout) {
        if (layout.getVisibility() == View.GONE) {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_up, 0);
            layout.setVisibility(View.VISIBLE);
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_down, 0);
            layout.setVisibility(View.GONE);
        }
    }
}
