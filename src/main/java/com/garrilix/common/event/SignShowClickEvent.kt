package com.garrilix.common.event

/** The sign-in entry was tapped: the sign-in dialog is to be shown. */
class SignShowClickEvent
