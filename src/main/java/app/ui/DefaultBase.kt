package app.ui

abstract class DefaultBase
{
    // The no-argument constructor that the marker constructor below delegates to.
    constructor()

    /** The form R8 gave the subclasses' calls (`super(null)`: the synthetic default-constructor marker). */
    constructor(@Suppress("UNUSED_PARAMETER") marker: Any?) : this()
}
