/*
 * Inflates the detail_header layout into itself and offers setters for its image, title, author
 * and rating. The image is loaded by Glide from a url, and the same pdf_preview drawable shows
 * both while loading and on failure, so a slow load and a failed one look alike.
 */
package evbevio.ole.com.evbevio.utils.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import evbevio.ole.com.evbevio.R;

/**
 * The head of a detail screen: image, title, author and rating.
 */
public class DetailHeader extends LinearLayout {

    private ImageView image;
    private TextView title;
    private TextView author;
    private RatingBar rating;

    public DetailHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing attachToRoot as true makes this LinearLayout the parent of the inflated views,
        // which lets the findViewById calls below find them as its children.
        LayoutInflater.from(context).inflate(R.layout.detail_header, this, true);
        image = findViewById(R.id.image);
        title = findViewById(R.id.title);
        author = findViewById(R.id.author);
        rating = findViewById(R.id.rating);
    }

    public void setTitle(String title) {
        this.title.setText(title);
    }

    public void setAuthor(String author) {
        this.author.setText(author);
        // A null author hides the row with GONE, so it takes no space; any other value shows the
        // row, an empty string included.
        this.author.setVisibility(author == null ? View.GONE : View.VISIBLE);
    }

    public void setImageUrl(String url) {
        Glide.with(getContext()).load(url)
                .apply(new RequestOptions().placeholder(R.drawable.pdf_preview).error(R.drawable.pdf_preview))
                .into(image);
    }

    public void setRating(float rating) {
        this.rating.setRating(rating);
    }
}
