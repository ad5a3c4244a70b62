package unnamed

import androidx.room.migration.Migration

/**
 * The migrations AppDatabase registers. The schema has one version (8) in this tree, so there is
 * none yet; a step without a migration falls back to a destructive rebuild.
 */
object MigrationGenerator {
    fun mutableList(): Array<Migration> = arrayOf()
}
