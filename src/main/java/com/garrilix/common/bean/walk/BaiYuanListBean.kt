package com.garrilix.common.bean.walk

/** The hundred-yuan activity's list, as the step page hands it on. */
class BaiYuanListBean

/** Opens the hundred-yuan activity's popup with its list. */
class BaiYuanTKEvent(val bean: BaiYuanListBean)
