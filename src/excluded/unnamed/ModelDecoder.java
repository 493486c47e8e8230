/*
 * Decoders check a model with canHandle, then decode it at a size.
 */
package unnamed;

public interface ModelDecoder {
    boolean canHandle(Object model);

    DecodeResult decode(Object model, int width, int height, DecodeOptions options);
}
