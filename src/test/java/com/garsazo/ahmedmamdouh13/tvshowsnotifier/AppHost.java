package com.garsazo.ahmedmamdouh13.tvshowsnotifier;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.adapter.RecyclerAdapter;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The host's part in the tests and the start command: the TVmaze stand-in on a free loopback
 * port, the launcher activity resolved from the manifest, and each activity the app starts.
 */
public final class AppHost {
    private static Process server;

    private AppHost() {
    }

    /** Starts the TVmaze stand-in with this data and points the app at it; call before the app starts. */
    public static void serve(String json) throws Exception {
        stop();
        File data = File.createTempFile("tvmaze", ".json");
        data.deleteOnExit();
        Files.write(data.toPath(), json.getBytes(StandardCharsets.UTF_8));
        server = new ProcessBuilder("python3", "stubs/tvmaze/tvmaze_stub.py", data.getPath())
                .redirectError(ProcessBuilder.Redirect.INHERIT).start();
        String url = new BufferedReader(new InputStreamReader(server.getInputStream(), StandardCharsets.UTF_8)).readLine();
        if (url == null) throw new IllegalStateException("the TVmaze stand-in did not start");
        System.setProperty("tvmaze.url", url);
    }

    public static void stop() {
        if (server != null) server.destroy();
        server = null;
    }

    /**
     * Creates the content providers the manifest declares, as Android does when the app's process
     * starts (Picasso takes its context from its provider); Robolectric leaves that to its host.
     */
    public static void startProcess() {
        Context app = RuntimeEnvironment.getApplication();
        try {
            for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the app's process and its launcher activity, as the home screen does, and returns it. */
    public static Activity launch() {
        startProcess();
        Context app = RuntimeEnvironment.getApplication();
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Starts the app on a first run, which opens the catalogue, taps its first show and returns the show screen. */
    public static Activity firstShowFromCatalogue() {
        Activity main = next(launch());
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Activity catalogue = next(main);
        RecyclerView shows = catalogue.findViewById(R.id.recyclerview_addshow);
        waitFor(() -> shows.getChildCount() > 0);
        shows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cardview_item_container).performClick();
        return next(catalogue);
    }

    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the activity that from asked for last and returns it. */
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) throw new IllegalStateException(from.getClass().getSimpleName() + " started no activity");
        return start(intent);
    }

    /** Runs the main looper until the condition holds; background work goes on meanwhile. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs body on a background thread and returns its result: Room refuses the main thread. */
    public static <T> T offMainThread(Callable<T> body) {
        try {
            return Executors.newSingleThreadExecutor().submit(body).get();
        } catch (ExecutionException e) {
            if (e.getCause() instanceof Error) throw (Error) e.getCause();
            throw new AssertionError(e.getCause());
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    public static void offMainThread(Runnable body) {
        offMainThread(Executors.callable(body));
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The texts of the shown text views under view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return texts;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /** The names in the grid's show slots, sorted (the shows arrive in any order). */
    public static List<String> shows(RecyclerView grid) {
        RecyclerAdapter adapter = (RecyclerAdapter) grid.getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItemViewType(i) == R.layout.addshows_item) names.add(adapter.getCurrentList().get(i).getName());
        }
        Collections.sort(names);
        return names;
    }

    public static List<String> adSlots(RecyclerView grid) {
        RecyclerAdapter adapter = (RecyclerAdapter) grid.getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItemViewType(i) == R.layout.my_ad_layout) names.add(adapter.getCurrentList().get(i).getName());
        }
        return names;
    }

    /** The work enqueued under this unique name. */
    public static List<WorkInfo> uniqueWork(WorkManager workManager, String name) {
        try {
            return workManager.getWorkInfosForUniqueWork(name).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The show ids backed up for this user in the cloud. */
    public static Object cloud(String uid) {
        Object[] value = new Object[1];
        FirebaseDatabase.getInstance().getReference().child("users").child(uid).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        return value[0];
    }
}
