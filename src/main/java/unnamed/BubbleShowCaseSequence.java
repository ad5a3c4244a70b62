/*
 * Shows a list of show-case builders one after another. Builders are queued with addShowCase, and
 * start shows position 0. Before each builder is shown, it gets first/last-of-sequence flags and a
 * listener. When that listener is called back, it opens the next position, or at the last position
 * it calls r on the case it received.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class BubbleShowCaseSequence {
  public final ArrayList<BubbleShowCaseBuilder> showCases;

  public final BubbleShowCaseSequence addShowCase(BubbleShowCaseBuilder bubbleShowCaseBuilder) {
    Intrinsics.checkNotNullParameter(bubbleShowCaseBuilder, "bubbleShowCaseBuilder");
    this.showCases.add(bubbleShowCaseBuilder);
    return this;
  }

  public final void start() {
    this.showCaseAt(0);
  }

  /**
   * A position past the end stops the chain silently, which also makes start on an empty list do
   * nothing.
   */
  public final void showCaseAt(final int position) {
    if (position >= this.showCases.size()) {
      return;
    }

    if (position == 0) {
      ((BubbleShowCaseBuilder)this.showCases.get(position)).isFirstOfSequence(true);
      ((BubbleShowCaseBuilder)this.showCases.get(position)).isLastOfSequence(false);
    } else if (position == this.showCases.size() - 1) {
      ((BubbleShowCaseBuilder)this.showCases.get(position)).isFirstOfSequence(false);
      ((BubbleShowCaseBuilder)this.showCases.get(position)).isLastOfSequence(true);
    } else {
      ((BubbleShowCaseBuilder)this.showCases.get(position)).isFirstOfSequence(false);
      ((BubbleShowCaseBuilder)this.showCases.get(position)).isLastOfSequence(false);
    }

    BubbleShowCaseBuilder builder = (BubbleShowCaseBuilder)this.showCases.get(position);

    builder.sequenceListener((SequenceShowCaseListener)(new SequenceShowCaseListener() {
              @Override
              public void a(BubbleShowCase bubbleShowCase) {
                  Intrinsics.checkNotNullParameter(bubbleShowCase, "bubbleShowCase");
                  // The listener captures this call's position, so each case only ever advances to
                  // its own successor.
                  if (position == showCases.size() - 1) {
                      bubbleShowCase.r();
                  } else {
                      showCaseAt(position + 1);
                  }

              }
          }));
    builder.show();
  }

  public BubbleShowCaseSequence() {
    this.showCases = new ArrayList();
    this.showCases.clear();
  }
}
