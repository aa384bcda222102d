package com.garrilix.common.bean.walk

/** The sign-in entry of the step page's header, handed to the sign-in click. */
class HomeSignTask
