package com.garrilix.common.event

/** Asks the home page to show the sign-in dialog. */
class SignShowClickEvent
