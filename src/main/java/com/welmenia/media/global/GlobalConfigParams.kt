/*
 * Holds one set of app configuration values as read-only properties, filled in through the nested
 * Builder. Callers chain Builder setters, each of which assigns a field and returns the same
 * Builder. build() then passes the Builder to the constructor, whose init block copies every field
 * across. The Builder's secondary constructor goes the other way and loads all values from an
 * existing GlobalConfigParams, so a changed copy can be built. tenant has no default, so it must
 * be set before build().
 */
package com.welmenia.media.global

import com.welmenia.media.model.Tenant

/**
 * The only construction path shown is Builder.build(), and values are copied at that moment. Later
 * changes to the builder do not reach an instance that has already been built.
 */
open class GlobalConfigParams(builder: Builder) {
    val tenant: String
    val environmentType: String?
    val subTenant: Tenant?
    val isAuthWeibo: Boolean
    val isShowPolitically: Boolean
    val isAuthQQ: Boolean
    val useOneKeyLogin: Boolean
    val isListenNewsEnable: Boolean
    val isUseSampleDate: Boolean
    val licenseNumber: String?
    val programLicenseNumber: String?
    val isUseSwitchTenant: Boolean
    val isUseFontScale: Boolean
    val isUseFZLanTingFont: Boolean
    val isUseFZYaSongFont: Boolean
    val showSigninMallIntro: Boolean
    val icpNumber: String?
    val copyright: String?
    val showFileChooserEnable: Boolean

    init {
        // Reading builder.tenant throws UninitializedPropertyAccessException if tenant(...) was
        // never called and the builder was not created from an existing config.
        tenant = builder.tenant
        environmentType = builder.environmentType
        // Only the reference is copied, so this instance and the builder share the same Tenant
        // object.
        subTenant = builder.subTenant
        isAuthWeibo = builder.isAuthWeibo
        isShowPolitically = builder.isShowPolitically
        isAuthQQ = builder.isAuthQQ
        useOneKeyLogin = builder.useOneKeyLogin
        isListenNewsEnable = builder.isListenNewsEnable
        isUseSampleDate = builder.isUseSampleDate
        licenseNumber = builder.licenseNumber
        programLicenseNumber = builder.programLicenseNumber
        isUseSwitchTenant = builder.isUseSwitchTenant
        isUseFontScale = builder.isUseFontScale
        isUseFZLanTingFont = builder.isUseFZLanTingFont
        isUseFZYaSongFont = builder.isUseFZYaSongFont
        showSigninMallIntro = builder.showSigninMallIntro
        icpNumber = builder.icpNumber
        copyright = builder.copyright
        showFileChooserEnable = builder.showFileChooserEnable
    }

    /**
     * A new Builder starts from the defaults declared below. isShowPolitically, isAuthQQ,
     * isListenNewsEnable, isUseSwitchTenant and showSigninMallIntro default to true; the other
     * flags default to false and the strings to null.
     */
    class Builder() {

        fun build(): GlobalConfigParams {
            return GlobalConfigParams(this)
        }

        /**
         * Calling this() first sets all the defaults, and then every field is overwritten from
         * config. Because tenant is assigned here, build() works without calling tenant() again.
         */
        constructor(config: GlobalConfigParams) : this() {
            tenant = config.tenant
            environmentType = config.environmentType
            subTenant = config.subTenant
            isAuthWeibo = config.isAuthWeibo
            isShowPolitically = config.isShowPolitically
            isAuthQQ = config.isAuthQQ
            useOneKeyLogin = config.useOneKeyLogin
            isListenNewsEnable = config.isListenNewsEnable
            isUseSampleDate = config.isUseSampleDate
            licenseNumber = config.licenseNumber
            programLicenseNumber = config.programLicenseNumber
            isUseSwitchTenant = config.isUseSwitchTenant
            isUseFontScale = config.isUseFontScale
            isUseFZLanTingFont = config.isUseFZLanTingFont
            isUseFZYaSongFont = config.isUseFZYaSongFont
            showSigninMallIntro = config.showSigninMallIntro
            icpNumber = config.icpNumber
            copyright = config.copyright
            showFileChooserEnable = config.showFileChooserEnable
        }

