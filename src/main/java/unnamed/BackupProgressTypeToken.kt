package unnamed

import com.torroro.words.domain.model.BackupProgress

/**
 * Its type tells gson.fromJson to build a BackupProgress when restoring.
 */
class BackupProgressTypeToken: th1<BackupProgress>()
