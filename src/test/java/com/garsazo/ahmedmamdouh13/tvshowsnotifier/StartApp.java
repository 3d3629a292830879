package com.garsazo.ahmedmamdouh13.tvshowsnotifier;

import android.app.Activity;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (see README): the app in Robolectric, from its launcher, against the TVmaze
 * stand-in serving -Ddata (the sample data by default). Prints the activity reached and its texts.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @BeforeClass
    public static void serve() throws Exception {
        AppHost.serve(new String(Files.readAllBytes(Paths.get(System.getProperty("data", "stubs/tvmaze/sample.json")))));
    }

    @AfterClass
    public static void stop() {
        AppHost.stop();
    }

    @Test
    public void start() {
        Activity activity = AppHost.next(AppHost.launch());
        AppHost.waitFor(() -> true);
        System.out.println("Reached " + activity.getClass().getSimpleName() + ": " + AppHost.texts(activity.getWindow().getDecorView()));
    }
}
