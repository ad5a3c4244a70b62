/*
 * Distinguishes two kinds of word list: CATEGORY and MY_WORDS.
 */
package unnamed;

public enum WordListType{
	CATEGORY,

	MY_WORDS
}
