package com.melrivel.gushici;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;
import com.melrivel.gushici.activty.MainActivity;
import com.melrivel.gushici.activty.StartActivity;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import server.PoemApiServer;

/**
 * Shared by the tests: runs the app in Robolectric, following the activities it starts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    static {
        try {
            System.setProperty("api.host", PoemApiServer.start(Paths.get("stubs/server")).address());
        } catch (IOException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /** Starts the app as the launcher does, consent already given, and returns the main screen. */
    protected static MainActivity mainScreen() {
        RuntimeEnvironment.getApplication().getSharedPreferences("startup", 0).edit().putBoolean("agreed", true).commit();
        MainActivity main = follow(follow(Robolectric.buildActivity(StartActivity.class).setup().get()));
        waitFor(() -> list(main, 0).getAdapter().getItemCount() > 1);
        return main;
    }

    /** The list of the main screen's tab page. */
    protected static RecyclerView list(FragmentActivity activity, int page) {
        return activity.getSupportFragmentManager().getFragments().get(page).getView().findViewById(R.id.list);
    }

    /** The authors tab's page for dynasty, held by that tab's own fragment manager. */
    protected static View page(MainActivity main, String dynasty) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments().get(2).getChildFragmentManager().getFragments()) {
            if (fragment.getArguments() != null && dynasty.equals(fragment.getArguments().getString("tag"))) {
                return fragment.getView();
            }
        }
        return null;
    }

    /** The list's row at position, once the list is laid out. */
    protected static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 8000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The text of view id in the list's row at position. */
    protected static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    private static final Map<Activity, ActivityController<?>> CONTROLLERS = new HashMap<>();

    /** Brings the activity back to the front, as when the screen above it closes. */
    protected static void returnTo(Activity activity) {
        CONTROLLERS.get(activity).pause().resume();
    }

    /** Builds and resumes the activity that from started last. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("nothing started from " + from, intent != null);
        try {
            ActivityController<T> controller = Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup();
            CONTROLLERS.put(controller.get(), controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the view as a person would, letting the tap's debounce end before the next one. */
    protected static void click(View view) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Pulls the list past its bottom edge and lets the page's 3 s delay pass. */
    protected static void pullUp(View page) {
        QMUIPullLayout pull = page.findViewById(R.id.pull_layout);
        try {
            Object action = field(pull, "mBottomPullAction");
            Field running = action.getClass().getDeclaredField("mIsActionRunning");
            running.setAccessible(true);
            running.setBoolean(action, true);
            ((QMUIPullLayout.ActionListener) field(pull, "mActionListener")).onActionTriggered((QMUIPullLayout.PullAction) action);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertFalse("the pull was left running", running.getBoolean(action));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static Object field(Object target, String name) throws ReflectiveOperationException {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }

    /** The texts of the tip dialog shown last. */
    protected static String tip() {
        StringBuilder texts = new StringBuilder();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), texts);
        return texts.toString();
    }

    private static void collect(View view, StringBuilder texts) {
        if (view instanceof TextView) {
            texts.append(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Runs the main looper until condition holds (requests answer on other threads). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
