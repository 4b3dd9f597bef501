package com.pelrivex.archangelsio;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The host's part for sound: tells Robolectric that each clip lasts 500 ms, and keeps each player
 * that the app creates, in order.
 */
final class Clips {
    static final List<ShadowMediaPlayer> players = new ArrayList<>();

    static void setUp() {
        players.clear();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    static ShadowMediaPlayer last() {
        return players.get(players.size() - 1);
    }
}
