// Piece of unnamed/ViewPagerDispatcher.kt: kind 1 of its callbacks, for a library target (the
// ViewPager2 adapter's state holder), kept out of the build: nothing uses kind 1 and that class is in
// no file. In onPageSelected and onPageScrollStateChanged it read:
//             // Both page selection and any scroll state change deactivate the holder.
//             1 -> (target as StateHolder).setActive(false)
//             1 -> (target as StateHolder).setActive(false)
