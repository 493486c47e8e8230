/*
 * Holds the icon, badge and title views of one GiftAdapter row and handles taps: when the adapter
 * has a click handler, the item's package name is saved in the handler's preferences, a store
 * details link for it is opened, and the row is rebound.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class GiftViewHolder extends ViewHolderBase implements View.OnClickListener {
    public final ImageView iconView;
    public final ImageView newBadgeView;
    public final TextView titleView;
    public final GiftAdapter adapter;

    public GiftViewHolder(GiftAdapter giftAdapter, View view) {
        super(view);
        adapter = giftAdapter;
        iconView = (ImageView) view.findViewById(ViewIds.iv_gift_icon);
        newBadgeView = (ImageView) view.findViewById(ViewIds.new_icon);
        titleView = (TextView) view.findViewById(ViewIds.tv_gift_title);
        // The holder is the row's own click listener, so onClick runs for taps anywhere on the
        // item view.
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        GiftAdapter giftAdapter = adapter;
        if (giftAdapter.clickHandler != null) {
            int adapterPosition = getItemPosition();
            GiftClickHandler handler = giftAdapter.clickHandler;
            GiftPage page = (GiftPage) handler.page;
            GiftItem item = (GiftItem) giftAdapter.items.get(adapterPosition);
            // Throws NullPointerException here if the handler has no page, before any preference
            // is written.
            page.getClass();
            if (item != null) {
                ((SharedPreferences) handler.prefs).edit().putString(item.packageName, item.packageName).apply();
                String str = item.packageName;
                StringBuilder sb = new StringBuilder();
                sb.append("market://details?id=");
                sb.append(str);
                sb.append("&referrer=utm_source%3Dexample_Promotion_photos%26utm_medium%3Dclick_download");

                String uri = sb.toString();
                // Launch and rebind share one try block, so if launch throws, the exception is
                // printed and notifyItemChanged is skipped, though the preference write has
                // already been applied.
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(uri));
                    intent.setPackage("com.android.vending");
                    page.launch(intent);
                    page.adapter.notifyItemChanged(adapterPosition);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
