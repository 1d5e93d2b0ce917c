/*
 * Collects optional callbacks for title bar actions in a builder-style block. Each registration
 * function stores its lambda in the field of the same name, and code in the same module can read
 * those fields but can only set them through these functions.
 */
package com.welmenia.media.style.widget.titlebar

import android.view.View
import com.welmenia.media.model.Tenant

class TitleBarDsl {
    /**
     * Each handler stays null until it is registered. Registering the same action a second time
     * replaces the first lambda, so only the latest one is kept.
     */
    internal var onSearch: ((String) -> Unit)? = null
        private set
    internal var onNewsPaper: (() -> Unit)? = null
        private set
    internal var onLocation: (() -> Unit)? = null
        private set
    internal var onWeather: (() -> Unit)? = null
        private set
    /**
     * Unlike the other handlers, the publish handler receives a View and the language handler
     * receives a Tenant.
     */
    internal var onPublish: ((view: View) -> Unit)? = null
        private set
    internal var onScan: (() -> Unit)? = null
        private set
    internal var onLanguageChange: ((Tenant) -> Unit)? = null
        private set
    internal var onAccount: (() -> Unit)? = null
        private set
    internal var onChangeTemplate: (() -> Unit)? = null
        private set
    internal var onStartCustom: (() -> Unit)? = null
        private set

    fun onSearch(block: (String) -> Unit) {
        onSearch = block
    }

    fun onNewsPaper(block: () -> Unit) {
        onNewsPaper = block
    }

    fun onLocation(block: () -> Unit) {
        onLocation = block
    }

    fun onAccount(block: () -> Unit) {
        onAccount = block
    }

    fun onWeather(block: () -> Unit) {
        onWeather = block
    }

    fun onPublish(block: (view: View) -> Unit) {
        onPublish = block
    }

    fun onScan(block: () -> Unit) {
        onScan = block
    }

    fun onLanguageChange(block: (Tenant) -> Unit) {
        onLanguageChange = block
    }

    fun onChangeTemplate(block: () -> Unit) {
        onChangeTemplate = block
    }

    fun onStartCustom(block: () -> Unit) {
        onStartCustom = block
    }
}
