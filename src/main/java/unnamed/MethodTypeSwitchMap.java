/*
 * Builds a lookup table from GeneratedMessageLite.MethodToInvoke ordinals to the case numbers 1
 * through 8, so a switch over the enum can run on plain ints. The static block fills one slot per
 * listed constant, and any slot not filled stays 0.
 */
package unnamed;

/**
 * Maps {@link GeneratedMessageLite.MethodToInvoke} ordinals to switch case indexes.
 */
public class MethodTypeSwitchMap {
	/**
	 * Sized by the enum's constant count when the class loads, so every ordinal is a valid index.
	 */
	public static final int[] $SwitchMap$unnamed$GeneratedMessageLite$MethodToInvoke =
			new int[GeneratedMessageLite.MethodToInvoke.values().length];

	static {
		// Each assignment has its own try, so a NoSuchFieldError for one constant leaves the other
		// slots filled; only that constant's slot stays 0.
		try {
			$SwitchMap$unnamed$GeneratedMessageLite$MethodToInvoke[GeneratedMessageLite.MethodToInvoke.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$unnamed$GeneratedMessageLite$MethodToInvoke[GeneratedMessageLite.MethodToInvoke.IS_INITIALIZED.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$unnamed$GeneratedMessageLite$MethodToInvoke[GeneratedMessageLite.MethodToInvoke.MAKE_IMMUTABLE.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$unnamed$GeneratedMessageLite$MethodToInvoke[GeneratedMessageLite.MethodToInvoke.NEW_BUILDER.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$unnamed$GeneratedMessageLite$MethodToInvoke[GeneratedMessageLite.MethodToInvoke.VISIT.ordinal()] = 5;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$unnamed$GeneratedMessageLite$MethodToInvoke[GeneratedMessageLite.MethodToInvoke.MERGE_FROM_STREAM.ordinal()] = 6;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$unnamed$GeneratedMessageLite$MethodToInvoke[GeneratedMessageLite.MethodToInvoke.GET_DEFAULT_INSTANCE.ordinal()] = 7;
		} catch (NoSuchFieldError e) {}
		try {
			// Example: GET_PARSER maps to case 8 whatever its ordinal is.
			$SwitchMap$unnamed$GeneratedMessageLite$MethodToInvoke[GeneratedMessageLite.MethodToInvoke.GET_PARSER.ordinal()] = 8;
		} catch (NoSuchFieldError e) {}
	}
}
