/*
 * Connects an AudioListAdapter.ViewHolder to the card, image and title views of one list item: the
 * constructor fills the holder's three fields, and unbind clears them again, once only.
 */
package evbevio.ole.com.evbevio.ui.audios;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evbevio.ole.com.evbevio.R;

public class AudioListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AudioListAdapter.ViewHolder target;

  @UiThread
  public AudioListAdapter$ViewHolder_ViewBinding(AudioListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when the id is absent from the item view or its
    // view has a different type.
    target.cardView = Utils.findRequiredViewAsType(source, R.id.container, "field 'cardView'", CardView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardView = null;
    target.image = null;
    target.title = null;
  }
}
