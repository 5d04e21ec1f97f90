package banner

/** A banner's action button: its label and what a tap does. */
class BannerAction(val label: String, val onClick: () -> Unit)
