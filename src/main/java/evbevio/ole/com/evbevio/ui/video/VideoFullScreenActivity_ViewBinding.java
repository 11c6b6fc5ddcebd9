/*
 * Binds the five views of a VideoFullScreenActivity by id and clears them again. The one-argument
 * constructor searches the window's decor view. The two-argument one looks up each id in the given
 * view and casts it to the field's type, and fails right there with the field name if a view is
 * missing or of the wrong type. unbind sets all five fields to null and is allowed once.
 */
package evbevio.ole.com.evbevio.ui.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evbevio.ole.com.evbevio.R;

public class VideoFullScreenActivity_ViewBinding implements Unbinder {
  private VideoFullScreenActivity target;

  @UiThread
  public VideoFullScreenActivity_ViewBinding(VideoFullScreenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoFullScreenActivity_ViewBinding(VideoFullScreenActivity target, View source) {
    this.target = target;

    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    target.videoNavigation = Utils.findRequiredViewAsType(source, R.id.video_navigation, "field 'videoNavigation'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoFullScreenActivity target = this.target;
    // target is set to null by the first unbind, so a repeated call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
    target.seekBar = null;
    target.time = null;
    target.container = null;
    target.videoNavigation = null;
  }
}
