package evbevio.ole.com.evbevio.ui.downloads;

import evbevio.ole.com.evbevio.db.AppDatabase;

/**
 * Assigns DownloadsFragment's db field, which must therefore stay non-private.
 */
public final class DownloadsFragment_MembersInjector {
  public static void injectDb(DownloadsFragment instance, AppDatabase db) {
    instance.db = db;
  }
}
