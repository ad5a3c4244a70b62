package unnamed;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * A formatter of help messages for command line options.
 */
public class HelpFormatter
{
    // the max number of characters per text line
    public int lineWidth = 74;

    // the number of characters of padding
    // to be prefixed to each line
    public int leftPadding = 1;

    // the number of characters of padding
    // to be placed before the descriptions
    public int descPadding = 3;

    // the line separator for the current operating system
    public String newLine = System.getProperty("line.separator");

    // the prefix for single option
    public String optPrefix = "-";

    // the prefix for long option
    public String longOptPrefix = "--";

    // sorts the options in the help text
    public Comparator optionComparator = new OptionComparator();

    /**
     * Returns padding spaces
     *
     * @param i the size of the padding.
     *
     * @return the specified amount of padding.
    */
    public String createPadding( final int i )
    {
        // i must not be negative, since the buffer capacity would be negative; 0 gives an empty
        // string.
        StringBuffer buf = new StringBuffer( i );

        for (int j = 0; j < i; j++)
        {
            buf.append(' ');
        }

        return buf.toString();
    }

    /**
     * Finds the next text wrap position
     *
     * Finds the next text wrap position after <code>startPos</code> for the
     * text in <code>text</code> with the column width <code>width</code>.
     * The wrap point is the last position before startPos+width having a
     * whitespace
     * character (space, \n, \r).
     *
     * @param text the text being searched for the end of line
     * @param width width of the wrapped text
     * @param startPos position from which to start the lookup whitespace
     * character
     * @return position on which the text should be wrapped or -1 if the
     *         wrap position doesn't appear in the <code>text</code> after
     *         <code>startPos</code>
     *
     */
    public int findWrapPos( final String text, final int width, final int startPos )
    {
        // An earlier newline wins over the width and the line ends just after it. The index is
        // compared with width alone, which is the window end for startPos 0, as every call here
        // passes.
        int i = text.indexOf( '\n', startPos );
        if (i != -1 && i <= width)
        {
            return i + 1;
        }

        // A tab inside the window also forces a break right after it.
        i = text.indexOf( '\t', startPos );
        if (i != -1 && i <= width)
        {
            return i + 1;
        }

        // -1 means the rest of the text fits, so no wrap is needed.
        if (startPos + width >= text.length())
        {
            return -1;
        }

        // Move back from width point (ignored the width of characters placed after width point)
        for (i = startPos + width; i >= startPos; --i)
        {
            final char c = text.charAt( i );

            if (c == ' ' || c == '\n' || c == '\r')
            {
                break;
            }
        }

        // i equal to startPos means whitespace only at the start, and startPos - 1 means none;
        // neither gives a usable break.
        if (i > startPos)
        {
            return i;
        }

        // Only place after width point is applicable
        for ( i = startPos + width; i < text.length(); ++i )
        {
            final char c = text.charAt( i );

            if (c == ' ' || c == '\n' || c == '\r')
            {
                break;
            }
        }

        return i == text.length() ? -1 : i;
    }

    /**
     * Returns the number of spaces to be placed
     * before the option descriptions.
     *
     * @return the number of spaces to be placed
     *         before the option descriptions.
     */
    public int getDescPadding()
    {
        return this.descPadding;
    }

    /**
     * Returns number of spaces to be prefixed to each line.
     *
     * @return the number of spaces to be prefixed to each line.
     */
    public int getLeftPad()
    {
        return this.leftPadding;
    }

    /**
     * Returns the <code>Comparator</code> used to sort the options when they
     * output in help text.
     *
     * Defaults to case-insensitive alphabetical sorting by option key.
     *
     * @return the <code>Comparator</code> currently in use to sort the
     * options.
     */
    public Comparator getComparator()
    {
        return this.optionComparator;
    }

    /**
     * Return the number of characters to be displayed on each
     * text line.
     *
     * @return the number of characters to be displayed on each
     * text line.
     */
    public int getWidth()
    {
        return this.lineWidth;
    }

