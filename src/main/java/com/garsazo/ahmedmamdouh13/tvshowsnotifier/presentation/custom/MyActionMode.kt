/*
 * Adapts four function values into an Android ActionMode.Callback, so callers supply action mode
 * behaviour as lambdas instead of subclassing. Each override passes its arguments to the matching
 * lambda and returns its result. The lambdas are var, so they can be replaced after construction.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.custom

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem

class MyActionMode(
    var onCreateActionModeLamda: (ActionMode,Menu) -> Boolean,
    var onPrepareActionModeLamda: (ActionMode,Menu) -> Boolean,
    var onActionItemClickedLamda: (ActionMode,MenuItem) -> Boolean,
    var onDestroyActionModeLamda: (ActionMode) -> Unit
) : ActionMode.Callback {
    override fun onCreateActionMode(actionMode: ActionMode, menu: Menu): Boolean{
        return onCreateActionModeLamda.invoke(actionMode,menu)
    }
    override fun onPrepareActionMode(actionMode: ActionMode, menu: Menu): Boolean{
        return onPrepareActionModeLamda.invoke(actionMode,menu)
    }
    /**
     * The lambda's Boolean result reports whether the click was handled.
     */
    override fun onActionItemClicked(actionMode: ActionMode, menuItem: MenuItem): Boolean{
        return onActionItemClickedLamda.invoke(actionMode,menuItem)
    }

    override fun onDestroyActionMode(actionMode: ActionMode) {
        onDestroyActionModeLamda.invoke(actionMode)
    }
}
