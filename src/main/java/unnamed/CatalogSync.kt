package unnamed

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.torroro.words.R
import com.torroro.words.data.api.WordsApi
import com.torroro.words.data.api.WordsApiClient
import com.torroro.words.data.db.AppDatabase
import com.torroro.words.data.model.CommandType
import com.torroro.words.data.model.LastUpdateEntity
import com.torroro.words.data.model.UpdateWordMigration
import com.torroro.words.data.model.api.Payload
import com.torroro.words.data.model.api.Status
import com.torroro.words.domain.model.Locale
import com.torroro.words.domain.model.LocaleKt
import com.torroro.words.domain.model.word.Translate
import java.io.File
import java.io.IOException

/**
 * What SyncWorker does, on the calling thread:
 * - for a locale other than ru, downloads the locale's database file (databases/<locale>/database.sqlite3
 *   of the server) to AssetCheckerManager's path when it is not there, which AppDatabase opens;
 * - asks the server (execute_command catalog_update, data = locale) for the updates newer than the
 *   version this device has; a catalog_update row means the locale's database changed: for a locale
 *   other than ru the file is downloaded again; its lessons, words and their links are merged into the
 *   app's database (new rows added, the catalog's own rows updated, the user's own lessons and edited
 *   words kept); a lesson_update row names a lesson whose words changed: the UpdateWordMigration rows
 *   of that lesson (execute_command lesson_update, data = locale/lessonId) are written to its words.
 * Updates are only written into an app database that exists already (one not yet made is made from
 * the file, which is current); the version is only moved on once they are written.
 */
