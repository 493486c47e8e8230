package unnamed;

/**
 * Receiver of one player package that reads the default keys; kind 0 is one of the maker's own
 * players, kind 1 a player with its own broadcast. The second form names the player's play-state key.
 */
public abstract class PlayerReceiver extends MediaMetadataReceiver {
    public final int kind;

    public PlayerReceiver(String packageName, int kind) {
        super(packageName);
        this.kind = kind;
    }

    public PlayerReceiver(String packageName, String playingKey) {
        this(packageName, 1);
        this.playingKey = playingKey;
    }
}
