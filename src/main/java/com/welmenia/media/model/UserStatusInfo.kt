/*
 * Holds a user's profile and account status as an immutable value, with nested
 * code-and-description pairs for categorized fields.
 */
package com.welmenia.media.model

/**
 * Only id and userId are required; every other field is nullable, so readers must handle null for
 * each.
 */
data class UserStatusInfo(
    val id: String,
    val createTime: String?,
    val createUser: String?,
    val updateTime: String?,
    val updateUser: String?,
    val userId: String,
    val account: String?,
    val name: String?,
    val avatar: String?,
    val isLive: Boolean?,
    val mobile: String?,
    val email: String?,
    val code: String?,
    val deviceCode: String?,
    val guid: String?,
    val invitor: String?,
    val isBanned: Int?,
    val isInBlack: Int?,
    val lastLoginIp: String?,
    val lastLoginTime: String?,
    val nickName: String?,
    val orgName: String?,
    val registryTime: String?,
    val tenantCode: String?,
    val attribution: String?,
    val workDescribe: String?,
    val sex: TypeValue?,
    val sexDesc: String?,
    val nation: TypeValue?,
    val education: TypeValue?,
    val station: TypeValue?,
    val org: TypeValue?,
    val positionStatus: TypeValue?
) {
    /**
     * Pairs a code with its description for sex, nation, education, station, org and
     * positionStatus; both parts are non-null whenever the pair exists.
     */
    data class TypeValue(
        val code: String,
        val desc: String
    )
}
