/*
 * Dialog that lets the user pick a whole number on a seekbar within a given range and reports it
 * through SeekbarDialogListener. show stores a SeekbarDialogModel in the fragment arguments, and
 * params reads it back lazily, so the settings survive the fragment being recreated. The subtitle
 * is a plural string redrawn on every seekbar change. Save sends the chosen value together with
 * the model's requestCode, so one listener can tell dialogs apart.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import androidx.annotation.PluralsRes
import androidx.fragment.app.FragmentManager
import com.torroro.words.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.io.Serializable
import kotlinx.android.synthetic.main.dialog_settings_lesson_words.view.*

class SeekbarDialogFragment : BaseDialogFragment<SeekbarDialogFragment.SeekbarDialogListener>() {

    interface SeekbarDialogListener : DialogListener2 {
        fun onRangeSaved(total: Int, requestCode: Int)
    }

    data class SeekbarDialogModel(
        val title: String,
        @PluralsRes val subtitle: Int,
        val minValue: Int,
        val maxValue: Int,
        val currentValue: Int,
        val requestCode: Int
    ) : Serializable {
    }

    // requireArguments throws when no arguments are set, so the fragment must be created through
    // show. NONE skips locking because the value is read on the UI thread.
    private val paramsLazy = lazy(LazyThreadSafetyMode.NONE) { requireArguments().getSerializable("params_extra") as SeekbarDialogModel }
    private val params get() = paramsLazy.value

    companion object {
        fun show(fragmentManager: FragmentManager, seekbarDialogModel: SeekbarDialogModel) {
            val fragment = SeekbarDialogFragment()
            val args = Bundle()
            args.putSerializable("params_extra", seekbarDialogModel)
            fragment.arguments = args
            // Every dialog uses this one tag, whatever the model's title.
            fragment.show(fragmentManager, "SettingsMaxLessonWordsDialogFragment")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Save passes the seekbar's current value and params.requestCode to listener; Cancel only
        // cancels the dialog.
        val builder = MaterialAlertDialogBuilder(requireActivity())
        val inflater = requireActivity().layoutInflater

        customView = inflater.inflate(R.layout.dialog_settings_lesson_words, null)
        setupSeekbar()

        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        builder.setView(customView)
            .setTitle(params.title)
            // Add action buttons
            .setPositiveButton(R.string.dialog_save) { dialog, id ->
                listener.onRangeSaved(customView.seekbar.value, params.requestCode)
            }
            .setNegativeButton(R.string.dialog_cancel) { _, _ ->
                dialog?.cancel()
            }
        return builder.create()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun setupSeekbar() {
        customView.seekbar.setMinValue(params.minValue)
        customView.seekbar.setMaxValue(params.maxValue)
        customView.seekbar.value = params.currentValue
        setSubtitleText(customView, params.currentValue)
        customView.seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int,
                                           fromUser: Boolean) {
                // The seekbar's own onProgressChanged is called first, so the subtitle is computed
                // after the seekbar has handled the change.
                customView.seekbar.onProgressChanged(seekBar, progress, fromUser)
                setSubtitleText(customView, customView.seekbar.value)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {

            }
        })
    }

    private fun setSubtitleText(view: View, value: Int) {
        // value both picks the plural form and fills the format argument. In English, for example,
        // 1 selects the one-form and 5 the other-form, and each shows the number.
        view.subtitle.text = view.context.resources.getQuantityString(params.subtitle, value, value)
    }
}
