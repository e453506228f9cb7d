/*
 * Resolves the manifest's launcher intent from the package manager and starts it. It waits until
 * that first activity starts another, then checks that the second one is HomeActivity with four
 * bottom tabs and prints the tab names.
 */
package com.minotix.heclass;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;

import org.robolectric.RuntimeEnvironment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.minotix.heclass.ui.activity.HomeActivity;

import org.junit.Test;
import org.robolectric.Shadows;

/**
 * The README's start command: opens the manifest's launcher as the system would and prints the
 * screen it reached.
 */
public class StartTest extends AppTest {

    @Test
    public void launcherOpensHome() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        Activity init = next(launch);
        // Unlike getNextStartedActivity, peekNextStartedActivity leaves the intent in the queue.
        await(() -> Shadows.shadowOf(init).peekNextStartedActivity() != null);
        Activity home = next(init);
        assertEquals(HomeActivity.class, home.getClass());
        Menu tabs = ((BottomNavigationView) home.findViewById(R.id.bv_home_navigation)).getMenu();
        StringBuilder names = new StringBuilder();
        // Titles are joined with ", ", for example "A, B" for two tabs.
        for (int i = 0; i < tabs.size(); i++) names.append(i == 0 ? "" : ", ").append(tabs.getItem(i).getTitle());
        assertEquals(4, tabs.size());
        System.out.println("Started " + init.getClass().getSimpleName() + ", reached screen: "
                + home.getClass().getSimpleName() + " (tabs: " + names + ")");
    }
}
