/*
 * Binds the image and title views of a VideoActivity and sends clicks on the play view to
 * onPlayClicked. The one-argument constructor searches the activity window's decor view. Clicks go
 * through ButterKnife's debouncing listener rather than straight to the activity. unbind clears
 * the fields and detaches the click listener, and it throws if it is called twice.
 */
package evbevio.ole.com.evbevio.ui.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evbevio.ole.com.evbevio.R;

public class VideoActivity_ViewBinding implements Unbinder {
  private VideoActivity target;

  /**
   * Holds the play view so that unbind can detach its listener later.
   */
  private View view2131362005;

  @UiThread
  public VideoActivity_ViewBinding(VideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoActivity_ViewBinding(VideoActivity target, View source) {
    this.target = target;

    View view;
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.play, "method 'onPlayClicked'");
    view2131362005 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPlayClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.title = null;

    // Detaching the listener keeps later clicks from reaching the released activity.
    view2131362005.setOnClickListener(null);
    view2131362005 = null;
  }
}
