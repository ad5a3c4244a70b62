/*
 * Supplies Gson the BackupProgress type for reading a backup.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import com.torroro.words.domain.model.BackupProgress

class BackupProgressTypeToken: TypeToken<BackupProgress>()
