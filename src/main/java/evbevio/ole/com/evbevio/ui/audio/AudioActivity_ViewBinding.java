/*
 * ButterKnife binding for AudioActivity. The constructor finds the image, title and play views
 * under the source view, assigns them to the activity, and routes play clicks to onPlayClicked.
 * unbind reverses this.
 */
package evbevio.ole.com.evbevio.ui.audio;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evbevio.ole.com.evbevio.R;

public class AudioActivity_ViewBinding implements Unbinder {
  private AudioActivity target;

  /**
   * Kept so unbind can detach the click listener from the play view.
   */
  private View view2131362005;

  @UiThread
  public AudioActivity_ViewBinding(AudioActivity target) {
    // With no source given, the activity's decor view is used as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AudioActivity_ViewBinding(final AudioActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type, naming the field in the message.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.play, "method 'onPlayClicked'");
    view2131362005 = view;
    // The debouncing listener drops rapid repeat clicks, so the dialog is not opened twice by one
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioActivity target = this.target;
    // A second unbind call fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.title = null;

    view2131362005.setOnClickListener(null);
    view2131362005 = null;
  }
}
