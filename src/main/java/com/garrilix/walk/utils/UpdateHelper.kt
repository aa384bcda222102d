package com.garrilix.walk.utils

import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.bramelix.xsjb.tool.ui.dialog.UpdateVersionDialog
import com.garrilix.common.bean.UpdateInfoBean
import com.garrilix.walk.R
import com.lxj.xpopup.XPopup
import unnamed.UpdateManager

/**
 * Offers a new version from a page: the update dialog (not dismissable when [UpdateInfoBean.is_force]
 * is 1), whose action downloads the release and opens the installer.
 */
class UpdateHelper {

    fun showUpdate(fragment: Fragment, bean: UpdateInfoBean) {
        val context = fragment.context ?: return
        val cancelable = bean.is_force != 1
        XPopup.Builder(context)
            .dismissOnTouchOutside(cancelable)
            .dismissOnBackPressed(cancelable)
            .asCustom(UpdateVersionDialog(context, bean) { download(fragment, bean) })
            .show()
    }

    private fun download(fragment: Fragment, bean: UpdateInfoBean) {
        val manager = UpdateManager.getInstance(fragment.context)
        if (manager.isDownloading) return
        manager.apkName = "小时计步${bean.versionname}.apk"
        manager.url = bean.link
        manager.setIcon(R.mipmap.ic_launcher)
        manager.apkMd5 = if (TextUtils.isEmpty(bean.apkMd5)) "" else bean.apkMd5
        manager.start()
    }
}
