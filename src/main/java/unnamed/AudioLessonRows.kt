package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torroro.words.R

/**
 * The audio manager's lesson rows (AudioLessonItem, drawn by LessonItemViewHolder): a tap on the
 * row goes to [clickListener], the audio button to [onAudioClicked] with the row's position.
 */
class AudioLessonItemDelegate(
        context: Context,
        private val clickListener: ViewHolderBinder<AudioLessonItem>,
        private val onAudioClicked: (AudioLessonItem, Int) -> Unit
) : AdapterDelegate {
    private val inflater = LayoutInflater.from(context)

    override fun isForViewType(item: Any, position: Int): Boolean = item is AudioLessonItem
    override fun getItemId(item: Any): Long = (item as AudioLessonItem).lesson.id.toLong()

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
            LessonItemViewHolder(inflater.inflate(R.layout.item_audio_lesson, parent, false), clickListener, onAudioClicked)

    override fun onBindViewHolder(item: Any, position: Int, holder: RecyclerView.ViewHolder) {
        (holder as LessonItemViewHolder).bind(item as AudioLessonItem)
    }
}

/** The audio screen's form of LessonItemDelegate: the delegate of its AudioLessonItem rows. */
fun LessonItemDelegate(
        context: Context,
        clickListener: ViewHolderBinder<AudioLessonItem>,
        onAudioClicked: (AudioLessonItem, Int) -> Unit
): AdapterDelegate = AudioLessonItemDelegate(context, clickListener, onAudioClicked)
