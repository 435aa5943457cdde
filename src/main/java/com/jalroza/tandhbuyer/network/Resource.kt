package com.jalroza.tandhbuyer.network

/**
 * The state of one request: LOADING, then SUCCESS with data or ERROR with errorMsg.
 */
data class Resource<out T>(val status: Status, val data: T?, val errorMsg: String?) {

    enum class Status {
        LOADING,
        SUCCESS,
        ERROR
    }

    companion object {
        fun <T> loading(): Resource<T> = Resource(Status.LOADING, null, null)

        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data, null)

        fun <T> error(errorMsg: String?): Resource<T> = Resource(Status.ERROR, null, errorMsg)
    }
}
