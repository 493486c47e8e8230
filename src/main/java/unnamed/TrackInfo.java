package unnamed;

import java.io.Serializable;

/**
 * One track as a player broadcast reports it; sent inside the app as the "music" extra of the
 * track broadcast.
 */
public final class TrackInfo implements Serializable {
    /**
     * Any field may be left null, and the receiver fills in defaults for title, artist and
     * package.
     */
    public String title;
    public String artist;
    public boolean playing;
    public String id;
    public String packageName;
}
