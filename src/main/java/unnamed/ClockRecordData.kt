package unnamed

/**
 * One habit of the clock-in list kept under "clockList": title, icon type, days kept, today's
 * state (0 = can check in, 1 = checked in today) and its day records.
 */
data class ClockRecordData(
    var title: String = "",
    var picType: Int = 0,
    var days: Int = 0,
    var status: Int = 0,
    var clockRecordList: MutableList<RecordItem> = mutableListOf()
) {
    /** One day of a habit: its date ("MM.dd") and whether it was checked in (1) or not (0). */
    data class RecordItem(var date: String = "", var checked: Int = 0)
}
