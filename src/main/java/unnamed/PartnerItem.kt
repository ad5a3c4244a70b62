package unnamed

/**
 * The partner block of the catalog: a tap opens link (CatalogFragment), its close button hides the
 * block for good (CatalogViewModel.onCloseClicked).
 */
data class PartnerItem(val link: String)
