// Stand-in for com.google.android.exoplayer2.PlaybackParameters under the first commit's renamed name player.PlaybackSpeed: the served class itself.
package player

typealias PlaybackSpeed = com.google.android.exoplayer2.PlaybackParameters
