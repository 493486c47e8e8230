/*
 * Static one-call wrappers around ImageDecoder and PrecomputedText.Params.Builder, keeping the
 * calls to these platform classes in one place.
 */
package unnamed;

import android.graphics.ImageDecoder;
import android.text.PrecomputedText;
import android.text.TextPaint;
import android.view.DisplayCutout;

public abstract class ApiHelper {

    public static void setSoftwareAllocator(ImageDecoder imageDecoder) {
        // Software allocation keeps decoded pixels in regular memory, where the CPU can read them.
        imageDecoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }

    public static void getSafeBottomInset(DisplayCutout displayCutout) {
        displayCutout.getSafeInsetBottom();
    }

    // MARK: ImageDecoder
    public static void toImageSource(Object obj) {
        ImageDecoder.Source source = (ImageDecoder.Source) obj;
    }

    public static void setHardwareAllocator(ImageDecoder imageDecoder) {
        // Hardware bitmaps keep their pixels in graphics memory and are immutable.
        imageDecoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
    }

    public static void setLowRamMemoryPolicy(ImageDecoder imageDecoder) {
        // Lets the decoder trade image quality for a smaller memory footprint.
        imageDecoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
    }

    // MARK: PrecomputedText.Params.Builder
    public static PrecomputedText.Params.Builder createParamsBuilder(TextPaint textPaint) {
        return new PrecomputedText.Params.Builder(textPaint);
    }

    public static void buildParams(PrecomputedText.Params.Builder builder) {
        builder.build();
    }
}