        /**
         * tenant is lateinit with no default, which is why it must be supplied before build().
         */
        internal lateinit var tenant: String
        /**
         * The fields are internal, so code outside the module can only change them through the
         * public setter methods.
         */
        internal var environmentType: String? = null
        internal var subTenant: Tenant? = null
        internal var isAuthWeibo = false
        internal var isShowPolitically = true
        internal var isAuthQQ = true
        internal var useOneKeyLogin = false
        internal var isListenNewsEnable = true
        internal var licenseNumber: String? = null
        internal var programLicenseNumber: String? = null
        internal var isUseSwitchTenant = true
        internal var isUseFontScale = false
        internal var isUseFZLanTingFont = false
        internal var isUseFZYaSongFont = false
        internal var showSigninMallIntro = true
        internal var icpNumber: String? = null
        internal var copyright:String? = null
        internal var showFileChooserEnable = false

        /**
         * This field is declared apart from the others but is copied in both directions just like
         * them.
         */
        internal var isUseSampleDate = false

        fun tenant(tenant: String): Builder {
            this.tenant = tenant
            return this
        }

        /**
         * The parameter is non-null, so this setter can never set environmentType back to null; it
         * can only be null from the default or when copied from a config.
         */
        fun environmentType(environmentType: String): Builder {
            this.environmentType = environmentType
            return this
        }

        /**
         * Passing null clears any sub-tenant, which makes the configured sub-tenant match nothing.
         */
        fun subTenant(subTenant: Tenant?): Builder {
            this.subTenant = subTenant
            return this
        }

        fun isAuthWeibo(enable: Boolean): Builder {
            this.isAuthWeibo = enable
            return this
        }

        fun isShowPolitically(enable: Boolean): Builder {
            this.isShowPolitically = enable
            return this
        }

        fun isAuthQQ(enable: Boolean): Builder {
            this.isAuthQQ = enable
            return this
        }

        fun useOneKeyLogin(enable: Boolean): Builder {
            this.useOneKeyLogin = enable
            return this
        }

        fun isListenNewsEnable(enable: Boolean): Builder {
            this.isListenNewsEnable = enable
            return this
        }

        fun isUseSampleDate(enable: Boolean): Builder {
            this.isUseSampleDate = enable
            return this
        }

        /**
         * This accepts null, so a license number set earlier can be cleared.
         */
        fun setLicenseNumber(number: String?): Builder {
            this.licenseNumber = number
            return this
        }

        /**
         * 修改文号
         */
        fun setProgramLicenseNumber(number: String?): Builder {
            // This accepts null in the same way as setLicenseNumber.
            this.programLicenseNumber = number
            return this
        }

        fun isUseSwitchTenant(enable: Boolean): Builder {
            this.isUseSwitchTenant = enable
            return this
        }

        fun isUseFontScale(enable: Boolean): Builder {
            this.isUseFontScale = enable
            return this
        }

        fun isUseFZLanTingFont(enable: Boolean): Builder {
            this.isUseFZLanTingFont = enable
            return this
        }

        fun isUseFZYaSongFont(enable: Boolean): Builder {
            this.isUseFZYaSongFont = enable
            return this
        }

        fun showSigninMallIntro(enable: Boolean): Builder {
            this.showSigninMallIntro = enable
            return this
        }

        /**
         * ICP
         */
        fun setICPNumber(icpNumber: String): Builder {
            // Unlike setCopyright, this takes a non-null String, so a null ICP number can only
            // come from the default or a copied config.
            this.icpNumber = icpNumber
            return this
        }

        /**
         * 版权信息
         */
        fun setCopyright(copyright: String?): Builder {
            // Null is allowed here and is also the default value.
            this.copyright = copyright
            return this
        }

        /**
         * H5是否启用文件选择
         */
        fun showFileChooserEnable(enable: Boolean): Builder {
            // This flag defaults to false, so the feature stays off unless it is turned on
            // explicitly.
            this.showFileChooserEnable = enable
            return this
        }
    }
}
