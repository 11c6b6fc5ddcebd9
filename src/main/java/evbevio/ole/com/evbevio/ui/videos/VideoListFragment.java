/*
 * Pages come from VideoRepository.getVideoUploadList over the injected ApiInterface and are
 * appended to the list the adapter reads. page holds the last requested page, and isFirstTime
 * marks that the next result replaces the list instead of extending it. The swipe layout's
 * refreshing state serves as the loading flag: getVideos sets it, both outcomes clear it, and the
 * scroll listener only asks for another page while it is off. Every request goes into one
 * composite that is cleared on destroy.
 */
package evbevio.ole.com.evbevio.ui.videos;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;

import evbevio.ole.com.evbevio.R;
import evbevio.ole.com.evbevio.db.model.Video;
import evbevio.ole.com.evbevio.db.repository.VideoRepository;
import evbevio.ole.com.evbevio.network.ApiInterface;
import evbevio.ole.com.evbevio.ui.base.BaseFragment;
import evbevio.ole.com.evbevio.utils.helper.GridRecyclerView;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Paged two-column grid of videos, the counterpart of AudioListFragment: page 1 first, the next
 * page on scrolling to the end, page 1 again on pull-to-refresh.
 */
public class VideoListFragment extends BaseFragment {

    /**
     * Injected in onViewCreated; left non-private so the generated injector can assign it.
     */
    @Inject ApiInterface api;
    private GridRecyclerView recyclerView;
    private ProgressBar progressBar;
    private SwipeRefreshLayout swipeRefreshLayout;
    private List<Video> videos = new ArrayList<>();
    private VideoListAdapter adapter;
    private VideoRepository repository;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Number of the page last asked for, starting at 1; raised on scroll, set back to 1 on
     * refresh, lowered again when a request fails.
     */
    private int page = 1;
    /**
     * True until a result arrives, then false; set again on refresh so the next page 1 replaces
     * the old items.
     */
    private boolean isFirstTime = true;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_audios, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getApp().getComponent().inject(this);
        setTitle("Videos");
        recyclerView = view.findViewById(R.id.recyclerView);
        progressBar = view.findViewById(R.id.progress_bar);
        swipeRefreshLayout = view.findViewById(R.id.refresh);
        repository = new VideoRepository(api);
        adapter = new VideoListAdapter(getContext(), videos);
        // Two columns; the scroll check below casts to GridLayoutManager, so the manager must stay
        // of that type.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Not while a page is still loading: the spinner stays on until it arrives or fails.
                if (!swipeRefreshLayout.isRefreshing()
                        && ((GridLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition() == adapter.getItemCount() - 1) {
                    progressBar.setVisibility(View.VISIBLE);
                    // With 20 items loaded, this runs once position 19 is visible and asks for
                    // page 2 after page 1.
                    page++;
                    getVideos(page);
                }
            }
        });
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // Resetting both fields makes the refreshed page 1 replace the list when it arrives,
            // instead of being appended.
            page = 1;
            isFirstTime = true;
            getVideos(page);
        });
        getVideos(page);
    }

    private void getVideos(int page) {
        // Marks a request as running, so the scroll listener asks for no further page until this
        // one ends.
        swipeRefreshLayout.setRefreshing(true);
        compositeDisposable.add(repository.getVideoUploadList(page).subscribe(videoList -> {
            swipeRefreshLayout.setRefreshing(false);
            progressBar.setVisibility(View.GONE);
            // A null results list leaves the items unchanged.
            if (videoList.getResults() != null) {
                updateView(videoList.getResults());
            }
        }, error -> {
            swipeRefreshLayout.setRefreshing(false);
            progressBar.setVisibility(View.GONE);
            // The failed page is asked for again on the next scroll to the end.
            this.page--;
            showError(error.getLocalizedMessage());
        }));
    }

    private void updateView(List<Video> uploads) {
        // The first result after start or refresh clears the old items and replays the grid's
        // entry animation; later pages are only appended.
        if (isFirstTime) {
            isFirstTime = false;
            videos.clear();
            recyclerView.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(getContext(), R.anim.grid_layout_animation_from_bottom));
            // Makes the layout animation run on the next layout pass, which the
            // notifyDataSetChanged below brings about.
            recyclerView.scheduleLayoutAnimation();
        }
        videos.addAll(uploads);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes any page request still running, so its callback no longer touches the views
        // after destruction.
        compositeDisposable.clear();
    }
}
