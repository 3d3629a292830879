/*
 * Runs the app under Robolectric against a local server that AppHost starts with one show. It
 * checks that WorkManager, brought up only by the app's own startup path, receives the work that
 * subscribing and the boot broadcast enqueue. Before each test, the static WorkManager and
 * AppInitializer singletons are cleared so that initialization starts afresh. The test then
 * subscribes, waits for unique work named after the show id, and sends the boot broadcast.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.application;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.startup.AppInitializer;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.AppHost;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.R;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.application.recievers.SubscribeWorker;

import java.lang.reflect.Field;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app sets WorkManager up itself, through the manifest's startup provider: started as the
 * start command starts it, with no work-testing helper, Subscribe and the boot broadcast
 * enqueue their work.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkManagerSetUpTest {
    @BeforeClass
    public static void serve() throws Exception {
        // The catalogue holds a single show with id 1, so the unique work that subscribing
        // enqueues is looked up below under the name "1".
        AppHost.serve("{\"people\": [], \"shows\": [{\"id\": 1, \"name\": \"Harbor Lights\", \"genres\": [\"Drama\"], \"status\": \"Running\","
                + " \"image\": \"posters/1.png\", \"schedule\": {\"time\": \"21:00\", \"days\": [\"Tuesday\"]},"
                + " \"network\": {\"id\": 1, \"name\": \"Eastline TV\", \"country\": {\"name\": \"United States\", \"code\": \"US\", \"timezone\": \"America/New_York\"}},"
                + " \"seasons\": [{\"id\": 11, \"episodes\": [{\"id\": 1101, \"name\": \"Low Tide\", \"airdate\": \"2025-09-02\"}]}], \"cast\": []}]}");
    }

    @AfterClass
    public static void stop() {
        AppHost.stop();
    }

    /** A new process holds no WorkManager and has run no initializer; Robolectric keeps both from the tests before. */
    @Before
    public void newProcess() throws Exception {
        // The delegate, the default instance and the startup singleton are all cleared. If any of
        // them survived, getInstance would return the earlier test's WorkManager and the app's own
        // initialization would go unexercised.
        WorkManagerImpl.setDelegate(null);
        clear(WorkManagerImpl.class.getDeclaredField("sDefaultInstance"));
        clear(AppInitializer.class.getDeclaredField("sInstance"));
    }

    /**
     * Passing null as the target of set works only because the cleared fields are static.
     */
    private static void clear(Field field) throws IllegalAccessException {
        field.setAccessible(true);
        field.set(null, null);
    }

    @Test
    public void subscribeAndTheBootBroadcastEnqueueTheirWork() {
        Activity show = AppHost.firstShowFromCatalogue();
        View button = show.findViewById(R.id.subscribe_button_showactivity);
        // The button becomes enabled asynchronously, so the click waits for it; clicking earlier
        // would not subscribe.
        AppHost.waitFor(button::isEnabled);

        button.performClick();
        WorkManager workManager = WorkManager.getInstance(show);
        AppHost.waitFor(() -> !AppHost.uniqueWork(workManager, "1").isEmpty());
        // The tag holding the worker's class name shows that the work under name "1" is the
        // subscribe worker and not some other job.
        assertTrue(AppHost.uniqueWork(workManager, "1").get(0).getTags().contains(SubscribeWorker.class.getName()));

        show.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(show.getPackageName()));
        // Idling the main looper delivers the broadcast to its receiver; without this step the
        // receiver would not run and nothing would be enqueued.
        shadowOf(Looper.getMainLooper()).idle();
        // Both unique names must reach ENQUEUED, and they may do so at different moments, so one
        // condition polls for both.
        AppHost.waitFor(() -> enqueued(workManager, "WorkSync") && enqueued(workManager, "WorkNotify"));
    }

    private static boolean enqueued(WorkManager workManager, String name) {
        // One ENQUEUED entry is enough; entries under the same name in any other state are
        // ignored.
        return AppHost.uniqueWork(workManager, name).stream().anyMatch(info -> info.getState() == WorkInfo.State.ENQUEUED);
    }
}
