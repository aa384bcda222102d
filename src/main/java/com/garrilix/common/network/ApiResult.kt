package com.garrilix.common.network

/** A request's result for a screen: its [status], the data on success and a message on error. */
data class ApiResult<out T>(val status: Status, val data: T?, val message: String?) {
    companion object {
        @JvmStatic
        fun <T> loading(data: T?): ApiResult<T> = ApiResult(Status.LOADING, data, null)

        @JvmStatic
        fun <T> success(data: T?): ApiResult<T> = ApiResult(Status.SUCCESS, data, null)

        @JvmStatic
        fun <T> error(message: String?, data: T? = null): ApiResult<T> = ApiResult(Status.ERROR, data, message)

        @JvmStatic
        fun <T> empty(data: T?): ApiResult<T> = ApiResult(Status.EMPTY, data, null)
    }
}
