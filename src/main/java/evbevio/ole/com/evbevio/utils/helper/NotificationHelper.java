/*
 * Posts the download start and finish notifications under one fixed id, so the finish notice
 * replaces the start notice rather than adding a second one. The constructor creates a
 * low-importance channel on Android 8 and later, where a notification on a channel that does not
 * exist is not shown.
 */
package evbevio.ole.com.evbevio.utils.helper;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

/**
 * Posts the download notifications, on a channel of their own from Android 8 on.
 */
public class NotificationHelper {

    private static final String CHANNEL = "downloads";
    /**
     * Both notifications share this id, so posting again updates the notification already shown.
     */
    private static final int ID = 1;

    private Context context;
    private NotificationManager manager;

    public NotificationHelper(Context context) {
        this.context = context;
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26 on, so older devices skip channel creation,
        // and the builder's channel id is ignored there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "Downloads", NotificationManager.IMPORTANCE_LOW));
        }
    }

    public void showStartNotification() {
        show(android.R.drawable.stat_sys_download, "Download started");
    }

    public void showFinishNotification() {
        show(android.R.drawable.stat_sys_download_done, "Download completed");
    }

    private void show(int icon, String text) {
        manager.notify(ID, new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(icon)
                .setContentTitle(text)
                .build());
    }
}
