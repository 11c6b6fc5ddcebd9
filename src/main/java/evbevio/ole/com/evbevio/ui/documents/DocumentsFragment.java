/*
 * Shows documents in a two-column grid that loads one page at a time. After injection and view
 * binding, onViewCreated builds the list, adapter and listeners, then asks the presenter for page
 * 1. Scrolling to the last item asks for the next page, and a swipe refresh starts again at page
 * 1. The presenter answers through updateView, refresh and error, which append rows, switch the
 * spinners off and step the page counter back.
 */
package evbevio.ole.com.evbevio.ui.documents;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import evbevio.ole.com.evbevio.R;
import evbevio.ole.com.evbevio.db.AppDatabase;
import evbevio.ole.com.evbevio.db.model.Document;
import evbevio.ole.com.evbevio.db.repository.DocumentRepository;
import evbevio.ole.com.evbevio.network.ApiInterface;
import evbevio.ole.com.evbevio.ui.base.BaseFragment;
import evbevio.ole.com.evbevio.ui.document.DocumentActivity;
import evbevio.ole.com.evbevio.utils.helper.GridRecyclerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DocumentsFragment extends BaseFragment implements DocumentsContract.View,
    DocumentsContract.Actions {

  @BindView(R.id.recyclerView)
  GridRecyclerView recyclerView;

  @BindView(R.id.progress_bar)
  ProgressBar progressBar;

  @BindView(R.id.refresh)
  SwipeRefreshLayout refreshLayout;

  @Inject
  ApiInterface api;

  @Inject
  AppDatabase db;

  /**
   * Created in onViewCreated from the injected api and db, so it exists only after injection.
   */
  private DocumentRepository repository;

  /**
   * Shared with the adapter: updateView changes this very list and then notifies the adapter.
   */
  private List<Document> documents;
  private RecyclerView.LayoutManager layoutManager;
  private DocumentsAdapter adapter;
  private DocumentsContract.Presenter presenter;
  /**
   * Number of the last page requested. It starts at 1 and drops by one when a load fails.
   */
  private int page = 1;
  /**
   * True when the next result should replace the rows instead of extending them. It is set at
   * start and on a swipe refresh.
   */
  private boolean isFirstTime = true;

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View view = inflater.inflate(R.layout.fragment_documents, container, false);
    return view;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Must come before the repository is built below, since that reads api and db.
    getApp().getComponent().inject(this);
    ButterKnife.bind(this, view);
    // Needs the bound views, and must run before the first load so that the list and adapter exist
    // when results arrive.
    init();
    repository = new DocumentRepository(api, db);
    presenter = new DocumentsPresenter(this, repository);
    presenter.getDocumentList(page);
  }

  private void init() {
    documents = new ArrayList<>();
    layoutManager = new GridLayoutManager(getContext(), 2);
    adapter = new DocumentsAdapter(getContext(), documents, this, 0);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setAdapter(adapter);
    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(RecyclerView recycler, int dx, int dy) {
        super.onScrolled(recycler, dx, dy);
        int lastPositionItem =
            ((GridLayoutManager) recycler.getLayoutManager()).findLastVisibleItemPosition();
        // Reaching the last item requests the next page. For example, after page 1 returns 10
        // items, seeing item 9 asks for page 2. Not while a page is still loading: the presenter
        // keeps the spinner on until the page arrives or fails.
        if (!refreshLayout.isRefreshing() && lastPositionItem == adapter.getItemCount() - 1) {
          // This bottom spinner marks a next-page load, and updateView or refresh(false) hides it.
          progressBar.setVisibility(View.VISIBLE);
          page++;
          presenter.getDocumentList(page);
        }
      }
    });

    refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        // Resetting both makes the next updateView clear the old rows and replay the entry
        // animation, so after a refresh only page 1 is shown.
        page = 1;
        isFirstTime = true;
        presenter.getDocumentList(page);
      }
    });
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Cancels pending page loads so their callbacks no longer reach this fragment's views.
    presenter.disposeObserver();
  }

  @Override
  public void updateView(List<Document> documents) {
    progressBar.setVisibility(View.GONE);
    // Only the first page after start or refresh clears the rows and animates them in. Later pages
    // are appended, so 10 rows plus a page of 10 makes 20.
    if (isFirstTime) {
      isFirstTime = false;
      this.documents.clear();
      LayoutAnimationController controller =
          AnimationUtils.loadLayoutAnimation(recyclerView.getContext(),
              R.anim.grid_layout_animation_from_bottom);
      recyclerView.setLayoutAnimation(controller);
      recyclerView.scheduleLayoutAnimation();
    }
    this.documents.addAll(documents);
    adapter.notifyDataSetChanged();
  }

  @Override
  public void refresh(boolean isRefreshing) {
    refreshLayout.setRefreshing(isRefreshing);
    // Also hides the bottom spinner, so the spinner shown by the scroll listener goes away when a
    // load ends.
    if (!isRefreshing) progressBar.setVisibility(View.GONE);
  }

  @Override
  public void success(String message) {
    showSuccess(message);
  }

  @Override
  public void onStart() {
    super.onStart();
  }

  @Override
  public void error(String message) {
    // The failed page is asked for again on the next scroll to the end.
    page--;
    showError(message);
  }

  @Override
  public void onDocumentClick(Document document) {
    startActivity(DocumentActivity.createIntent(getContext(), document.getId()));
  }
}
