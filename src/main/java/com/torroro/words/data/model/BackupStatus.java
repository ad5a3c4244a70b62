package com.torroro.words.data.model;

/**
 * List of backup statuses.
 *
 */
public enum BackupStatus {
    /**
     * START_BACKUP comes before both groups of restore and backup steps.
     */
    START_BACKUP,

    // Restore events
    RESTORE_FILE_READ,
    RESTORE_PARSE_DATA,
    RESTORE_WRITE_DATA,

    // Backup events
    BACKUP_READ_DATA,
    BACKUP_DATA_ENCRYPTED,
    BACKUP_DATA_WRITE_TO_FILE
}
