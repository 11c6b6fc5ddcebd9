/*
 * Shows a list of Audio items as cards in a RecyclerView, each with a title and a thumbnail loaded
 * through Glide. The owner changes the list it passed in and then notifies the adapter, and item
 * clicks go to the Actions listener with the Audio stored on the card.
 */
package evbevio.ole.com.evbevio.ui.audios;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import evbevio.ole.com.evbevio.R;
import evbevio.ole.com.evbevio.db.model.Audio;
import evbevio.ole.com.evbevio.utils.helper.ValidationHelper;

import java.util.List;

public class AudioListAdapter extends RecyclerView.Adapter<AudioListAdapter.ViewHolder> {
    private Context context;
    /**
     * Same list object the caller passed in; getItemCount and onBindViewHolder read it live, so
     * changes by the caller show after a notify call.
     */
    private List<Audio> audios;
    private AudioListContract.Actions listener;

    public AudioListAdapter(Context context, List<Audio> audios, AudioListContract.Actions listener) {
        this.context = context;
        this.audios = audios;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        LayoutInflater inflater = LayoutInflater.from(context);
        view = inflater.inflate(R.layout.list_common_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Audio audio = audios.get(position);
        holder.title.setText(audio.getTitle());
        // The same audio_preview drawable shows while the thumbnail loads and stays in place if
        // loading fails.
        Glide.with(context)
                .load(ValidationHelper.getFullUrl(audio.getThumbnail()))
                .apply(new RequestOptions().error(R.drawable.audio_preview)
                        .placeholder(R.drawable.audio_preview))
                .into(holder.image);
        // The tag is reset on every bind, so a recycled holder's click reports the Audio now at
        // its position, not the one it showed before.
        holder.cardView.setTag(audio);
        holder.cardView.setOnClickListener(new CardClickListener());
    }

    @Override
    public int getItemCount() {
        return audios.size();
    }

    private class CardClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // A null listener makes card clicks do nothing.
            if (listener != null)
                listener.onCardClick((Audio) view.getTag());
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.container) CardView cardView;
        @BindView(R.id.title) TextView title;
        @BindView(R.id.image) ImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
