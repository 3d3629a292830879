package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view.MainActivity

class SplashScreen : AppCompatActivity()
{

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        // Orientation is set before MainActivity is launched.
        setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        startActivity(Intent(this@SplashScreen, MainActivity::class.java))
        // Finishing removes the splash from the back stack, so Back from MainActivity does not
        // return here.
        finish()

    }


    /*
        THIS IS A HELPER METHOD TO SET THE SCREEN ORIENTATION

        param : orientation
                one of the ActivityInfo.SCREEN_ORIENTATION_* values,
                e.g. ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
     */
    private fun setScreenOrientation(orientation:Int)
    {
        requestedOrientation = orientation
    }
}
