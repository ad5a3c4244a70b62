package unnamed

/**
 * Marks an activity or fragment that the graph fills when it is created (StartupHelper).
 */
interface Injectable
