/*
 * Connects a CollectionItemAdapter.ViewHolder's six view fields to the views inside one item
 * layout, and later clears them. The constructor looks up each field by id in the source view and
 * casts it to the needed widget type. unbind drops the target and nulls those same fields, so each
 * binding can be undone only once.
 */
package evbevio.ole.com.evbevio.ui.collectionItem;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evbevio.ole.com.evbevio.R;

public class CollectionItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and null after unbind; a null value marks the binding as already
   * cleared.
   */
  private CollectionItemAdapter.ViewHolder target;

  @UiThread
  public CollectionItemAdapter$ViewHolder_ViewBinding(CollectionItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when source lacks the id, so the grid and list item layouts
    // must each contain all six ids.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'image'", ImageView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.authorName = Utils.findRequiredViewAsType(source, R.id.author_name, "field 'authorName'", TextView.class);
    target.viewsCount = Utils.findRequiredViewAsType(source, R.id.view_count, "field 'viewsCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionItemAdapter.ViewHolder target = this.target;
    // A second call throws here instead of passing, because the first call already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.image = null;
    target.container = null;
    target.description = null;
    target.authorName = null;
    target.viewsCount = null;
  }
}
