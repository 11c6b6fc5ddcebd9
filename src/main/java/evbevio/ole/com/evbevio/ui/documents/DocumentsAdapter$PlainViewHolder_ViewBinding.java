/*
 * Fills the plain holder's image, title and container fields from a row view and clears them
 * again. Unlike the card binding, this one requires the container to be a LinearLayout, so any
 * custom row layout given to DocumentsAdapter must provide that type or the lookup throws.
 */
package evbevio.ole.com.evbevio.ui.documents;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evbevio.ole.com.evbevio.R;

public class DocumentsAdapter$PlainViewHolder_ViewBinding implements Unbinder {
  private DocumentsAdapter.PlainViewHolder target;

  @UiThread
  public DocumentsAdapter$PlainViewHolder_ViewBinding(DocumentsAdapter.PlainViewHolder target,
      View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.container, "field 'cardView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DocumentsAdapter.PlainViewHolder target = this.target;
    // A second unbind fails because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.title = null;
    target.cardView = null;
  }
}
