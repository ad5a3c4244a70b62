/*
 * Runs a slide-based onboarding screen: onCreate calls initViews, which builds a SlidesAdapter
 * over the fragment manager, takes the inner pager from the over-scroll container, attaches the
 * page indicator and then calls setupViewPager. setupViewPager registers a single
 * PageChangeHandler on the pager that forwards page events to several listeners, one holding the
 * pager on a slide without a selected language and one switching the Next and Skip buttons between
 * their normal and finish states. Over-scrolling, reaching the last slide, Skip and the finish
 * button all end in finishOnboarding. adapter and viewPager stay null until initViews runs, and
 * their getters throw before then, so addSlide only works after onCreate.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.torroro.words.R;

import com.torroro.onboarding.widgets.InkPageIndicator;
import com.torroro.onboarding.widgets.OverScrollViewPager;

import java.util.HashMap;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public class OnboardingActivity extends BaseViewModelActivity<LanguageSelectViewModel> {
    /**
     * Created lazily on the first lookup and keyed by view id.
     */
    public HashMap _$_findViewCache;
    public SlidesAdapter adapter;
    public final int layoutResId = R.layout.activity_onboarding;
    /**
     * Only gates the Skip button's fade-out and fade-in in the select listener; the Skip click
     * handler ignores it.
     */
    public boolean skipEnabled = true;
    /**
     * Inner pager of the over-scroll container, assigned in initViews and null before.
     */
    public SlideViewPager viewPager;

    @Override
    public Integer getLayoutResourceId() {
        return Integer.valueOf(this.layoutResId);
    }

    // Caches view lookups by id
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        // A null from findViewById is stored too, but because a stored null reads the same as a
        // miss, that id is searched again on every call.
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    /** The cached lookup under the name the onboarding screens override. */
    public View findCachedView(int id) {
        return _$_findCachedViewById(id);
    }

    /**
     * Throws Kotlin's uninitialized-property exception when called before initViews has created
     * the adapter.
     */
    public final void addSlide(BaseFragment baseFragment) {
        SlidesAdapter slidesAdapter = this.adapter;
        if (slidesAdapter != null) {
            slidesAdapter.add(baseFragment);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

    public final SlidesAdapter getAdapter() {
        SlidesAdapter slidesAdapter = this.adapter;
        if (slidesAdapter != null) {
            return slidesAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    /**
     * Open for subclasses; its text is put on the Next button when the finish slide is selected.
     */
    public String getFinishLabel() {
        String string = getString(R.string.finish);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.finish)");
        return string;
    }

    public final boolean isSkipEnabled() {
        return this.skipEnabled;
    }

    public final SlideViewPager getViewPager() {
        SlideViewPager slideViewPager = this.viewPager;
        if (slideViewPager != null) {
            return slideViewPager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewPager");
        throw null;
    }

    public final void setupViewPager() {
        ((OverScrollViewPager) _$_findCachedViewById(R.id.viewPagerSlides)).setScrollListener(new OnOverScrollListener() {
            @Override
            public final void onOverScroll() {
                OnboardingActivity.this.finishOnboarding();
            }
        });
        // Resolved once and captured by the select listener: drawable with colorFromRes2 style the
        // finish state, drawable2 with colorFromRes the normal Next state.
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.onboarding_selector_btn_background_colored);
        Drawable drawable2 = ContextCompat.getDrawable(this, R.drawable.onboarding_selector_btn_background);
        final int colorFromRes = ViewExtensionsKt.getColorFromRes(this, R.color.colorAccent);
        final int colorFromRes2 = ViewExtensionsKt.getColorFromRes(this, R.color.buttonTextColor);
        // Both fields are checked before any listener is built; initViews sets them before calling
        // this method.
        ViewPager viewPager2 = this.viewPager;
        if (viewPager2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewPager");
            throw null;
        }
        SlidesAdapter slidesAdapter = this.adapter;
        if (slidesAdapter != null) {
            // The handler wraps the adapter and passes each page event on to the listeners added
            // below; it is attached to the pager only after all of them are registered.
            PageChangeHandler pageChangeHandler = new PageChangeHandler(slidesAdapter);
            pageChangeHandler.addScrollListener(new OnPageScrollListener() {
                @Override
                public final void onPageScrolled(final int i, float f) {
                    // Posted so the pager change runs after the current scroll callback returns;
                    // while slide i has no language selected, the pager is animated back to i and
                    // the indicator's joining animation is cleared.
                    OnboardingActivity.this.getViewPager().post(new Runnable() {
                        @Override
                        public final void run() {
                            if (!OnboardingActivity.this.getAdapter().getSlide(i).isLanguageSelected()) {
                                OnboardingActivity.this.getViewPager().setCurrentItem(i, true);
                                ((InkPageIndicator) OnboardingActivity.this._$_findCachedViewById(R.id.pageIndicator)).clearJoiningFractions();
                            }
                        }
                    });
                }
            });
            SlidesAdapter slidesAdapter2 = this.adapter;
            if (slidesAdapter2 != null) {
                // The adapter also receives every scroll event.
                pageChangeHandler.addScrollListener(new AdapterScrollListener(slidesAdapter2));
                pageChangeHandler.addSelectListener(new OnPageSelectedListener() {
                    @Override
                    public final void onPageSelected(int i) {
                        // The subclass hook runs first; finishOnboarding on the last slide is not
                        // followed by a return, so the finish-slide check below still runs for
                        // that same position.
                        OnboardingActivity.this.onPageSelected(i);
                        if (OnboardingActivity.this.getAdapter().isLastSlide(i)) {
                            OnboardingActivity.this.finishOnboarding();
                        }
                        if (OnboardingActivity.this.getAdapter().isFinishSlide(i)) {
                            // On the finish slide Skip fades out over 200 ms, and Next gets the
                            // finish label, colored background and a click action that ends
                            // onboarding; the return skips the reset to the normal state.
                            if (OnboardingActivity.this.isSkipEnabled()) {
                                TextView textView = (TextView) OnboardingActivity.this._$_findCachedViewById(R.id.buttonSkip);
                                Intrinsics.checkNotNullExpressionValue(textView, "buttonSkip");
                                // Hides the skip button once its fade-out has finished
                                final class HideSkipButton extends Lambda implements Function0 {
                                    public HideSkipButton() {
                                        // Arity 0 matches Function0.
                                        super(0);
                                    }

                                    @Override
                                    public Object invoke() {
                                        hide();
                                        return Unit.INSTANCE;
                                    }

                                    public final void hide() {
                                        TextView textView = (TextView) OnboardingActivity.this._$_findCachedViewById(R.id.buttonSkip);
                                        Intrinsics.checkNotNullExpressionValue(textView, "buttonSkip");
                                        // 4 is View.INVISIBLE, so the button keeps its layout
                                        // space and the visibility test on other slides, which
                                        // checks for 4, sees it as hidden.
                                        textView.setVisibility(4);
                                    }
                                }
                                ViewAnimationsKt.fadeOut(textView, 200L, new HideSkipButton());
                            }
                            TextView textView2 = (TextView) OnboardingActivity.this._$_findCachedViewById(R.id.buttonNext);
                            Intrinsics.checkNotNullExpressionValue(textView2, "buttonNext");
                            textView2.setText(OnboardingActivity.this.getFinishLabel());
                            TextView textView3 = (TextView) OnboardingActivity.this._$_findCachedViewById(R.id.buttonNext);
                            Intrinsics.checkNotNullExpressionValue(textView3, "buttonNext");
                            textView3.setBackground(drawable);
                            ((TextView) OnboardingActivity.this._$_findCachedViewById(R.id.buttonNext)).setTextColor(colorFromRes2);
                            ((TextView) OnboardingActivity.this._$_findCachedViewById(R.id.buttonNext)).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public final void onClick(View view) {
                                    TextView textView = (TextView) OnboardingActivity.this._$_findCachedViewById(R.id.buttonNext);
                                    Intrinsics.checkNotNullExpressionValue(textView, "buttonNext");
                                    // Disabled first so repeated taps while the activity closes
                                    // can't call finishOnboarding again.
                                    textView.setEnabled(false);
                                    OnboardingActivity.this.finishOnboarding();
                                }
                            });
                            return;
                        }
                        // Any other selected slide undoes the finish state, for example after
                        // swiping back: Skip fades in only if it was hidden and skipping is
                        // enabled, and Next regains its label, background, color and goToNext
                        // action.
                        TextView textView4 = (TextView) OnboardingActivity.this._$_findCachedViewById(R.id.buttonSkip);
                        Intrinsics.checkNotNullExpressionValue(textView4, "it");
                        if (textView4.getVisibility() == 4 && OnboardingActivity.this.isSkipEnabled()) {
                            ViewAnimationsKt.fadeIn(textView4, 200L);
                        }
                        TextView textView5 = (TextView) OnboardingActivity.this._$_findCachedViewById(R.id.buttonNext);
                        Intrinsics.checkNotNullExpressionValue(textView5, "buttonNext");
                        textView5.setText(OnboardingActivity.this.getString(R.string.next));
                        TextView textView6 = (TextView) OnboardingActivity.this._$_findCachedViewById(R.id.buttonNext);
                        Intrinsics.checkNotNullExpressionValue(textView6, "buttonNext");
                        textView6.setBackground(drawable2);
                        ((TextView) OnboardingActivity.this._$_findCachedViewById(R.id.buttonNext)).setTextColor(colorFromRes);
                        ((TextView) OnboardingActivity.this._$_findCachedViewById(R.id.buttonNext)).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public final void onClick(View view) {
                                OnboardingActivity.this.getViewPager().goToNext();
                            }
                        });
                    }
                });
                viewPager2.addOnPageChangeListener(pageChangeHandler);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    @Override
    public LanguageSelectViewModel createViewModel() {
        // Scoped to this activity through the base class's factory, so the same instance survives
        // configuration changes.
        ViewModel viewModel = ViewModelProviders.of(this, getViewModelFactory()).get(LanguageSelectViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProviders.of(th\u2026, factory)[T::class.java]");
        return (LanguageSelectViewModel) viewModel;
    }

    public void initViews() {
        // The adapter must exist before the pager receives it and before setupViewPager, which
        // throws if either field is unset.
        this.adapter = new SlidesAdapter(getSupportFragmentManager());
        OverScrollViewPager overScrollViewPager = (OverScrollViewPager) _$_findCachedViewById(R.id.viewPagerSlides);
        Intrinsics.checkNotNullExpressionValue(overScrollViewPager, "viewPagerSlides");
        SlideViewPager overScrollView = overScrollViewPager.getOverScrollView();
        Intrinsics.checkNotNullExpressionValue(overScrollView, "viewPagerSlides.overScrollView");
        this.viewPager = overScrollView;
        if (overScrollView != null) {
            SlidesAdapter slidesAdapter = this.adapter;
            if (slidesAdapter != null) {
                overScrollView.setAdapter(slidesAdapter);
                SlideViewPager slideViewPager = this.viewPager;
                if (slideViewPager != null) {
                    // Keeps two slides on each side of the current one alive, so nearby fragments
                    // are not rebuilt while swiping.
                    slideViewPager.setOffscreenPageLimit(2);
                    InkPageIndicator inkPageIndicator = (InkPageIndicator) _$_findCachedViewById(R.id.pageIndicator);
                    SlideViewPager slideViewPager2 = this.viewPager;
                    if (slideViewPager2 != null) {
                        inkPageIndicator.setViewPager(slideViewPager2);
                        setupViewPager();
                        ((TextView) _$_findCachedViewById(R.id.buttonSkip)).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public final void onClick(View view) {
                                OnboardingActivity.this.finishOnboarding();
                            }
                        });
                        ((TextView) _$_findCachedViewById(R.id.buttonNext)).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public final void onClick(View view) {
                                OnboardingActivity.this.getViewPager().goToNext();
                            }
                        });
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("viewPager");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewPager");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewPager");
        throw null;
    }

    /**
     * Empty hook, called on every page selection before the last-slide and finish-slide checks.
     */
    public void onPageSelected(int i) {
    }

    public final void onSlidesFinished() {
    }

    /**
     * Every exit path goes through here: over-scroll, last slide, finish button and Skip;
     * onSlidesFinished runs before finish closes the activity.
     */
    public void finishOnboarding() {
        onSlidesFinished();
        finish();
    }

    public final void setSkipEnabled(boolean z) {
        this.skipEnabled = z;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // View lookups in initViews run only after super.onCreate has returned.
        initViews();
    }
}
