/*
 * Presents a full-screen, frameless calendar dialog that freezes the host's orientation until it
 * closes. Dagger injects the presenter and a CustomCalendarView in onAttach. onCreateView binds
 * the views, hands the calendar view the host's CalendarInterface and initializes it with the
 * inflated layout. A chosen date leaves through onClickGo, which calls dateCallBack and dismisses.
 * The presenter drives the view callbacks that draw episode dots, hide loading or close the
 * calendar, and setCalendarInterface has to be called before the view is created.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view.fragment

import android.content.Context
import android.content.DialogInterface
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import butterknife.BindView
import butterknife.ButterKnife
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.R
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.application.TvApplication
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.components.DaggerShowComponent
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.modules.ShowModule
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.baseview.CalendarFragmentView
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.custom.CustomCalendarView
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO.Episode
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.presenter.CalendarFragmentPresenter
import javax.inject.Inject
import timber.log.Timber

class CalendarFragment : DialogFragment(), CalendarFragmentView {

    //Dagger
    @Inject lateinit var presenter: CalendarFragmentPresenter
    @Inject lateinit var customCalendarView :CustomCalendarView

    //interface
    lateinit var mCalendarInterface: CalendarInterface

    //views
    @BindView(R.id.datepicker_calendarfragment) lateinit var datePicker :LinearLayout
    lateinit var mView: View

    //calendar interface type
    interface CalendarInterface {
        fun dateCallBack(year: Int, month: Int, dayOfMonth: Int)
    }

    //interface setter
    fun setCalendarInterface(calendarInterface: CalendarInterface) {
        // This value is read in onCreateView; if it was never set, the lateinit access there
        // throws.
        this.mCalendarInterface = calendarInterface
    }


    //lifecycle functions
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        orientationFreezeState()
        // setStyle only takes effect when it is called before the dialog is created, which is why
        // it sits in onCreate.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.transparentTheme)
    }

    override fun onStart() {
        super.onStart()
        if (dialog == null)
            return
        dialog!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        // No title is requested before inflation, because window features must be requested before
        // content is added.
        dialog!!.window!!.setBackgroundDrawableResource(R.color.calendarColortransparent)
        mView = inflater.inflate(R.layout.fragment_calendar, container, false)
        ButterKnife.bind(this, mView)
        Timber.d("Calendar is on !")
        customCalendarView.setInterface(mCalendarInterface)
        customCalendarView.init(mView, context!!)
        return mView
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so both injected fields are set before onCreate
        // and onCreateView use them.
        DaggerShowComponent
                .builder()
                .showModule(ShowModule(this))
                .applicationComponents((context.applicationContext as TvApplication).components).build()
                .inject(this)
        super.onAttach(context)
    }

    private fun orientationFreezeState() {
        activity!!.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The host follows the device again once the calendar is closed.
        activity?.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
        super.onDismiss(dialog)
    }

    fun onClickGo(dayOfMonth: Int, month: Int, year: Int) {
        // onClickGo takes day, month, year, but the callback receives year, month, day; for
        // example, onClickGo(5, 3, 2020) calls dateCallBack(2020, 3, 5).
        mCalendarInterface.dateCallBack(year, month, dayOfMonth)
        dismiss()
    }

    /**
     * view override functions
     */

    override fun changeDataSet(episodes: List<Episode>) {
        // With no context, as after detaching, the dots are skipped.
        context ?.let {
            customCalendarView.setShowDots(episodes, context!!)
        }
    }

    override fun dismissCalendar() {
        // Unlike onClickGo, this path disposes the presenter's work and sends no date to the
        // interface.
        presenter.disposeSingle()
        this.dismiss()
    }

    override fun dismissLoading() {
        customCalendarView.dismissLoading()
    }

}
