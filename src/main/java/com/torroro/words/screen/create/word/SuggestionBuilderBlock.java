/*
 * Supplies the content block for the word-suggestion list. When applied to a controller scope as a
 * one-argument function, it adds a single WordSuggestionAdapter, built from the stored context and
 * the click callback that the adapter receives.
 */
package com.torroro.words.screen.create.word;

import android.content.Context;

import unnamed.BaseViewHolder;
import unnamed.ControllerScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import unnamed.WordSuggestionAdapter;

/**
 * The arity of 1 passed to Lambda matches the single scope argument that invoke receives.
 */
public final class SuggestionBuilderBlock extends Lambda<Unit> implements Function1<ControllerScope<Object, BaseViewHolder>, Unit> {
    public final Context context;
    /**
     * Passed to WordSuggestionAdapter unchanged.
     */
    public final Function1 clickSuggest;

    public SuggestionBuilderBlock(Context context, Function1 function1) {
        super(1);
        this.context = context;
        this.clickSuggest = function1;
    }

    public final void build(ControllerScope<Object, BaseViewHolder> $receiver) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        // Each application adds a new adapter, so applying the block twice to one scope adds two
        // adapters.
        $receiver.add(new WordSuggestionAdapter(this.context, this.clickSuggest));
    }

    @Override
    public Unit invoke(ControllerScope<Object, BaseViewHolder> controllerScope) {
        // Returns Unit so the block fits Function1 callers that expect a result.
        build(controllerScope);
        return Unit.INSTANCE;
    }
}
