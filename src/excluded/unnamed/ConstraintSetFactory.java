/*
 * Factory that holds an audio source, a session and several encoder and decoder configurations,
 * each stored once by the constructor in a public final field. The create method returns null for
 * every drawable and options pair and reads none of these fields, so callers of create must handle
 * a null Result.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ConstraintSetFactory implements Factory {
    public final AudioSource source;
    public final AudioSession session;
    public final EncoderConfig primaryEncoder;
    public final DecoderConfig primaryDecoder;
    public final EncoderConfig secondaryEncoder;
    public final DecoderConfig secondaryDecoder;
    public final DecoderConfig tertiaryDecoder;
    public final DecoderConfig tertiaryEncoder;
    public final DecoderConfig extraChannel;

    /**
     * Each argument is assigned directly to the field of the same name, without checks.
     */
    public ConstraintSetFactory(AudioSource source, AudioSession session, EncoderConfig primaryEncoder, DecoderConfig primaryDecoder, EncoderConfig secondaryEncoder, DecoderConfig secondaryDecoder, DecoderConfig tertiaryDecoder, DecoderConfig tertiaryEncoder, DecoderConfig extraChannel) {
        this.source = source;
        this.session = session;
        this.primaryEncoder = primaryEncoder;
        this.primaryDecoder = primaryDecoder;
        this.secondaryEncoder = secondaryEncoder;
        this.secondaryDecoder = secondaryDecoder;
        this.tertiaryDecoder = tertiaryDecoder;
        this.tertiaryEncoder = tertiaryEncoder;
        this.extraChannel = extraChannel;
    }

    @Override
    @Nullable public Result create(@NonNull DrawableHost drawable, Options options) {
        return null;
    }
}
