package unnamed

import com.garrilix.common.bean.TAAdBean

/** Hears the outcome of fetching an ad and of reporting its show and click. */
interface TAAdListener {
    fun onFetchSuccess(bean: TAAdBean, msg: String?)

    fun onFetchFail(msg: String?, code: Int)

    fun onReportShowSuccess()

    fun onReportShowFail()

    fun onReportClickSuccess()

    fun onReportClickFail()
}
