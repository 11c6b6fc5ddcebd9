/*
 * Shows uploaded audio items in a two-column grid, loading them page by page from an
 * AudioListPresenter as the user scrolls to the end and reloading from page 1 on swipe-to-refresh.
 * The fragment owns the item list shared with the adapter, and updateView either replaces or
 * extends it depending on isFirstTime. The presenter calls setRefresh around each request and
 * error on failure, which steps the page counter back. Card taps only show a toast.
 */
package evbevio.ole.com.evbevio.ui.audios;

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
import android.view.animation.LayoutAnimationController;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import evbevio.ole.com.evbevio.R;
import evbevio.ole.com.evbevio.db.model.Audio;
import evbevio.ole.com.evbevio.db.repository.AudioRepository;
import evbevio.ole.com.evbevio.network.ApiInterface;
import evbevio.ole.com.evbevio.ui.base.BaseFragment;
import evbevio.ole.com.evbevio.utils.helper.GridRecyclerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AudioListFragment extends BaseFragment implements AudioListContract.View, AudioListContract.Actions{

    @Inject ApiInterface api;
    @BindView(R.id.recyclerView) GridRecyclerView recyclerView;
    @BindView(R.id.progress_bar) ProgressBar progressBar;
    @BindView(R.id.refresh) SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Same list object the adapter reads; only updateView changes its contents, always followed by
     * notifyDataSetChanged.
     */
    private List<Audio> audios;
    private AudioListAdapter adapter;
    private RecyclerView.LayoutManager layoutManager;
    private AudioRepository repository;
    private AudioListContract.Presenter presenter;
    /**
     * Number of the last page asked for; starts at 1, grows by one per scroll to the end and goes
     * back to 1 on refresh.
     */
    private int page = 1;
    /**
     * When true the next updateView replaces the list instead of appending to it; refresh sets it
     * again.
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
        // Injection must come before the repository is built because it supplies api, and binding
        // must come before init, which uses the bound views; the first page is requested only
        // after init has created the list and adapter that updateView fills.
        getApp().getComponent().inject(this);
        ButterKnife.bind(this, view);
        repository = new AudioRepository(api);
        presenter = new AudioListPresenter(this, repository);
        init();
        presenter.getAudioUploads(page);
    }

    private void init() {
        audios = new ArrayList<>();
        layoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new AudioListAdapter(getContext(), audios, this);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast depends on init having installed a GridLayoutManager.
                GridLayoutManager gridLayoutManager = (GridLayoutManager)recyclerView.getLayoutManager();
                // load the next page once the last item is visible, and not while a page is still
                // loading: the presenter keeps the spinner on until the page arrives or fails
                if (!swipeRefreshLayout.isRefreshing()
                        && gridLayoutManager.findLastVisibleItemPosition() == adapter.getItemCount() - 1) {
                    progressBar.setVisibility(View.VISIBLE);
                    page++;
                    presenter.getAudioUploads(page);
                }
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // As in DocumentsFragment, page 1 then replaces the list instead of being appended.
                page = 1;
                isFirstTime = true;
                presenter.getAudioUploads(page);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing pending requests here stops presenter callbacks from reaching this fragment's
        // views after it is destroyed.
        presenter.disposeObserver();
    }

    @Override
    public void updateView(List<Audio> uploads) {
        progressBar.setVisibility(View.GONE);
        // Example: page 1 returns 10 items and replaces the empty list; scrolling to the end loads
        // page 2, whose 10 items are appended for 20; after a refresh the next response replaces
        // all 20.
        if (isFirstTime){
            isFirstTime = false;
            audios.clear();
            final LayoutAnimationController controller =
                    AnimationUtils.loadLayoutAnimation(recyclerView.getContext(), R.anim.grid_layout_animation_from_bottom);
            recyclerView.setLayoutAnimation(controller);
            recyclerView.scheduleLayoutAnimation();
        }
        audios.addAll(uploads);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setRefresh(boolean status) {
        swipeRefreshLayout.setRefreshing(status);
        // Also hides the bottom progress bar shown by the scroll listener once a request ends,
        // whether it completed or failed.
        if (!status) progressBar.setVisibility(View.GONE);
    }

    @Override
    public void error(String message) {
        // The failed page is asked for again on the next scroll to the end.
        page--;
        showError(message);
    }

    @Override
    public void onCardClick(Audio audio) {
        Toast.makeText(getContext(), "This feature will be available in next release", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

}
