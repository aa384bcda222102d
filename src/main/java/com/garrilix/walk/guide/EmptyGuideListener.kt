/*
 * Supplies do-nothing guide visibility callbacks, so subclasses override only what they need.
 */
package com.garrilix.walk.guide

import com.binioter.guideview.GuideBuilder

open class EmptyGuideListener : GuideBuilder.OnVisibilityChangedListener {
	override fun onShown() {

	}

	override fun onDismiss() {
	}

}
