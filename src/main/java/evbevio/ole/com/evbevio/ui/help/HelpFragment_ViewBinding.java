/*
 * Connects HelpFragment's ten annotated view fields to a view hierarchy and disconnects them
 * again. The constructor looks up each id in source and casts the view to the field's type,
 * failing when a view is absent or of another type. unbind nulls the same fields, so the fragment
 * keeps no views through them.
 */
package evbevio.ole.com.evbevio.ui.help;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evbevio.ole.com.evbevio.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class HelpFragment_ViewBinding implements Unbinder {
  private HelpFragment target;

  @UiThread
  public HelpFragment_ViewBinding(HelpFragment target, View source) {
    this.target = target;

    // The quoted field name in each lookup appears only in the failure message, to say which field
    // could not be bound.
    target.introQueView = Utils.findRequiredViewAsType(source, R.id.intro_que, "field 'introQueView'", TextView.class);
    target.featureQueView = Utils.findRequiredViewAsType(source, R.id.feature_que, "field 'featureQueView'", TextView.class);
    target.majorQueView = Utils.findRequiredViewAsType(source, R.id.major_que, "field 'majorQueView'", TextView.class);
    target.feedbackQueView = Utils.findRequiredViewAsType(source, R.id.feedback_que, "field 'feedbackQueView'", TextView.class);
    target.epathQueView = Utils.findRequiredViewAsType(source, R.id.about_que, "field 'epathQueView'", TextView.class);
    target.introAnsView = Utils.findRequiredViewAsType(source, R.id.intro_ans, "field 'introAnsView'", HtmlTextView.class);
    target.featureAnsView = Utils.findRequiredViewAsType(source, R.id.feature_ans, "field 'featureAnsView'", HtmlTextView.class);
    target.majorAnsView = Utils.findRequiredViewAsType(source, R.id.major_ans, "field 'majorAnsView'", HtmlTextView.class);
    target.feedbackAnsView = Utils.findRequiredViewAsType(source, R.id.feedback_ans, "field 'feedbackAnsView'", HtmlTextView.class);
    target.aboutAns = Utils.findRequiredViewAsType(source, R.id.about_ans, "field 'aboutAns'", HtmlTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared before the fields, so a second unbind call finds null and throws instead
    // of clearing twice. @CallSuper requires any subclass that overrides unbind to call this
    // version.
    HelpFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.introQueView = null;
    target.featureQueView = null;
    target.majorQueView = null;
    target.feedbackQueView = null;
    target.epathQueView = null;
    target.introAnsView = null;
    target.featureAnsView = null;
    target.majorAnsView = null;
    target.feedbackAnsView = null;
    target.aboutAns = null;
  }
}
