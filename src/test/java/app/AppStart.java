/*
 * Robolectric harness that drives the real app against local Pusher and API servers and provides
 * helpers that AppTest reuses. settle advances the main looper until a condition holds, and words
 * and click read and press text on screen. The start test launches the launcher, replays events
 * and clicks given as system properties, and saves a screenshot.
 */
package app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.*;
import android.net.Uri;
import android.os.Looper;
import android.view.*;
import android.widget.TextView;
import app.m25buka.android.R;
import app.m25buka.android.services.LoginService;
import app.m25buka.android.ui.activities.EmptyActivity;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.time.Duration;
import java.util.*;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import standins.*;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    /**
     * Static and started once, so the servers outlive single tests in the same JVM until stopApi.
     */
    private static HttpServer api;
    public static PusherServer pusher;

    public static void startServers() throws IOException {
        var resources = RuntimeEnvironment.getApplication().getResources();
        if (pusher == null) pusher = new PusherServer(resources.getInteger(R.integer.pusher_port));
        // The port comes from api_base_url so that the app's Retrofit client reaches this server,
        // which answers from stubs/api-data.json.
        if (api == null) api = ApiServer.start(Uri.parse(resources.getString(R.string.api_base_url)).getPort(), new File("stubs/api-data.json"));
    }

    public static void stopApi() {
        // A zero delay stops the server at once; clearing the field lets startServers start a new
        // one.
        api.stop(0);
        api = null;
    }

    public static boolean settle(BooleanSupplier done) throws InterruptedException {
        // Up to 250 rounds of 20 ms idle time plus a 20 ms real sleep, about 5 s of each;
        // settle(() -> false) just waits all of it out.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        return done.getAsBoolean();
    }

    public static List<String> words(Activity activity) {
        var words = new ArrayList<String>();
        collect(activity.getWindow().getDecorView(), words);
        return words;
    }

    private static void collect(View view, List<String> words) {
        if (view instanceof TextView text) words.add(text.getText().toString());
        // The instanceof test in the loop condition stops at leaves, so the tree is walked depth
        // first in child order.
        for (int i = 0; view instanceof ViewGroup group && i < group.getChildCount(); i++) collect(group.getChildAt(i), words);
    }

    public static void click(Activity activity, String word) {
        var views = new ArrayList<View>();
        // Collects views whose text contains the word. A word found nowhere throws from get(0).
        activity.getWindow().getDecorView().findViewsWithText(views, word, View.FIND_VIEWS_WITH_TEXT);
        views.get(0).performClick();
    }

    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        startServers();
        EmptyActivity.updateManagers = FakeAppUpdateManager::new;
        var context = RuntimeEnvironment.getApplication();
        var intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Uses whatever activity the manifest declares as the launcher.
        var activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        settle(() -> false);
        // Robolectric records service starts without running them, so the service is created from
        // the intent the activity started.
        Robolectric.buildService(LoginService.class, shadowOf(activity).getNextStartedService()).create();
        // Waits until some socket has at least one channel subscription.
        settle(() -> pusher.getConnections().stream().anyMatch(socket -> !socket.<Set<?>>getAttachment().isEmpty()));
        // An empty property splits into one empty string, which the isEmpty check skips.
        for (String data : System.getProperty("events", "").split(",")) {
            if (!data.isEmpty()) pusher.send("{\"event\":\"notify\",\"channel\":\"app\",\"data\":\"" + data + "\"}");
        }
        for (String word : System.getProperty("click", "").split(",")) {
            if (!word.isEmpty()) click(activity, word);
            // Settles after each word, and once even when no clicks are given.
            settle(() -> false);
        }
        System.out.println("Screen: " + words(activity));
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // target/screen.png holds the final frame; the NATIVE graphics mode makes draw produce
        // real pixels.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/screen.png"));
    }
}
