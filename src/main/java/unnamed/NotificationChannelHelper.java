/*
 * Builds Android notification channels wrapped in Optional, which stays empty below API 26.
 * createDefaultChannel takes the name and description from string resources, getChannelId reads
 * the id resource, and extractChannels unwraps a set of Optionals into the channels that are
 * present.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.torroro.words.R;

import java.util.Optional;
import java.util.Set;
import androidx.collection.ArraySet;

public abstract class NotificationChannelHelper {

    public static Optional<NotificationChannel> createChannel(String id, String name, String desc) {

        // NotificationChannel exists only from Android O (API 26), so older devices get
        // Optional.empty() and no channel is built.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return Optional.empty();
        }

        // High importance, with lights, badge and vibration enabled; this method only builds the
        // channel and does not register it with NotificationManager.
        NotificationChannel chan = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH);
        chan.setDescription(desc);
        chan.enableLights(true);
        chan.setShowBadge(true);
        chan.enableVibration(true);

        return Optional.of(chan);
    }

    public static Optional<NotificationChannel> createDefaultChannel(Context ctx, String id) {
        return createChannel(
                id,
                ctx.getString(R.string.learn_words_notification_channel_name),
                ctx.getString(R.string.learn_words_notification_channel_description)
        );
    }

    public static String getChannelId(Context ctx) {
        return ctx.getString(R.string.learn_words_notification_channel_id);
    }

    /**
     * Empty Optionals are skipped, so inputs that all came from createChannel on a pre-O device
     * give an empty set.
     */
    public static Set<NotificationChannel> extractChannels(Set<Optional<NotificationChannel>> optionals) {
        Set<NotificationChannel> notificationChannels = new ArraySet<>();
        for (Optional<NotificationChannel> opt : optionals) {
            if (opt.isPresent()) {
                notificationChannels.add(opt.get());
            }
        }
        return notificationChannels;
    }
}
