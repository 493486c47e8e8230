package unnamed

/** Receives the gift list of the promotion (the drawer's gift entries). */
interface ClickHandler {
    /**
     * Entries are untyped (Any?), so an implementation has to check each item's type.
     */
    fun onGiftsLoaded(arrayList: ArrayList<Any?>): Boolean
}
