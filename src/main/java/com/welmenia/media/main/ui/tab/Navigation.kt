/*
 * Builds the bottom navigation controller from a list of tab models, choosing one of three item
 * views for each column. Items are added in list order, so a column's index in columns equals its
 * tab position. The disable and refresh settings and the optional action callback all rely on that
 * match.
 */
package com.welmenia.media.main.ui.tab

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.navigation.NavigationController
import com.welmenia.media.navigation.PageNavigationView
import com.welmenia.media.navigation.item.BaseTabItem
import com.welmenia.media.style.R
import com.welmenia.media.style.model.BottomTabModel
import com.welmenia.media.theme.SkinTheme

/**
 * 自定义Tab建造者
 */
internal fun PageNavigationView.customBuild(
    activity: AppCompatActivity,
    columns: List<BottomTabModel>,
    action: ((column: BottomTabModel, position: Int) -> Unit)? = null
): NavigationController {
    val customBuilder = newBuilder()
        .apply {
            // indexOfFirst gives the first column with isPlayerMode 1, or -1 when there is none;
            // that value is passed on as is.
            val position = columns.indexOfFirst { it.isPlayerMode == 1 }
            disableItemAtPosition(position)
            val refreshPosition = columns.indexOfFirst { it.jumpContentType == "3" }
            // The indices check skips the -1 that indexOfFirst returns when no column has
            // jumpContentType "3".
            if (refreshPosition in columns.indices) {
                refreshAtPosition(refreshPosition)
                enableSelectedRefreshAll()
            }
            columns.forEachIndexed { index, column ->
                when {
                    // isAmplified is tested first, so an amplified column with isPlayerMode 1
                    // still gets a RoundImageTabItem.
                    column.isAmplified -> {
                        addItem(newRoundImageItem(activity, column))
                    }
                    column.isPlayerMode == 1 -> {
                        addItem(newPlayItem(activity, column))
                    }
                    else -> {
                        addItem(newItem(activity, column))
                    }
                }
                // action receives each column with its index right after that column's item is
                // added.
                action?.invoke(column, index)
            }
        }
    return customBuilder.build()
}

/**
 * Always-selected columns get the primary skin colour as their default text colour, so their title
 * keeps that colour when unchecked.
 */
private fun newItem(context: Context, column: BottomTabModel): BaseTabItem {
    return TabItem(context).apply {
        initialize(
            column,
            defaultTextColor = if (column.isAlwaysSelected) SkinTheme.colorPrimary() else R.color.app_main_text_color_60.toColorInt(),
            checkedTextColor = SkinTheme.colorPrimary(),
            darkTextColor = R.color.color_white_40.toColorInt()
        )
    }
}

private fun newRoundImageItem(context: Context, column: BottomTabModel): BaseTabItem {
    return RoundImageTabItem(context).apply {
        initialize(
            column,
            defaultTextColor = if (column.isAlwaysSelected) SkinTheme.colorPrimary() else R.color.app_main_text_color_60.toColorInt(),
            checkedTextColor = SkinTheme.colorPrimary(),
            darkTextColor = R.color.color_white_40.toColorInt()
        )
    }
}

/**
 * Play items get only the model and no text colours.
 */
private fun newPlayItem(activity: AppCompatActivity, column: BottomTabModel): BaseTabItem {
    return PlayTabItem(activity).apply {
        initialize(column)
    }
}
