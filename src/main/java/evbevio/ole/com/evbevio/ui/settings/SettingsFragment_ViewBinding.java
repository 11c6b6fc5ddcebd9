/*
 * Binds the four views of a SettingsFragment by id and clears them again. The constructor looks up
 * each id in the source view and casts it to the field's type. A missing view or a wrong type
 * fails right there, with the field name in the message. unbind sets all four fields to null and
 * works only once per binding.
 */
package evbevio.ole.com.evbevio.ui.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evbevio.ole.com.evbevio.R;

public class SettingsFragment_ViewBinding implements Unbinder {
  private SettingsFragment target;

  @UiThread
  public SettingsFragment_ViewBinding(SettingsFragment target, View source) {
    this.target = target;

    target.switchLabel = Utils.findRequiredViewAsType(source, R.id.switch_label, "field 'switchLabel'", TextView.class);
    target.switchDetail = Utils.findRequiredViewAsType(source, R.id.switch_detail, "field 'switchDetail'", TextView.class);
    target.toggleSwitch = Utils.findRequiredViewAsType(source, R.id.switch_toggle, "field 'toggleSwitch'", Switch.class);
    target.changeUrl = Utils.findRequiredViewAsType(source, R.id.urL_change, "field 'changeUrl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsFragment target = this.target;
    // target is cleared by the first unbind, so a second call ends up here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchLabel = null;
    target.switchDetail = null;
    target.toggleSwitch = null;
    target.changeUrl = null;
  }
}
