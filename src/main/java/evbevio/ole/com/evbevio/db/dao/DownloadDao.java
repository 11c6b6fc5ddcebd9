/*
 * Room access methods for the downloads table: insert or delete one row, or read all rows, one row
 * by id, or the first rows up to a limit.
 */
package evbevio.ole.com.evbevio.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import evbevio.ole.com.evbevio.db.model.Download;

import java.util.List;

@Dao
public interface DownloadDao {
    @Insert
    void insert(Download download);

    @Delete
    void delete(Download download);

    @Query("SELECT * FROM downloads")
    List<Download> getAll();

    /**
     * Returns null when no row has that id.
     */
    @Query("SELECT * FROM downloads WHERE id = :id")
    Download getDownloadById(String id);

    /**
     * There is no ORDER BY, so SQLite decides which rows are returned.
     */
    @Query("SELECT * FROM downloads LIMIT :limit")
    List<Download> getDownloadByLimit(int limit);
}
