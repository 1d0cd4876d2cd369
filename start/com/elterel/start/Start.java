package com.elterel.start;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elterel.hy.wsl.txedu.application.BellSchApplication;
import com.elterel.hy.wsl.txedu.application.Constants_api;
import com.elterel.stub.server.SchoolServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs one screen under Robolectric, its host here, with the school server's stand-in
 * running and a signed-in user seeded (the sign-in stand-in), then prints what the screen shows.
 * <pre>
 * mvn -q test -Dtest=Start -Dscreen=CLASS [-Dextras=key=value,key=value] [-Dargs=a,b]
 * </pre>
 * A fragment is made by its static factory with the args and hosted in a plain activity.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    /** The seeded user's id. */
    public static final String USER_ID = "1024";

    /** Starts the server stand-in and seeds the signed-in user where sign-in keeps it. */
    public static void prepare() throws Exception {
        SchoolServer.start(Constants_api.BaseURL);
        BellSchApplication.getShareUsersp().edit()
                .putString("userInfo", "{\"userId\":\"" + USER_ID + "\"}").commit();
    }

    /** Runs the main looper until the condition holds, ten seconds at most; answers the condition. */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean() || System.currentTimeMillis() > end) {
                return condition.getAsBoolean();
            }
            Thread.sleep(20);
        }
    }

    /** Runs the main looper for the given time, while background requests answer. */
    public static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** Starts the screen: an activity with string extras, or a fragment made from args. */
    public static Activity launch(String screen, String extras, String args) throws Exception {
        Class<?> type = Class.forName(screen);
        if (Fragment.class.isAssignableFrom(type)) {
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            host.getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, fragment(type, args == null ? new String[0] : args.split(",")))
                    .commitNow();
            return host;
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        if (extras != null && !extras.isEmpty()) {
            for (String pair : extras.split(",(?=\\w+=)")) {
                int eq = pair.indexOf('=');
                intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        return Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup().get();
    }

    private static Fragment fragment(Class<?> type, String[] args) throws Exception {
        for (Method method : type.getMethods()) {
            if (Modifier.isStatic(method.getModifiers()) && method.getReturnType() == type
                    && method.getParameterCount() == args.length) {
                Object[] values = new Object[args.length];
                for (int i = 0; i < args.length; i++) {
                    values[i] = method.getParameterTypes()[i] == int.class ? Integer.valueOf(args[i].trim()) : args[i];
                }
                return (Fragment) method.invoke(null, values);
            }
        }
        throw new IllegalArgumentException("no factory of " + type + " takes " + args.length + " values");
    }

    /** The texts of the shown text views under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    @Test
    public void start() throws Exception {
        String screen = System.getProperty("screen");
        if (screen == null) {
            System.out.println("usage: mvn -q test -Dtest=Start -Dscreen=CLASS [-Dextras=k=v,k=v] [-Dargs=a,b]");
            return;
        }
        prepare();
        Activity activity = launch(screen, System.getProperty("extras"), System.getProperty("args"));
        settle(3000);
        System.out.println("== " + activity.getClass().getSimpleName() + " shows:");
        for (String text : texts(activity.getWindow().getDecorView())) {
            System.out.println(text);
        }
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog: " + shadowOf(dialog).getTitle() + ": " + shadowOf(dialog).getMessage());
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("== toast: " + ShadowToast.getTextOfLatestToast());
        }
    }
}
