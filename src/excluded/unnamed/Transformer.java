/*
 * Maps a TypedValueSource to another, guided by the given DecodeOptions.
 */
package unnamed;

public interface Transformer {
    TypedValueSource transform(TypedValueSource textSource, DecodeOptions decodeOptions);
}
