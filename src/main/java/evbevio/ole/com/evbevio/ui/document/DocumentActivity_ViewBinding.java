/*
 * Connects DocumentActivity's annotated fields to views found under a root view and routes clicks
 * on the download layout and on the read-book button to the activity's onReadBookClicked. Every
 * lookup is required, so the root must already hold the activity's layout. unbind reverses the
 * work exactly once: it nulls the fields and detaches both click listeners.
 */
package evbevio.ole.com.evbevio.ui.document;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evbevio.ole.com.evbevio.R;
import evbevio.ole.com.evbevio.utils.ui.DetailHeader;
import evbevio.ole.com.evbevio.utils.ui.DetailTabLayout;

public class DocumentActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value marks the bindings as released and makes a second
   * unbind throw.
   */
  private DocumentActivity target;

  /**
   * Kept only so that unbind can remove the click listener set on this view.
   */
  private View downloadClickView;

  private View readBookClickView;

  @UiThread
  public DocumentActivity_ViewBinding(DocumentActivity target) {
    // Searches the window's decor view, so the content view must already be set or the required
    // lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DocumentActivity_ViewBinding(final DocumentActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type, and the quoted
    // text names the field in that error.
    target.header = Utils.findRequiredViewAsType(source, R.id.header_detail, "field 'header'", DetailHeader.class);
    target.detailTabLayout = Utils.findRequiredViewAsType(source, R.id.detail_tab_layout, "field 'detailTabLayout'", DetailTabLayout.class);
    view = Utils.findRequiredView(source, R.id.download, "field 'downloadLayout' and method 'onReadBookClicked'");
    target.downloadLayout = Utils.castView(view, R.id.download, "field 'downloadLayout'", LinearLayout.class);
    downloadClickView = view;
    // Debounced, so taps repeated in quick succession are dropped. The download area and the
    // read-book button both call onReadBookClicked, so any difference between them rests on the
    // view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onReadBookClicked(v);
      }
    });
    target.downloadIcon = Utils.findRequiredViewAsType(source, R.id.download_icon, "field 'downloadIcon'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.read_book, "field 'readBookBtn' and method 'onReadBookClicked'");
    target.readBookBtn = Utils.castView(view, R.id.read_book, "field 'readBookBtn'", TextView.class);
    readBookClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onReadBookClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DocumentActivity target = this.target;
    // A null target means an earlier unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.detailTabLayout = null;
    target.downloadLayout = null;
    target.downloadIcon = null;
    target.progressBar = null;
    target.readBookBtn = null;

    // Removing the listeners drops their references to the activity, so these views no longer keep
    // it reachable.
    downloadClickView.setOnClickListener(null);
    downloadClickView = null;
    readBookClickView.setOnClickListener(null);
    readBookClickView = null;
  }
}
