/*
 * Chooses a data source by type: 0 pairs ByteBuffer with a ByteBufferLoader, 1 wraps any object in
 * an ObjectLoader, and every other value pairs ParcelFileDescriptor with Glide's
 * ParcelFileDescriptorRewinder.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import java.nio.ByteBuffer;

public final class DataLoaderFactory implements TypeAdapterFactory {
    public final int type;

    public DataLoaderFactory(int i) {
        this.type = i;
    }

    @Override
    public final Class getType() {
        switch (this.type) {
            case 0: {
                return ByteBuffer.class;
            }
            case 1: {
                throw new UnsupportedOperationException("Not implemented");
            }
            default: {
                return ParcelFileDescriptor.class;
            }
        }
    }

    @Override
    public final Rewinder createAdapter(Object o) {
        // For types 0 and the default, the argument is cast to the class getType reports for the
        // same type, so a mismatched object raises ClassCastException.
        switch (this.type) {
            case 0: {
                return new ByteBufferLoader((ByteBuffer)o, 0);
            }
            case 1: {
                return new ObjectLoader(o);
            }
            default: {
                return new com.bumptech.glide.load.data.ParcelFileDescriptorRewinder((ParcelFileDescriptor)o);
            }
        }
    }
}
