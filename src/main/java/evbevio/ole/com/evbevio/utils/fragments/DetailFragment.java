/*
 * Shows an item's bibliographic details, one LabelText row per field: authors, publishers, place
 * and year of publication, keywords, page count and languages. Callers fill the fields through the
 * setters before the view exists; onViewCreated binds the rows, and init then reads every field
 * once. Each row receives a label and a list of strings and is made visible only when its field
 * has data. init never hides a row, so rows without data keep whatever visibility the layout gives
 * them.
 */
package evbevio.ole.com.evbevio.utils.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import evbevio.ole.com.evbevio.R;
import evbevio.ole.com.evbevio.db.model.Author;
import evbevio.ole.com.evbevio.db.model.Keyword;
import evbevio.ole.com.evbevio.db.model.Language;
import evbevio.ole.com.evbevio.db.model.Publisher;
import evbevio.ole.com.evbevio.ui.base.BaseFragment;
import evbevio.ole.com.evbevio.utils.ui.LabelText;

import java.util.ArrayList;
import java.util.List;

public class DetailFragment extends BaseFragment {


    @BindView(R.id.author)
    LabelText authorLayout;

    @BindView(R.id.publisher)
    LabelText publisherLayout;

    @BindView(R.id.publication_location)
    LabelText publicationLocationLayout;

    @BindView(R.id.publication_year)
    LabelText publicationYearLayout;

    @BindView(R.id.keywords)
    LabelText keywordsLayout;

    @BindView(R.id.total_page)
    LabelText totalPageLayout;

    @BindView(R.id.languages)
    LabelText languagesLayout;


    /**
     * All are held as the setters give them and read only in init, so values set after the view is
     * created do not appear.
     */
    private  List<Author> authors;
    private List<Publisher> publishers;
    private String publicationLocation;
    private String publicationYear;
    private List<Keyword> keywords;
    private String totalPages;
    private List<Language> languages;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.detail_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before init, which writes to the bound rows.
        ButterKnife.bind(this, view);
        init();
    }

    private void init(){


        //Update author
        if(authors != null && authors.size() > 0){

            // Maps each Author to its name in list order; authors A and B give the row the label
            // Author(s) with the list A, B.
            List<String> authorsList = new ArrayList<>();
            for (int i = 0; i < authors.size(); i++){
                Author author = authors.get(i);
                authorsList.add(author.getName());
            }
            authorLayout.updateData( "Author(s) : ",authorsList);
            authorLayout.setVisibility(View.VISIBLE);
        }

        //Publisher
        if(publishers != null && publishers.size() > 0){

            // Publishers are reduced to their names in the same way.
            List<String> publishersList = new ArrayList<>();
            for (int i = 0; i < publishers.size(); i++){
                Publisher item = publishers.get(i);
                publishersList.add(item.getPublisherName());
            }
            publisherLayout.updateData( "Publisher(s) : ", publishersList);
            publisherLayout.setVisibility(View.VISIBLE);

        }

        //Publication Location
        if(publicationLocation != null && !publicationLocation.equals("")){

            // Single-value fields are still wrapped in a one-element list, because updateData
            // takes a list.
            List<String> items = new ArrayList<>();
            items.add(publicationLocation);
            publicationLocationLayout.updateData( "Place of publication : ", items);
            publicationLocationLayout.setVisibility(View.VISIBLE);

        }

        //Publication Year
        if(publicationYear != null && !publicationYear.equals("")){

            List<String> publicationYearList = new ArrayList<>();
            publicationYearList.add(publicationYear);
            publicationYearLayout.updateData( "Publication year : ", publicationYearList);
            publicationYearLayout.setVisibility(View.VISIBLE);

        }

        //keywords
        if(keywords != null && keywords.size() > 0){

            // Keyword objects become their text; their selection state is ignored here.
            List<String> keywordsList = new ArrayList<>();
            for (int i = 0; i < keywords.size(); i++){
                Keyword item = keywords.get(i);
                keywordsList.add(item.getKeyword());
            }
            keywordsLayout.updateData( "Keywords : ", keywordsList);
            keywordsLayout.setVisibility(View.VISIBLE);

        }

        //total pages

        if(totalPages != null && !totalPages.equals("")){

            // The page count arrives as a string, so only null and empty are skipped; any other
            // text, including 0, is shown as it is.
            List<String> totalPageList = new ArrayList<>();
            totalPageList.add(totalPages);
            totalPageLayout.updateData( "Total Pages : ", totalPageList);
            totalPageLayout.setVisibility(View.VISIBLE);

        }


        //Language

        if(languages != null && languages.size() > 0){

            // Languages map to their getLanguage text, one list entry each.
            List<String> languagesList= new ArrayList<>();
            for (int i = 0; i < languages.size(); i++){
                Language item = languages.get(i);
                languagesList.add(item.getLanguage());
            }
            languagesLayout.updateData( "Language : ", languagesList);
            languagesLayout.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Stores the list itself; a null or empty list leaves the author row untouched.
     */
    public void setAuthors(List<Author> authors){
        this.authors = authors;
    }


    public void setPublishers(List<Publisher> publishers) {
        this.publishers = publishers;
    }

    /**
     * A null or empty value leaves the place-of-publication row untouched.
     */
    public void setPublicationLocation(String publicationLocation) {
        this.publicationLocation = publicationLocation;
    }

    public void setPublicationYear(String publicationYear) {
        this.publicationYear = publicationYear;
    }


    public void setKeywords(List<Keyword> keywords) {
        this.keywords = keywords;
    }

    public void setTotalPages(String totalPages) {
        this.totalPages = totalPages;
    }

    public void setLanguages(List<Language> languages) {
        this.languages = languages;
    }
}
