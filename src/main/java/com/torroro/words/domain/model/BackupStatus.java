/*
 * Stages reported while a backup is written or a restore is applied.
 */
package com.torroro.words.domain.model;

public enum BackupStatus {
  START_BACKUP,
  RESTORE_FILE_READ,
  RESTORE_PARSE_DATA,
  RESTORE_WRITE_DATA,
  BACKUP_READ_DATA,
  BACKUP_DATA_ENCRYPTED,
  BACKUP_DATA_WRITE_TO_FILE
  ;
}
