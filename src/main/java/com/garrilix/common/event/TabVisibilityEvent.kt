/*
 * A bus event carrying one flag: visible.
 */
package com.garrilix.common.event

class TabVisibilityEvent(val visible: Boolean)
