@file:JvmName("BackupGson")

package unnamed

import com.google.gson.Gson

/** The shared Gson instance, as BackupManager reads it. */
val gson: Gson get() = GsonHolder.getGson()
