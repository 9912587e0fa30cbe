/*
 * Pairs optional data with an integer state and an optional throwable.
 */
package com.jalvivo.bettermen.data.network.response.common

data class DataContainer<T>(
    val data: T? = null,
    val dataState: Int,
    val throwable: Throwable? = null
)
