/*
 * Holds options as the values of map d and lets at most one be selected. e records an option's
 * short name as selected and throws AlreadySelectedException when a different one is already
 * chosen. toString renders every option with its description. Field f is exposed through d().
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class OptionGroup implements Serializable {
    public Map d = new HashMap();
    public String selected;
    public boolean f;

    public Collection getOptions() {
        return d.values();
    }

    public String getSelected() {
        return selected;
    }

    public boolean d() {
        return f;
    }

    /**
     * A null selection accepts any option, and repeating the current choice is allowed. Example:
     * with "a" selected, "a" leaves it unchanged and "b" throws.
     */
    public void e(Option opt) throws AlreadySelectedException {
        if (selected == null || selected.equals(opt.getOpt())) {
            selected = opt.getOpt();
        } else throw new AlreadySelectedException(this, opt);
    }

    @Override
    public String toString() {
        final StringBuffer buff = new StringBuffer();
        // d is a HashMap, so the printed option order is unspecified.
        final Iterator iter = getOptions().iterator();
        buff.append("[");

        while (iter.hasNext()) {
            final Option option = (Option) iter.next();

            // Options without a short name print their long name after a double dash, e.g. "[-v
            // verbose, --help usage]".
            if (option.getOpt() != null) {
                buff.append("-").append(option.getOpt());
            } else {
                buff.append("--").append(option.getLongOpt());
            }

            buff.append(" ").append(option.getDescription());

            if (iter.hasNext()) {
                buff.append(", ");
            }
        }

        buff.append("]");

        return buff.toString();
    }

}
