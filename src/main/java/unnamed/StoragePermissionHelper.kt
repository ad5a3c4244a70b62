package unnamed

import android.Manifest
import android.os.Build

/**
 * The storage permission that importing words from a file needs (the import dialog of lesson
 * details): once held, the file picker opens and the picked file's words go into the lesson; a
 * refusal shows the dialog that leads to the app's settings.
 */
object StoragePermissionHelper {
    const val REQUEST_STORAGE = 21

    private val STORAGE = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    @JvmStatic
    fun requestStoragePermission(fragment: LessonDetailsFragment2) {
        // From Android 11 on the app reads and writes its picked file without these permissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R || PermissionHelper.hasPermissions(fragment.requireContext(), *STORAGE)) {
            openImport(fragment)
        } else {
            fragment.requestPermissions(STORAGE, REQUEST_STORAGE)
        }
    }

    @JvmStatic
    fun handlePermissionResult(fragment: LessonDetailsFragment2, requestCode: Int, grantResults: IntArray) {
        if (requestCode != REQUEST_STORAGE) return
        if (PermissionHelper.allGranted(*grantResults)) openImport(fragment) else fragment.showStoragePermissionDialog()
    }

    private fun openImport(fragment: LessonDetailsFragment2) {
        LessonFragmentLayout(fragment, fragment.requireContext(), fragment.requireView())
            .openFilePicker { fragment.viewModel.importWords(it) }
    }
}
