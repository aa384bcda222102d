/* Stand-in for the ad module's small feed ad presenter (ad SDK not served). */
package com.garrilix.ad.msdk.presenter

import android.app.Activity

class FeedAdSmallPresenter(val activity: Activity)
