/*
 * Handles the lesson alarm broadcast. Each intent it receives, whatever its action, leads to
 * injection and then a call to the injected scheduler's showAndSchedule.
 */
package com.torroro.words.notifications;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.android.AndroidInjection;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LessonNotificationScheduler;

public final class LessonAlarmReceiver extends BroadcastReceiver {

    public LessonNotificationScheduler notificationNotifier;

    @SuppressLint("UnsafeProtectedBroadcastReceiver")
    @Override
    public void onReceive(Context context, Intent intent) {
        // Injection fills notificationNotifier before it is read, because no other code in this
        // class assigns it.
        AndroidInjection.inject(this, context);

        LessonNotificationScheduler lessonNotificationScheduler = notificationNotifier;
        // A null field here throws the standard uninitialized-property exception rather than a
        // bare NullPointerException.
        if (lessonNotificationScheduler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("notificationNotifier");
            throw null;
        } else {
            lessonNotificationScheduler.showAndSchedule();
        }
    }
}
