/*
 * Runs a lesson screen that shows word cards one at a time in a ViewPager2 with swiping turned
 * off, so pages change only through goToNextPage. initViews builds the LessonViewController2 with
 * callbacks back into this fragment. initListeners ties page changes to the view model and sets up
 * either an on-screen keyboard (CONSTRUCTOR lessons) or speech input (other types, when the device
 * can recognise speech). Input events reach the current card as adapter change payloads, and known
 * or unknown marks go to the view model. The speech recognizer and a view lookup cache are shared
 * state, released in onDestroy and onDestroyView.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.speech.SpeechRecognizer;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.torroro.words.R;
import com.torroro.words.domain.model.LessonType;
import com.torroro.words.widget.TimerWidget;
import com.torroro.words.widget.voice.RecognitionProgressView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LessonDetailsFragment extends BaseTrainFragment {

    public static final Companion Companion = new Companion(null);

    /** The companion's newInstance, for Kotlin callers (LearnActivity). */
    public static LessonDetailsFragment newInstance(LessonType lessonType, boolean wordsWithoutDateFilter, Integer lessonId) {
        return Companion.newInstance(lessonType, wordsWithoutDateFilter, lessonId);
    }
    /**
     * Last page index handled by onPageSelected. It starts at -1, so the first selected page, page
     * 0 included, is never taken as already shown.
     */
    public int currentPage;
    /**
     * Set only when the lesson is not CONSTRUCTOR and the device reports a recognition service,
     * and null otherwise, so every use must allow for null.
     */
    public SpeechRecognizer speechRecognizer;
    /**
     * Lazily created map from view id to the View found for it, filled by _$_findCachedViewById
     * and emptied by clearViews.
     */
    public HashMap viewCache4;

    public LessonDetailsFragment() {
        this.currentPage = -1;
    }

    /**
     * These static forwarders give the anonymous callbacks below a plain static route to this
     * fragment's fields and methods.
     */
    public static final int getCurrentPosition(LessonDetailsFragment $this) {
        return $this.currentPage;
    }

    public static final TrainViewModel getTrainViewModel(LessonDetailsFragment $this) {
        // Reads the view model from the base class on every call, so callbacks always reach the
        // current one.
        return $this.getViewModel();
    }

    public static final void advanceFromPage(LessonDetailsFragment $this, boolean finish) {
        $this.goToNextPage(finish);
    }

    public static final void onSettingsRequested(LessonDetailsFragment $this) {
        $this.openAppSettings();
    }

    public static final void setCurrentPosition(LessonDetailsFragment $this, int value) {
        $this.currentPage = value;
    }

    public static final void onPermissionBlocked(LessonDetailsFragment $this) {
        $this.showMiuiPermissionDialog();
    }

    /**
     * The int is a bit mask of defaulted arguments: with bit 0 set, the passed flag is ignored and
     * true is used. Every caller here passes 1, so each call ends up as goToNextPage(true), which
     * finishes the session when it is on the last card.
     */
    public static void moveForward(LessonDetailsFragment lessonDetailsFragment, boolean z, int i, Object obj) {
        if ((i & 1) != 0) {
            z = true;
        }
        lessonDetailsFragment.goToNextPage(z);
    }

    @Override
    public void initViews(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The four callbacks are, in order: controller action, advance, swipe left (mark unknown,
        // then advance with true), and swipe right (mark known, then advance via moveForward).
        setPresenter(new LessonViewController2(getTextToSpeech(), new Function0() {

            public final void execute() {
                // First callback: asks the view model to end the session.
                LessonDetailsFragment.getTrainViewModel(LessonDetailsFragment.this).onFinishSession();
            }

            @Override
            public Object invoke() {
                this.execute();
                return Unit.INSTANCE;
            }
        }, new Function0() {

            public final void execute() {
                LessonDetailsFragment.moveForward(LessonDetailsFragment.this, false, 1, null);
            }

            @Override
            public Object invoke() {
                this.execute();
                return Unit.INSTANCE;
            }
        }, new Function0() {

            public final void execute() {
                // The mark is made before the pager moves, so it is recorded while the current
                // card is still the one being judged.
                LessonDetailsFragment.this.onWordSwipedLeft();
                LessonDetailsFragment.advanceFromPage(LessonDetailsFragment.this, true);
            }

            @Override
            public Object invoke() {
                this.execute();
                return Unit.INSTANCE;
            }
        }, new Function0() {

            public final void execute() {
                LessonDetailsFragment.this.onWordSwipedRight();
                LessonDetailsFragment.moveForward(LessonDetailsFragment.this, false, 1, null);
            }

            @Override
            public Object invoke() {
                this.execute();
                return Unit.INSTANCE;
            }
        }, view));
    }

    @Override
    public void initListeners(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The pager uses the base class adapter. User swiping is turned off, so only
        // setCurrentItem in goToNextPage moves it.
        ViewPager2 viewPager = (ViewPager2) _$_findCachedViewById(ViewIds.viewPager);
        Intrinsics.checkNotNullExpressionValue(viewPager, "viewPager");
        viewPager.setAdapter(getAdapter());
        ViewPager2 viewPager2 = (ViewPager2) _$_findCachedViewById(ViewIds.viewPager);
        Intrinsics.checkNotNullExpressionValue(viewPager2, "viewPager");
        viewPager2.setUserInputEnabled(false);
        ((ViewPager2) _$_findCachedViewById(ViewIds.viewPager)).registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback(){

            @Override
            public void onPageSelected(int position) {
                // Repeat calls for the page already handled are ignored. On a real change the view
                // model is told which item is now shown, and the controller's navigation state is
                // reset.
                if (position != LessonDetailsFragment.getCurrentPosition(LessonDetailsFragment.this)) {
                    LessonDetailsFragment.setCurrentPosition(LessonDetailsFragment.this, position);
                    LessonDetailsFragment.getTrainViewModel(LessonDetailsFragment.this).showItemAt(position);
                    LessonViewController2 lessonViewController2 = LessonDetailsFragment.this.getPresenter();
                    if (lessonViewController2 != null) {
                        lessonViewController2.resetNavigation();
                    }
                }
            }
        });
        // CONSTRUCTOR lessons get keyboard input. Every other type gets voice input, but only when
        // the device reports a recognition service; otherwise no input is set up here.
        if (this.getLessonType() == LessonType.CONSTRUCTOR) {
            LessonViewController2 lessonViewController2 = this.getPresenter();
            if (lessonViewController2 != null) {
                lessonViewController2.setupKeyboard(new Function1(){

                    public final void execute(char ch2) {
                        // Each typed letter is sent as a TypeLetterPayload to the card on the
                        // current page only, so that card alone is rebound.
                        LessonDetailsFragment.this.getAdapter().notifyItemChanged(((ViewPager2)LessonDetailsFragment.this._$_findCachedViewById(ViewIds.viewPager)).getCurrentItem(), new TypeLetterPayload(ch2));
                    }

                    @Override
                    public Object invoke(Object object) {
                        this.execute((Character)object);
                        return Unit.INSTANCE;
                    }
                }, new Function1(){

                    public final void execute(boolean finished) {
                        TrainViewModel trainViewModel = LessonDetailsFragment.getTrainViewModel(LessonDetailsFragment.this);
                        // A true flag marks the word unknown and false marks it known. The current
                        // card then gets the same flag in a LetterInputFinishedPayload.
                        if (finished) {
                            trainViewModel.markItemUnknown();
                        } else {
                            trainViewModel.markItemKnown();
                        }
                        LessonDetailsFragment.this.getAdapter().notifyItemChanged(((ViewPager2)LessonDetailsFragment.this._$_findCachedViewById(ViewIds.viewPager)).getCurrentItem(), new LetterInputFinishedPayload(finished));
                    }

                    @Override
                    public Object invoke(Object object) {
                        this.execute((Boolean)object);
                        return Unit.INSTANCE;
                    }
                }, new Function0(){

                    public final void execute() {
                        // The keyboard's third callback advances the same way as the swipe
                        // callbacks: mask 1 turns it into goToNextPage(true).
                        LessonDetailsFragment.moveForward(LessonDetailsFragment.this, false, 1, null);
                    }

                    @Override
                    public Object invoke() {
                        this.execute();
                        return Unit.INSTANCE;
                    }
                }, this.getViewModel().isVibrateEnabled());
            }
        } else if (SpeechRecognizer.isRecognitionAvailable((Context)this.requireContext())) {
            // Created on each view setup. Any previous one is destroyed first, and the last is
            // released in onDestroy.
            if (this.speechRecognizer != null) {
                this.speechRecognizer.destroy();
            }
            this.speechRecognizer = SpeechRecognizer.createSpeechRecognizer((Context)this.requireContext());
            LessonViewController2 lessonViewController2 = this.getPresenter();
            if (lessonViewController2 != null) {
                SpeechRecognizer speechRecognizer = this.speechRecognizer;
                // The recognizer was assigned just above, so this null check holds.
                Intrinsics.checkNotNull(speechRecognizer);
                lessonViewController2.setupVoiceInput(speechRecognizer, new VoiceListener(){

                    @Override
                    public void onResults(List<String> results) {
                        Intrinsics.checkNotNullParameter(results, "results");
                        // The list of recognised strings is passed unchanged to the current card
                        // as a SpeechResultPayload.
                        LessonDetailsFragment.this.getAdapter().notifyItemChanged(((ViewPager2)LessonDetailsFragment.this._$_findCachedViewById(ViewIds.viewPager)).getCurrentItem(), new SpeechResultPayload(results));
                    }

                    @Override
                    public void onNextClick() {
                        LessonDetailsFragment.moveForward(LessonDetailsFragment.this, false, 1, null);
                    }

                    @Override
                    public void onVoiceClick() {
                        // First asks for permission through PermissionHelper, whose answer comes
                        // back in onRequestPermissionsResult. Then it tells the current card to
                        // start with StartSpeechPayload.
                        PermissionHelper.requestPermission(LessonDetailsFragment.this);
                        LessonDetailsFragment.this.getAdapter().notifyItemChanged(((ViewPager2)LessonDetailsFragment.this._$_findCachedViewById(ViewIds.viewPager)).getCurrentItem(), StartSpeechPayload.INSTANCE);
                    }

                    @Override
                    public void onError(final int error) {
                        int duration;
                        int msgId = 0;
                        // Error codes 1, 2, 3, 4 and 9 each map to their own message, and any
                        // other code gets the generic one. Codes 2 and 4 also call
                        // showMiuiPermissionDialog, which shows a dialog only when MiuiChecker
                        // matches the device.
                        switch (error) {
                            case 3: {
                                msgId = R.string.lesson_pronunciation_error_3;
                                break;
                            }
                            case 2: {
                                LessonDetailsFragment.onPermissionBlocked(LessonDetailsFragment.this);
                                msgId = R.string.lesson_pronunciation_error_2;
                                break;
                            }
                            case 1: {
                                msgId = R.string.lesson_pronunciation_error_1;
                                break;
                            }
                            case 4: {
                                LessonDetailsFragment.onPermissionBlocked(LessonDetailsFragment.this);
                                msgId = R.string.lesson_pronunciation_error_4;
                                break;
                            }
                            case 9: {
                                msgId = R.string.lesson_pronunciation_error_9;
                                break;
                            }
                            default: {
                                msgId = R.string.lesson_pronunciation_error_any;
                                break;
                            }
                        }
                        // The pair always carries -1 as the duration, so every error snackbar gets
                        // the same duration whatever the code.
                        Pair<Integer, Integer> resources = TuplesKt.to(msgId, -1);
                        msgId = resources.component1();
                        duration = resources.component2();
                        // setDefaults runs before the text and duration are set, so these two are
                        // applied after it.
                        MessageSnackbar snackbar = new MessageSnackbar(LessonDetailsFragment.this);
                        snackbar.setDefaults();
                        snackbar.setText(LessonDetailsFragment.this.getString(msgId));
                        snackbar.setDuration(duration);
                        snackbar.show();
                    }
                });
            }
        }
    }

    @Override
    public void clearViews() {
        // Emptying the cache keeps lookups made after a new view is created from returning views
        // of the old hierarchy.
        if (this.viewCache4 != null) {
            this.viewCache4.clear();
        }
    }

    @Override
    public int getLayoutResId() {
        return this.getLessonType() == LessonType.PRONUNCIATION ? R.layout.fragment_pronunciation_lesson_details : R.layout.fragment_constructor_lesson_details;
    }

    @Override
    public void onWordSwipedLeft() {
        // Only the mark is made here. The page change is done by the caller, as in the third
        // initViews callback.
        this.getViewModel().markItemUnknown();
    }

    @Override
    public void onWordSwipedRight() {
        this.getViewModel().markItemKnown();
        LessonViewController2 lessonViewController2 = this.getPresenter();
        // A null presenter gives null here, which never equals PRONUNCIATION, so only the known
        // mark is made. For pronunciation lessons the recognition view fades out over 200 ms and
        // the next button is shown.
        if ((lessonViewController2 != null ? lessonViewController2.getLessonType() : null) == LessonType.PRONUNCIATION) {
            RecognitionProgressView recognitionView = (RecognitionProgressView)this._$_findCachedViewById(ViewIds.recognitionView);
            Intrinsics.checkNotNullExpressionValue(recognitionView, "recognitionView");
            ViewAnimationsKt.fadeOut((View)recognitionView, 200L, new Function0(){

                public final void execute() {
                    RecognitionProgressView recognitionView = (RecognitionProgressView)LessonDetailsFragment.this._$_findCachedViewById(ViewIds.recognitionView);
                    Intrinsics.checkNotNullExpressionValue(recognitionView, "recognitionView");
                    // 8 is View.GONE. Alpha is then put back to 1, so the view is fully opaque
                    // when it is shown again after the fade.
                    recognitionView.setVisibility(8);
                    RecognitionProgressView recognitionProgressView = (RecognitionProgressView)LessonDetailsFragment.this._$_findCachedViewById(ViewIds.recognitionView);
                    Intrinsics.checkNotNullExpressionValue(recognitionProgressView, "recognitionView");
                    recognitionProgressView.setAlpha(1.0f);
                }

                @Override
                public Object invoke() {
                    this.execute();
                    return Unit.INSTANCE;
                }
            });
            FloatingActionButton nextBtnFab = (FloatingActionButton)this._$_findCachedViewById(ViewIds.nextBtnFab);
            Intrinsics.checkNotNullExpressionValue(nextBtnFab, "nextBtnFab");
            // 0 is View.VISIBLE.
            nextBtnFab.setVisibility(0);
        }
    }

    @Override
    public void showWords(final List<WordListItem.LessonCardItem> items, boolean animate) {
        Intrinsics.checkNotNullParameter(items, "items");
        if (animate) {
            // Animated path: the adapter gets the items at once, and 200 ms later the pager fades
            // in over 300 ms with a 55 translation offset along Y.
            this.getAdapter().setItemsAnimated(items);
            ((ViewPager2)this._$_findCachedViewById(ViewIds.viewPager)).postDelayed(new Runnable(){

                @Override
                public final void run() {
                    ViewPager2 viewPager = (ViewPager2)LessonDetailsFragment.this._$_findCachedViewById(ViewIds.viewPager);
                    // The fragment may have lost its view by the time the delay ends. The lookup
                    // then returns null and the animation is skipped.
                    if (viewPager != null) {
                        ViewAnimationsKt.fadeInWithTranslationY((View)viewPager, 300L, null, 55.0f);
                    }
                }
            }, 200L);
        } else {
            this.getAdapter().setItems(items);
        }
    }

    /**
     * Moves the pager one page on. If finishIfEnd is true and no page follows the current one, it
     * stops the timer and calls handleIndexPassed(false) instead. Example: with 5 cards and
     * current item 4, the next index 5 equals the count, so the session ends; at item 2 the pager
     * just moves to 3. With finishIfEnd false, setCurrentItem is called even past the last card.
     */
    public final void goToNextPage(boolean finishIfEnd) {
        ViewPager2 viewPager = (ViewPager2)this._$_findCachedViewById(ViewIds.viewPager);
        Intrinsics.checkNotNullExpressionValue(viewPager, "viewPager");
        int nextItemPosition = viewPager.getCurrentItem() + 1;
        if (!(finishIfEnd && nextItemPosition == this.getAdapter().getItemCount())) {
            ViewPager2 viewPager2 = (ViewPager2)this._$_findCachedViewById(ViewIds.viewPager);
            Intrinsics.checkNotNullExpressionValue(viewPager2, "viewPager");
            viewPager2.setCurrentItem(nextItemPosition);
        } else {
            ((TimerWidget)this._$_findCachedViewById(ViewIds.timer)).cancelTimer();
            this.getViewModel().handleIndexPassed(false);
        }
    }

    public final void openAppSettings() {
        // Opens the system app details screen for this package, where the app's permissions can be
        // changed.
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        Activity activity = this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        this.requireActivity().startActivity(intent);
    }

    public final void showPronunciationRuleDialog() {
        // The Settings button calls openAppSettings. The Close button's listener does nothing, so
        // that button only dismisses the dialog. Back also cancels the dialog because it is
        // cancelable.
        AlertDialog.Builder builder = new AlertDialog.Builder(this.requireActivity());
        builder.setTitle(this.getString(R.string.lesson_title_pronunciation_rule));
        builder.setPositiveButton(R.string.dialog_button_settings, (DialogInterface.OnClickListener)new DialogInterface.OnClickListener(){

            @Override
            public final void onClick(DialogInterface dialog, int n) {
                LessonDetailsFragment.onSettingsRequested(LessonDetailsFragment.this);
            }
        });
        builder.setNegativeButton(R.string.dialog_button_close, CloseDialogClickListener.INSTANCE);
        builder.setCancelable(true);
        builder.create().show();
    }

    public final void showMiuiPermissionDialog() {
        // Shows nothing unless MiuiChecker reports a match for this device.
        if (MiuiChecker.INSTANCE.isMiui((Context)this.requireContext())) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.requireActivity());
            builder.setMessage(R.string.lesson_pronunciation_error_miui);
            builder.setPositiveButton(this.getString(R.string.dialog_ok), OkDialogClickListener.INSTANCE);
            // Restarts the timer however the dialog goes away. The timer view may be missing if
            // the fragment's view is gone, hence the null check.
            builder.setOnDismissListener(new DialogInterface.OnDismissListener(){

                @Override
                public final void onDismiss(DialogInterface dialogInterface) {
                    TimerWidget widget = (TimerWidget)LessonDetailsFragment.this._$_findCachedViewById(ViewIds.timer);
                    if (widget != null) {
                        widget.startTimer();
                    }
                }
            });
            builder.create().show();
        }
    }

    /**
     * speechRecognizer is passed as it is and may be null here, for CONSTRUCTOR lessons or when no
     * recognition service exists.
     */
    public final void startRecognition() {
        LessonViewController2 lessonViewController2 = this.getPresenter();
        if (lessonViewController2 != null) {
            lessonViewController2.startRecognition(this.speechRecognizer);
        }
    }

    @Override
    public void onDestroy() {
        // The recognizer is stopped, cancelled and destroyed in that order, after the base
        // teardown. Earlier recognizers were already destroyed in initListeners when a new view
        // replaced them.
        super.onDestroy();
        SpeechRecognizer speechRecognizer = this.speechRecognizer;
        if (speechRecognizer != null) {
            speechRecognizer.stopListening();
        }
        SpeechRecognizer speechRecognizer2 = this.speechRecognizer;
        if (speechRecognizer2 != null) {
            speechRecognizer2.cancel();
        }
        SpeechRecognizer speechRecognizer3 = this.speechRecognizer;
        if (speechRecognizer3 != null) {
            speechRecognizer3.destroy();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base teardown, so the cache is emptied once the old view hierarchy is
        // gone.
        this.clearViews();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes this fragment, the request code and the grant results on to PermissionHelper.
        PermissionHelper.handleRequestResult(this, requestCode, grantResults);
    }

    @Override
    public View _$_findCachedViewById(int n) {
        // Builds the cache on first use. On a miss the id is looked up in the current view and the
        // result is stored. Without a view it returns null and stores nothing. A stored null reads
        // as a miss, so that id is looked up again next time.
        if (this.viewCache4 == null) {
            this.viewCache4 = new HashMap();
        }
        View view = (View)this.viewCache4.get(n);
        if (view == null) {
            View view2 = this.getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(n);
            this.viewCache4.put(n, view);
        }
        return view;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final LessonDetailsFragment newInstance(LessonType lessonType, boolean wordsWithoutDateFilter, Integer lessonId) {
            try {
                Intrinsics.checkNotNullParameter(lessonType, "lessonType");
                Function1 argsBuilder = new BundleArgsBuilder(lessonType, wordsWithoutDateFilter, lessonId);
                // Creates the fragment through its no-argument constructor by reflection, then
                // fills a new Bundle through BundleArgsBuilder and sets it as the arguments, which
                // the framework restores when it re-creates the fragment.
                Object instance = LessonDetailsFragment.class.newInstance();
                Intrinsics.checkNotNullExpressionValue(instance, "T::class.java.newInstance()");
                Fragment fragment = (Fragment) instance;
                Bundle bundle = new Bundle();
                argsBuilder.invoke(bundle);
                fragment.setArguments(bundle);
                return (LessonDetailsFragment) fragment;
            } catch (Throwable thrown) {
                // rethrow never returns, so this throw is never reached itself, and the caller
                // sees the original exception, including checked ones from reflective creation.
                throw rethrow(thrown);
            }
        }

        // Rethrows the throwable as is, checked exceptions included.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

}
