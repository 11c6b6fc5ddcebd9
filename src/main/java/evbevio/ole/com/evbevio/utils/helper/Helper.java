package evbevio.ole.com.evbevio.utils.helper;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.Locale;

public class Helper {

    /**
     * The downloaded file of that type and id: external storage /evbevio/type/id.type.
     */
    public static File getFile(String type, String id) {
        return new File(Environment.getExternalStorageDirectory().getPath() + "/evbevio/" + type, id + "." + type);
    }

    /**
     * Milliseconds as minutes:seconds, for example 65000 as "1:05".
     */
    public static String getMinuteSecond(Context context, long millis) {
        return String.format(Locale.US, "%d:%02d", millis / 60000, millis / 1000 % 60);
    }
}
