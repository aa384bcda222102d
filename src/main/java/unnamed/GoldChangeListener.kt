package unnamed

/** Hears the gold that a reward gave, as text. */
interface GoldChangeListener {
    fun onGoldChanged(gold: String?)
}
