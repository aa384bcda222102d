package com.garrilix.walk;

/** The binding variable ids, the same in every module of the app. */
public class BR extends com.weldeza.home.BR {
}
