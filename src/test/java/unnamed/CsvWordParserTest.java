/*
 * Checks CSV import and export through the CsvWordParser singleton using real files. csv() writes
 * the given UTF-8 text to a new file in the rule's temporary folder. The parsed words are then
 * compared field by field, and translations() reduces them to plain strings. In the fixtures, each
 * row holds the word, then its translations in one field separated by "; ", then the
 * transcription, then pairs of example and example translation.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.torroro.words.domain.model.word.ExampleEntry;
import com.torroro.words.domain.model.word.Translate;
import com.torroro.words.domain.model.word.Word;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** CSV import (CsvWordParser.parseWords) and export (CsvWordParser.writeWords, used by LessonUseCase.exportWords). */
public class CsvWordParserTest {
    /**
     * TemporaryFolder makes a fresh directory before each test and deletes it afterwards, so files
     * never carry over between tests.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Each call creates a separate new file, so one test can hold several inputs at once.
     */
    private File csv(String text) throws Exception {
        File file = folder.newFile();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /**
     * Only the translation strings are kept, so comparisons ignore ids.
     */
    private static List<String> translations(Word word) {
        List<String> out = new ArrayList<>();
        for (Translate t : word.getTranslate()) out.add(t.getTranslate());
        return out;
    }

    @Test
    public void readsWordTranslationsTranscriptionAndExamples() throws Exception {
        // Five rows, each with a case to check. The first has two translations, a bare
        // transcription and two example pairs. "cat" has only two columns. One row has an empty
        // word and "dog" has an empty translation, and both should be dropped. "tree" has a blank
        // first example followed by an example with no translation.
        File file = csv("apple,\"яблоко; яблоня\",ˈæpl,An apple a day,Яблоко в день,Green apple,Зелёное яблоко\n"
                + "cat,кошка\n"
                + ",пусто,x\n"
                + "dog,,[dɒg]\n"
                + "tree,дерево,[triː],,,A tall tree\n");
        List<Word> words = CsvWordParser.INSTANCE.parseWords(file.getPath());

        // The row with an empty word and the one with an empty translation are skipped.
        assertEquals(3, words.size());
        Word apple = words.get(0);
        assertEquals("apple", apple.getName());
        assertEquals(List.of("яблоко", "яблоня"), translations(apple));
        // The second translation of the split field carries id 1.
        assertEquals(1, apple.getTranslate().get(1).getId());
        // A transcription written without brackets is read back wrapped in square brackets.
        assertEquals("[ˈæpl]", apple.getTranscription());
        assertEquals(List.of(new ExampleEntry("An apple a day", "Яблоко в день"),
                new ExampleEntry("Green apple", "Зелёное яблоко")), apple.getExamples());
        // Imported words are not yet stored: their id is 0 and they are marked new.
        assertEquals(0, apple.getId());
        assertEquals(true, apple.isNew());

        Word cat = words.get(1);
        // A row with no transcription column gets an empty transcription and no examples.
        assertEquals("", cat.getTranscription());
        assertEquals(0, cat.getExamples().size());

        // A blank example is passed over; an example without a translation gets "".
        Word tree = words.get(2);
        assertEquals(List.of(new ExampleEntry("A tall tree", "")), tree.getExamples());
    }

    @Test
    public void exportThenImportGivesTheSameWords() throws Exception {
        // The example "An apple, a day" holds a comma inside quotes, and the translation holds
        // doubled quotes. Both must survive the round trip through writeWords.
        File source = csv("apple,\"яблоко; яблоня\",[ˈæpl],\"An apple, a day\",Яблоко в день\n"
                + "cat,кошка\n"
                + "quote,\"цитата \"\"в кавычках\"\"\",[kwəʊt]\n");
        List<Word> words = CsvWordParser.INSTANCE.parseWords(source.getPath());
        File exported = folder.newFile();
        CsvWordParser.INSTANCE.writeWords(exported.getPath(), words);
        List<Word> back = CsvWordParser.INSTANCE.parseWords(exported.getPath());

        assertEquals(words.size(), back.size());
        for (int i = 0; i < words.size(); i++) {
            assertEquals(words.get(i).getName(), back.get(i).getName());
            assertEquals(translations(words.get(i)), translations(back.get(i)));
            assertEquals(words.get(i).getTranscription(), back.get(i).getTranscription());
            assertEquals(words.get(i).getExamples(), back.get(i).getExamples());
        }
        // In CSV a doubled quote inside a quoted field stands for one quote character, and that is
        // what the parser must return.
        assertEquals("цитата \"в кавычках\"", back.get(2).getTranslate().get(0).getTranslate());
    }

    /** A row of one column has no translation: it is skipped and the rows before it are read. */
    @Test
    public void aRowWithoutTranslationColumnIsSkipped() throws Exception {
        // "lonely" has a single column and is dropped, while the "apple" row before it is still
        // read.
        List<Word> words = CsvWordParser.INSTANCE.parseWords(csv("apple,яблоко\nlonely\n").getPath());
        assertEquals(1, words.size());
        assertEquals("apple", words.get(0).getName());
    }

    /** A row whose word (or translation) is empty is skipped; the rows around it are read. */
    @Test
    public void aRowWithAnEmptyWordIsSkipped() throws Exception {
        // ",груша" has an empty word and "pear," has an empty translation. Both are dropped,
        // leaving "apple" and "cat" in order.
        List<Word> words = CsvWordParser.INSTANCE.parseWords(csv("apple,яблоко\n,груша\npear,\ncat,кошка\n").getPath());
        assertEquals(2, words.size());
        assertEquals("apple", words.get(0).getName());
        assertEquals("cat", words.get(1).getName());
    }
}
