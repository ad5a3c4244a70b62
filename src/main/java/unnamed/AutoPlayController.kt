package unnamed

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import com.torroro.cardsstack.CardStackLayoutManager
import com.torroro.words.R

/**
 * Plays a card review on its own: while playing, every intervalMs the next card comes (onNext),
 * and playing stops on the lesson's last card. The screen's play button (R.id.playBtn) toggles it,
 * the forward button (R.id.forwardBtn) moves one card on, and the back button (R.id.backBtn), going
 * back through the stack, is a premium feature: it calls onPremiumRequired.
 * update(position, total) is called whenever the selected card changes.
 */
class AutoPlayController(
    private val layoutManager: CardStackLayoutManager,
    view: View,
    private val intervalMs: Long,
    private val onCardAppeared: (View?, Int) -> Unit,
    private val onNext: () -> Unit,
    private val onPremiumRequired: () -> Unit
) {
    private val handler = Handler(Looper.getMainLooper())
    private val playButton: ImageView? = view.findViewById(R.id.playBtn)
    private var position = 0
    private var total = 0

    var isPlaying = false
        private set

    private val tick = Runnable {
        if (isPlaying) {
            if (isAtEnd()) {
                stop()
            } else {
                onNext()
            }
        }
    }

    init {
        playButton?.setOnClickListener { toggle() }
        view.findViewById<View>(R.id.forwardBtn)?.setOnClickListener {
            reset()
            onNext()
        }
        view.findViewById<View>(R.id.backBtn)?.setOnClickListener { onPremiumRequired() }
        showState()
    }

    /** On the lesson's last card (the stack loops, so positions wrap at total). */
    fun isAtEnd(): Boolean = total <= 0 || position % total == total - 1

    fun toggle() {
        if (isPlaying) stop() else play()
    }

    fun play() {
        if (isAtEnd()) {
            // Start over from the first card of the lesson.
            val first = layoutManager.getTopPosition() + 1
            layoutManager.scrollToPosition(first)
            onCardAppeared(layoutManager.getTopView(), first)
        }
        isPlaying = true
        showState()
        schedule()
    }

    fun stop() {
        isPlaying = false
        handler.removeCallbacks(tick)
        showState()
    }

    /** Forgets the pending step; the next one is counted from now. */
    fun reset() {
        handler.removeCallbacks(tick)
    }

    fun update(position: Int, total: Int) {
        this.position = position
        this.total = total
        if (isPlaying) {
            schedule()
        }
    }

    private fun schedule() {
        handler.removeCallbacks(tick)
        handler.postDelayed(tick, intervalMs)
    }

    private fun showState() {
        playButton?.setImageResource(if (isPlaying) android.R.drawable.ic_media_pause else android.R.drawable.ic_media_play)
        playButton?.isActivated = isPlaying
    }
}
