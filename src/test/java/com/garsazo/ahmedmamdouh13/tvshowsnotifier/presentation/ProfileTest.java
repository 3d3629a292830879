/*
 * Drives the profile screen (ProfileActivity) through the running app, against a local server that
 * serves shows 11 to 14 and the Firebase auth and database the app uses. Each test reaches the
 * profile through the main screen's Library tab with openProfile, fills and taps the form with
 * submit, then checks warnings, toasts, the grid's titles (names) and the ids stored in the cloud
 * under users/<uid> (cloud). Accounts and cloud values outlive a test, so each test signs up its
 * own emails, and account signs out after making one. setUp starts the test WorkManager and signs
 * out before every test; closeWork closes its database after.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.garsazo.ahmedmamdouh13.tvshowsnotifier.AppHost.offMainThread;
import static com.garsazo.ahmedmamdouh13.tvshowsnotifier.AppHost.text;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.AppHost;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.R;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.application.TvApplication;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.TvRoomDatabase;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.TvTimeDatabaseHelper;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.mapper.ShowsMapper;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO.ShowPOJO;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view.ProfileActivity;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view.ShowActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The profile (ProfileActivity): create an account, sign in and out, restore and back up show ids in the cloud. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /** Shows 11 to 14. */
    private static final String[] NAMES = {"Red Harbor", "Blue Canyon", "Green Valley", "Gray Tower"};
    /**
     * The catalogue JSON handed to AppHost.serve: no people and the four shows built by show(id).
     */
    private static final String DATA = "{\"people\": [], \"shows\": [" + show(11) + "," + show(12) + "," + show(13) + "," + show(14) + "]}";

    private static String show(int id) {
        // NAMES[id - 11] maps 11 to "Red Harbor" up to 14 to "Gray Tower"; any other id throws.
        // Season and episode ids are id * 10 and id * 100 (show 13 gets season 130 and episode
        // 1300), so no two shows share them.
        return "{\"id\": " + id + ", \"name\": \"" + NAMES[id - 11] + "\", \"genres\": [\"Drama\"], \"status\": \"Running\", \"runtime\": 30,"
                + " \"rating\": 7.0, \"image\": \"posters/" + id + ".png\", \"schedule\": {\"time\": \"20:00\", \"days\": [\"Monday\"]},"
                + " \"network\": {\"id\": 1, \"name\": \"Eastline\", \"country\": {\"name\": \"United States\", \"code\": \"US\", \"timezone\": \"America/New_York\"}},"
                + " \"seasons\": [{\"id\": " + (id * 10) + ", \"episodes\": [{\"id\": " + (id * 100) + ", \"name\": \"Pilot\", \"airdate\": \"2026-01-05\"}]}],"
                + " \"cast\": []}";
    }

    @BeforeClass
    public static void serve() throws Exception {
        // Served once for the whole class, so every test reads the same four shows.
        AppHost.serve(DATA);
    }

    @AfterClass
    public static void stop() {
        // Stops the server started in serve once all tests have run.
        AppHost.stop();
    }

    @Before
    public void setUp() {
        // The system runs the app's background work (a subscription's SubscribeWorker).
        WorkManagerTestInitHelper.initializeTestWorkManager(RuntimeEnvironment.getApplication());
        // Accounts and the cloud tree live as long as the process: each test has its own accounts, nobody signed in.
        FirebaseAuth.getInstance().signOut();
    }

    @After
    public void closeWork() {
        WorkManagerTestInitHelper.closeWorkDatabase();
    }

    /** An account made through the form signs in; the cloud's and the local shows fill the grid and are backed up. */
    @Test
    public void anAccountIsCreatedSignedInRestoredBackedUpAndSignedOut() {
        // Room refuses the main thread, hence offMainThread. Green Valley is stored only on this
        // device and not in the cloud, so after sign-in the backup must become the union of 11, 12
        // and 13.
        offMainThread(() -> storeShow(13, "Green Valley"));
        Activity profile = openProfile();
        // A one-element array, so the lambda below can write the uid it sees.
        String[] uid = new String[1];
        // Records the new user's uid while the app still has it signed in, before the app signs
        // the user out.
        FirebaseAuth.AuthStateListener created = auth -> {
            if (auth.getCurrentUser() != null) uid[0] = auth.getCurrentUser().getUid();
        };
        FirebaseAuth.getInstance().addAuthStateListener(created);

        // Puts the form in sign-up mode, which shows the confirmation field and relabels the
        // button.
        profile.findViewById(R.id.createacc_textview_activityprofile).performClick();
        assertEquals("SignUp", text(profile, R.id.signin_button_activityprofile));
        // The confirmation differs from the password: only a warning appears, and no account is
        // made, so uid stays null.
        submit(profile, "ana@example.org", "secret7", "secret8");
        assertEquals("Password confirmation is not right", text(profile, R.id.warningconfirmpassword_edittext_activityprofile));
        assertNull(uid[0]);
        submit(profile, "ana@example.org", "secret7", "secret7");
        // Once the account is made, the form switches back to sign-in mode.
        AppHost.waitFor(() -> "SignIn".equals(text(profile, R.id.signin_button_activityprofile)));
        // Removed so the later sign-ins leave the recorded uid alone.
        FirebaseAuth.getInstance().removeAuthStateListener(created);
        assertEquals("Account Created Successfully !", ShadowToast.getTextOfLatestToast());
        // Verification sent, the new user is signed out and signs in through the emptied form.
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        // The form has been emptied for the sign-in that follows.
        assertEquals("", text(profile, R.id.email_edittext_activityprofile));

        // Ana's other device backed up two shows.
        FirebaseDatabase.getInstance().getReference().child("users").child(uid[0]).setValue(Arrays.asList("11", "12"));
        // A wrong password for an existing email fails with a toast and does not sign in.
        submit(profile, "ana@example.org", "secret8", "");
        assertEquals("Failed To Sign In !\n The password is wrong for the email ana@example.org.", ShadowToast.getTextOfLatestToast());
        submit(profile, "ana@example.org", "secret7", "");
        assertEquals("Signed In Successfully !", ShadowToast.getTextOfLatestToast());
        RecyclerView grid = profile.findViewById(R.id.shows_recyclerview_activityprofile);
        // Waits for three titles: the two restored from the cloud plus the one stored locally.
        AppHost.waitFor(() -> names(grid).size() == 3);
        assertEquals(set("Red Harbor", "Blue Canyon", "Green Valley"), names(grid));
        // The local show 13 was added to the cloud next to 11 and 12.
        assertEquals(set("11", "12", "13"), cloud(uid[0]));
        // The uid is kept in the "tvtSP" preferences; a later subscription is backed up under it.
        assertEquals(uid[0], profile.getSharedPreferences("tvtSP", Context.MODE_PRIVATE).getString("uid", null));

        ((Toolbar) profile.findViewById(R.id.toolbar_activityprofile)).getMenu().performIdentifierAction(R.id.signout_item, 0);
        // The toolbar's sign-out item signs out, shows the form again and hides the grid.
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertTrue(profile.findViewById(R.id.email_edittext_activityprofile).isShown());
        assertFalse(grid.isShown());
    }

    /** The form's checks: the first failing one warns and nothing is sent; typing clears a warning; a used email is refused. */
    @Test
    public void theFormWarnsAndSendsNothingUntilItsChecksPass() {
        // Eve already has an account, for the refused sign-up further on.
        account("eve@example.org", "11");
        Activity profile = openProfile();
        // The checks run in order and stop at the first failure: here the empty email.
        submit(profile, "", "secret7", "");
        assertEquals("Email must not be empty", text(profile, R.id.warningemail_edittext_activityprofile));
        // A password of one space counts as empty.
        submit(profile, "finn@example.org", " ", "");
        assertEquals("Password must not be empty", text(profile, R.id.warningpassword_edittext_activityprofile));
        // "short" has 5 characters, below the length rule.
        submit(profile, "finn@example.org", "short", "");
        assertEquals("Password must be more than 6 characters.", text(profile, R.id.warningpassword_edittext_activityprofile));
        // A key typed into the password field hides that field's warning.
        profile.findViewById(R.id.password_edittext_activityprofile).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
        assertEquals(View.GONE, profile.findViewById(R.id.warningpassword_edittext_activityprofile).getVisibility());

        // In sign-up mode an empty confirmation is refused before anything is sent.
        profile.findViewById(R.id.createacc_textview_activityprofile).performClick();
        submit(profile, "finn@example.org", "secret7", "");
        assertEquals("Password confirmation must not be empty", text(profile, R.id.warningconfirmpassword_edittext_activityprofile));
        // Signing in as Finn fails, which shows that no account was created for that email.
        assertFalse(FirebaseAuth.getInstance().signInWithEmailAndPassword("finn@example.org", "secret7").isSuccessful());

        // Eve's email is taken: the sign-up fails with a toast, nobody is signed in and the form
        // stays in sign-up mode.
        submit(profile, "eve@example.org", "secret7", "secret7");
        assertEquals("Failed to create an account ! An account already exists for the email eve@example.org.", ShadowToast.getTextOfLatestToast());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals("SignUp", text(profile, R.id.signin_button_activityprofile));
    }

    /** After a sign-out, the next user's grid holds that user's shows only, even when the first user's cloud changes. */
    @Test
    public void theNextUserAfterASignOutSeesOnlyTheirOwnShows() {
        // Ben backs up 11 and 12; Cleo backs up 14.
        String ben = account("ben@example.org", "11", "12");
        account("cleo@example.org", "14");
        Activity profile = openProfile();
        submit(profile, "ben@example.org", "password1", "");
        RecyclerView grid = profile.findViewById(R.id.shows_recyclerview_activityprofile);
        // Ben's two shows have to show before he signs out.
        AppHost.waitFor(() -> names(grid).size() == 2);
        ((Toolbar) profile.findViewById(R.id.toolbar_activityprofile)).getMenu().performIdentifierAction(R.id.signout_item, 0);
        // Ben subscribes to another show on his other device.
        FirebaseDatabase.getInstance().getReference().child("users").child(ben).setValue(Arrays.asList("11", "12", "13"));

        // Cleo signs in after Ben's cloud node has changed; that change must not reach her grid.
        submit(profile, "cleo@example.org", "password1", "");
        RecyclerView cleos = profile.findViewById(R.id.shows_recyclerview_activityprofile);
        // Waits for Cleo's first title, then settle gives any late update from Ben's node time to
        // land.
        AppHost.waitFor(() -> !names(cleos).isEmpty());
        settle();
        assertEquals(set("Gray Tower"), names(cleos));
        // The adapter's count rules out items that are not attached as children, which names
        // cannot see.
        assertEquals(1, cleos.getAdapter().getItemCount());
    }

    /** A user with no shows is told so; opened again while signed in the cloud's shows are restored, offline the empty list says why. */
    @Test
    public void anEmptyListSaysWhyAndAReopenedProfileRestoresTheCloud() {
        // An account with an empty id list.
        String gus = account("gus@example.org");
        Activity profile = openProfile();
        submit(profile, "gus@example.org", "password1", "");
        // With no shows the cloud placeholder shows its text and the progress bar is hidden.
        AppHost.waitFor(() -> profile.findViewById(R.id.cloudplaceholder_activityprofile).isShown());
        assertEquals("You didn't subscribe to anything yet.", text(profile, R.id.placeholder_textview_activityprofile));
        assertFalse(profile.findViewById(R.id.progressbar_profileactivity).isShown());

        // Gus's other device backs up two shows; the profile is opened again, Gus still signed in.
        FirebaseDatabase.getInstance().getReference().child("users").child(gus).setValue(Arrays.asList("12", "14"));
        // A fresh launch while Gus is still signed in restores the cloud's shows without the form.
        Activity again = openProfile(AppHost.next(AppHost.launch()));
        RecyclerView grid = again.findViewById(R.id.shows_recyclerview_activityprofile);
        AppHost.waitFor(() -> names(grid).size() == 2);
        assertEquals(set("Blue Canyon", "Gray Tower"), names(grid));
        // Signed in, so the form is hidden.
        assertFalse(again.findViewById(R.id.email_edittext_activityprofile).isShown());

        ConnectivityManager connectivity = (ConnectivityManager) again.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the reopened profile skips the cloud and says why.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Activity offline = openProfile(AppHost.next(AppHost.launch()));
        assertEquals("No Internet Connection.", text(offline, R.id.placeholder_textview_activityprofile));
        assertTrue(offline.findViewById(R.id.cloudplaceholder_activityprofile).isShown());
        // Offline, the grid's adapter holds no items.
        assertEquals(0, ((RecyclerView) offline.findViewById(R.id.shows_recyclerview_activityprofile)).getAdapter().getItemCount());
    }

    /** The uid kept at sign-in is where ShowActivity backs up a later subscription. */
    @Test
    public void aLaterSubscriptionIsBackedUpUnderTheSignedInUser() {
        // Ida has one backed-up show, 11.
        String ida = account("ida@example.org", "11");
        Activity main = AppHost.next(AppHost.launch());
        // The main screen sends a user with no stored shows to the catalogue. Its intent is taken
        // here, before openProfile discards every started intent that is not the profile.
        AppHost.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent catalogue = shadowOf(main).getNextStartedActivity();
        Activity profile = openProfile(main);
        submit(profile, "ida@example.org", "password1", "");
        // Ida's one show appears once she has signed in.
        AppHost.waitFor(() -> names(profile.findViewById(R.id.shows_recyclerview_activityprofile)).size() == 1);

        // Opens the catalogue from the saved intent.
        Activity shows = AppHost.start(catalogue);
        RecyclerView list = shows.findViewById(R.id.recyclerview_addshow);
        // At least two titles, so a show other than Red Harbor is on screen.
        AppHost.waitFor(() -> names(list).size() >= 2);
        // A show Ida has not backed up yet.
        String picked = null;
        // Takes the first visible card whose title is not empty and is not Red Harbor, and taps
        // it.
        for (int i = 0; picked == null; i++) {
            String title = ((TextView) list.getChildAt(i).findViewById(R.id.title_item)).getText().toString();
            if (!title.isEmpty() && !title.equals("Red Harbor")) {
                picked = title;
                list.getChildAt(i).findViewById(R.id.cardview_item_container).performClick();
            }
        }
        // The tap opens the show's page.
        Activity show = AppHost.next(shows);
        assertTrue(show instanceof ShowActivity);
        View subscribe = show.findViewById(R.id.subscribe_button_showactivity);
        // The subscribe button becomes enabled once the show has loaded.
        AppHost.waitFor(subscribe::isEnabled);
        subscribe.performClick();
        // Subscribing adds the show's id under Ida's uid.
        AppHost.waitFor(() -> cloud(ida).size() == 2);
        // The id comes from the picked title: "Blue Canyon" is at index 1 of NAMES, so 11 + 1 =
        // 12.
        assertEquals(set("11", String.valueOf(11 + Arrays.asList(NAMES).indexOf(picked))), cloud(ida));
    }

    private static Activity openProfile() {
        // Starts from a fresh launch of the main screen.
        return openProfile(AppHost.next(AppHost.launch()));
    }

    /** The Library tab's profile button. */
    private static Activity openProfile(Activity main) {
        ((ViewPager) main.findViewById(R.id.viewpager_mainactivity)).setCurrentItem(1);
        // The Library page's fragment is not there until the pager has built it.
        AppHost.waitFor(() -> main.findViewById(R.id.fab_sort_showsfragment) != null);
        // This button opens the profile.
        main.findViewById(R.id.fab_sort_showsfragment).performClick();
        Intent started;
        // Skips the intents that were started before the profile's, such as the catalogue's.
        do {
            // MainActivity also sends a user with no shows stored to the catalogue.
            started = shadowOf(main).getNextStartedActivity();
        } while (!ProfileActivity.class.getName().equals(started.getComponent().getClassName()));
        // Starts the profile from its intent and returns the new activity.
        return AppHost.start(started);
    }

    /** Fills the form as a user types and taps the sign-in (or sign-up) button. */
    private static void submit(Activity profile, String email, String password, String confirmation) {
        ((EditText) profile.findViewById(R.id.email_edittext_activityprofile)).setText(email);
        ((EditText) profile.findViewById(R.id.password_edittext_activityprofile)).setText(password);
        ((EditText) profile.findViewById(R.id.confirmpassword_edittext_activityprofile)).setText(confirmation);
        // Sets all three fields every time, so text left over from a previous submit is
        // overwritten.
        profile.findViewById(R.id.signin_button_activityprofile).performClick();
        // Waits on a condition that is already true, so queued work gets its turn before the
        // caller checks the screen.
        AppHost.waitFor(() -> true);
    }

    /** An account made on another device, with these show ids backed up; nobody is left signed in. */
    private static String account(String email, String... ids) {
        // Every account uses "password1", the password the tests sign in with. Calling getResult
        // at once needs the task to be finished already.
        String uid = FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "password1").getResult().getUser().getUid();
        // Creating the account signed it in, so sign out to leave nobody signed in.
        FirebaseAuth.getInstance().signOut();
        // The ids are stored as a list of strings under users/<uid>, the same shape the tests read
        // back with cloud.
        FirebaseDatabase.getInstance().getReference().child("users").child(uid).setValue(Arrays.asList(ids));
        return uid;
    }

    private static Set<Object> cloud(String uid) {
        Object ids = AppHost.cloud(uid);
        // Nothing stored gives an empty set. A set ignores order, so only the ids themselves are
        // compared.
        return ids == null ? new HashSet<>() : new HashSet<>((List<?>) ids);
    }

    /** The show titles the grid shows. */
    private static Set<String> names(RecyclerView grid) {
        Set<String> names = new HashSet<>();
        // Reads only the attached children, so it sees the titles currently on screen.
        for (int i = 0; i < grid.getChildCount(); i++) names.add(((TextView) grid.getChildAt(i).findViewById(R.id.title_item)).getText().toString());
        // Cards with an empty title are left out.
        names.remove("");
        return names;
    }

    private static Set<Object> set(Object... items) {
        // Turns the arguments into a set, for comparing without order.
        return new HashSet<>(Arrays.asList(items));
    }

    /** Lets late background work, if any, reach the main thread. */
    private static void settle() {
        // A fixed 1500 ms window; the condition only becomes true once that time has passed.
        long end = System.currentTimeMillis() + 1500;
        AppHost.waitFor(() -> System.currentTimeMillis() > end);
    }

    /** Green Valley stored as a subscription stores it; Room refuses the main thread. */
    private static void storeShow(int id, String name) {
        // The same Room database the app uses, taken from its components.
        TvRoomDatabase room = ((TvApplication) RuntimeEnvironment.getApplication()).getComponents().exposeRoom();
        ShowPOJO show = new ShowPOJO();
        show.setId(id);
        show.setName(name);
        // Only the id and name are set before the show is mapped and saved.
        new TvTimeDatabaseHelper(room.showsDao(), room.seasonsDao(), room.episodesDao(), room.castsDao())
                .saveShow(new ShowsMapper().mapShowsPOJOToDatabase(show));
    }

}
