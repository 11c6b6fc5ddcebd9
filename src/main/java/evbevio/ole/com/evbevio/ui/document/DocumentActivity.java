/*
 * Shows one document's details and lets the user read it or download its PDF. onCreate injects the
 * database, API and preferences, builds the repositories and presenter, and asks the presenter for
 * the document by the key in the launching intent. It also reads whether a local copy exists and
 * whether a local server is set. The presenter answers through updateView, refresh, success and
 * error. updateView fills the header and three tab pages, and the read and download buttons branch
 * on the local-copy and server flags. Downloading needs write-storage permission, which
 * EasyPermissions requests; its result leads back to downloadFile.
 */
package evbevio.ole.com.evbevio.ui.document;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import evbevio.ole.com.evbevio.App;
import evbevio.ole.com.evbevio.R;
import evbevio.ole.com.evbevio.db.AppDatabase;
import evbevio.ole.com.evbevio.db.model.Document;
import evbevio.ole.com.evbevio.db.model.Download;
import evbevio.ole.com.evbevio.db.repository.DocumentRepository;
import evbevio.ole.com.evbevio.db.repository.DownloadRepostory;
import evbevio.ole.com.evbevio.network.ApiInterface;
import evbevio.ole.com.evbevio.ui.base.BaseActivity;
import evbevio.ole.com.evbevio.ui.pdf.OnlinePdfActivity;
import evbevio.ole.com.evbevio.ui.pdf.PdfActivity;
import evbevio.ole.com.evbevio.ui.pdf.ReadPdfActivity;
import evbevio.ole.com.evbevio.utils.fragments.DescriptionFragment;
import evbevio.ole.com.evbevio.utils.fragments.DetailFragment;
import evbevio.ole.com.evbevio.utils.fragments.DetailViewAdapter;
import evbevio.ole.com.evbevio.utils.fragments.Frag;
import evbevio.ole.com.evbevio.utils.fragments.ReviewFragment;
import evbevio.ole.com.evbevio.utils.helper.DownloadHelper;
import evbevio.ole.com.evbevio.utils.helper.NotificationHelper;
import evbevio.ole.com.evbevio.utils.helper.ValidationHelper;
import evbevio.ole.com.evbevio.utils.ui.DetailHeader;
import evbevio.ole.com.evbevio.utils.ui.DetailTabLayout;

import java.io.File;
import java.util.List;
import java.util.concurrent.ExecutionException;

