/*
 * Finds the description and empty-message TextViews in a DescriptionFragment's view and assigns
 * them to its fields; unbind clears both fields and the target, and a second call throws
 * IllegalStateException.
 */
package evbevio.ole.com.evbevio.utils.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evbevio.ole.com.evbevio.R;

public class DescriptionFragment_ViewBinding implements Unbinder {
  private DescriptionFragment target;

  @UiThread
  public DescriptionFragment_ViewBinding(DescriptionFragment target, View source) {
    this.target = target;

    // The lookup fails if either id is missing from the layout or is not a TextView.
    target.descriptionText = Utils.findRequiredViewAsType(source, R.id.description, "field 'descriptionText'", TextView.class);
    target.noDescription = Utils.findRequiredViewAsType(source, R.id.empty_message, "field 'noDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DescriptionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.descriptionText = null;
    target.noDescription = null;
  }
}
