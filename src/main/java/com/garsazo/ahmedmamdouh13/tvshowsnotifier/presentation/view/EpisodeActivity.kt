/*
 * Shows one episode's details from Intent extras: toolbar title and colors, image, plain-text
 * summary, runtime, and a start and end air time. initDagger injects the presenter and ad request,
 * which onViewCreated then uses. When airtime2 is absent, onViewCreated asks the presenter to
 * convert airdate and airtime into the given timezone. It then parses a "day,HH:MM AM" string and
 * adds the runtime to get the end time. If airdate or timezone is missing in that path, the method
 * returns early, so the image, summary and runtime are left unset.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import butterknife.BindView
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.R
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.components.DaggerShowComponent
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.modules.ShowModule
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.base.BaseActivity
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.baseview.EpisodeView
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.presenter.EpisodePresenter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.squareup.picasso.Picasso
import org.jsoup.Jsoup
import timber.log.Timber
import javax.inject.Inject

/**
 * Screen for a single episode; the EpisodeView interface is implemented here, and the activity is
 * also handed to ShowModule.
 */
class EpisodeActivity : BaseActivity(),EpisodeView{

    /**
     * Views from R.layout.activity_episode, bound by their ids.
     */
    @BindView(R.id.info_episodeactivity_cardview)  internal lateinit var    infoCardView  :        CardView
    /**
     * Supplies the timezone conversion of air times; it is set only after initDagger runs.
     */
    @Inject                                        internal lateinit var    presenter     :        EpisodePresenter
    @BindView(R.id.toolbar_episodesactivity)       internal lateinit var    toolbar       :        Toolbar
    @BindView(R.id.runtime_episodeActivity)        internal lateinit var    runtimetextView  :     TextView
    @BindView(R.id.airdate_episodeActivity)        internal lateinit var    airdatetextView  :     TextView
    @BindView(R.id.summary_episodeActivity)        internal lateinit var    summarytextView  :     TextView
    @BindView(R.id.imageview_episodeActivity)      internal lateinit var    imageView        :     ImageView
    @BindView(R.id.adView)                         internal lateinit var    adView        :        AdView
    @BindView(R.id.airtime_episodeActivity)        internal lateinit var    airtimetextView:       TextView


    /**
     * Injected request used for the banner load in onViewCreated.
     */
    @Inject  internal lateinit  var adRequest  : AdRequest



    override fun initDagger() {
        DaggerShowComponent
                .builder()
                .showModule(ShowModule(this))
                .applicationComponents(daggerComponent)
                .build()
                .inject(this)
    }


    /**
     * Layout that holds every view bound or looked up in this class.
     */
    override fun getContentView(): Int {
        return R.layout.activity_episode
    }

