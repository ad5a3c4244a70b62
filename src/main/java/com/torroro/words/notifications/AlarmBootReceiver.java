/*
 * Re-arms the lesson alarm after the device finishes booting. On each broadcast it injects its
 * dependencies, ignores any action other than boot-completed, and hands the work to the injected
 * scheduler's scheduleAlarm.
 */
package com.torroro.words.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.android.AndroidInjection;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LessonNotificationScheduler;

public final class AlarmBootReceiver extends BroadcastReceiver {

    /**
     * Filled by AndroidInjection.inject in onReceive; it is still null until that call has run.
     */
    public LessonNotificationScheduler notificationNotifier;

    @Override
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");

        // Injection has to come before the field is read below, because a null
        // notificationNotifier makes that read throw.
        AndroidInjection.inject(this, context);

        // areEqual accepts a null action, so an intent without an action does nothing.
        if (Intrinsics.areEqual(intent.getAction(), Intent.ACTION_BOOT_COMPLETED)) {
            LessonNotificationScheduler lessonNotificationScheduler = notificationNotifier;
            if (lessonNotificationScheduler == null) {
                Intrinsics.throwUninitializedPropertyAccessException("notificationNotifier");
                throw null;
            } else {
                lessonNotificationScheduler.scheduleAlarm();
            }
        }
    }
}
