/*
 * Holds only an id, which defaults to an empty string when omitted.
 */
package com.welmenia.media.news.model

data class EmptyObject(val id:String="")
