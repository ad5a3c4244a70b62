/*
 * Derived checks on a Lesson. They test whether it is the lesson with id 2, whether its audio is
 * loaded, and whether a non-premium user is locked out of it according to the billing lists.
 */
package com.torroro.words.domain.model.word;

import unnamed.BillingManager;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class LessonKt {
   public static final boolean isFavorite(Lesson $this$isFavorite) {
      Intrinsics.checkNotNullParameter($this$isFavorite, "$this$isFavorite");
      return $this$isFavorite.getId() == 2;
   }

   public static final boolean hasLoadedAudio(Lesson $this$hasLoadedAudio) {
      Intrinsics.checkNotNullParameter($this$hasLoadedAudio, "$this$hasLoadedAudio");
      // Comparing with Boolean.TRUE makes a null audio flag count as not loaded.
      return Intrinsics.areEqual($this$hasLoadedAudio.isAudioLoaded(), Boolean.TRUE);
   }

   // Blocked for non-premium users when the category is paid and the lesson is not one of the free ones.
   public static final boolean isLessonBlocked(Lesson $this$isLessonBlocked, boolean isPremium) {
      Intrinsics.checkNotNullParameter($this$isLessonBlocked, "$this$isLessonBlocked");
      // isPremium is tested first, so premium users never reach the billing lookups. For example,
      // a non-premium user with a paid category and a lesson id absent from the free list gets
      // true.
      return !isPremium && CollectionsKt.contains(BillingManager.Companion.getPremiumCategoryIds(), $this$isLessonBlocked.getCategoryId()) && !BillingManager.Companion.getFreeLessonIds().contains($this$isLessonBlocked.getId());
   }
}
