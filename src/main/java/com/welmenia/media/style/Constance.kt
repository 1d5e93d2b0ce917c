/*
 * Shared string constants: one action name and three event keys.
 */
package com.welmenia.media.style

const val ACTION_JIGUANG_MESSAGE = "sctv.jpush.message"
const val EVENT_KEY_WEATHER = "event_key_weather"
const val EVENT_FEEDBACK_RESULT = "feedback_result"
const val EVENT_KEY_WEATHER_FORECAST = "event_key_forecast"
