package com.minotix.heclass;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.minotix.heclass.api.ApiManager;
import com.minotix.heclass.base.BaseRequest;
import com.minotix.heclass.ui.fragment.FragmentMessage;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.List;

import standin.school.SchoolServer;

import static com.minotix.heclass.AppTest.await;
import static com.minotix.heclass.AppTest.next;

/** Steps shared by the session, message and chat tests. */
final class Messaging {
    private Messaging() {
    }

    /** Opens the launcher as the system would; returns the screen it goes on to. */
    static Activity launch() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        Activity init = next(launch);
        await(() -> Shadows.shadowOf(init).peekNextStartedActivity() != null);
        return next(init);
    }

    /** Opens the message tab of Home; returns its view. */
    static View messageTab(Activity home) {
        return AppTest.tab(home, R.id.menu_home_message, FragmentMessage.class);
    }

    /** The rows of a list's BRVAH adapter once it has at least n of them. */
    @SuppressWarnings("unchecked")
    static <T> List<T> awaitRows(RecyclerView list, int n) {
        await(() -> list.getAdapter() != null && ((BaseQuickAdapter<T, ?>) list.getAdapter()).getData().size() >= n);
        return ((BaseQuickAdapter<T, ?>) list.getAdapter()).getData();
    }

    /** Runs the steps with the server out of reach: the app's Retrofit is made again for another address. */
    static void offline(Runnable steps) {
        String url = System.getProperty("heclass.baseUrl");
        System.setProperty("heclass.baseUrl", "http://127.0.0.1:1/api/");
        try {
            AppTest.forget(ApiManager.class, "instance");
            steps.run();
        } finally {
            System.setProperty("heclass.baseUrl", url);
            AppTest.forget(ApiManager.class, "instance");
        }
    }

    /** Whether the row at the adapter position is laid out and shows text. */
    static boolean rowShows(RecyclerView list, int position, String text) {
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        return h != null && shows(h.itemView, text);
    }

    /** Whether a shown text view under root reads text. */
    static boolean shows(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return false;
        if (root instanceof TextView) return ((TextView) root).getText().toString().equals(text);
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
                if (shows(((ViewGroup) root).getChildAt(i), text)) return true;
        return false;
    }

    /** The logged-in user orders a one-subject month (another device's call); returns the order key. */
    static String order() throws Exception {
        BaseRequest r = new BaseRequest();
        r.setProduct("P01-002001");
        r.setSubjects("S02");
        r.setNumber("1");
        r.setIp("127.0.0.1");
        return new JSONObject(call("INC", "12", r)).getString("data");
    }

    /** An order of the logged-in user, paid (the pay page is not served: the stand-in marks it). */
    static void paidOrder(SchoolServer server) throws Exception {
        server.markPaid(order());
    }

    /** A call made with the logged-in user's token, as from another device. */
    static String call(String path, String action, BaseRequest r) {
        return ApiManager.getInstance().getApiService().post(path, r.submit(action, "1.0")).blockingFirst();
    }
}
