// Stand-in for com.google.android.exoplayer2.metadata.Metadata under the first commit's renamed name metadata.MetadataBundle: the served class itself.
package metadata

typealias MetadataBundle = com.google.android.exoplayer2.metadata.Metadata
