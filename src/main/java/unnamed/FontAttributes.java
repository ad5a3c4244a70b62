/*
 * Fixed integer constants, one per font-related attribute name such as provider authority,
 * certificates, fetch strategy and timeout, weight, style and collection index; the values are
 * compile-time constants, so they are inlined wherever they are read.
 */
package unnamed;

public final class FontAttributes {
    public static final int alpha = 2130968619;
    public static final int font = 2130969055;
    public static final int fontProviderAuthority = 2130969057;
    public static final int fontProviderCerts = 2130969058;
    public static final int fontProviderFetchStrategy = 2130969059;
    public static final int fontProviderFetchTimeout = 2130969060;
    public static final int fontProviderPackage = 2130969061;
    public static final int fontProviderQuery = 2130969062;
    public static final int fontStyle = 2130969063;
    public static final int fontVariationSettings = 2130969064;
    public static final int fontWeight = 2130969065;
    public static final int ttcIndex = 2130969688;
}
