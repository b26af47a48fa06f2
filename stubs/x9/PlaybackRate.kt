// Stand-in for com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState under the first commit's renamed name x9.PlaybackRate (PipVideoActivity's onPlayerStateChanged takes it and compares it with PAUSED): the served enum itself.
package x9

typealias PlaybackRate = com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState
