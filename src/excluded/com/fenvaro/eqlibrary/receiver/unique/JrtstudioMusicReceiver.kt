/*
 * Hands the unique-receiver base the Jrtstudio package name and the label "Rocket Music Player",
 * with no third argument.
 */
package com.fenvaro.eqlibrary.receiver.unique

import unnamed.AbstractUniqueReceiver

/**
 * 火箭音乐播放器
 */
class JrtstudioMusicReceiver : AbstractUniqueReceiver(JRTSTUDIO_PKG, "Rocket Music Player") {

    companion object {
        private const val JRTSTUDIO_PKG = "com.jrtstudio.AnotherMusicPlayer"
    }
}