class CatalogSync(
        private val context: Context,
        private val api: WordsApi,
        private val locale: Locale,
        private val gson: Gson = GsonHolder.getGson()
) {

    private val prefs = context.getSharedPreferences("catalog_sync", Context.MODE_PRIVATE)
    private val versionKey = "version_" + locale.value

    val version: Long get() = prefs.getLong(versionKey, 0L)

    /** The locale's database file is on the device (ru's ships in the assets). */
    fun databasePresent(): Boolean =
            LocaleKt.isRuLocale(locale) || File(AssetCheckerManager.getArchivePathWithLocale(locale, context)).exists()

    @Throws(IOException::class)
    fun sync() {
        val freshDownload = !databasePresent()
        if (freshDownload) {
            downloadDatabase()
        }
        val updates: List<LastUpdateEntity> = execute(version, CommandType.CATALOG_UPDATE, locale.value,
                object : TypeToken<List<LastUpdateEntity>>() {})
        if (updates.isEmpty()) return
        val database = openAppDatabase() ?: return
        for (update in updates.sortedBy { it.lastUpdate }) {
            when (update.commandType) {
                CommandType.CATALOG_UPDATE -> {
                    if (!LocaleKt.isRuLocale(locale) && !freshDownload) downloadDatabase()
                    mergeCatalog(database)
                }
                CommandType.LESSON_UPDATE -> {
                    val migrations: List<UpdateWordMigration> = execute(version, CommandType.LESSON_UPDATE,
                            locale.value + "/" + update.id, object : TypeToken<List<UpdateWordMigration>>() {})
                    applyMigrations(database, migrations)
                }
            }
        }
        prefs.edit().putLong(versionKey, updates.maxOf { it.lastUpdate }.coerceAtLeast(version)).apply()
    }

    private fun <T> execute(version: Long, type: CommandType, data: Any?, token: TypeToken<T>): T {
        val response = api.executeCommand(version, type, data).execute()
        val body: Payload<JsonElement>? = response.body()
        if (!response.isSuccessful || body == null || body.status != Status.OK) {
            throw IOException("execute_command $type: HTTP ${response.code()} ${body?.message ?: ""}")
        }
        return gson.fromJson(body.payload, token.type)
    }

    /** The server's file for the locale, written whole (a part never takes the place of the file). */
    @Throws(IOException::class)
    fun downloadDatabase() {
        val target = File(AssetCheckerManager.getArchivePathWithLocale(locale, context))
        target.parentFile?.mkdirs()
        val tmp = File(target.path + ".part")
        val url = WordsApiClient.baseUrl(context) + "databases/" + locale.value + "/" + AssetCheckerManager.DATABASE_FILE
        val request = okhttp3.Request.Builder().url(url).build()
        okhttp3.OkHttpClient().newCall(request).execute().use { response ->
            val body = response.body()
            if (!response.isSuccessful || body == null) throw IOException("GET $url: HTTP ${response.code()}")
            tmp.outputStream().use { out -> body.byteStream().copyTo(out) }
        }
        if (!tmp.renameTo(target)) {
            tmp.copyTo(target, overwrite = true)
            tmp.delete()
        }
    }

    /** The app's database when it exists already, else null (it will be made from the current file). */
    private fun openAppDatabase(): AppDatabase? {
        AppDatabase.getInstance()?.let { return it }
        if (!context.getDatabasePath(context.getString(R.string.database_name)).exists()) return null
        return AppDatabase.PROVIDER.getDatabase(context, locale)
    }

    private fun mergeCatalog(database: AppDatabase) {
        val source = if (LocaleKt.isRuLocale(locale)) copyAsset() else File(AssetCheckerManager.getArchivePathWithLocale(locale, context))
        val remote = SQLiteDatabase.openDatabase(source.path, null, SQLiteDatabase.OPEN_READONLY)
        val db = database.openHelper.writableDatabase
        database.beginTransaction()
        try {
            remote.rawQuery("SELECT id, title, count, examples, complexity, logo, categoryId, timeAdded FROM lessons", null).use { c ->
                while (c.moveToNext()) {
                    val values = ContentValues()
                    values.put("title", c.getString(1))
                    values.put("count", c.getInt(2))
                    values.put("examples", c.getString(3))
                    values.put("complexity", if (c.isNull(4)) null else c.getInt(4))
                    values.put("logo", c.getString(5))
                    values.put("categoryId", if (c.isNull(6)) null else c.getInt(6))
                    val id = c.getInt(0)
                    val changed = db.update("lessons", SQLiteDatabase.CONFLICT_NONE, values,
                            "id = ? AND (isOwn IS NULL OR isOwn = 0)", arrayOf<Any>(id))
                    if (changed == 0) {
                        values.put("id", id)
                        values.put("completed", 0)
                        values.put("added", 0)
                        values.put("timeAdded", c.getLong(7))
                        values.put("isAudioLoaded", 0)
                        values.put("isOwn", 0)
                        db.insert("lessons", SQLiteDatabase.CONFLICT_IGNORE, values)
                    }
                }
            }
            remote.rawQuery("SELECT id, name, translation, transcription, examples FROM words", null).use { c ->
                while (c.moveToNext()) {
                    val values = ContentValues()
                    values.put("name", c.getString(1))
                    values.put("translation", c.getString(2))
                    values.put("transcription", c.getString(3))
                    values.put("examples", c.getString(4))
                    val id = c.getInt(0)
                    val changed = db.update("words", SQLiteDatabase.CONFLICT_NONE, values,
                            "id = ? AND (isEdited IS NULL OR isEdited = 0)", arrayOf<Any>(id))
                    if (changed == 0) {
                        values.put("id", id)
                        for (flag in listOf("isDeleted", "isDisabled", "isFavorite", "progress", "nextUpdateTime", "currentStatus", "isEdited")) {
                            values.put(flag, 0)
                        }
                        values.put("isNew", 1)
                        db.insert("words", SQLiteDatabase.CONFLICT_IGNORE, values)
                    }
                }
            }
            remote.rawQuery("SELECT lessonId, wordId, translateId FROM lessonsAndWords", null).use { c ->
                while (c.moveToNext()) {
                    val values = ContentValues()
                    values.put("lessonId", c.getInt(0))
                    values.put("wordId", c.getInt(1))
                    values.put("translateId", c.getInt(2))
                    db.insert("lessonsAndWords", SQLiteDatabase.CONFLICT_IGNORE, values)
                }
            }
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
            remote.close()
        }
    }

    /** ru's catalog is the bundled asset; SQLite reads it from a copy. */
    private fun copyAsset(): File {
        val file = File(context.cacheDir, "catalog-ru.sqlite3")
        context.assets.open("databases/" + AssetCheckerManager.DATABASE_FILE).use { input ->
            file.outputStream().use { input.copyTo(it) }
        }
        return file
    }

    /** Each migration's non-null texts replace the word's; translate becomes its one translation. */
    private fun applyMigrations(database: AppDatabase, migrations: List<UpdateWordMigration>) {
        if (migrations.isEmpty()) return
        val db = database.openHelper.writableDatabase
        database.beginTransaction()
        try {
            for (migration in migrations) {
                val values = ContentValues()
                migration.transcription?.let { values.put("transcription", it) }
                migration.translate?.let {
                    values.put("translation", gson.toJson(listOf(Translate(migration.id, it))))
                }
                migration.examples?.let { values.put("examples", it) }
                if (values.size() > 0) {
                    db.update("words", SQLiteDatabase.CONFLICT_NONE, values,
                            "id = ? AND (isEdited IS NULL OR isEdited = 0)", arrayOf<Any>(migration.id))
                }
            }
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }
}
