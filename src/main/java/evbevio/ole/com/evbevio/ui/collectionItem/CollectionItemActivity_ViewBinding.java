/*
 * Binds the activity's list and refresh views to its fields and wires the change-layout and filter
 * buttons to onLayoutChangeClicked and onFilter. Each button is kept in a field so unbind can
 * remove its listener; unbind then drops the references it set, and a second call throws.
 */
package evbevio.ole.com.evbevio.ui.collectionItem;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evbevio.ole.com.evbevio.R;

public class CollectionItemActivity_ViewBinding implements Unbinder {
  private CollectionItemActivity target;

  private View view2131361847;

  private View view2131361916;

  @UiThread
  public CollectionItemActivity_ViewBinding(CollectionItemActivity target) {
    // Searches the whole window, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectionItemActivity_ViewBinding(final CollectionItemActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.change_layout, "method 'onLayoutChangeClicked'");
    view2131361847 = view;
    // The debouncing listener ignores a click that comes right after another, so a quick double
    // tap does not flip the layout twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLayoutChangeClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter, "method 'onFilter'");
    view2131361916 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onFilter(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionItemActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;

    // Removing the listeners stops the buttons from calling into the activity after unbind.
    view2131361847.setOnClickListener(null);
    view2131361847 = null;
    view2131361916.setOnClickListener(null);
    view2131361916 = null;
  }
}
