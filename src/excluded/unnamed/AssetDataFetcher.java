/*
 * Opens a named asset from an AssetManager in one of two forms chosen by sourceType. A value of 0
 * yields a ParcelFileDescriptor taken from the asset's file descriptor, and any other value yields
 * a plain InputStream. getDataClass, openData and closeData all switch on the same field, so the
 * reported type, the opened object and the cast used on close always agree.
 */
package unnamed;

import android.content.res.AssetManager;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.io.InputStream;

public final class AssetDataFetcher extends AssetFetcherBase {
    public final int sourceType;

    public AssetDataFetcher(AssetManager assetManager, String str, int i) {
        super(0, str, assetManager);
        this.sourceType = i;
    }

    @Override // unnamed.AssetFetcherBase
    public final Class getDataClass() {
        switch (this.sourceType) {
            case 0:
                return ParcelFileDescriptor.class;
            default:
                return InputStream.class;
        }
    }

    @Override // unnamed.AssetFetcherBase
    public final void closeData(Object data) throws IOException {
        switch (this.sourceType) {
            case 0:
                ((ParcelFileDescriptor) data).close();
                return;
            default:
                ((InputStream) data).close();
                return;
        }
    }

    @Override // unnamed.AssetFetcherBase
    public final Object openData(AssetManager assetManager, String str) throws IOException {
        switch (this.sourceType) {
            case 0:
                // openFd only works for assets stored uncompressed in the package, and it throws
                // IOException for compressed ones.
                return assetManager.openFd(str).getParcelFileDescriptor();
            default:
                return assetManager.open(str);
        }
    }
}
