package unnamed

/** The contract of a lesson host; AnimationHandle adds nothing to it but the names it repeats. */
interface BaseHandle : BrainStormingState
