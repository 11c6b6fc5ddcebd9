/*
 * Presents search filters in a dialog: keyword chips built from the given Filters, and three
 * spinners for sort field, sort order and media type. On Apply it builds a SearchPostRequest from
 * the current choices and hands it to the listener. setFilters should be called before the view is
 * created, because init reads the filters only once, in onViewCreated; the listener is checked
 * only when Apply is pressed. A chip's selected state is stored on its Keyword object, and the
 * spinner listeners write their chosen keys into the mediaType, orderBy and sortBy fields, which
 * onFilter then reads.
 */
package evbevio.ole.com.evbevio.utils.customDialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayout;

import evbevio.ole.com.evbevio.R;
import evbevio.ole.com.evbevio.db.model.Filters;
import evbevio.ole.com.evbevio.db.model.FormFilter;
import evbevio.ole.com.evbevio.db.model.KeyValue;
import evbevio.ole.com.evbevio.db.model.Keyword;
import evbevio.ole.com.evbevio.db.model.SearchPostRequest;
import evbevio.ole.com.evbevio.utils.AppConstants;

import java.util.ArrayList;
import java.util.List;

public class FilterDialog extends DialogFragment {

    /**
     * Starting choices, each replaced by the key of whatever entry the matching spinner reports as
     * selected.
     */
    private String mediaType = AppConstants.DOCUMENT;
    private String orderBy = "desc";
    private String sortBy = "title";
    /**
     * Stays null when the filters carry no keywords, and onFilter allows for that.
     */
    private List<Keyword> keywords;

    @BindView(R.id.value_keyword)
    FlexboxLayout keywordsLayout;

    @BindView(R.id.sort_value)
    Spinner sortValue;
    @BindView(R.id.order_value)
    Spinner orderValue;
    @BindView(R.id.media_value)
    Spinner mediaValue;

    /**
     * Optional; when it is null, Apply only dismisses the dialog.
     */
    private FilterDialogActions listener;
    /**
     * Each list is in spinner order, so a spinner position indexes straight into it.
     */
    private List<KeyValue> medias;
    private List<KeyValue> sorts;
    private List<KeyValue> orders;

    public interface FilterDialogActions {
        void onFilter(SearchPostRequest searchPostRequest);
        void onKeywordClicked(String keyword);
    }

    private Filters filters;

    public void setFilters(Filters filters) {
        this.filters = filters;
    }

