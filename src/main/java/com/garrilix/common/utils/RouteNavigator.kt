package com.garrilix.common.utils

import android.os.Bundle
import unnamed.Router

/**
 * Bundle defaults to null so callers with no extras can pass only the path.
 */
fun navigate(path: String, bundle: Bundle? = null) {
    Router.getInstance().build(path).with(bundle).navigation()
}
