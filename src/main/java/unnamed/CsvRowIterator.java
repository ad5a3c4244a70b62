package unnamed;
import com.opencsv.CSVReader;
import com.opencsv.exceptions.CsvValidationException;
import org.apache.commons.lang3.ObjectUtils;

import java.io.IOException;
import java.util.Iterator;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.ResourceBundle;

/**
 * Iterates over the rows read from a CSV reader.
 */
public class CsvRowIterator implements Iterator<String[]> {
    public final CSVReader reader;
    public Locale locale = Locale.getDefault();
    public String[] nextRow;

    /*
     * Constructor.
     * Sets the variables and gets the next row.
     * @throws IOException   If the file can't be read
     * @throws CsvValidationException Throws for improper CSV
     */
    public CsvRowIterator(CSVReader reader) throws IOException, CsvValidationException {
        this.reader = reader;
        // Reads one row ahead, so hasNext only has to test for null. A read failure here reaches
        // the caller as the checked exception.
        this.nextRow = this.reader.readNext();
    }

    @Override
    public String[] next() {
        // Returns the row read earlier and reads the following one.
        String[] r = this.nextRow;
        try {
            this.nextRow = this.reader.readNext();
        } catch (IOException | CsvValidationException e) {
            // Iterator.next cannot throw checked exceptions. A read failure is therefore rethrown
            // unchecked, with the original failure kept as its cause.
            NoSuchElementException n = new NoSuchElementException(e.getLocalizedMessage());
            n.initCause(e);
            throw n;
        }
        return r;
    }

    /**
     * Sets the language locale for populating any exception messages.
     *
     * @param locale The locale referring to the proper language.
     */
    public void setLocale(Locale locale) {
        this.locale = ObjectUtils.defaultIfNull(locale, Locale.getDefault());
    }


    @Override
    public boolean hasNext() {
        return this.nextRow != null;
    }

    @Override
    public void remove() {
        // The message is looked up in the "opencsv" bundle using the locale set on this iterator.
        throw new UnsupportedOperationException(ResourceBundle.getBundle("opencsv", locale).getString("read.only.iterator"));
    }
}
