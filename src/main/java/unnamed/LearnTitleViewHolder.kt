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
        // Cast throws if the text resolves to a styled, non-String sequence.
        val message = value.text.toCharSequence(context) as String
        // Link position comes from the message but is applied to the link text.
        val linkSpec = LinkSpec.create(message)
        itemView.findViewById<TextView>(ViewIds.learnTitle)
            .also { textView ->
                val text = value.linkText.toCharSequence(context) as String
                SpannableTextBuilder(text)
                    .setColor(ContextCompat.getColor(context, R.color.colorAccent))
                    .addLink(linkSpec) {
                        repeatButtonClickListener()
                    }
                    .build()
                    .also {
                        textView?.text = it
                    }
                // Without LinkMovementMethod the link span gets no clicks.
                textView?.movementMethod = LinkMovementMethod.getInstance()
            }
        itemView.findViewById<MaterialButton>(ViewIds.addBtn)
            ?.setOnClickListener {
                addButtonClickListener()
            }
    }
}