    public void setListener(FilterDialogActions listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.filter_dialog, container, false);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first, since init uses the bound FlexboxLayout and spinners.
        ButterKnife.bind(this, view);
        init();
    }

    private void init(){
        // No chips are added when filters is null or its keyword list is null or empty.
        if(filters != null && filters.getKeywords() != null && filters.getKeywords().size() > 0){
            //dynamically add keywords
             keywords = filters.getKeywords();
            for (Keyword keyword : keywords) {

                TextView textView = new TextView(getContext());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // These margins, and the padding set later, are in pixels, not density-independent
                // units.
                layoutParams.setMargins(8,8,8,8);
                textView.setLayoutParams(layoutParams);
                textView.setText(keyword.getKeyword());
                textView.setTextSize(14f);
                keywordBackground(textView, keyword);
                // The tag carries the Keyword, so the click handler can tell which keyword this
                // chip belongs to.
                textView.setTag(keyword);

                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Keyword keyword = (Keyword) view.getTag();
                        // Flips the flag on the Keyword object from the filters list and repaints
                        // the chip to match; Cancel does not undo this change.
                        keyword.setSelected(!keyword.isSelected());

                        keywordBackground((TextView) view,keyword );
                    }
                });
                keywordsLayout.addView(textView);
            }
        }

        addSortDropdown();
        addOrderDropdown();
        addMediaDropDown();

    }

    private void addMediaDropDown() {

        medias = new ArrayList<KeyValue>();
        medias.add(new KeyValue("document", "Document"));
        medias.add(new KeyValue("audio", "Audio"));
        medias.add(new KeyValue("video", "Video"));
        // ArrayAdapter shows each KeyValue through its toString, while the key is read from the
        // list by position.
        ArrayAdapter<KeyValue> aa = new ArrayAdapter<KeyValue>(getContext(), android.R.layout.simple_spinner_item, medias);
        aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mediaValue.setAdapter(aa);

        mediaValue.setOnItemSelectedListener( new AdapterView.OnItemSelectedListener(){
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // For example, picking Audio at position 1 sets mediaType to audio.
                FilterDialog.this.mediaType = medias.get(i).getKey();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                // Falls back to the first entry, which is the same as the starting default.
                FilterDialog.this.mediaType = medias.get(0).getKey();
            }
        });

    }

    private void addOrderDropdown() {

        orders = new ArrayList<KeyValue>();
        orders.add(new KeyValue("asc", "Ascending"));
        orders.add(new KeyValue("desc", "Descending"));
        ArrayAdapter<KeyValue> aa = new ArrayAdapter<KeyValue>(getContext(), android.R.layout.simple_spinner_item, orders);
        aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        orderValue.setAdapter(aa);

        orderValue.setOnItemSelectedListener( new AdapterView.OnItemSelectedListener(){
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                FilterDialog.this.orderBy = orders.get(i).getKey();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                // Falls back to asc, the first entry, which differs from the starting desc
                // default.
                FilterDialog.this.orderBy = orders.get(0).getKey();
            }
        });

    }

    private void addSortDropdown() {

        sorts = new ArrayList<KeyValue>();
        sorts.add(new KeyValue("updated_date", "Date"));
        sorts.add(new KeyValue("title.keyword", "Title"));
        sorts.add(new KeyValue("view_count", "Popularity"));
        ArrayAdapter<KeyValue> aa = new ArrayAdapter<KeyValue>(getContext(), android.R.layout.simple_spinner_item, sorts);
        aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sortValue.setAdapter(aa);

        sortValue.setOnItemSelectedListener( new AdapterView.OnItemSelectedListener(){
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Picking Popularity at position 2 sets sortBy to view_count, the key that is sent
                // in the request.
                FilterDialog.this.sortBy = sorts.get(i).getKey();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                FilterDialog.this.sortBy = sorts.get(0).getKey();
            }
        });
    }

    /**
     * Unselected keywords get an outlined shape with dark text, and selected ones get a filled
     * shape with white text.
     */
    public void keywordBackground(TextView textView, Keyword keyword ){
        if(!keyword.isSelected()){
            textView.setBackground(getResources().getDrawable(R.drawable.rectangle_border_with_corner));
            textView.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        }else {
            textView.setBackground(getResources().getDrawable(R.drawable.rectangle_with_corner));
            textView.setTextColor(getResources().getColor(R.color.colorWhite));
        }
        // Padding is set after the background, because setting a background drawable can replace
        // the view's padding.
        textView.setPadding(24,24, 24, 24);
    }

    @OnClick(R.id.apply)
    public void onFilter(View view){
        if(listener != null){


            // Collects the text of selected keywords in list order; for keywords A, B and C with A
            // and C selected, the request gets A and C.
            List<String> keywordList = new ArrayList<>();
            if (keywords != null) {
                for (Keyword keyword : keywords) {
                    if(keyword.isSelected()){
                        keywordList.add(keyword.getKeyword());
                    }
                }
            }

            List<String> mediaTypes = new ArrayList<>();
            // The request expects a list of types, but the dialog offers only one at a time.
            mediaTypes.add(mediaType);

            FormFilter formFilter = new FormFilter();
            formFilter.setType(mediaTypes);
            formFilter.setKeywords(keywordList);

            SearchPostRequest searchPostRequest = new SearchPostRequest();
            // The search text is empty here, so the request carries only the filter, sort and
            // order choices.
            searchPostRequest.setSearch("");
            searchPostRequest.setOrder(orderBy);
            searchPostRequest.setSort(sortBy);
            searchPostRequest.setFormFilter(formFilter);

            listener.onFilter(searchPostRequest);
        }
        // Dismisses whether or not a listener was set.
        getDialog().dismiss();
    }

    @OnClick(R.id.cancel)
    public void onCancel(View view){
        // Closes without calling the listener.
        getDialog().dismiss();
    }


    @Override
    public void onStart() {
        super.onStart();
        // getDialog is null when the fragment is not being shown as a dialog, so the window is
        // adjusted only when one exists.
        Dialog dialog = getDialog();
        if (dialog != null){
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // Sets full width and content height and pins the dialog to the top; this is done in
            // onStart because the dialog has its window by then.
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setGravity(Gravity.TOP);
        }
    }
}
