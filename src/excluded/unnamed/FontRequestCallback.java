/*
 * Reports a font load's outcome to a FontHolder's request: errors fail it, while success stores
 * the metadata, builds receiver groups, sets the load state to 1 and posts the queued callbacks to
 * the handler.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.locks.ReadWriteLock;

public final class FontRequestCallback extends RippleUtils {
	public final FontHolder holder;

	public FontRequestCallback(FontHolder fontHolder) {
		this.holder = fontHolder;
	}

	@Override
	public final void onError(Throwable error) {
		holder.request.fail(error);
	}

	@Override
	public final void onLoaded(FontMetadata metadata) {
		FontHolder fontHolder = this.holder;
		fontHolder.result = metadata;
		fontHolder.receiverGroups = new ReceiverGroups(fontHolder.result, new SettingKeys(19), fontHolder.request.config);
		FontLoader request = fontHolder.request;
		ArrayList callbacks = new ArrayList<>();
		((ReadWriteLock) request.lock).writeLock().lock();
		try {
			request.loadState = 1;
			callbacks.addAll(request.callbacks);
			request.callbacks.clear();
		} finally {
			((ReadWriteLock) request.lock).writeLock().unlock();
		}
		request.handler.post(new CallbackDispatcher(callbacks, request.loadState, null));
	}
}
