/*
 * Holds an item view and caches its image child, looked up once by id when constructed.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

public final class ImageViewHolder extends ViewHolder {
	public final ImageView imageView;

	public ImageViewHolder(View view) {
		super(view);
		this.imageView = view.findViewById(ItemViewIds.imageView);
	}
}
