package unnamed

/**
 * The display manager's handle on one transient message: the view it shows or hides.
 */
class DisplayCallback(@JvmField val target: TransientView)
