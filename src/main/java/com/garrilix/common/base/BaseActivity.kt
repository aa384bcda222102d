package com.garrilix.common.base

import androidx.appcompat.app.AppCompatActivity

/** The base of the app's plain (non-binding) screens. */
open class BaseActivity : AppCompatActivity()
