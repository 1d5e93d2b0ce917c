/*
 * Room row keyed by a caller-supplied id, storing one content string in column content.
 */
package com.cynovel.statistics.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class RecordModel(@PrimaryKey var id: Long,
                        @ColumnInfo(name = "content")var content: String)
