package com.garrilix.walk.guide

import com.binioter.guideview.GuideBuilder

/**
 * No-op base, so subclasses override only the events they need.
 */
open class EmptyGuideListener : GuideBuilder.u14df {
	override fun onShown() {

	}

	override fun ɔ() {
	}

	override fun ʞ() {
	}

}
