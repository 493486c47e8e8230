/*
 * Holds integer resource ids for attributes such as alpha, the font provider settings and lStar.
 * The fields are public static but not final, so other code can reassign them at runtime.
 */
package unnamed;

public abstract class AttributeIds {
    public static int alpha = 2130968623;
    public static int font = 2130969101;
    public static int fontProviderAuthority = 2130969103;
    public static int fontProviderCerts = 2130969104;
    public static int fontProviderFetchStrategy = 2130969105;
    public static int fontProviderFetchTimeout = 2130969106;
    public static int fontProviderPackage = 2130969107;
    public static int fontProviderQuery = 2130969108;
    public static int fontProviderSystemFontFamily = 2130969109;
    public static int fontStyle = 2130969110;
    public static int fontVariationSettings = 2130969111;
    public static int fontWeight = 2130969112;
    public static int lStar = 2130969238;
    public static int nestedScrollViewStyle = 2130969516;
    public static int queryPatterns = 2130969589;
    public static int shortcutMatchRequired = 2130969640;
    public static int ttcIndex = 2130969899;
}
