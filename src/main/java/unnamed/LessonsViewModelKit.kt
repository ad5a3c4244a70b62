package unnamed

// Category details' calls of its view model (CategoryDetailsActivity).

/**
 * Loads the category's lessons under the filter in force; the first load shows the loading
 * state, later ones (back from a lesson or a purchase) replace the rows quietly.
 */
fun LessonsViewModel.loadLessons(firstResume: Boolean = false) = loadLessons(filterParams, firstResume)