import javax.inject.Inject;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class DocumentActivity extends BaseActivity implements DocumentContract.View, EasyPermissions.PermissionCallbacks {

    /**
     * Intent extra key for the document key; createIntent writes it and onCreate reads it.
     */
    public static final String DOCUMENT = "document";

    /**
     * Request code passed to EasyPermissions for the storage permission request.
     */
    private static final int PERMISSION_ASK = 123;

    private DocumentContract.Presenter presenter;

    @BindView(R.id.header_detail)
    DetailHeader header;


    @BindView(R.id.download_icon)
    ImageView downloadIcon;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.download)
    LinearLayout downloadLayout;

    @BindView(R.id.detail_tab_layout)
    DetailTabLayout detailTabLayout;

    private DetailViewAdapter adapter;
    private Document document;

    private DocumentRepository repository;

    @BindView(R.id.read_book)
    TextView readBookBtn;

    @Inject
    AppDatabase db;

    /**
     * Assigned only in onCreate. It chooses the download button's colour and clickability and the
     * path used to read the document.
     */
    private boolean isDownloaded;

    @Inject
    ApiInterface api;

    NotificationHelper notificationHelper;

    @Inject
    SharedPreferences preferences;

    private DownloadRepostory downloadRepostory;

    /**
     * True when the remote_url preference is false.
     */
    private boolean isLocalServer;

    private String localPdfUrl;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_document);
        ((App) getApplication()).getComponent().inject(this);
        // Binding must come after setContentView so that the bound ids exist in the inflated
        // layout.
        ButterKnife.bind(this);

        notificationHelper = new NotificationHelper(getApplicationContext());



        downloadRepostory = new DownloadRepostory(db.getDownloadDao());

        documentKey = getIntent().getStringExtra(DOCUMENT);

        repository = new DocumentRepository(api, db);
        presenter = new DocumentPresenter(this, repository);
        // The document arrives later through updateView. presenter.isDownloaded returns the stored
        // download or null, so a non-null result means a local copy exists.
        presenter.getDocument(documentKey);

        isDownloaded = presenter.isDownloaded(documentKey) != null;

        // A missing preference means the remote server, because the default is true.
        isLocalServer = !preferences.getBoolean("remote_url", true);

        if(isLocalServer)
            localPdfUrl = "http://"+preferences.getString("local_url","");


    }



    @Override
    public void updateView(Document document) {
        this.document = document;
        // A null document leaves the screen as it was.
        if(this.document!=null) {
            // When a local copy exists, the download button is grey and cannot be clicked.
            downloadLayout.setClickable(!isDownloaded);
            downloadLayout.setBackgroundColor(getResources().getColor(isDownloaded? R.color.colorGrey:R.color.colorPrimary));
            String author = null;
            // The header shows only the first author's name; an empty author list leaves it null.
            if(this.document.getDocumentAuthors().size()>0)
                author = this.document.getDocumentAuthors().get(0).getName();
            header.setAuthor(author);
            header.setImageUrl(ValidationHelper.getFullUrl(this.document.getThumbnail()));
            // The rating is the constant 4 and is not read from the document.
            header.setRating(4f);
            header.setTitle(this.document.getTitle());
            // A new adapter is made on each call, so every updateView rebuilds all three tabs.
            adapter = new DetailViewAdapter(getSupportFragmentManager());

            Frag page = new Frag();
            DetailFragment detailFragment = new DetailFragment();
            detailFragment.setAuthors(this.document.getDocumentAuthors());
            detailFragment.setPublishers(this.document.getPublisher());
            detailFragment.setPublicationLocation(this.document.getPlaceOfPublication());
            detailFragment.setPublicationYear((String) this.document.getPublicationYear());
            detailFragment.setKeywords(this.document.getKeywords());
            detailFragment.setTotalPages(this.document.getDocumentTotalPage());
            detailFragment.setLanguages(this.document.getLanguages());
            page.setFragment(detailFragment);
            page.setTitle("Detail");

            Frag page2 = new Frag();
            page2.setTitle("Description");
            DescriptionFragment descriptionFragment = new DescriptionFragment();
            descriptionFragment.setDescription(this.document.getAbstract());
            page2.setFragment(descriptionFragment);

            Frag page3 = new Frag();
            page3.setFragment(new ReviewFragment());
            page3.setTitle("Review");


            // Tabs appear in the order they are added: Detail, Description, Review.
            adapter.addItem(page);
            adapter.addItem(page2);
            adapter.addItem(page3);
            detailTabLayout.setViewPageAdapter(adapter);

        }
    }

    @Override
    public void refresh(boolean loading) {
        // While loading, both buttons turn accent-coloured and cannot be clicked. Afterwards, read
        // is enabled again and download follows isDownloaded, the same rule that updateView uses.
        if(loading) {
            progressBar.setVisibility(View.VISIBLE);
            readBookBtn.setBackgroundColor(getResources().getColor(R.color.colorAccent));
            downloadLayout.setBackgroundColor(getResources().getColor(R.color.colorAccent));
            readBookBtn.setClickable(false);
            downloadLayout.setClickable(false);
        }
        else {
            progressBar.setVisibility(View.GONE);
            readBookBtn.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            readBookBtn.setClickable(true);
            downloadLayout.setClickable(!isDownloaded);
            downloadLayout.setBackgroundColor(getResources().getColor(isDownloaded? R.color.colorGrey:R.color.colorPrimary));

        }
    }

    @Override
    public void success(String pdfUrl) {
        showSuccess(pdfUrl);
    }

    @Override
    public void error(String msg) {
        showError(msg);
    }

    /**
     * Both buttons share this handler and are told apart by view id.
     */
    @OnClick({R.id.read_book, R.id.download})
    public void onReadBookClicked(View v) {
        // The offline message does not end the method, so a downloaded copy can still be opened
        // without a network.
        if (!isNetworkConnected())
            showError("Internet not available. Please check your downloads!");
        if (document != null) {
            switch (v.getId()) {
                case R.id.read_book:
                    // Picks one of three screens. A local copy opens in PdfActivity from its
                    // stored path. Without one, a local server opens in ReadPdfActivity with
                    // localPdfUrl plus the first upload's path. Otherwise OnlinePdfActivity gets
                    // that path as it is. Only the first file upload is used.
                    startActivity(isDownloaded ? PdfActivity.createIntent(DocumentActivity.this, presenter.isDownloaded(document.getId()).getPath()) : (isLocalServer ? ReadPdfActivity.createIntent(DocumentActivity.this, localPdfUrl+document.getDocumentFileUploads().get(0).getUpload()) : OnlinePdfActivity.createIntent(DocumentActivity.this, document.getDocumentFileUploads().get(0).getUpload())));
                    break;
                case R.id.download:
                    String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    // Without the permission, the answer comes to onRequestPermissionsResult,
                    // which leads to onPermissionsGranted or onPermissionsDenied.
                    if (EasyPermissions.hasPermissions(this, perms)) {
                        downloadFile();
                    } else {
                        EasyPermissions.requestPermissions(this,
                                "Permission should be allowed to store the downloaded files.",
                                PERMISSION_ASK, perms);
                    }
                    break;
            }
        }
    }

    private void downloadFile() {
        // The button is disabled and greyed before the download starts, so tapping again cannot
        // start a second one while it runs.
        downloadLayout.setClickable(false);
        showToast("Download started!");
        notificationHelper.showStartNotification();
        downloadLayout.setBackgroundColor(getResources().getColor(R.color.colorGrey));
        // The remote URL comes from getFullUrl. With a local server it is replaced by localPdfUrl
        // plus the raw upload path.
        String url = ValidationHelper.getFullUrl(document.getDocumentFileUploads().get(0).getUpload());
        url = this.isLocalServer?this.localPdfUrl+document.getDocumentFileUploads().get(0).getUpload():url;
        // The file is saved as "<id>.pdf" under external storage /evbevio/pdf. The path
        // stored on completion is built the same way and must stay in step.
        String fileName = document.getId() + ".pdf";
        final String folder = Environment
                .getExternalStorageDirectory().getPath() + "/evbevio/pdf";
        // DownloadHelper reports the outcome through this callback once the transfer ends.
        DownloadHelper downloadHelper = new DownloadHelper(getApplicationContext(), new DownloadHelper.DownloadActions() {
            @Override
            public void isDownloadSuccesfull(boolean isSuccessful) {
                // A failed download stores nothing and gives the button back.
                if (!isSuccessful) {
                    refresh(false);
                    showError("Download failed!");
                    return;
                }
                Download download = new Download();
                download.setId(document.getId());
                download.setTitle(document.getTitle());
                download.setPath(folder + File.separator + document.getId() + ".pdf");
                // The url field stores the document's thumbnail, not the PDF address.
                download.setUrl(document.getThumbnail());
                // If insert throws ExecutionException or InterruptedException, only a stack trace
                // is printed, and the completion toast and notification are skipped.
                try {
                    downloadRepostory.insert(download);
                    Toast.makeText(getApplicationContext(), "Download completed!", Toast.LENGTH_SHORT).show();
                    notificationHelper.showFinishNotification();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }
        });
        // The arguments are url, folder and fileName, in that order.
        downloadHelper.execute(new String[]{url, folder, fileName});
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        setTitle("Document");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions is what calls onPermissionsGranted or onPermissionsDenied
        // on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Read from the intent in onCreate and used to load the document and to look up its local
     * copy.
     */
    private String documentKey;

    /**
     * Builds the intent that opens this screen for one document key, stored under DOCUMENT.
     */
    public static Intent createIntent(Context context, String document) {
        Intent intent = new Intent(context, DocumentActivity.class);
        intent.putExtra(DocumentActivity.DOCUMENT, document);
        return intent;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Any grant starts the download at once; the request code is not checked.
        downloadFile();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // On return from the app settings screen, any result code other than RESULT_CANCELED
        // starts the download.
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            if (resultCode != RESULT_CANCELED) {
                downloadFile();
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // A permanent denial opens a dialog that leads to the app settings. The return arrives in
        // onActivityResult with DEFAULT_SETTINGS_REQ_CODE. An ordinary denial does nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();

        }
    }
}
