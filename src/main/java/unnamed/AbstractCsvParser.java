/*
 * Adapts a line parser to the ConfigSource interface: listEntries passes the given path to the
 * subclass's parseLine with isNextLine set to true. isReadable and getRootPath both depend on
 * pendingLine, which this class reads but never sets.
 */
package unnamed;

import java.io.IOException;

public abstract class AbstractCsvParser implements ConfigSource {

    public final char separator;
    public final char quoteChar;
    public final CsvTokenizer tokenizer;
    public String pendingLine;

    public AbstractCsvParser(final char separator, final char quoteChar, final CsvTokenizer t) {
        this.separator = separator;
        this.quoteChar = quoteChar;
        this.tokenizer = t;
    }

    public abstract String[] parseLine(final String line, final boolean isNextLine) throws IOException;

    @Override
    public String[] listEntries(final String path) throws IOException {
        return parseLine(path, true);
    }

    @Override
    public String getRootPath() {
        return StringUtil.nullIfEmpty(pendingLine);
    }

    @Override
    public boolean isReadable() {
        // This is true even when pendingLine is an empty string.
        return pendingLine != null;
    }
}
