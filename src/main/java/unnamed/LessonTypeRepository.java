/*
 * Repository for the lesson types a user has chosen, stored as a string set preference. Reads and
 * writes convert between LessonType values and strings through LessonType.Companion, and
 * brainstorming lessons are derived from the same stored set.
 */
package unnamed;

import com.torroro.words.domain.model.BrainStormingLessons;
import com.torroro.words.domain.model.LessonType;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import io.reactivex.Single;
import kotlin.jvm.internal.Intrinsics;

public final class LessonTypeRepository {
   public final StringSetPreference lessonTypePreference;

   public final List<BrainStormingLessons> getBrainStormingLessons() {
      Set storedTypes = this.lessonTypePreference.get();
      return BrainStormingLessons.Companion.getBrainStormingLessons(storedTypes);
   }

   public LessonTypeRepository(StringSetPreference lessonTypePreference) {
      Intrinsics.checkNotNullParameter(lessonTypePreference, "lessonTypePreference");
      this.lessonTypePreference = lessonTypePreference;
   }

   public final StringSetPreference getLessonTypePreference() {
      return this.lessonTypePreference;
   }

   public final Single<List<LessonType>> getAvailableLessonTypes() {
      // fromCallable defers the work, so the preference is read anew on each subscription rather
      // than when this method is called.
      Single single = Single.fromCallable(new Callable<List<? extends LessonType>>() {
         @Override
         public final List<LessonType> call() {
            Set<LessonType> selectedTypes = LessonType.Companion.stringSetToLessonTypes(LessonTypeRepository.this.getLessonTypePreference().get());
            Iterable availableLessons = BrainStormingLessons.Companion.getAvailableLessons();
            List<LessonType> destination = new ArrayList<>();

            // Filters the available lessons by the stored selection, so the result keeps the
            // available lessons' order and drops stored types that are not among them.
            for (Object lesson : availableLessons) {
               if (selectedTypes.contains((LessonType)lesson)) {
                  destination.add((LessonType)lesson);
               }
            }

            return destination;
         }
      });
      Intrinsics.checkNotNullExpressionValue(single, "Single.fromCallable {\n  \u2026.contains(it) }\n        }");
      return single;
   }

   public final void saveLessonTypes(Set<? extends LessonType> set) {
      Intrinsics.checkNotNullParameter(set, "set");
      // Replaces the whole stored set with the converted one.
      this.lessonTypePreference.set(LessonType.Companion.lessonTypesToStringSet(set));
   }
}
