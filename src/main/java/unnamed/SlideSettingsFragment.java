/*
 * Settings slide with two range seek bars, one for new words (3 to 100) and one for the daily
 * purpose (1 to 60). onCreateView inflates the layout, gets the view model from the injected
 * factory and subscribes updateData to its content. onViewCreated then configures the bars and
 * asks the view model to load. Dragging a bar updates its label live, and releasing it saves the
 * value to the view model. Found views are cached by id until onDestroyView.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.torroro.words.R;
import com.mohammedalaa.seekbar.RangeSeekBarView;

import java.util.HashMap;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelProvider;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class SlideSettingsFragment extends BaseFragment implements Injectable {
    
    /**
     * Stays null until onCreateView assigns it; getViewModel and onViewCreated throw if it is read
     * earlier.
     */
    public SlideSettingsViewModel viewModel;
    public HashMap viewCache;

    public final SlideSettingsViewModel getViewModel() {
        SlideSettingsViewModel current = this.viewModel;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }

        return current;
    }

    /**
     * Lets the nested function class call updateData on its receiver fragment.
     */
    public static final void accessUpdateData(SlideSettingsFragment fragment, SlideSettingsViewModel.ContentState state) {
        fragment.updateData(state);
    }

    
    /**
     * Must be assigned, through injection as Injectable suggests, before onCreateView, which
     * throws if it is still null.
     */
    public ViewModelProvider.Factory viewModelFactory;

    // Looks views up by id once and keeps them for later calls.
    public View findViewCached(int viewId) {
        // The cache is created on first use, so clearViewCache handles a null map.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            View root = this.getView();
            // When there is no root view the method returns null without caching anything, so a
            // later call looks the view up again.
            if (root == null) {
                return null;
            }

            view = root.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }

    /**
     * Empties the cache so views from a destroyed hierarchy are not returned after the view is
     * recreated.
     */
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The view is inflated without attaching it to the container, since the fragment returns
        // it for the framework to attach.
        View result = inflater.inflate(R.layout.fragment_intro_settings_slide, container, false);
        ViewModelProvider.Factory factory = this.viewModelFactory;
        if (factory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
            throw null;
        }
        ViewModel model = ViewModelProviders.of(this, factory).get(SlideSettingsViewModel.class);
        Intrinsics.checkNotNullExpressionValue(model, "ViewModelProviders.of(th…, factory)[T::class.java]");
        final SlideSettingsViewModel viewModel = (SlideSettingsViewModel) model;

        // Wraps updateData with this fragment as its receiver so the binder can call it for each
        // ContentState.
        final class UpdateDataReference extends FunctionReferenceImpl implements Function1 {
            public UpdateDataReference(SlideSettingsFragment fragment) {
                super(1, fragment, SlideSettingsFragment.class, "updateData",
                        "updateData(Lcom/torroro/words/screen/intro/SlideSettingsViewModel$ContentState;)V", 0);
            }

            public final void updateContent(SlideSettingsViewModel.ContentState p1) {
                Intrinsics.checkNotNullParameter(p1, "p1");
                SlideSettingsFragment.accessUpdateData((SlideSettingsFragment) this.receiver, p1);
            }

            @Override
            public Object invoke(Object o) {
                this.updateContent((SlideSettingsViewModel.ContentState) o);
                return Unit.INSTANCE;
            }
        }
        // Each content state the view model emits from here on reaches updateData.
        LiveDataBinder.observe(this, viewModel.getContent(), new UpdateDataReference(this));
        Unit unit = Unit.INSTANCE;

        // The field is set only here, after the subscription, so getViewModel works from
        // onViewCreated onward.
        this.viewModel = viewModel;

        return result;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the cache once the superclass has torn the view down.
        this.clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The bars get their ranges and listeners before load, so values set by updateData fall
        // inside the limits.
        this.setupSeekBars();
        SlideSettingsViewModel current = this.viewModel;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }

        current.load();
    }

    @Override
    public void setupSeekBars() {
        RangeSeekBarView rangeView = (RangeSeekBarView) findViewCached(ViewIds.seekbarNewWords);
        Intrinsics.checkNotNullExpressionValue(rangeView, "seekbarNewWords");
        rangeView.setMinValue(3);
        rangeView = (RangeSeekBarView) findViewCached(ViewIds.seekbarNewWords);
        Intrinsics.checkNotNullExpressionValue(rangeView, "seekbarNewWords");
        rangeView.setMaxValue(100);
        rangeView = (RangeSeekBarView) findViewCached(ViewIds.seekbarPurpose);
        Intrinsics.checkNotNullExpressionValue(rangeView, "seekbarPurpose");
        rangeView.setMinValue(1);
        rangeView = (RangeSeekBarView) findViewCached(ViewIds.seekbarPurpose);
        Intrinsics.checkNotNullExpressionValue(rangeView, "seekbarPurpose");
        rangeView.setMaxValue(60);
        ((RangeSeekBarView) findViewCached(ViewIds.seekbarNewWords)).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                ((RangeSeekBarView) findViewCached(ViewIds.seekbarNewWords)).onProgressChanged(seekBar, progress, fromUser);
                // After the event goes to the bar's own handler, the label is refreshed from the
                // bar's reported value on every progress change, not only for changes made by the
                // user.
                RangeSeekBarView rangeView = (RangeSeekBarView) findViewCached(ViewIds.seekbarNewWords);
                Intrinsics.checkNotNullExpressionValue(rangeView, "seekbarNewWords");
                updateNewWordsLabel(rangeView.getValue());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // The value is saved only when the touch ends, so a drag writes to the view model once
            // instead of on every step.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                SlideSettingsViewModel model = getViewModel();
                RangeSeekBarView rangeView = (RangeSeekBarView) findViewCached(ViewIds.seekbarNewWords);
                Intrinsics.checkNotNullExpressionValue(rangeView, "seekbarNewWords");
                model.setNewWordsCount(rangeView.getValue());
            }
        });
        ((RangeSeekBarView) findViewCached(ViewIds.seekbarPurpose)).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                ((RangeSeekBarView) findViewCached(ViewIds.seekbarPurpose)).onProgressChanged(seekBar, progress, fromUser);
                RangeSeekBarView rangeView = (RangeSeekBarView) findViewCached(ViewIds.seekbarPurpose);
                Intrinsics.checkNotNullExpressionValue(rangeView, "seekbarPurpose");
                updatePurposeLabel(rangeView.getValue());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // As with new words, the daily purpose is written only when the user lets go of the
            // bar.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                SlideSettingsViewModel model = getViewModel();
                RangeSeekBarView rangeView = (RangeSeekBarView) findViewCached(ViewIds.seekbarPurpose);
                Intrinsics.checkNotNullExpressionValue(rangeView, "seekbarPurpose");
                model.setDailyPurpose(rangeView.getValue());
            }
        });
    }

    /**
     * The labels are refreshed from the values the bars report after setValue, not from the
     * content directly, so label and bar always match.
     */
    public final void updateData(SlideSettingsViewModel.ContentState content) {
        RangeSeekBarView rangeView = (RangeSeekBarView) this.findViewCached(ViewIds.seekbarNewWords);
        Intrinsics.checkNotNullExpressionValue(rangeView, "seekbarNewWords");
        rangeView.setValue(content.getNewWordsCount());
        rangeView = (RangeSeekBarView) this.findViewCached(ViewIds.seekbarPurpose);
        Intrinsics.checkNotNullExpressionValue(rangeView, "seekbarPurpose");
        rangeView.setValue(content.getDailyPurpose());
        rangeView = (RangeSeekBarView) this.findViewCached(ViewIds.seekbarNewWords);
        Intrinsics.checkNotNullExpressionValue(rangeView, "seekbarNewWords");
        this.updateNewWordsLabel(rangeView.getValue());
        rangeView = (RangeSeekBarView) this.findViewCached(ViewIds.seekbarPurpose);
        Intrinsics.checkNotNullExpressionValue(rangeView, "seekbarPurpose");
        this.updatePurposeLabel(rangeView.getValue());
    }

    public final void updateNewWordsLabel(int newWordCount) {
        TextView label = (TextView) this.findViewCached(ViewIds.seekbarNewWordsLbl);
        Intrinsics.checkNotNullExpressionValue(label, "seekbarNewWordsLbl");
        // The label shows the count multiplied by 30, for example 5 becomes 150, formatted into
        // the hint string.
        label.setText((CharSequence) this.getString(R.string.intro_settings_new_words_hint, new Object[]{newWordCount * 30}));
    }

    public final void updatePurposeLabel(int purpose) {
        TextView label = (TextView) this.findViewCached(ViewIds.seekbarPurposeLbl);
        Intrinsics.checkNotNullExpressionValue(label, "seekbarPurposeLbl");
        // The purpose value goes into its hint string unchanged.
        label.setText((CharSequence) this.getString(R.string.intro_settings_day_purpose_hint, new Object[]{purpose}));
    }
}