    override fun onViewCreated(savedInstanceState: Bundle?, intent: Intent) {
        super.onViewCreated(savedInstanceState, intent)
        //Ads: the banner is shown once an ad has loaded.
        adView.adListener = object : AdListener() {
            // The banner stays in its layout visibility until a load succeeds.
            override fun onAdLoaded() {
                adView.visibility = View.VISIBLE
                super.onAdLoaded()
            }
        }
        adView.loadAd(adRequest)
         // Each value is declared nullable and then filled from the launching intent below.
         var id : Int?=null
         var image : String? = null
         var name : String? = null
         var airtime2 : String? = null
         var airtime : String? = null
         var airdate  : String? = null
         var summary : String? = null
         var epname  : String? = null
         var runtime : Int? = null
         var season  : Int? = null
         var number : Int? = null
         var primaryColor : Int? =null
         var secondaryColor : Int? = null
         var timezone : String?=null


        // A missing Int extra reads as -1 and a missing String extra as null; the checks below
        // treat -1 as absent.
        id = intent.getIntExtra("id",-1)
        image = intent.getStringExtra("image")
        name = intent.getStringExtra("name")
        airtime2 = intent.getStringExtra("airtime2")
        airtime = intent.getStringExtra("airtime")
        airdate = intent.getStringExtra("airdate")
        summary = intent.getStringExtra("summary")
        epname = intent.getStringExtra("epname")
        runtime = intent.getIntExtra("runtime",-1)
        season = intent.getIntExtra("season",-1)
        number = intent.getIntExtra("number",-1)
        primaryColor = intent.getIntExtra("primaryColor",-1)
        secondaryColor = intent.getIntExtra("secondaryColor",-1)
        timezone = intent.getStringExtra("timezone")


        // For example, name "Show" and season 2 give the title "Show / S2".
        if (season != -1){
            toolbar.setTitle( name+" / S"+season)
        }else
            toolbar.setTitle( name)

        // Number 5 and epname "Pilot" give the subtitle "5.Pilot".
        if (number != -1){
            toolbar.setSubtitle( number.toString()+"."+epname)
        }else
            toolbar.setSubtitle( epname)


        toolbar.setBackgroundColor(primaryColor)
        if ( Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            // setStatusBarColor needs API 21 (Lollipop), so older devices keep their default
            // status bar.
            window.setStatusBarColor(primaryColor)
        }


       Timber.d(airtime+"look what we have here")


        // The literal "not available" is handled like an empty airtime: the time views are cleared
        // and only airdate is shown.
        if (airtime != "not available"){
            if (!airtime.isNullOrEmpty()) {
                var splitTime : List<String>
                if (airtime2.isNullOrEmpty()) {
                    if (airdate.isNullOrEmpty()) {
                        // This exits onViewCreated entirely, skipping the image, summary and
                        // runtime setup further down.
                        return
                    }
                    if (timezone.isNullOrEmpty()) {
                        return
                    }

                     // The result must contain a comma between the day and the time, as the split
                     // below expects.
                     var stringTime = presenter.getTimeZoneAiretime(airdate, airtime, timezone)
                     splitTime = stringTime!!.split(",")

                } else
                    splitTime = airtime2.split(",")



                // airtime2 and the presenter result share the shape "day,HH:MM AM". For "X, 09:30
                // PM" this gives time = [" 09", "30 PM"], so minutes 30, hours 9, amPm "PM".
                var time  = splitTime[1].split(":")
                // Each part must be digits once the leading space is removed, or toInt throws
                // NumberFormatException.
                var minutes = time[1].split(" ")[0].removePrefix(" ").toInt()
                var hours = time[0].removePrefix(" ").toInt()
                var amPm = time[1].split(" ")[1]

                Timber.d(time[1])


                Timber.d(minutes.toString())
                Timber.d(hours.toString())

                // end time = air time + runtime
                var reminder  = 0
                minutes = minutes + runtime



                // Moves whole hours out of minutes. Example: 9:30 PM with runtime 60 gives minutes
                // 90, then 30 with reminder 1, so totalHours 10 and the text "10:30 PM".
                while(minutes >= 60){
                    minutes = minutes - 60
                    reminder ++
                }

                val totalHours = hours + reminder
                // Example: 11:45 AM plus 30 gives minutes 15, totalHours 12 and hours 12. 12:30 PM
                // plus 60 gives totalHours 13 and hours 1.
                if (totalHours>12) hours = totalHours -12 else hours = totalHours


                // crossing 12 o'clock switches AM/PM
                if ( time[0].removePrefix(" ").toInt() <12 && totalHours>=12){
                    // Flips only when the start hour is below 12. For example, 11:45 AM +30
                    // becomes "12:15 PM", while 12:30 PM +60 stays PM as "01:30 PM".
                    if(amPm == "PM")
                        amPm = "AM"
                    else
                        amPm = "PM"
                }

                // Pads hours and minutes below 10 with a zero. For example, hours 1 and minutes 5
                // give "01:05".
                if (hours<10) {
                    if ( minutes>=10)
                        findViewById<TextView>(R.id.airtime2_episodeActivity).setText("0" + hours+":"+minutes+" "+amPm)
                    else
                        findViewById<TextView>(R.id.airtime2_episodeActivity).setText("0" + hours+":0"+minutes+" "+amPm)
                }
                else {
                    if ( minutes>=10)
                        findViewById<TextView>(R.id.airtime2_episodeActivity).setText(hours.toString()+":"+minutes+" "+amPm)
                    else
                        findViewById<TextView>(R.id.airtime2_episodeActivity).setText(hours.toString()+":0"+minutes+" "+amPm)
                }

                // Start time as received, including the space after the comma.
                findViewById<TextView>(R.id.airtime_episodeActivity).setText(splitTime[1])
                // Shows the converted day, followed by the year, the first '-'-separated segment of
                // airdate.
                findViewById<TextView>(R.id.timezoneairtime_episodeActivity).setText(splitTime[0] +" "+ (if (airdate != null)
                    airdate.split("-")[0]
                else
                    "")  )


            }else {
                // Blank airtime: the two time views are cleared and the raw airdate is shown.
                findViewById<TextView>(R.id.airtime_episodeActivity).setText("")
                findViewById<TextView>(R.id.airtime2_episodeActivity).setText("")
                findViewById<TextView>(R.id.timezoneairtime_episodeActivity).setText( airdate)
            }

        }else {
            findViewById<TextView>(R.id.airtime_episodeActivity).setText("")
            findViewById<TextView>(R.id.airtime2_episodeActivity).setText("")
            findViewById<TextView>(R.id.timezoneairtime_episodeActivity).setText( airdate)
        }



        // The error and placeholder drawables are attached only on Lollipop and later.
        if (!image.isNullOrEmpty()) {
      if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
          Picasso.get().load(image).error(R.drawable.ic_broken_image_black_24dp).placeholder(R.drawable.ic_image_black_24dp)
                  .into(imageView)
      else
          Picasso.get().load(image).into(imageView)
        }


        // Jsoup parses the summary as HTML and keeps only its text, so tags are stripped. A
        // summary of a single space is skipped.
        if (summary!=null&&summary!=" ") {
            val text = Jsoup.parse(summary).text()
            summarytextView.setText(text)
        }


        // Reached only if no early return above fired; the value is shown as received from the
        // extra.
        runtimetextView.setText("$runtime minutes")

    }
}
