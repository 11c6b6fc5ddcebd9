/*
 * Room database whose only table is Download, at schema version 1 with no schema export;
 * getDownloadDao is how callers reach it.
 */
package evbevio.ole.com.evbevio.db;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.RoomDatabase;

import evbevio.ole.com.evbevio.db.dao.DownloadDao;
import evbevio.ole.com.evbevio.db.model.Download;

@Database(entities = {Download.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public abstract DownloadDao getDownloadDao();
}
