package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Properties;

/** Base class for parsers that flatten the arguments before processing them */
public abstract class BasicParser implements CommandLineParser {
    /**
     * Current command line
     */
    public CommandLine cmdLine;

    /**
     * The options to parse against.
     */
    public Options options;

    /**
     * The list of required options.
     */
    public List expectedOpts;


    @Override
    public CommandLine parse(Options options, String[] arguments, boolean stopAtNonOption) throws ParseException {
        // No properties are applied through this entry point.
        return parseOptions(options, arguments, null, stopAtNonOption);
    }



    /**
     * Throws a MissingOptionException if required options have not been processed.
     *
     * @throws MissingOptionException if any required option is missing.
     */
    public void checkRequiredOptions()
            throws MissingOptionException {
        // if there are required options that have not been
        // processed
        if (getRequiredOptions().isEmpty()) {
            return;
        }

        // The exception gets the remaining required option keys and groups.
        throw new MissingOptionException(getRequiredOptions());

    }

    /**
     * Subclasses should implement this method to flatten argument options
     *
     * @param options The command line options to flatten.
     * @param arguments The command line arguments to flatten.
     * @param stopAtNonOption specifies whether to stop flattening when an
     * non option is found.
     * @return The flattened arguments.
     */
    public abstract String[] flatten(Options options,
                                        String[] arguments,
                                        boolean stopAtNonOption);


    /**
     * Retrieve the options that this parser will consider.
     *
     * @return The options that this parser will consider.
     */
    public Options getOptions() {
        return options;
    }

    /**
     * Return the required options that have not been processed yet.
     *
     * @return the list of required options
     */
    public List getRequiredOptions() {
        return expectedOpts;
    }


    /**
     * Parses the specified arguments with the specified options.
     *
     * @param options the options of the command line arguments
     * @param arguments the command line arguments
     * @param properties command line option name-value pairs
     * @param stopAtNonOption if <tt>true</tt> an unrecognized argument stops
     *     the parsing and the remaining arguments are added to the
     *     [CommandLine]'s args list. If <tt>false</tt> an unrecognized
     *     argument triggers a ParseException.
     *
     * @return the parsed command line
     *
     * @throws ParseException if there are any problems encountered
     *                        while parsing the command line tokens.
     */
    public CommandLine parseOptions(Options options, String[] arguments,
                                     Properties properties, boolean stopAtNonOption)
            throws ParseException
    {
        // clear out the data in options in case it's been used before
        for (Iterator it = options.helpOptions().iterator(); it.hasNext();)
        {
            // Option objects belong to the Options definition, so values from an earlier parse are
            // cleared first.
            Option opt = (Option) it.next();
            opt.clearValues();
        }
        // initialise members
        setOptions(options);

        cmdLine = new CommandLine();

        boolean eatTheRest = false;

        if (arguments == null)
        {
            // null arguments parse as an empty command line, and required options are still
            // checked.
            arguments = new String[0];
        }

        // Arrays.asList is fixed-size. The iterator here only reads and steps back.
        List tokenList = Arrays.asList(flatten(getOptions(), arguments, stopAtNonOption));

        ListIterator iterator = tokenList.listIterator();

        // process each flattened token
        while (iterator.hasNext())
        {
            String t = (String) iterator.next();

            // the value is the double-dash
            if ("--".equals(t))
            {
                // "--" itself is not kept, but every token after it becomes an argument.
                eatTheRest = true;
            }

            // the value is a single dash
            else if ("-".equals(t))
            {
                if (stopAtNonOption)
                {
                    eatTheRest = true;
                }
                else
                {
                    cmdLine.addArg(t);
                }
            }

            // the value is an option
            else if (t.startsWith("-"))
            {
                // With stopAtNonOption, an unknown option token ends option parsing and is kept as
                // an argument along with the rest.
                if (stopAtNonOption && !getOptions().hasOption(t))
                {
                    eatTheRest = true;
                    cmdLine.addArg(t);
                }
                else
                {
                    // May consume the following tokens as values through the same iterator.
                    handleOption(t, iterator);
                }
            }

            // the value is an argument
            else
            {
                cmdLine.addArg(t);

                if (stopAtNonOption)
                {
                    eatTheRest = true;
                }
            }

            // eat the remaining tokens
            if (eatTheRest)
            {
                // Later "--" tokens are dropped here. All other tokens become arguments unchanged.
                while (iterator.hasNext())
                {
                    String str = (String) iterator.next();
                    if(!"--".equals(str))
                        cmdLine.addArg(str);
                }
            }
        }

        // Properties run after the tokens, so command line values win. They do not take options
        // off the required list, so required options must still appear as tokens.
        if (properties != null)
        {
            for (Enumeration e = properties.propertyNames(); e.hasMoreElements();)
            {
                String name = e.nextElement().toString();
                if (!getOptions().hasOption(name))
                {
                    throw new UnrecognizedOptionException("Unrecognized option: " + name, name);
                }
            }
        }
        handleProperties(properties);
        checkRequiredOptions();
        return cmdLine;
    }

