/*
 * Looks up the feedback form's views in a source view, stores them in the fragment's fields and
 * wires the send button to sendFeedback, and unbind undoes all of it. Each lookup throws an
 * exception naming the field or method when the id is absent or the view has the wrong type.
 */
package evbevio.ole.com.evbevio.ui.feedback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evbevio.ole.com.evbevio.R;

public class FeedbackFragment_ViewBinding implements Unbinder {
  private FeedbackFragment target;

  /**
   * Kept so unbind can detach the click listener from the send button.
   */
  private View view2131362056;

  @UiThread
  public FeedbackFragment_ViewBinding(final FeedbackFragment target, View source) {
    this.target = target;

    View view;
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    target.suggestion = Utils.findRequiredViewAsType(source, R.id.suggestion, "field 'suggestion'", EditText.class);
    target.emailErrorMessge = Utils.findRequiredViewAsType(source, R.id.email_error_message, "field 'emailErrorMessge'", TextView.class);
    target.suggestionErrorMessge = Utils.findRequiredViewAsType(source, R.id.suggestion_error_message, "field 'suggestionErrorMessge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.send_feedback, "method 'sendFeedback'");
    view2131362056 = view;
    // The debouncing listener drops further clicks until the main thread has run again after the
    // first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.sendFeedback(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackFragment target = this.target;
    // A second unbind throws, since the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.email = null;
    target.suggestion = null;
    target.emailErrorMessge = null;
    target.suggestionErrorMessge = null;

    view2131362056.setOnClickListener(null);
    view2131362056 = null;
  }
}
