/*
 * Assigns a list row's title, container and count views to the holder's fields from the given row
 * view, and nulls them on unbind. Unlike the activity binding, it has no constructor that finds
 * the root view itself, so the row view must be passed in.
 */
package evbevio.ole.com.evbevio.ui.collection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evbevio.ole.com.evbevio.R;

public class CollectionAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CollectionAdapter.ViewHolder target;

    @UiThread
    public CollectionAdapter$ViewHolder_ViewBinding(CollectionAdapter.ViewHolder target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
        target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CollectionAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind throw instead of touching a cleared holder.
        this.target = null;

        target.title = null;
        target.container = null;
        target.count = null;
    }
}
