/*
 * Holds the search text, page, sort, order and filters for one search. writeToParcel and the
 * private Parcel constructor must handle the same fields in the same order. If one changes without
 * the other, every later value is read into the wrong field.
 */
package evbevio.ole.com.evbevio.db.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Body of the search POST. It travels between screens as a Parcelable, its FormFilter inside it.
 */
public class SearchPostRequest implements Parcelable {
    private String search;
    /**
     * A primitive int, so a request whose page was never set has page 0.
     */
    private int page;
    private String sort;
    private String order;
    private FormFilter formFilter;

    /**
     * Builds an empty request to fill through the setters; the Parcel constructor is private and
     * is reached only through CREATOR.
     */
    public SearchPostRequest() {
    }

    private SearchPostRequest(Parcel in) {
        search = in.readString();
        page = in.readInt();
        sort = in.readString();
        order = in.readString();
        // A 1 marker means FormFilter lists follow; a 0 means none was written, so formFilter
        // stays null.
        if (in.readInt() == 1) {
            formFilter = new FormFilter();
            // Lists are read back in the order they were written: collections, type, keywords.
            formFilter.setCollections(in.createStringArrayList());
            formFilter.setType(in.createStringArrayList());
            formFilter.setKeywords(in.createStringArrayList());
        }
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public void setFormFilter(FormFilter formFilter) {
        this.formFilter = formFilter;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(search);
        dest.writeInt(page);
        dest.writeString(sort);
        dest.writeString(order);
        // FormFilter is not Parcelable and may be null, so a 0 or 1 flag goes first and tells the
        // constructor whether to read the three lists.
        dest.writeInt(formFilter == null ? 0 : 1);
        if (formFilter != null) {
            dest.writeStringList(formFilter.getCollections());
            dest.writeStringList(formFilter.getType());
            dest.writeStringList(formFilter.getKeywords());
        }
    }

    @Override
    public int describeContents() {
        // Nothing here writes file descriptors, so no content flags are reported.
        return 0;
    }

    /**
     * Android looks up this public static CREATOR field to rebuild the object from a Parcel.
     */
    public static final Creator<SearchPostRequest> CREATOR = new Creator<SearchPostRequest>() {
        @Override
        public SearchPostRequest createFromParcel(Parcel in) {
            return new SearchPostRequest(in);
        }

        @Override
        public SearchPostRequest[] newArray(int size) {
            return new SearchPostRequest[size];
        }
    };
}
