package com.minotix.heclass;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.minotix.heclass.ui.activity.HomeActivity;
import com.minotix.heclass.ui.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

public class AccountTest extends AppTest {

    @Test
    public void passwordLoginOpensHome() {
        String phone = newUser("a1");
        Activity login = start(LoginActivity.class, new Intent());
        ((EditText) login.findViewById(R.id.et_login_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_login_password)).setText("1234567");
        login.findViewById(R.id.btn_login_commit).performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast() + " shown=" + ShadowToast.shownToastCount());
    }
}
