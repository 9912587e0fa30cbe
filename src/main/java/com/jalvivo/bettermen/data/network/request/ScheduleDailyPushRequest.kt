package com.jalvivo.bettermen.data.network.request

/**
 * The time of day ("HH:mm") the daily push is scheduled for.
 */
data class ScheduleDailyPushRequest(val payload: String)
