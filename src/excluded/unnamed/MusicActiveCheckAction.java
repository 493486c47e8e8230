/*
 * Refreshes SongInfo.musicActive from its AudioManager when the step runs; a() copies the step
 * onto a new continuation, and g() copies it and then runs the copy.
 */
package unnamed;

import android.media.AudioManager;

public final class MusicActiveCheckAction extends fx0 implements sx {
    public final SongInfo state;

    public MusicActiveCheckAction(SongInfo songInfo, dg continuation) {
        super(continuation);
        this.state = songInfo;
    }

    @Override
    public final dg a(dg continuation, Object obj) {
        return new MusicActiveCheckAction(this.state, continuation);
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        return ((MusicActiveCheckAction) a((dg) obj2, (yg) obj)).i(av.g);
    }

    @Override
    public final Object i(Object obj) {
        ct0.K(obj);
        SongInfo state = this.state;
        AudioManager audioManager = state.audioManager;
        // With no AudioManager, music is reported inactive rather than the step failing.
        state.musicActive = audioManager != null ? audioManager.isMusicActive() : false;
        return av.g;
    }
}
