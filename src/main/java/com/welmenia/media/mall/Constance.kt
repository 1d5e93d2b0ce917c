/*
 * Shared string constants: two pay parameter keys and three event names.
 */
package com.welmenia.media.mall

const val PRAM_PAY_STATE = "pram_pay_state"

const val PRAM_PAY_INTEGRAL = "pram_pay_integral"

const val EVENT_CANCEL_ORDER = "cancel_order"
const val EVENT_CHOISE_ADDRESS = "choise_address"

const val EVENT_SIGN_IN_SUCCESS = "sign_in_success"
