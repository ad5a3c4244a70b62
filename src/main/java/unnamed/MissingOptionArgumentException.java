/*
 * Option parse error for an option lacking its argument; the CommandOption constructor builds the
 * message from the option's name.
 */
package unnamed;

public class MissingOptionArgumentException extends OptionParseException {

  public MissingOptionArgumentException(String message) {
    super(message);

  }

  public MissingOptionArgumentException(CommandOption option) {
    this("Missing argument for option: " + option.getName());
  }
}