    /**
     * <p>Sets the values of Options using the values in <code>properties</code>.</p>
     * 
     * @param properties The value properties to be processed.
     */
    public void handleProperties(Properties properties)
    {
        if (properties == null)
        {
            return;
        }

        for (Enumeration e = properties.propertyNames(); e.hasMoreElements();) {
            String option = e.nextElement().toString();
            // Options already set from tokens are left alone.
            if (!cmdLine.hasOption(option))
            {
                Option opt = getOptions().getOption(option);
                String value = properties.getProperty(option);
                // A value is added only when the option has none yet. A rejected value is ignored,
                // and the option is still added.
                if (opt.hasArg()) {
                    if (opt.getValues() == null || opt.getValues().length == 0) {
                        try {
                            opt.addValueForProcessing(value);
                        } catch (RuntimeException exp) {
                            // if we cannot add the value don't worry about it
                        }                        
                    }
                } else if (!("yes".equalsIgnoreCase(value)
                                || "true".equalsIgnoreCase(value)
                                || "1".equalsIgnoreCase(value))) {
                    // if the value is not yes, true or 1 then don't add the 
                    // option to the CommandLine
                    continue;
                }

                // The option from the Options definition is added here, not a clone as in
                // handleOption.
                cmdLine.addOption(opt);
            }
        }
    }

    /**
     * Adds the following tokens as values of the option until an option
     * token or a value that cannot be added is reached.
     *
     * @param opt  the option that takes the values
     * @param iter the iterator over the flattened command line tokens
     *
     * @throws ParseException if there was a problem.
     */
    public void checkRequiredArgs(Option opt, ListIterator iter)
            throws ParseException
    {
        while (iter.hasNext())
        {
            // stop at the next option
            String arg = (String) iter.next();
            // A defined option starting with "-" ends the values. previous() hands that token back
            // to the outer loop.
            if (getOptions().hasOption(arg) && arg.startsWith("-"))
            {
                iter.previous();
                break;
            }

            try {
                opt.addValueForProcessing(Util.stripLeadingAndTrailingQuotes(arg));
            } catch (RuntimeException exp) {
                // A rejected value also goes back, to be parsed as a token of its own.
                iter.previous();
                break;
            }
        }

        // Only a null value array counts as missing.
        if ((opt.getValues() == null) && !opt.hasOptionalArg())
        {
            // the arguments for the option is missing
            throw new MissingArgumentException(opt);
        }
    }

    /**
     * Processes the option token and, if the option takes arguments,
     * the values that follow it.
     *
     * @param token     The current option token
     * @param iter      The iterator over the flattened command line 
     * Options.
     *
     * @throws ParseException if the option is unknown or its values are invalid.
     */
    public void handleOption(String token, ListIterator iter)
            throws ParseException
    {
        // reject options that are not defined
        if (!getOptions().hasOption(token))
        {
            throw new UnrecognizedOptionException("Unrecognized option: " + token, token);
        }

        // The clone keeps this occurrence's values off the shared definition.
        Option option = (Option) getOptions().getOption(token).clone();

        if(option.isRequired())
        {
            // Required options are tracked by key, and groups by the group object.
            getRequiredOptions().remove(option.getKey());
        }

        // if the option is a member of an option group 
        if(getOptions().getOptionGroup(option) != null)
        {
            OptionGroup group = getOptions().getOptionGroup(option);

            // if the option group is required then remove it from the list
            if(group.isRequired())
            {
                getRequiredOptions().remove(group);
            }
            // setSelected runs for every grouped option, whether or not its group is required.
            group.setSelected(option);
        }

        if (option.hasArg())
        {
            checkRequiredArgs(option, iter);
        }

        // add the option to the command line
        cmdLine.addOption(option);
    }

    /**
     * Sets the current Options.
     *
     * @param options The current Options
     */
    public void setOptions(Options options)
    {
        this.options = options;
        // A copy, so removals during parsing leave the Options list intact.
        this.expectedOpts = new ArrayList(options.getRequiredOptions());
    }
}
