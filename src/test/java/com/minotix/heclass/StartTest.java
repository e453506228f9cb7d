package com.minotix.heclass;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.minotix.heclass.ui.activity.HomeActivity;
import com.minotix.heclass.ui.activity.InitActivity;

import org.junit.Test;
import org.robolectric.Shadows;

public class StartTest extends AppTest {

    @Test
    public void launcherOpensHome() {
        Activity init = start(InitActivity.class, new Intent());
        await(() -> Shadows.shadowOf(init).peekNextStartedActivity() != null);
        Activity home = next(init);
        assertEquals(HomeActivity.class, home.getClass());
        System.out.println("Reached screen: " + home.getClass().getSimpleName());
    }
}
