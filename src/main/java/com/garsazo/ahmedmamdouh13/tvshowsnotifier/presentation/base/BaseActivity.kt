/*
 * Base for activities that use a layout resource, ButterKnife view binding and app-wide
 * SharedPreferences string helpers. onCreate sets the layout, opens the preferences file, binds
 * views and then hands off to onViewCreated, whose default starts the subclass's Dagger setup.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.base

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import butterknife.ButterKnife
import butterknife.Unbinder
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.application.TvApplication
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.Prefreferences
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.components.ApplicationComponents

abstract class BaseActivity : AppCompatActivity() {

    private lateinit var unBinder: Unbinder
    private lateinit var sharedPreferences : SharedPreferences
    private lateinit var editor : SharedPreferences.Editor

    /**
     * Return view layout resource.
     */
    protected abstract fun getContentView(): Int

    /**
     * Casts the application to TvApplication on every read, so the app must run with that
     * Application class.
     */
    protected val daggerComponent: ApplicationComponents?
        get() = (application as TvApplication).components


    override fun onStart() {
        super.onStart()
    }

    /**
     * Returns "off" when the key has never been stored.
     */
    protected fun getSharedPrefByKey(key : String) : String?{
        return sharedPreferences.getString(key,"off")
    }

    /**
     * apply() writes in the background, and a read right afterwards through the same preferences
     * already sees the new value.
     */
    protected fun putInSharedPref(key : String , value: String){
        editor.putString(key,value)
        editor.apply()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getContentView())
        // The preferences and the editor are set up before onViewCreated, so subclasses can use
        // the preference helpers from there on.
        sharedPreferences = getSharedPreferences(Prefreferences.PREFERENCES_NAME,Context.MODE_PRIVATE)
        editor = sharedPreferences.edit()
        // Binding has to follow setContentView, otherwise the annotated views would not be found.
        unBinder = ButterKnife.bind(this)
        onViewCreated(savedInstanceState, intent)
    }

    /**
     * Subclasses that override this must call super, or initDagger never runs.
     */
    protected open fun onViewCreated(savedInstanceState: Bundle?, intent: Intent) {
        initDagger()
    }

    protected abstract fun initDagger()

    fun displayMsg(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show()
    }
}
