package com.garrilix.common.network

/** State of a request's result as a screen shows it. */
enum class Status {
    LOADING,
    SUCCESS,
    ERROR,
    EMPTY
}
