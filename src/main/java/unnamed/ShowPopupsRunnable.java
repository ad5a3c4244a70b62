package unnamed;

/**
 * Runnable that starts a prepared tooltip sequence when it runs, so callers can post that start to
 * a view's queue.
 */
public final class ShowPopupsRunnable implements Runnable {
    public final BubbleShowCaseSequence sequence;

    public ShowPopupsRunnable(BubbleShowCaseSequence showCaseSequence) {
        this.sequence = showCaseSequence;
    }

    @Override
    public final void run() {
        this.sequence.start();
    }
}
