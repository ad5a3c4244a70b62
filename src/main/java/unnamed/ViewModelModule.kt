package unnamed

/**
 * Flags the trainer's view models read from boolean preferences.
 */
class ViewModelModule
