/*
 * Pairs an id and optional name with an optional list of ContactItemModel entries.
 */
package com.welmenia.media.service.model

data class ContactDataModel(
    val id: String,
    val name: String?,
    val addressBookList: List<ContactItemModel>?
)
