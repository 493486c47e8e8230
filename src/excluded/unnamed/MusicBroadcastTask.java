package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class MusicBroadcastTask extends fx0 implements sx {
    public final Context $context;
    public final MediaMetadataReceiver $extractor;
    public final Intent $intent;

    public MusicBroadcastTask(Intent intent, MediaMetadataReceiver extractor, Context context, dg continuation) {
        super(continuation);
        this.$intent = intent;
        this.$extractor = extractor;
        this.$context = context;
    }

    /**
     * Returns a new task bound to the given completion; value is ignored.
     */
    @Override // unnamed.fx0
    public final dg a(dg completion, Object value) {
        MediaMetadataReceiver extractor = this.$extractor;
        Context context = this.$context;
        return new MusicBroadcastTask(this.$intent, extractor, context, completion);
    }

    @Override // unnamed.sx
    public final Object g(Object result, Object completion) {
        return ((MusicBroadcastTask) a((dg) completion, (Result) result)).i(av.g);
    }

    @Override // unnamed.fx0
    public final Object i(Object result) {
        EqPersistence.checkResult(result);
        Intent intent = this.$intent;
        intent.getAction();
        Bundle extras = intent.getExtras();
        // Nothing is sent when there are no extras or when no metadata can be read from them.
        if (extras != null) {
            MusicInfo metaData = this.$extractor.readMetadata(extras);
            Context context = this.$context;
            if (metaData != null) {
                // The action is the package name joined to a fixed suffix, so each package gets
                // its own action.
                Intent intent2 = new Intent(CommonUtils.concat(context.getPackageName(), "net.fenvaro.eq.receive.action"));
                // Limiting the broadcast to this package keeps it inside the app.
                intent2.setPackage(context.getPackageName());
                intent2.putExtra("music", metaData);
                context.sendBroadcast(intent2);
            }
        }
        return av.g;
    }
}
