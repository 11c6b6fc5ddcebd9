/*
 * Fills a DetailFragment's seven LabelText fields from its inflated view by id, and clears them
 * again on unbind. Each lookup is required and checked against LabelText, so binding fails if the
 * layout is missing one of these ids or uses another view type. unbind may run only once, and
 * clearing the fields lets the fragment drop its references to the old view.
 */
package evbevio.ole.com.evbevio.utils.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evbevio.ole.com.evbevio.R;
import evbevio.ole.com.evbevio.utils.ui.LabelText;

public class DetailFragment_ViewBinding implements Unbinder {
  private DetailFragment target;

  @UiThread
  public DetailFragment_ViewBinding(DetailFragment target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the lookup fails.
    target.authorLayout = Utils.findRequiredViewAsType(source, R.id.author, "field 'authorLayout'", LabelText.class);
    target.publisherLayout = Utils.findRequiredViewAsType(source, R.id.publisher, "field 'publisherLayout'", LabelText.class);
    target.publicationLocationLayout = Utils.findRequiredViewAsType(source, R.id.publication_location, "field 'publicationLocationLayout'", LabelText.class);
    target.publicationYearLayout = Utils.findRequiredViewAsType(source, R.id.publication_year, "field 'publicationYearLayout'", LabelText.class);
    target.keywordsLayout = Utils.findRequiredViewAsType(source, R.id.keywords, "field 'keywordsLayout'", LabelText.class);
    target.totalPageLayout = Utils.findRequiredViewAsType(source, R.id.total_page, "field 'totalPageLayout'", LabelText.class);
    target.languagesLayout = Utils.findRequiredViewAsType(source, R.id.languages, "field 'languagesLayout'", LabelText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailFragment target = this.target;
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.authorLayout = null;
    target.publisherLayout = null;
    target.publicationLocationLayout = null;
    target.publicationYearLayout = null;
    target.keywordsLayout = null;
    target.totalPageLayout = null;
    target.languagesLayout = null;
  }
}
