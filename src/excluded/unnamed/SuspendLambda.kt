/*
 * Suspending function that passes its songInfo to SongInfo.execute.
 */
package unnamed

suspend fun SuspendLambda(songInfo: SongInfo) { SongInfo.execute(songInfo) }
