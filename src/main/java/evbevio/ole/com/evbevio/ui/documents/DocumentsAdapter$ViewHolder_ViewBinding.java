/*
 * Fills the card holder's image, title and container fields from a list_common_item row and
 * requires the container to be a CardView. Each lookup throws if its id is missing or has another
 * type. unbind may run only once and nulls the three fields, so the holder stops referencing the
 * row's views.
 */
package evbevio.ole.com.evbevio.ui.documents;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evbevio.ole.com.evbevio.R;

public class DocumentsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DocumentsAdapter.ViewHolder target;

  @UiThread
  public DocumentsAdapter$ViewHolder_ViewBinding(DocumentsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.container, "field 'cardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DocumentsAdapter.ViewHolder target = this.target;
    // Target doubles as the bound flag, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.title = null;
    target.cardView = null;
  }
}
