// Stand-in for com.google.android.exoplayer2.trackselection.TrackSelectionArray under the first commit's renamed name tracks.TrackSelections: the served class itself.
package tracks

typealias TrackSelections = com.google.android.exoplayer2.trackselection.TrackSelectionArray
