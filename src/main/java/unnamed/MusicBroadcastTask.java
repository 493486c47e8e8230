/*
 * Handles one received broadcast. The receiver parses the broadcast's extras into a TrackInfo, and
 * on success the track is rebroadcast inside the app under a package-prefixed action, with the
 * track in the "music" extra. Missing extras or a null parse send nothing.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The body that MediaMetadataReceiver launches for each broadcast, as a coroutine block. */
public final class MusicBroadcastTask implements Function2<Object, Object, Object> {
    public final Context $context;
    public final MediaMetadataReceiver $extractor;
    public final Intent $intent;

    public MusicBroadcastTask(Intent intent, MediaMetadataReceiver extractor, Context context, Object continuation) {
        this.$intent = intent;
        this.$extractor = extractor;
        this.$context = context;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // scope and completion are ignored; the work runs synchronously and returns Unit.
        return i(Unit.INSTANCE);
    }

    public final Object i(Object result) {
        Intent intent = this.$intent;
        intent.getAction();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            TrackInfo metaData = this.$extractor.parseBundle(extras);
            Context context = this.$context;
            if (metaData != null) {
                // The package name is joined directly to the suffix with no separator, and
                // setPackage limits delivery to this app, so listeners must build the same action
                // string.
                Intent intent2 = new Intent(context.getPackageName() + "net.fenvaro.eq.receive.action");
                intent2.setPackage(context.getPackageName());
                intent2.putExtra("music", metaData);
                context.sendBroadcast(intent2);
            }
        }
        return Unit.INSTANCE;
    }
}
