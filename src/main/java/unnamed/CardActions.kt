package unnamed

import com.torroro.words.domain.model.word.Word

/**
 * What a word card's menu does to its word. The screens implement the members under the names
 * they use (the trainings: onWordChecked, onWordEnabled, onWordReset, onWordDisabled, onWordInfo;
 * card review: onEnableWord, onDisableWord, onRemoveWord, onMoveWord, onWordClick, hasWords), and
 * the cards call the menu's names (resetProgress, enableWord, markFavorite, markFinished,
 * deleteWord, notifyAboutError, copyWord ...), each of which goes to the screen's member.
 */
interface CardActions {
    fun onWordChecked(word: Word, checked: Boolean) {}
    fun onWordEnabled(word: Word) = onEnableWord(word)
    fun onEnableWord(word: Word) {}
    fun onWordReset(word: Word) {}
    fun onWordDisabled(word: Word) = onDisableWord(word)
    fun onDisableWord(word: Word) {}
    fun onWordInfo(word: Word) = onWordClick(word)
    fun onWordClick(word: Word) {}
    fun onHideWord(word: Word) {}
    fun onRemoveWord(word: Word) {}
    fun onMoveWord(word: Word) {}
    fun hasWords(): Boolean = false
    fun isRepeatEnabled(): Boolean = false

    fun resetProgress(word: Word) = onWordReset(word)
    fun enableWord(word: Word) = onWordEnabled(word)
    fun markFavorite(word: Word, checked: Boolean) = setFavorite(word, checked)
    fun setFavorite(word: Word, checked: Boolean) = onWordChecked(word, checked)
    fun markFinished(word: Word) = onWordDisabled(word)
    fun deleteWord(word: Word) = onRemoveWord(word)
    fun notifyAboutError(word: Word) = reportError(word)
    fun reportError(word: Word) = onWordInfo(word)
    fun canCopyWords(): Boolean = hasWords()
    fun copyWord(word: Word) = onMoveWord(word)
    fun editWord(word: Word) {}
}
