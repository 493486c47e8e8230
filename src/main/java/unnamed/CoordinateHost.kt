package unnamed

/** The size that the marquee renderer draws into. */
interface CoordinateHost {
    val viewWidth: Int
    val viewHeight: Int
}
