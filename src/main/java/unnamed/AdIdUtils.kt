package unnamed

import com.garrilix.common.bean.AdIdConfigBean

/** The ad id configuration last handed by the server, kept across starts. */
object AdIdUtils {
    private const val KEY_SLOT_ID_TWO = "ad_id_slot_two"
    private const val KEY_OLD_USER = "ad_id_old_user"

    /** The id of the second ad slot; empty before the server has sent one. */
    @JvmStatic
    val adSlotIdTwo: String
        get() = KvStore.getString(KEY_SLOT_ID_TWO, "")

    @JvmStatic
    fun saveConfig(config: AdIdConfigBean) {
        KvStore.putString(KEY_SLOT_ID_TWO, config.ad_slot_id_two ?: "")
        KvStore.putBoolean(KEY_OLD_USER, config.is_old_user)
    }

    @JvmStatic
    fun isOldUser(): Boolean = KvStore.getBoolean(KEY_OLD_USER, false)
}
