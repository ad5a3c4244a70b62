/*
 * Reads and writes word records as CSV rows using OpenCSV. parseWords turns each usable row into a
 * new Word: column 0 is the name, column 1 holds translations separated by semicolons, column 2 is
 * the transcription, and columns from 3 onward are example and translation pairs. The private
 * helpers each parse one of these parts of a row. writeWords writes rows in the same column
 * layout, so its output can be read back by parseWords.
 */
package unnamed

import com.torroro.words.domain.model.word.ExampleEntry
import com.torroro.words.domain.model.word.ProgressStatus
import com.torroro.words.domain.model.word.Translate
import com.torroro.words.domain.model.word.Word
import com.opencsv.CSVReader
import com.opencsv.CSVWriter
import com.opencsv.exceptions.CsvValidationException

import java.io.FileReader
import java.io.FileWriter
import java.io.IOException
import java.util.Date

object CsvWordParser {

    @Throws(IOException::class, CsvValidationException::class)
    fun parseWords(csvFile: String): List<Word> {
        val words = mutableListOf<Word>()
        // Holds the last non-null row read. The loop condition stops on null, so the body always
        // sees the row that was just read.
        var nextLine: Array<String> = emptyArray()
        CSVReader(FileReader(csvFile)).use { csvReader ->
            while (csvReader.readNext().also {
                    if (it != null) {
                        nextLine = it
                    }
                } != null) {
                // A row is kept only if column 0 is non-empty and column 1 exists and is
                // non-empty, so a row like ["cat", ""] is skipped.
                if (nextLine[0].isNotEmpty() && !nextLine.getOrNull(1).isNullOrEmpty()) {

                    val name = nextLine[0]
                    val translates =
                        parseTranslates(nextLine[1])
                    val transcription =
                        parseTranscription(nextLine)
                    val examples =
                        parseExamples(nextLine)
                    // Every imported word gets id 0, is marked new and is due now, with status
                    // NOW.
                    words.add(
                        Word(
                            id = 0,
                            name = name,
                            translate = translates,
                            transcription = transcription,
                            examples = examples,
                            isDeleted = false,
                            isFavorite = false,
                            isDisabled = false,
                            isNew = true,
                            nextUpdateTime = Date(),
                            currentStatus = ProgressStatus.NOW,
                            isEdited = false
                        )
                    )
                }
            }
        }
        return words
    }

    private fun parseTranslates(
        translate: String
    ) = ArrayList<Translate>().apply {
        // Each translation's index is its position in the split, so "run; go" gives (0, "run") and
        // (1, "go"); "a;;b" keeps an empty middle entry.
        translate.split(';').forEachIndexed { index, translate ->
            add(
                Translate(
                    index,
                    translate.trim()
                )
            )
        }
    }

    private fun parseTranscription(wordLine: Array<String>): String {
        // Existing brackets are removed and one pair is added back, so "[kæt]" and "kæt" both
        // become "[kæt]". A missing column, an empty column or "[]" gives "".
        val transcription: String? = wordLine.getOrNull(2)?.replace("[", "")
            ?.replace("]", "")
        return if (transcription.isNullOrEmpty()) {
            ""
        } else {
            "[$transcription]"
        }
    }

    private fun parseExamples(wordLine: Array<String>) = ArrayList<ExampleEntry>().apply {
        // Examples start at column 3 and are read in steps of two: columns 3 and 4 form the first
        // pair, 5 and 6 the next. An empty example cell is skipped but still advances the index,
        // and a missing last translation becomes "".
        var exampleIndex = 3
        if (wordLine.size >= 4) {
            while (wordLine.getOrNull(exampleIndex) != null) {
                if (wordLine[exampleIndex].isNotEmpty()) {
                    val exampleName = wordLine[exampleIndex].trim()
                    val exampleTranslate = wordLine.getOrNull(exampleIndex + 1)?.trim() ?: ""
                    add(
                        ExampleEntry(
                            exampleName, exampleTranslate
                        )
                    )
                }
                exampleIndex += 2
            }
        }
    }

    /**
     * Writes the words in the format parseWords reads: the word, the translations joined by "; ",
     * the transcription and then example and translation pairs.
     */
    @Throws(IOException::class)
    fun writeWords(csvFile: String, words: List<Word>) {
        CSVWriter(FileWriter(csvFile)).use { writer ->
            words.forEach { word ->
                val row = mutableListOf(word.name, word.translate.joinToString("; ") { it.translate }, word.transcription)
                // A null translation is written as an empty cell, so each example always takes two
                // columns and the pairs stay aligned for parseWords.
                word.examples.forEach { row.add(it.example); row.add(it.translation ?: "") }
                writer.writeNext(row.toTypedArray())
            }
        }
    }

}
