package unnamed

import android.content.Context
import com.torroro.words.domain.model.Locale
import java.io.File

/**
 * Where the per-locale database lives. Locales other than ru have no bundled asset: their
 * database file is downloaded (by the sync) to this path, and AppDatabase opens it from there.
 */
class AssetCheckerManager {
    companion object {
        const val DATABASE_FILE = "database.sqlite3"

        fun getArchivePathWithLocale(locale: Locale, context: Context): String =
            File(File(context.filesDir, "databases/" + locale.value), DATABASE_FILE).absolutePath
    }
}
