/*
 * Binds the header shown when the learn list is empty. The item's message gets its link phrase
 * turned into an accent-colored link that runs the repeat callback, and the add button runs the
 * add callback.
 */
package unnamed

import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.torroro.words.R
import com.google.android.material.button.MaterialButton

class LearnTitleViewHolder(
    view: View,
    val addButtonClickListener: () -> Unit,
    val repeatButtonClickListener: () -> Unit
) : BaseViewHolder<EmptyLearnItem>(view) {

    override fun bind(value: EmptyLearnItem) {
        val context = itemView.context
        // The cast assumes toCharSequence returns a plain String; a styled CharSequence would
        // throw ClassCastException.
        val message = value.text.toCharSequence(context) as String
        // The link text's phrase inside the message is the link.
        val linkSpec = LinkSpec.create(value.linkText.toCharSequence(context) as String)
        itemView.findViewById<TextView>(ViewIds.learnTitle)
            .also { textView ->
                SpannableTextBuilder(message)
                    .setColor(ContextCompat.getColor(context, R.color.colorAccent))
                    .addLink(linkSpec) {
                        repeatButtonClickListener()
                    }
                    .build()
                    .also {
                        textView?.text = it
                    }
                // Without LinkMovementMethod, taps on the link span would not reach its click
                // handler.
                textView?.movementMethod = LinkMovementMethod.getInstance()
            }
        // If the layout has no add button, no listener is set.
        itemView.findViewById<MaterialButton>(ViewIds.addBtn)
            ?.setOnClickListener {
                addButtonClickListener()
            }
    }
}
