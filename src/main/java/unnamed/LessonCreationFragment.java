/*
 * Form for creating a lesson, or for editing one passed in the fragment arguments; a null lesson
 * means create mode. onViewCreated first fills and wires the views in setupViews, then hands the
 * lesson to the LessonEditor view model. The create button sends the entered title and the checked
 * complexity chip to saveLesson. The image picker result and the remove button set or clear the
 * logo. Each view-model event goes to updateData, where a LessonSavedEvent closes the screen.
 * Views are looked up by id through bind, whose cache lives until onDestroyView.
 */
package unnamed;

import androidx.appcompat.app.AppCompatActivity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.torroro.words.R;
import com.torroro.words.domain.model.Complexity;
import com.torroro.words.domain.model.word.Lesson;
import com.torroro.words.screen.lessondetails.TrainDetailsActivity;
import com.esafirm.imagepicker.model.Image;
import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.features.ReturnMode;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;

import java.util.HashMap;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Lambda;

public final class LessonCreationFragment extends BaseViewModelFragment<LessonEditor> {
    /**
     * Factory(null) only forwards to the no-argument constructor.
     */
    public static final LessonCreationFragment.Factory Companion = new LessonCreationFragment.Factory(null);
    /**
     * Maps a view id to its View; it is created on the first bind call and emptied in
     * onDestroyView.
     */
    public HashMap _$_findViewCache;
    /**
     * The lesson is read from the arguments once, on the first getLesson call; NONE means no
     * locking, so reads must come from one thread.
     */
    public final Lazy lesson$delegate;

