/*
 * Builds Typefaces with the platform Font and FontFamily builders, from resource font entries,
 * from content-provider URIs, or from a single font resource. The multi-font paths gather every
 * font that loads into one family and skip the ones that fail. findBestFont then picks the member
 * closest to the requested style, and that member's style becomes the typeface style. Failures
 * come back as null, while createFromStream and findFontFile always throw RuntimeException.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.io.InputStream;

public final class PlatformFontProvider extends AppFeatures {
    @Override
    public final Typeface createFromStream(Context context, InputStream inputStream) {
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }

    @Override
    public final Typeface createFromResources(Context context, FontFamilyFiles fontFamily, Resources resources, int style) {
        // Remains null if no entry loads or if any later step throws.
        Typeface typeface = null;
        try {
            FontFileEntry[] entries = fontFamily.entries;
            FontFamily.Builder builder = null;
            for (FontFileEntry entry : entries) {
                try {
                    Font font = new Font.Builder(resources, entry.resourceId).setWeight(entry.weight).setSlant(entry.italic ? 1 : 0)
                            .setTtcIndex(entry.ttcIndex).setFontVariationSettings(entry.variationSettings).build();
                    // The first font that loads seeds the family builder and later ones are added
                    // to it; an entry that throws IOException is simply left out.
                    if (builder == null) {
                        builder = new FontFamily.Builder(font);
                    } else {
                        builder.addFont(font);
                    }
                } catch (IOException e) {
                }
            }
            if (builder != null) {
                FontFamily family = builder.build();
                // The typeface takes the matched font's actual style, not the raw request.
                typeface = new Typeface.CustomFallbackBuilder(family).setStyle(findBestFont(family, style).getStyle()).build();
            }
        } catch (Exception ex) {
        }
        return typeface;
    }

    @Override
    public final ProviderFont findFontFile(int i, ProviderFont[] fontFilesParams) {
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }

    @Override
    public final Typeface createFromProvider(Context context, ProviderFont[] fontFiles, int style) {
        ContentResolver contentResolver = context.getContentResolver();
        try {
            FontFamily.Builder builder = null;
            for (ProviderFont fontFileParam : fontFiles) {
                try {
                    ParcelFileDescriptor parcelFileDescriptor = contentResolver.openFileDescriptor(fontFileParam.uri, "r", null);
                    // A null descriptor means the provider returned no file, so that entry is
                    // skipped.
                    if (parcelFileDescriptor == null) {
                        continue;
                    }
                    try {
                        Font font = new Font.Builder(parcelFileDescriptor).setWeight(fontFileParam.weight).setSlant(fontFileParam.italic ? 1 : 0).setTtcIndex(fontFileParam.ttcIndex).build();
                        if (builder == null) {
                            builder = new FontFamily.Builder(font);
                        } else {
                            builder.addFont(font);
                        }
                    } catch (Throwable th) {
                        // The descriptor is closed before the error is rethrown, with any close
                        // error attached as suppressed. An IOException is then caught per font and
                        // the loop continues, while other Exceptions reach the outer catch and
                        // make the method return null.
                        try {
                            parcelFileDescriptor.close();
                        } catch (Throwable th2) {
                            th.addSuppressed(th2);
                        }
                        throw th;
                    }
                    // On success the descriptor is also closed, once the font has been built.
                    parcelFileDescriptor.close();
                } catch (IOException e) {
                }
            }
            if (builder == null) {
                return null;
            }
            FontFamily family = builder.build();
            return new Typeface.CustomFallbackBuilder(family).setStyle(findBestFont(family, style).getStyle()).build();
        } catch (Exception ignored) {
            return null;
        }
    }

    @Override
    public final Typeface createFromResource(Context context, Resources resources, int i, String str, int style) {
        try {
            // The family holds just this font, and the typeface uses the font's own style; the
            // style argument plays no part here.
            Font font = new Font.Builder(resources, i).build();
            FontFamily family = new FontFamily.Builder(font).build();
            return new Typeface.CustomFallbackBuilder(family).setStyle(font.getStyle()).build();
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * Bit value 1 of style selects weight 700 over 400, and bit value 2 selects slant 1. Only a
     * strictly smaller distance replaces the current pick, so the earliest closest font wins. The
     * family must contain at least one font.
     */
    public static Font findBestFont(FontFamily family, int style) {
        FontStyle fontStyle = new FontStyle((style & 1) != 0 ? 700 : 400, (style & 2) != 0 ? 1 : 0);
        Font font = family.getFont(0);
        int styleDistance = styleDistance(fontStyle, font.getStyle());
        for (int i = 1; i < family.getSize(); i++) {
            Font font2 = family.getFont(i);
            int styleDistance2 = styleDistance(fontStyle, font2.getStyle());
            if (styleDistance2 < styleDistance) {
                font = font2;
                styleDistance = styleDistance2;
            }
        }
        return font;
    }

    public static int styleDistance(FontStyle fontStyle, FontStyle font2Style) {
        // Distance is the weight gap divided by 100 with integer division, plus 2 for a slant
        // mismatch. Requesting bold upright (700, 0) gives 3 + 2 = 5 against a 400 italic font, 1
        // against a 600 upright font, and 0 against a 650 upright font.
        return (Math.abs(fontStyle.getWeight() - font2Style.getWeight()) / 100) + (fontStyle.getSlant() == font2Style.getSlant() ? 0 : 2);
    }

}
