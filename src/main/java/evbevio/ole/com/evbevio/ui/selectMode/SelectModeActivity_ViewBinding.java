/*
 * Wires the local and remote buttons of SelectModeActivity to its single onLocalClicked handler
 * and removes those listeners again. Each button gets a DebouncingOnClickListener, so rapid
 * repeated taps are filtered before they reach the handler.
 */
package evbevio.ole.com.evbevio.ui.selectMode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evbevio.ole.com.evbevio.R;

public class SelectModeActivity_ViewBinding implements Unbinder {
  private SelectModeActivity target;

  private View localView;

  private View remoteView;

  @UiThread
  public SelectModeActivity_ViewBinding(SelectModeActivity target) {
    // The one-argument form binds against the activity window's decor view, so ids are searched in
    // the whole content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectModeActivity_ViewBinding(final SelectModeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.local, "method 'onLocalClicked'");
    localView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLocalClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.remote, "method 'onLocalClicked'");
    remoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLocalClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectModeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the listeners drops their references to the activity, which they hold through
    // target.
    localView.setOnClickListener(null);
    localView = null;
    remoteView.setOnClickListener(null);
    remoteView = null;
  }
}