    /**
     * Render the specified options and return the rendered Options
     * in a StringBuffer.
     *
     * @param sb The StringBuffer to place the rendered Options into.
     * @param width The number of characters to display per line
     * @param options the command line Options
     * @param leftPad the number of characters of padding to be prefixed
     *                each line
     * @param descPad the number of characters of padding to be prefixed
     *                each description line
     *
     * @return the StringBuffer with the rendered Options contents.
     */
    public StringBuffer renderOptions(final StringBuffer sb, final int width, final CommandOptions options,
            final int leftPad, final int descPad)
    {
        final String lpad = this.createPadding(leftPad);
        final String dpad = this.createPadding(descPad);

        // first create list containing only <lpad>-a,--aaa where
        // -a is opt and --aaa is long opt; in parallel look for
        // the longest opt string
        int max = 0;
        final List prefixList = new ArrayList();
        CommandOptions optList = options;

        final List list = optList.getHelpOptions();
        // Sorts the returned list in place; both loops below walk it in this order, which keeps
        // prefixList indices aligned.
        Collections.sort(list, this.getComparator());

        final Iterator it = list.iterator();

        while (it.hasNext())
        {
            final CommandOption option  = (CommandOption)it.next();
            final StringBuffer optBuf = new StringBuffer(8);

            if (option.getShortName() == null)
            {
                // Three spaces match "-x," for a one-character short name, so long-only options
                // line up.
                optBuf.append( lpad )
                    .append( "   " )
                    .append(this.longOptPrefix)
                    .append(option.getLongName());
            }
            else
            {
                optBuf.append(lpad).append(this.optPrefix).append(option.getShortName());

                if (option.hasLongName())
                {
                    optBuf.append(',').append(this.longOptPrefix).append(option.getLongName());
                }
            }

            if (option.hasArg())
            {
                if (option.hasArgName())
                {
                    optBuf.append(" <");
                    optBuf.append(option.getArgName());
                    optBuf.append(">");
                }
                else
                {
                    // An argument without a name still adds one space after the option.
                    optBuf.append(' ');
                }
            }

            prefixList.add(optBuf);
            // max is the widest prefix and sets the column where every description starts.
            max = (optBuf.length() > max) ? optBuf.length() : max;
        }

        int x = 0;

        final Iterator iter = list.iterator();

        while (iter.hasNext())
        {
            final CommandOption option = (CommandOption)iter.next();
            // x moves through prefixList in step with iter, so each option gets the prefix built
            // for it in the first loop.
            final StringBuffer optBuf = new StringBuffer(prefixList.get(x++).toString());

            if (optBuf.length() < max)
            {
                optBuf.append(this.createPadding(max - optBuf.length()));
            }

            optBuf.append(dpad);

            // Continuation lines indent to the description column; for example, max 10 and descPad
            // 3 give 13.
            int nextLineTabStop = max + descPad;

            if (option.getDescription() != null)
            {
                optBuf.append(option.getDescription());
            }

            this.renderWrappedText(sb, width, nextLineTabStop, optBuf.toString());

            // The separator goes only between options; printOptions adds the final line end.
            if (iter.hasNext())
            {
                sb.append(this.newLine);
            }
        }

        return sb;
    }

    /**
     * Renders the specified text into a String.
     *
     * @param sb The StringBuffer to place the rendered text into.
     * @param width The number of characters to display per line
     * @param nextLineTabStop The position on the next line for the first tab.
     * @param text The text to be rendered.
     *
     * @return the StringBuffer with the rendered text.
     */
    public StringBuffer renderWrappedText(final StringBuffer sb, final int width,
                                       int nextLineTabStop, String text)
    {
        int pos = this.findWrapPos(text, width, 0);

        if (pos == -1)
        {
            sb.append(this.rtrim(text));

            return sb;
        }
        sb.append(this.rtrim(text.substring(0, pos))).append(this.newLine);

        // all following lines must be padded with nextLineTabStop space
        // characters
        final String padding;

        // A tab stop at or past the width would leave no room for text, so it drops to 1.
        if (nextLineTabStop >= width)
        {
            // keep the padding narrower than the line width
            nextLineTabStop = 1;
        }

        padding = this.createPadding(nextLineTabStop);

        while (true)
        {
            // Each remaining chunk is trimmed and then re-padded, so the padding counts against
            // the width when findWrapPos runs.
            text = padding + text.substring(pos).trim();
            pos = this.findWrapPos(text, width, 0);

            if (pos == -1)
            {
                // No rtrim is needed here because trim() above already stripped trailing
                // whitespace.
                sb.append(text);

                return sb;
            }

            // A break found at the last padding space would emit only padding and leave the text
            // unchanged, looping forever. Cutting at width splits the word instead.
            if (text.length() > width && pos == nextLineTabStop - 1)
            {
                pos = width;
            }

            sb.append(this.rtrim(text.substring(0, pos))).append(this.newLine);
        }
    }

    /**
     * Returns a string that has all trailing whitespace removed.
     *
     * @param s The string to be processed. Null and empty strings are returned unchanged.
     *
     * @return The specified string with all trailing whitespace removed.
     */
    public String rtrim(String s)
    {
        if (s == null || s.length() == 0) {return s;}

        int pos = s.length();

        // Right Trim
        while ((pos > 0) && Character.isWhitespace(s.charAt(pos - 1)))
        {
            --pos;
        }

        s = s.substring(0, pos);

        return s;
    }

    /**
     * <p>Prints the help for a specified Options object.</p>
     *
     * @param pw the printwriter to write the help to.
     * @param width the number of characters to be displayed on each line.
     * @param options the command line Options.
     * @param leftPad the number of characters of padding to be prefixed
     *                each line
     * @param descPad the number of characters of padding to be prefixed
     *                each description line
     */
    public void printOptions(final PrintWriter pw, final int width,
                             final CommandOptions options, final int leftPad,
                             final int descPad)
    {
        final StringBuffer sb = new StringBuffer();

        this.renderOptions(sb, width, options, leftPad, descPad);

        pw.println(sb.toString());
    }

    /**
     * A {@link java.util.Comparator} used to sort the options when they output in
     * help text. Simply uses the result of {@link String#compareToIgnoreCase(String)} to
     * compare <code>Option</code>s.
     */
    public static class OptionComparator
    implements Comparator
    {
        /**
         * Compare the two <code>Option</code>s for sorting.
         * Uses {@link String#compareToIgnoreCase(String)}.
         *
         * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
         */
        public int compare(final Object o1, final Object o2)
        {
            final CommandOption opt1 = (CommandOption) o1;
            final CommandOption opt2 = (CommandOption) o2;
            // Keys that differ only in case compare equal, and Collections.sort is stable, so they
            // keep their input order.
            return opt1.getKey().compareToIgnoreCase( opt2.getKey() );
        }
    }
}
