package com.fenvaro.eqlibrary.receiver;

import unnamed.MediaMetadataReceiver;

/**
 * Receiver of the older family: one player package and its display name, parsed by the base.
 */
public abstract class AbstractMusicReceiver extends MediaMetadataReceiver {
    /**
     * Display name of the player; the base class only receives the package.
     */
    public final String name;

    public AbstractMusicReceiver(String packageName, String name) {
        super(packageName);
        this.name = name;
    }
}
