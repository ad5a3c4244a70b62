/*
 * Describes the empty-state behaviour for each kind of list through singleton implementations of
 * EmptyStateVariant. Each variant supplies title and description string resources, a set of flags,
 * and a bindEmptyView that fills an empty-state container. forState picks a variant from an
 * integer state and an ownership flag; callers then read its flags or call bindEmptyView with
 * restore and search callbacks. Many methods delegate to VariantDefaults, which returns false for
 * each flag and a shared pair of strings.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.torroro.words.R;
import com.google.android.material.button.MaterialButton;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class EmptyStateType {

    /**
     * Every implementation below is a stateless singleton. Variants differ only in the constants
     * they return and in which views bindEmptyView touches.
     */
    public interface EmptyStateVariant {
        /**
         * OWN returns its own title string; every other variant returns the default title from
         * VariantDefaults.
         */
        @StringRes
        int getTitleRes();

        /**
         * Same split as the title: OWN has its own description, and the other four use the
         * default.
         */
        @StringRes
        int getDescriptionRes();

        /**
         * Only OWN answers true; the other variants take the default false.
         */
        boolean hasAction();

        /**
         * OWN is always visible, RESTORE returns allowCreate as given, and COMPLETED, IN_PROGRESS
         * and FAVORITES ignore the argument and return false.
         */
        boolean isVisibleFor(boolean allowCreate);

        /**
         * OWN and RESTORE return true whatever isOwn is; the other three return false.
         */
        boolean isRemovable(boolean isOwn);

        /**
         * Every variant sets the text of the container's emptyText view. RESTORE and FAVORITES
         * also label actionBtn, attach a listener and show it; the other three leave the button as
         * they find it. Each throws at once on a null argument or when the container has no view
         * with the needed id.
         */
        void bindEmptyView(@NonNull View container, @NonNull Function0<Unit> restore, @NonNull Function0<Unit> search);

        /**
         * Only OWN returns true.
         */
        boolean isRestorable();

        /**
         * Only FAVORITES returns true.
         */
        boolean isSearchable();

        /**
         * OWN and RESTORE return true; the others fall back to false.
         */
        boolean isDismissible();

        /**
         * OWN and RESTORE return true; the others fall back to false.
         */
        boolean isCancelable();

        /**
         * Static fallbacks that variants call with themselves as the argument. The variant
         * argument is never read, so every caller gets the same value.
         */
        final class VariantDefaults {

            public static int defaultTitleRes(EmptyStateVariant emptyStateVariant) {
                return R.string.dialog_lesson_remove_from_study;
            }

            public static int defaultDescriptionRes(EmptyStateVariant emptyStateVariant) {
                return R.string.dialog_lesson_remove_from_study_description;
            }

            /**
             * allowCreate is ignored, so variants using this fallback are never visible.
             */
            public static boolean defaultVisibleFor(EmptyStateVariant emptyStateVariant, boolean allowCreate) {
                return false;
            }

            public static boolean defaultHasAction(EmptyStateVariant emptyStateVariant) {
                return false;
            }

            public static boolean defaultRemovable(EmptyStateVariant emptyStateVariant, boolean isOwn) {
                return false;
            }

            public static boolean defaultRestorable(EmptyStateVariant emptyStateVariant) {
                return false;
            }

            public static boolean defaultDismissible(EmptyStateVariant emptyStateVariant) {
                return false;
            }

            public static boolean defaultCancelable(EmptyStateVariant emptyStateVariant) {
                return false;
            }
        }
    }

    /**
     * The only instance, since the constructor is private. The variants and forState are static
     * and do not need it.
     */
    public static final EmptyStateType INSTANCE = new EmptyStateType();

    private EmptyStateType() {
    }

    /**
     * Answers true to every flag except isSearchable. Its bind sets only the empty text and leaves
     * actionBtn untouched.
     */
    public static final EmptyStateVariant OWN = (EmptyStateVariant) new EmptyStateVariant() {

        @Override
        public boolean isRestorable() {
            return true;
        }

        @Override
        public boolean isSearchable() {
            return false;
        }

        @Override
        public boolean isVisibleFor(boolean allowCreate) {
            return true;
        }

        @Override
        public boolean hasAction() {
            return true;
        }

        @Override
        public boolean isRemovable(boolean isOwn) {
            return true;
        }

        @Override
        public boolean isDismissible() {
            return true;
        }

        @Override
        public boolean isCancelable() {
            return true;
        }

        @Override
        public int getTitleRes() {
            return R.string.dialog_lesson_own_remove_from_study;
        }

        @Override
        public int getDescriptionRes() {
            return R.string.dialog_lesson_own_remove_from_study_description;
        }

        @Override
        public void bindEmptyView(@NonNull View container, @NonNull Function0<Unit> restore, @NonNull Function0<Unit> search) {
            Intrinsics.checkNotNullParameter(container, "container");
            Intrinsics.checkNotNullParameter(restore, "restore");
            Intrinsics.checkNotNullParameter(search, "search");
            TextView emptyText = container.findViewById(R.id.emptyText);
            Intrinsics.checkNotNullExpressionValue(emptyText, "container.emptyText");
            // getString resolves the resource through the container's context, so the text follows
            // that context's configuration.
            emptyText.setText((CharSequence) container.getContext().getString(R.string.lesson_details_own_empty));
        }
    };

    /**
     * Visible only when allowCreate is true, and removable, dismissible and cancelable. It is not
     * restorable and reports no action, while its bind shows a button labelled with the restore
     * string.
     */
    public static final EmptyStateVariant RESTORE = (EmptyStateVariant) new EmptyStateVariant() {

        @Override
        public boolean isRestorable() {
            return VariantDefaults.defaultRestorable(this);
        }

        @Override
        public boolean isSearchable() {
            return false;
        }

        @Override
        public boolean isVisibleFor(boolean allowCreate) {
            return allowCreate;
        }

        @Override
        public boolean hasAction() {
            return VariantDefaults.defaultHasAction(this);
        }

        @Override
        public boolean isRemovable(boolean isOwn) {
            return true;
        }

        @Override
        public boolean isDismissible() {
            return true;
        }

        @Override
        public boolean isCancelable() {
            return true;
        }

        @Override
        public int getTitleRes() {
            return VariantDefaults.defaultTitleRes(this);
        }

        @Override
        public int getDescriptionRes() {
            return VariantDefaults.defaultDescriptionRes(this);
        }

        @Override
        public void bindEmptyView(@NonNull View container, @NonNull Function0<Unit> restore, @NonNull Function0<Unit> search) {
            Intrinsics.checkNotNullParameter(container, "container");
            Intrinsics.checkNotNullParameter(restore, "restore");
            Intrinsics.checkNotNullParameter(search, "search");
            TextView emptyText = container.findViewById(R.id.emptyText);
            Intrinsics.checkNotNullExpressionValue(emptyText, "container.emptyText");
            emptyText.setText((CharSequence) container.getContext().getString(R.string.lesson_details_empty));
            MaterialButton actionBtn = container.findViewById(R.id.actionBtn);
            Intrinsics.checkNotNullExpressionValue(actionBtn, "container.actionBtn");
            actionBtn.setText((CharSequence) container.getContext().getString(R.string.restore));
            ((MaterialButton) container.findViewById(R.id.actionBtn)).setOnClickListener(new RestoreClickListener(restore));
            MaterialButton actionBtn2 = container.findViewById(R.id.actionBtn);
            Intrinsics.checkNotNullExpressionValue(actionBtn2, "container.actionBtn");
            // 0 is View.VISIBLE.
            actionBtn2.setVisibility(0);
        }
    };

    /**
     * Every flag is false and both strings are the defaults; only its empty text is its own.
     */
    public static final EmptyStateVariant COMPLETED = (EmptyStateVariant) new EmptyStateVariant() {

        @Override
        public boolean isRestorable() {
            return VariantDefaults.defaultRestorable(this);
        }

        @Override
        public boolean isSearchable() {
            return false;
        }

        @Override
        public boolean isVisibleFor(boolean allowCreate) {
            return VariantDefaults.defaultVisibleFor(this, allowCreate);
        }

        @Override
        public boolean hasAction() {
            return VariantDefaults.defaultHasAction(this);
        }

        @Override
        public boolean isRemovable(boolean isOwn) {
            return VariantDefaults.defaultRemovable(this, isOwn);
        }

        @Override
        public boolean isDismissible() {
            return VariantDefaults.defaultDismissible(this);
        }

        @Override
        public boolean isCancelable() {
            return VariantDefaults.defaultCancelable(this);
        }

        @Override
        public int getTitleRes() {
            return VariantDefaults.defaultTitleRes(this);
        }

        @Override
        public int getDescriptionRes() {
            return VariantDefaults.defaultDescriptionRes(this);
        }

        @Override
        public void bindEmptyView(@NonNull View container, @NonNull Function0<Unit> restore, @NonNull Function0<Unit> search) {
            Intrinsics.checkNotNullParameter(container, "container");
            Intrinsics.checkNotNullParameter(restore, "restore");
            Intrinsics.checkNotNullParameter(search, "search");
            TextView emptyText = container.findViewById(R.id.emptyText);
            Intrinsics.checkNotNullExpressionValue(emptyText, "container.emptyText");
            emptyText.setText((CharSequence) container.getContext().getString(R.string.lesson_details_completed_empty));
        }
    };

    /**
     * Behaves exactly like COMPLETED except for the empty text resource.
     */
    public static final EmptyStateVariant IN_PROGRESS = (EmptyStateVariant) new EmptyStateVariant() {

        @Override
        public boolean isRestorable() {
            return VariantDefaults.defaultRestorable(this);
        }

        @Override
        public boolean isSearchable() {
            return false;
        }

        @Override
        public boolean isVisibleFor(boolean allowCreate) {
            return VariantDefaults.defaultVisibleFor(this, allowCreate);
        }

        @Override
        public boolean hasAction() {
            return VariantDefaults.defaultHasAction(this);
        }

        @Override
        public boolean isRemovable(boolean isOwn) {
            return VariantDefaults.defaultRemovable(this, isOwn);
        }

        @Override
        public boolean isDismissible() {
            return VariantDefaults.defaultDismissible(this);
        }

        @Override
        public boolean isCancelable() {
            return VariantDefaults.defaultCancelable(this);
        }

        @Override
        public int getTitleRes() {
            return VariantDefaults.defaultTitleRes(this);
        }

        @Override
        public int getDescriptionRes() {
            return VariantDefaults.defaultDescriptionRes(this);
        }

        @Override
        public void bindEmptyView(@NonNull View container, @NonNull Function0<Unit> restore, @NonNull Function0<Unit> search) {
            Intrinsics.checkNotNullParameter(container, "container");
            Intrinsics.checkNotNullParameter(restore, "restore");
            Intrinsics.checkNotNullParameter(search, "search");
            TextView emptyText = container.findViewById(R.id.emptyText);
            Intrinsics.checkNotNullExpressionValue(emptyText, "container.emptyText");
            emptyText.setText((CharSequence) container.getContext().getString(R.string.lesson_details_in_progress_empty));
        }
    };

    /**
     * The only searchable variant. Its other flags and strings come from VariantDefaults, and its
     * bind shows a button labelled with the search title.
     */
    public static final EmptyStateVariant FAVORITES = (EmptyStateVariant) new EmptyStateVariant() {

        @Override
        public boolean isRestorable() {
            return VariantDefaults.defaultRestorable(this);
        }

        @Override
        public boolean isSearchable() {
            return true;
        }

        @Override
        public boolean isVisibleFor(boolean allowCreate) {
            return VariantDefaults.defaultVisibleFor(this, allowCreate);
        }

        @Override
        public boolean hasAction() {
            return VariantDefaults.defaultHasAction(this);
        }

        @Override
        public boolean isRemovable(boolean isOwn) {
            return VariantDefaults.defaultRemovable(this, isOwn);
        }

        @Override
        public boolean isDismissible() {
            return VariantDefaults.defaultDismissible(this);
        }

        @Override
        public boolean isCancelable() {
            return VariantDefaults.defaultCancelable(this);
        }

        @Override
        public int getTitleRes() {
            return VariantDefaults.defaultTitleRes(this);
        }

        @Override
        public int getDescriptionRes() {
            return VariantDefaults.defaultDescriptionRes(this);
        }

        @Override
        public void bindEmptyView(@NonNull View container, @NonNull Function0<Unit> restore, @NonNull Function0<Unit> search) {
            Intrinsics.checkNotNullParameter(container, "container");
            Intrinsics.checkNotNullParameter(restore, "restore");
            Intrinsics.checkNotNullParameter(search, "search");
            TextView emptyText = container.findViewById(R.id.emptyText);
            Intrinsics.checkNotNullExpressionValue(emptyText, "container.emptyText");
            emptyText.setText((CharSequence) container.getContext().getString(R.string.lesson_empty_favorites_words));
            MaterialButton actionBtn = container.findViewById(R.id.actionBtn);
            Intrinsics.checkNotNullExpressionValue(actionBtn, "container.actionBtn");
            actionBtn.setText((CharSequence) container.getContext().getString(R.string.search_title));
            ((MaterialButton) container.findViewById(R.id.actionBtn)).setOnClickListener(new SearchClickListener(search));
            MaterialButton actionBtn2 = container.findViewById(R.id.actionBtn);
            Intrinsics.checkNotNullExpressionValue(actionBtn2, "container.actionBtn");
            actionBtn2.setVisibility(0);
        }
    };


    /**
     * States 2, 3 and 4 select a variant whatever isOwn is. Any other state picks OWN only when
     * isOwn is Boolean.TRUE, so null or false gives RESTORE. For example, forState(2, true)
     * returns FAVORITES and forState(0, null) returns RESTORE.
     */
    @NonNull
    public static EmptyStateVariant forState(int state, @Nullable Boolean isOwn) {
        switch (state) {
            case 3:
                return IN_PROGRESS;
            case 4:
                return COMPLETED;
            case 2:
                return FAVORITES;
            default:
                // areEqual compares without unboxing, so a null isOwn gives RESTORE instead of
                // throwing.
                return Intrinsics.areEqual(isOwn, Boolean.TRUE) ? OWN : RESTORE;
        }
    }
}
