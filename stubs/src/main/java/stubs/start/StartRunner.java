// Start runner (not a test, not run by surefire): does the host's part under Robolectric. It starts the GraphQL
// stand-in (stubs.graphql.StubServer), points the app's base-URL setting (pref current_api_base_url) at it,
// launches the Application the manifest names and the manifest's launcher activity, and prints each visible
// view's id, class and text. Given a link on the command line, it then hands that link to the running launcher
// activity as a VIEW intent (the way Android delivers a deep link), so the app's own deep-link handling opens it,
// and prints the screen again, or the activity the app started from it. As a device does, it binds the app's
// services (robolectric.bindRealServices), and it presents the device as API 33: from API 34 the media engine's
// downloads and streams (download/DownloadUtil) need the platform HTTP engine (Cronet), which Robolectric lacks.
// Run (README "Start"): mvn -o -q test-compile exec:exec@start [-Dlink=...] [-Dtoken=...], or
//     java -Drobolectric.usePreinstrumentedJars=false [-Dstart.token=...] -cp <test class path> stubs.start.StartRunner [link]
package stubs.start;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import stubs.graphql.StubServer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public final class StartRunner {
    /**
     * Preference file of the app's local store (AppPreferences), which holds current_api_base_url: the
     * component names its store 1 "local_data_store" (providers/DataStoreProvider.java, kind 1).
     */
    static final String PREFS_FILE = "local_data_store";
    static final String KEY_BASE_URL = "current_api_base_url";
    /** The session token in the same store; set from -Dtoken (demo-token signs in as the stand-in's demo user). */
    static final String KEY_TOKEN = "token";

    private StartRunner() {}

    public static void main(String[] args) {
        if (args.length > 0) System.setProperty("start.link", args[0]);
        System.setProperty("robolectric.bindRealServices", "true");
        Result result = new JUnitCore().run(Host.class);
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** The Robolectric host; the Application is created lazily so the base URL is stored before onCreate. */
    @RunWith(RobolectricTestRunner.class)
    @Config(sdk = 35)
    @LazyApplication(LazyApplication.LazyLoad.ON)
    public static final class Host {
        @Test
        public void start() throws Exception {
            StubServer server = StubServer.start(0);
            try {
                ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 33);
                storeBaseUrl(server.url());
                Application app = RuntimeEnvironment.getApplication();
                System.out.println("application: " + app.getClass().getName() + "  server: " + server.url());
                Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
                if (launch == null) {
                    System.out.println("the manifest names no launcher activity");
                    return;
                }
                Class<? extends Activity> cls;
                try {
                    cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
                } catch (ClassNotFoundException e) {
                    System.out.println("launcher activity " + e.getMessage() + " is not in the build yet");
                    return;
                }
                ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, launch).setup();
                settle();
                print(controller.get());
                String link = System.getProperty("start.link");
                if (link != null && !link.isEmpty()) {
                    System.out.println("deep link: " + link);
                    Shadows.shadowOf(app).clearNextStartedActivities();
                    controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                    settle();
                    Intent started = Shadows.shadowOf(controller.get()).getNextStartedActivity();
                    if (started != null && started.getComponent() != null) {
                        cls = Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class);
                        controller = Robolectric.buildActivity(cls, started).setup();
                        settle(3000L);
                    }
                    print(controller.get());
                }
            } finally {
                server.stop();
            }
        }

        /** Writes the setting into the app's own preference file before the Application exists. */
        private static void storeBaseUrl(String url) throws IOException {
            Path dataDir = RuntimeEnvironment.getTempDirectory().createIfNotExists("com.daltetia.android-dataDir");
            Path prefs = dataDir.resolve("shared_prefs").resolve(PREFS_FILE + ".xml");
            Files.createDirectories(prefs.getParent());
            String token = System.getProperty("start.token", "");
            String xml = "<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n<map>\n"
                    + "    <string name=\"" + KEY_BASE_URL + "\">" + url + "</string>\n"
                    + (token.isEmpty() ? "" : "    <string name=\"" + KEY_TOKEN + "\">" + token + "</string>\n")
                    + "</map>\n";
            Files.write(prefs, xml.getBytes(StandardCharsets.UTF_8));
        }

        /** Lets the main looper and the app's background work (server calls, timers) run for a while. */
        private static void settle() throws InterruptedException {
            settle(Long.getLong("start.wait", 7000L));
        }

        /**
         * Runs the looper for {@code millis}; a started activity gets a shorter while, so the screen is printed before
         * the player's 4-second hiding of its controls (and of its end screen, for the stand-in's 2-second media).
         */
        private static void settle(long millis) throws InterruptedException {
            long until = System.currentTimeMillis() + millis;
            while (System.currentTimeMillis() < until) {
                ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
                Thread.sleep(50);
            }
            ShadowLooper.idleMainLooper();
        }

        /** The activity's window, then every dialog showing over it (alerts, bottom sheets). */
        private static void print(Activity activity) {
            System.out.println("screen: " + activity.getClass().getName());
            print(activity.getWindow().getDecorView(), 0);
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && dialog.getWindow() != null) {
                    System.out.println("dialog: " + dialog.getClass().getName());
                    print(dialog.getWindow().getDecorView(), 0);
                }
            }
        }

        private static void print(View view, int depth) {
            if (!view.isShown()) return;
            StringBuilder line = new StringBuilder();
            for (int i = 0; i < depth; i++) line.append("  ");
            line.append(idName(view)).append(' ').append(view.getClass().getSimpleName());
            if (view instanceof TextView) {
                CharSequence text = ((TextView) view).getText();
                if (text != null && text.length() > 0) line.append(" \"").append(text).append('"');
            }
            System.out.println(line);
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), depth + 1);
            }
        }

        private static String idName(View view) {
            if (view.getId() == View.NO_ID) return "-";
            try {
                Resources res = view.getResources();
                return res.getResourceEntryName(view.getId());
            } catch (Resources.NotFoundException e) {
                return "#" + Integer.toHexString(view.getId());
            }
        }
    }
}
