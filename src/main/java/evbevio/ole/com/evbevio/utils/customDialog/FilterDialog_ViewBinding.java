package evbevio.ole.com.evbevio.utils.customDialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;

import evbevio.ole.com.evbevio.R;

/**
 * Connects a FilterDialog to its inflated view. The constructor finds each required view by id,
 * stores it in the dialog's fields, and wires the Apply and Cancel buttons to onFilter and
 * onCancel. unbind reverses this by clearing those fields and button listeners, and it may run
 * only once per instance.
 */
public class FilterDialog_ViewBinding implements Unbinder {
  private FilterDialog target;

  /**
   * The two button views are kept so that unbind can remove their click listeners.
   */
  private View view2131361827;

  private View view2131361841;

  @UiThread
  public FilterDialog_ViewBinding(FilterDialog target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of the wrong type, makes the lookup fail, and the quoted text names
    // the field in that error.
    target.keywordsLayout = Utils.findRequiredViewAsType(source, R.id.value_keyword, "field 'keywordsLayout'", FlexboxLayout.class);
    target.sortValue = Utils.findRequiredViewAsType(source, R.id.sort_value, "field 'sortValue'", Spinner.class);
    target.orderValue = Utils.findRequiredViewAsType(source, R.id.order_value, "field 'orderValue'", Spinner.class);
    target.mediaValue = Utils.findRequiredViewAsType(source, R.id.media_value, "field 'mediaValue'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.apply, "method 'onFilter'");
    view2131361827 = view;
    // DebouncingOnClickListener drops further clicks that arrive right after one, so a quick
    // double tap does not apply the filters twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilter(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onCancel'");
    view2131361841 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterDialog target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.keywordsLayout = null;
    target.sortValue = null;
    target.orderValue = null;
    target.mediaValue = null;

    view2131361827.setOnClickListener(null);
    view2131361827 = null;
    view2131361841.setOnClickListener(null);
    view2131361841 = null;
  }
}
