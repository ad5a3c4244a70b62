package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.torroro.words.R
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The lesson details' "add words" menu: a word typed in (Option.DEFAULT) or words imported from a
 * CSV file (Option.FILE). A tap hands the row's BottomSheetItem to the listener and closes the
 * sheet.
 */
class CreationMenuDialog(context: Context, private val listener: ViewHolderBinder<Any?>) : BottomSheetDialog(context) {

    enum class Option { DEFAULT, FILE }

    val items: List<BottomSheetItem<Option>> = listOf(
        BottomSheetItem(0, Option.DEFAULT, context.getString(R.string.add_word), icon = R.drawable.ic_add,
            iconTint = R.color.colorAccent, backgroundTint = R.color.colorAccent20),
        BottomSheetItem(1, Option.FILE, context.getString(R.string.create_word_from_file), icon = R.drawable.ic_add_file,
            iconTint = R.color.green, backgroundTint = R.color.green20)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_bottom_sheet_list)
        fillBottomSheet(this, findViewById<LinearLayout>(R.id.container)!!, items, listener)
    }
}

/** Adds one bottom_sheet_choose_train_item row per item; a tap reports the item and dismisses. */
fun <T> fillBottomSheet(dialog: BottomSheetDialog, container: LinearLayout, items: List<BottomSheetItem<T>>,
                        listener: ViewHolderBinder<Any?>) {
    items.forEachIndexed { position, item ->
        val view = LayoutInflater.from(container.context).inflate(R.layout.bottom_sheet_choose_train_item, container, false)
        BottomSheetChooseTrainAdapter.BottomSheetItemHolder<T>(view).bind(item)
        view.isEnabled = item.isEnabled
        view.setOnClickListener {
            listener.bind(position, item, it)
            dialog.dismiss()
        }
        container.addView(view)
    }
}
