// Stand-in for com.google.android.exoplayer2.video.VideoSize under the first commit's renamed name video.VideoDimensions: the served class itself.
package video

typealias VideoDimensions = com.google.android.exoplayer2.video.VideoSize
