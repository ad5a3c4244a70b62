package com.torroro.words.screen.audio

import com.torroro.words.ui.MessageDialogBuilder
import unnamed.AudioDownloadStatus
import unnamed.DownloadStatus

/**
 * A lesson's audio in the audio manager's list (AudioLessonItem.progressState). The package holds
 * it because `unnamed` has another ProgressState (the cards' paging state); unnamed.LessonProgressState
 * names this one for the screen.
 */
enum class ProgressState {
    EMPTY, IN_PROGRESS, DOWNLOADED, ERROR
}

/** What the audio manager's chips filter by. `unnamed` has another LessonFilter (complexity). */
enum class LessonFilter {
    ALL, DOWNLOADED, NOT_DOWNLOADED
}

/** The audio screen's name of a status's state. */
val AudioDownloadStatus.status: DownloadStatus
    get() = state

/** The audio screen's dialogs are error messages. */
fun MessageDialogBuilder.reset() = setErrorStyle()
