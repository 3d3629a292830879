/*
 * Signs a user in or creates an account with Firebase Auth, and after sign-in rebuilds the user's
 * saved shows from the cloud. restore gets show ids from SyncUseCase, fetches each show through
 * ShowsUseCase, and adds the shows to showsList. It inserts a placeholder entry at a fixed
 * interval and sends the deduplicated list to the view after each arrival. The shared state is
 * showsList and the cnt counter. clearList empties the list but leaves cnt as it is, so a later
 * restore continues the placeholder count.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.presenter

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.base.ShowsUseCase
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.base.SyncUseCase
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.base.BasePresenter
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.baseview.ProfileView
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO.ShowPOJO
import com.google.firebase.auth.FirebaseAuth
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import javax.inject.Inject

class ProfilePresenter @Inject constructor() : BasePresenter<ProfileView>() {
    /**
     * Number of non-null shows added by restore since this presenter was created. It decides where
     * placeholders go, and nothing here resets it.
     */
    var cnt = 0

    @Inject
    protected lateinit var showsUseCase: ShowsUseCase
    @Inject
    protected lateinit var useCase: SyncUseCase

    /**
     * Shared by every fetch callback in restore. All of them append to it on the main thread.
     */
    protected var showsList: ArrayList<ShowPOJO> = ArrayList()


    /**
     * On success, restore and backup both start with the same uid; restore itself shows the
     * loading state. The view then gets the uid and switches to signed-in mode.
     */
    fun signIn(email: String, password: String) {
        FirebaseAuth.getInstance().signInWithEmailAndPassword(email, password)
                .addOnSuccessListener {
                    view.displayToastMsg("Signed In Successfully !")
                    restore(it.user!!.uid)
                    view.displayLoading()
                    backup(it.user!!.uid)
                    view.setUid(it.user!!.uid)
                    view.displaySignedInMode()
                }.addOnFailureListener {
                    view.dismissLoading()
                    view.displayToastMsg("Failed To Sign In !\n ${it.message}")
                }

    }

    /**
     * Gives a new empty list instead of clearing the old one; cnt keeps its value.
     */
    fun clearList() {
        showsList = arrayListOf()
    }

    fun backup(uid: String) {
        useCase.firstofflineToCloudSync(uid)
    }

    /**
     * Loading is shown before the request and dismissed on either outcome. The user is signed out
     * and the view changed only when the verification email is sent successfully; otherwise the
     * user stays signed in.
     */
    fun createAccount(email: String, password: String) {
        view.displayLoading()
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, password)
                .addOnSuccessListener {
                    view.displayToastMsg("Account Created Successfully !")
                    view.dismissLoading()
                    FirebaseAuth.getInstance().currentUser!!.sendEmailVerification()
                            .addOnCompleteListener {
                                if (it.isSuccessful) {
                                    FirebaseAuth.getInstance().signOut()
                                    view.successViewChanges()
                                }
                            }
                }.addOnFailureListener {
                    it.printStackTrace()
                    view.dismissLoading()
                    view.displayToastMsg("Failed to create an account ! ${it.message}")
                }
    }

    /**
     * The id lookup both runs and delivers on the io scheduler, so every view call from this
     * callback is posted to the main thread.
     */
    fun restore(userId: String) {
        view.displayLoading()
        useCase.restoreShowsFromCloud(userId)
                . subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                . subscribe({ showIds ->
                    // No ids at all: an empty list ends the loading and shows the cloud placeholder.
                    if (showIds.isEmpty()) AndroidSchedulers.mainThread().scheduleDirect { view.displayRecyclerView(ArrayList()) }
                    // Duplicate ids are fetched once; for example, ids [5, 5, 7] lead to two
                    // requests, for 5 and 7.
                    showIds.toSet().toList().forEach { showId ->
                        if (showId != null) {
                            // Each id has its own request, so shows may arrive in a different
                            // order than the ids.
                            showsUseCase.getNetwork(showId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                    .subscribe { show, _ ->
                        if (show != null) {
                            // every 21st show is preceded by a placeholder entry with id -1
                            when {
                                cnt == 0 -> {
                                    showsList.add(show)
                                }
                                // With cnt at 21, 42 and so on, a placeholder goes in before the
                                // show; the show at cnt 0 never gets one.
                                cnt % 21 == 0 -> {
                                    val placeholder = ShowPOJO()
                                    placeholder.id = -1
                                    showsList.add(placeholder)
                                    showsList.add(show)
                                }
                                cnt % 21 == 1 -> {
                                    showsList.add(show)

                                }
                                else -> {
                                    showsList.add(show)

                                }
                            }
                            // Only real shows are counted, not placeholders. The whole list is
                            // sent again after every arrival, and a null show still refreshes the
                            // view.
                            cnt++
                            setAdapter(showsList)
                        } else setAdapter(showsList)
                    }
                        }


                    }


                }, { error ->
                    // A failed restore ends the loading and says why.
                    AndroidSchedulers.mainThread().scheduleDirect {
                        view.dismissLoading()
                        view.displayToastMsg("Failed To Restore !\n ${error.message}")
                    }
                })


    }

    /**
     * The result of removeDuplicates must be an ArrayList, or this cast throws ClassCastException.
     */
    internal fun setAdapter(showsList: ArrayList<ShowPOJO>) {
        view.displayRecyclerView(showsUseCase.removeDuplicates(showsList, 0) as ArrayList<ShowPOJO>)

    }

}
