/*
 * Defines route paths for the music play, radio station and album screens, and wraps each in a
 * launcher that hands its path and an optional Navigator setup block to the shared startActivity
 * helper.
 */
package com.welmenia.media.provider.music

import com.welmenia.media.extensions.startActivity
import com.therouter.router.Navigator

const val ROUTER_MUSIC_PLAY_MAIN = "/music/play/main"

//   电台
const val ROUTER_RADIO_STATION= "/music/radio_station"
const val ROUTER_ALBUM_DETAIL = "/music/album"

fun startPlayMusic(block: Navigator.() -> Unit = {}){
    startActivity(ROUTER_MUSIC_PLAY_MAIN,block)
}

fun startRadioStation(block: Navigator.() -> Unit = {}){
    startActivity(ROUTER_RADIO_STATION,block)
}

fun startAlbum(block: Navigator.() -> Unit = {}){
    startActivity(ROUTER_ALBUM_DETAIL,block)
}