    public LessonCreationFragment() {
        // Reads the lesson passed in the fragment arguments, if any.
        final class LessonArgumentReader extends Lambda<Lesson> implements Function0<Lesson> {
            public LessonArgumentReader() {
                super(0);
            }

            @Override
            public final Lesson invoke() {
                // requireArguments throws IllegalStateException when the fragment has no
                // arguments, and a missing "extra_lesson" entry yields null, which selects create
                // mode.
                Bundle arguments = LessonCreationFragment.this.requireArguments();
                return (Lesson) arguments.getSerializable("extra_lesson");
            }
        }
        LessonArgumentReader reader = new LessonArgumentReader();
        lesson$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, reader);
    }

    // Returns the view with the given id, caching the lookup.
    public View bind(int position) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap<>();
        }
        View view = (View) this._$_findViewCache.get(position);
        if (view == null) {
            View root = this.getView();
            // Before the view exists or after it is gone there is nothing to search, and nothing
            // is cached.
            if (root == null) {
                return null;
            }

            view = root.findViewById(position);
            // A null result is stored too, but since get then returns null, the lookup is repeated
            // on the next call.
            this._$_findViewCache.put(position, view);
        }

        return view;
    }

    @Override
    public LessonEditor createViewModel() {
        // The view model is scoped to this fragment, so the same instance is returned after a
        // configuration change.
        ViewModel viewModel = ViewModelProviders.of(this, this.getViewModelFactory()).get(LessonEditor.class);
        LessonEditor editor = (LessonEditor) viewModel;
        // Reference to updateData, called for every event of the view model.
        final class UpdateDataReference extends FunctionReferenceImpl implements Function1 {
            public UpdateDataReference(LessonCreationFragment fragment) {
                super(1, fragment, LessonCreationFragment.class, "updateData", "updateData(Ljava/lang/Object;)V", 0);
            }

            @Override
            public Object invoke(Object event) {
                callUpdateData(event);
                return Unit.INSTANCE;
            }

            public final void callUpdateData(Object p1) {
                ((LessonCreationFragment) receiver).updateData(p1);
            }
        }
        LiveDataBinder.observe(this, editor.getEvents(), new UpdateDataReference(this));
        return editor;
    }

    public final void updateData(Object event) {
        if (event instanceof LessonSavedEvent) {
            // The activity finishes in both modes. Only in create mode is the saved lesson then
            // opened in TrainDetailsActivity, and that lesson is taken from the event rather than
            // from the arguments.
            this.requireActivity().finish();
            if (this.getLesson() == null) {
                TrainDetailsActivity.Launcher launcher = TrainDetailsActivity.launcher;
                Context context = this.requireContext();
                launcher.start(context, ((LessonSavedEvent) event).getLesson());
            }
        }
    }

    public final void setupViews() {
        FragmentActivity activity = this.requireActivity();
        ActivityHelper.setStatusBarColor(activity, R.color.colorPrimaryDark);
        AppCompatActivity host = (AppCompatActivity) this.requireActivity();
        if (host != null) {
            ToolbarConfigurator.configure(host, (Toolbar) this.bind(ViewIds.toolbar), NavigationIcon.BACK, false, null, 8, null);
        }

        Toolbar toolbar = (Toolbar) this.bind(ViewIds.toolbar);
        Drawable navigationIcon = toolbar.getNavigationIcon();
        if (navigationIcon != null) {
            Context context = this.requireContext();
            // SRC_ATOP keeps the icon's shape from its alpha and replaces its colours with
            // text_color_dark.
            navigationIcon.setColorFilter(ViewExtensionsKt.getColorFromRes(context, R.color.text_color_dark), PorterDuff.Mode.SRC_ATOP);
        }

        ((Toolbar) this.bind(ViewIds.toolbar)).setTitleTextAppearance(this.requireContext(), R.style.Text_Medium_S20);
        Toolbar titleToolbar;
        int titleRes;
        // The same string serves as toolbar title and button text: create_lesson when no lesson
        // was passed, edit_lesson otherwise.
        if (this.getLesson() == null) {
            titleToolbar = (Toolbar) this.bind(ViewIds.toolbar);
            titleRes = R.string.create_lesson;
        } else {
            titleToolbar = (Toolbar) this.bind(ViewIds.toolbar);
            titleRes = R.string.edit_lesson;
        }
        titleToolbar.setTitle(this.getString(titleRes));
        ((AppCompatTextView) this.bind(ViewIds.createBtn)).setText(titleRes);

        FragmentActivity hostActivity = this.requireActivity();
        FragmentActivity windowActivity = this.requireActivity();
        ActivityHelper.setupSystemBars(hostActivity, windowActivity, true);
        ((TextInputEditText) this.bind(ViewIds.editText)).addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                TextView createButton = (AppCompatTextView) bind(ViewIds.createBtn);
                // The button is enabled for any non-empty text, including text of only spaces;
                // filling in the title of an existing lesson further down also fires this and
                // enables it.
                createButton.setEnabled(s.length() > 0);
            }
        });
        ((AppCompatTextView) this.bind(ViewIds.createBtn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                LessonEditor editor = getViewModel();
                AppCompatEditText editText = (TextInputEditText) bind(ViewIds.editText);
                // Title and complexity are read at click time rather than kept in fields, so the
                // latest text and chip are sent.
                editor.saveLesson(String.valueOf(editText.getText()), getSelectedComplexity());
            }
        });
        ((FrameLayout) this.bind(ViewIds.lessonImageContainer)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                LessonCreationFragment.this.openImagePicker();
            }
        });
        ((ImageView) this.bind(ViewIds.removeImage)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ((ImageView) bind(ViewIds.lessonImage)).setImageResource(R.drawable.ic_plus_colored);
                View removeImage = (ImageView) bind(ViewIds.removeImage);
                // 8 is View.GONE; the button becomes visible again only when a new image loads.
                removeImage.setVisibility(8);
                // Sets the view model's logo to null, matching the cleared image.
                getViewModel().setLogo(null);
            }
        });
        Lesson lesson = this.getLesson();
        if (lesson != null) {
            ((TextInputEditText) this.bind(ViewIds.editText)).setText(lesson.getTitle());
            Complexity complexity = lesson.getComplexity();
            int chipId;
            // A null complexity checks noOpChip, and any enum constant other than the three
            // handled throws NoWhenBranchMatchedException.
            if (complexity == null) {
                chipId = ViewIds.noOpChip;
            } else {
                switch (complexity) {
                    case EASY:
                        chipId = ViewIds.softChip;
                        break;
                    case MEDIUM:
                        chipId = ViewIds.mediumChip;
                        break;
                    case DIFFICULT:
                        chipId = ViewIds.hardChip;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            }

            Chip chip = (Chip) this.bind(chipId);
            // bind returns null when the id is not in the layout, and in that case no chip is
            // checked.
            if (chip != null) {
                chip.setChecked(true);
            }
        }

        LessonLogoManager.Companion companion = LessonLogoManager.Companion;
        Lesson currentLesson = this.getLesson();
        String logo = currentLesson != null ? currentLesson.getLogo() : null;
        Context context = this.requireContext();
        // With no lesson the logo is null, and the path is whatever getLogoPath gives for null;
        // only a non-null path triggers a load.
        String path = companion.getLogoPath(logo, context);
        if (path != null) {
            ImageView lessonImage = (ImageView) this.bind(ViewIds.lessonImage);
            this.loadLessonImage(lessonImage, path);
        }

    }

    public final void loadLessonImage(ImageView imageView, String path) {
        // CenterCrop runs before RoundedCorners, so the 26-pixel corner radius is applied to the
        // cropped image.
        RequestBuilder req = (RequestBuilder) Glide.with(imageView.getContext()).load(path).transform(new CenterCrop(), new RoundedCorners(26));
        // overrideOf(200) asks Glide for a 200 by 200 pixel result.
        req.apply(RequestOptions.overrideOf(200));
        // The remove button follows the load: it is visible after success and GONE after failure.
        // Returning false in both cases leaves Glide's normal handling in place.
        req.listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                View removeImage = (ImageView) bind(ViewIds.removeImage);
                removeImage.setVisibility(8);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                View removeImage = (ImageView) bind(ViewIds.removeImage);
                removeImage.setVisibility(0);
                return false;
            }
        });
        req.into(imageView);
    }

    public final void openImagePicker() {
        ImagePicker picker = ImagePicker.create(this);
        // Set up for one still image from the gallery or the camera: single mode with a limit of
        // 1, video excluded, and folder view on. -1 is the colour int for opaque white.
        picker.returnMode(ReturnMode.ALL);
        picker.folderMode(true);
        picker.toolbarFolderTitle(this.requireContext().getString(R.string.select_image));
        picker.toolbarImageTitle(this.requireContext().getString(R.string.select_image));
        picker.toolbarArrowColor(-1);
        picker.includeVideo(false);
        picker.single();
        picker.limit(1);
        picker.showCamera(true);
        picker.imageDirectory(this.requireContext().getString(R.string.select_camera));
        picker.theme(R.style.CustomImagePickerTheme);
        picker.enableLog(false);
        // The chosen image comes back through onActivityResult.
        picker.start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results produced by the picker are handled here, and every result still reaches
        // super afterwards.
        if (ImagePicker.shouldHandle(requestCode, resultCode, data)) {
            Image img = ImagePicker.getFirstImageOrNull(data);
            ImageView lessonImage = (ImageView) this.bind(ViewIds.lessonImage);
            String uri = img.getUri().toString();
            this.loadLessonImage(lessonImage, uri);
            // The same uri string is used for display and stored as the logo.
            this.getViewModel().setLogo(img.getUri().toString());
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so cached views from the old layout must not be
        // reused after this point.
        this.clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model gets the same lesson, possibly null, after the form has been filled from
        // it.
        this.setupViews();
        this.getViewModel().setLesson(this.getLesson());
    }

    public final Complexity getSelectedComplexity() {
        ChipGroup group = (ChipGroup) this.bind(ViewIds.groupChipComplexity);
        int selected = group.getCheckedChipId();
        Complexity complexity;
        // A checked chip other than the three, or no checked chip at all (ChipGroup reports
        // View.NO_ID), gives null, so noOpChip sends null to saveLesson.
        switch (selected) {
        case R.id.hardChip:
            complexity = Complexity.DIFFICULT;
            break;
        case R.id.mediumChip:
            complexity = Complexity.MEDIUM;
            break;
        case R.id.softChip:
            complexity = Complexity.EASY;
            break;
        default:
            complexity = null;
        }

        return complexity;
    }

    public final Lesson getLesson() {
        // The first call runs LessonArgumentReader, and later calls return the stored value,
        // including null.
        return (Lesson) this.lesson$delegate.getValue();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_lesson_creation;
    }

    @Override
    public void clearViewCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    /** LessonCreationActivity's form: LessonCreationFragment.newInstance(lesson). */
    public static LessonCreationFragment newInstance(Lesson lesson) {
        return Companion.newInstance(lesson);
    }

    public static final class Factory {
        public Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final LessonCreationFragment newInstance(Lesson lesson) {
            try {
                Function1 initializer = new LessonArgsInitializer(lesson);
                // Built reflectively through the public no-argument constructor; this call can
                // throw checked exceptions such as InstantiationException.
                Object instance = LessonCreationFragment.class.newInstance();
                Fragment fragment = (Fragment) instance;
                Bundle args = new Bundle();
                initializer.invoke(args);
                // Arguments are set before the fragment is returned, so the later lazy read of the
                // lesson finds them; a null lesson is stored as null and opens the form in create
                // mode.
                fragment.setArguments(args);
                return (LessonCreationFragment) fragment;
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        // Rethrows the given throwable without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The cast to T is erased at runtime, so the original throwable, checked or not,
            // propagates unchanged and the return type is never reached.
            throw (T) thrown;
        }
    }
}
