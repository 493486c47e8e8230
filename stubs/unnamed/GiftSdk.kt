// Stand-in for the gift part of the maker's promotion SDK (its gift list, the texts it shows),
// which no registry serves. No gift list ever arrives, so the gift cards stay hidden; no network
// call is made.
package unnamed

import android.content.Context
import android.widget.TextView

/** One promoted app of the gift list. */
class GiftItem(
    @JvmField val packageName: String,
    @JvmField val title: String,
    @JvmField val description: String,
    @JvmField val shortDescription: String,
    @JvmField val iconUrl: String,
)

/** The SDK's gift state: the list it fetched (none here). */
object BandCounter {
    @JvmField
    var giftItems: List<GiftItem>? = null

    /** Whether gifts are kept from showing: always, since none can be fetched. */
    @JvmStatic
    fun shouldHideGifts(context: Context): Boolean = true
}

/** The SDK's gift texts: the title and description in the user's language, or as given. */
object GiftTextHelper {
    @JvmStatic
    fun getTitleMap(context: Context): HashMap<String, String> = HashMap()

    @JvmStatic
    fun getDescriptionMap(context: Context): HashMap<String, String> = HashMap()

    @JvmStatic
    fun setTitle(view: TextView, texts: HashMap<String, String>, key: String, fallback: String) {
        view.text = texts[key] ?: fallback
    }

    @JvmStatic
    fun setDescription(view: TextView, texts: HashMap<String, String>, key: String, fallback: String) {
        view.text = texts[key] ?: fallback
    }
}
