/*
 * Binds each Video's title and thumbnail and starts VideoActivity with the video's id on a tap.
 * The thumbnail is loaded with Glide from the full url that ValidationHelper builds from the
 * stored value. The list is the caller's own, read by position, so its owner fills it and notifies
 * the adapter.
 */
package evbevio.ole.com.evbevio.ui.videos;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import evbevio.ole.com.evbevio.R;
import evbevio.ole.com.evbevio.db.model.Video;
import evbevio.ole.com.evbevio.ui.video.VideoActivity;
import evbevio.ole.com.evbevio.utils.helper.ValidationHelper;

import java.util.List;

/**
 * Shows each Video as a card; a tap opens the video's screen.
 */
public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.ViewHolder> {
    private Context context;
    /**
     * Read by position on each bind; this adapter never changes it.
     */
    private List<Video> videos;

    public VideoListAdapter(Context context, List<Video> videos) {
        this.context = context;
        this.videos = videos;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.list_common_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Video video = videos.get(position);
        holder.title.setText(video.getTitle());
        // Tied to the adapter's context; the pdf_preview drawable shows while loading and stays if
        // the load fails.
        Glide.with(context)
                .load(ValidationHelper.getFullUrl(video.getThumbnail()))
                .apply(new RequestOptions().error(R.drawable.pdf_preview).placeholder(R.drawable.pdf_preview))
                .into(holder.image);
        // The id is captured per bind, so a recycled card opens the video it currently shows.
        holder.itemView.setOnClickListener(v -> context.startActivity(VideoActivity.createIntent(context, video.getId())));
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView image;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            image = itemView.findViewById(R.id.image);
        }
    }
}
