package unnamed;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Builds a text with clickable links: each addLink makes every occurrence of its phrase a link in
 * the colour set before (or the text's link colour), calling the action on a tap. A phrase that is
 * not in the text adds no link.
 */
public final class SpannableTextBuilder {
    public final String text;
    public Integer color;
    public final List<Object[]> links = new ArrayList<>();

    public SpannableTextBuilder(String text) {
        this.text = text;
    }

    public SpannableTextBuilder setColor(int color) {
        this.color = color;
        return this;
    }

    public SpannableTextBuilder addLink(LinkSpec spec, Function0<Unit> onClick) {
        links.add(new Object[]{spec, onClick, color});
        return this;
    }

    public SpannableString build() {
        SpannableString result = new SpannableString(text);
        for (Object[] link : links) {
            final LinkSpec spec = (LinkSpec) link[0];
            @SuppressWarnings("unchecked")
            final Function0<Unit> onClick = (Function0<Unit>) link[1];
            final Integer linkColor = (Integer) link[2];
            String phrase = spec.getPhrase();
            if (phrase == null || phrase.isEmpty()) {
                continue;
            }
            int start = text.indexOf(phrase);
            while (start >= 0) {
                result.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        onClick.invoke();
                    }

                    @Override
                    public void updateDrawState(TextPaint paint) {
                        super.updateDrawState(paint);
                        if (linkColor != null) {
                            paint.setColor(linkColor);
                        }
                    }
                }, start, start + phrase.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                start = text.indexOf(phrase, start + phrase.length());
            }
        }
        return result;
    }
}
