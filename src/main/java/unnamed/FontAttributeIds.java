/*
 * Holds integer resource ids for font, font-provider and a few view attributes as public static
 * fields that any code can reassign.
 */
package unnamed;

/** Attribute resource ids. */
public abstract class FontAttributeIds {
	public static int fontStyle = 2130969110;
	public static int fontWeight = 2130969112;
	public static int font = 2130969101;
	public static int fontVariationSettings = 2130969111;
	public static int ttcIndex = 2130969899;

	public static int fontProviderAuthority = 2130969103;
	public static int fontProviderPackage = 2130969107;
	public static int fontProviderQuery = 2130969108;
	public static int fontProviderCerts = 2130969104;
	public static int fontProviderFetchStrategy = 2130969105;
	public static int fontProviderFetchTimeout = 2130969106;
	public static int drawerLayoutStyle = 2130968987;
	public static int alpha = 2130968623;
	public static int elevation = 2130969006;
}
