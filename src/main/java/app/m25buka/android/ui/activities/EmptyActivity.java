/*
 * Runs the launch sequence: an in-app update check, then the settings call, the font downloads,
 * and finally a main screen whose Proceed entry swaps in the tags fragment. Each step replaces the
 * whole Compose content through show, and the network work runs on plain threads that post back to
 * the UI thread. The settings reach the main view through initializeApp, which has to run before
 * show(3) because mainView reads settings.appName.
 */
package app.m25buka.android.ui.activities;

import android.content.*;
import android.graphics.*;
import android.os.*;
import android.view.ViewGroup;
import android.widget.*;

import androidx.activity.compose.ComponentActivityKt;
import androidx.activity.result.*;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.runtime.*;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;
import androidx.fragment.app.FragmentActivity;

import app.m25buka.android.network.AdminInterface;
import app.m25buka.android.network.response.settingsResponse.SettingsResponse;
import app.m25buka.android.services.LoginService;
import app.support.*;
import app.ui.lambdas.*;

import com.google.android.play.core.appupdate.*;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import java.util.function.Function;

import kotlin.jvm.functions.*;

/** The launcher. */
public final class EmptyActivity extends FragmentActivity {
    /** The start and the tests hand in Play's fake. */
    public static Function<Context, AppUpdateManager> updateManagers = AppUpdateManagerFactory::create;
    /** ComposeContentLambda's keys: download, main, loading, main, error. */
    private static final int[] KEYS = {344093537, -1642222725, -1990402803, -1976422356, -440290741};
    public boolean handled;
    /**
     * Registered in onCreate because the Activity Result API requires registration before the
     * activity is started.
     */
    public ActivityResultLauncher<IntentSenderRequest> updateLauncher;
    /**
     * Bound to the main looper, so the timeout and the completion posted from loadFonts both run
     * on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    public final List<Typeface> fonts = new ArrayList<>();
    private AppUpdateManager updateManager;
    private AdminInterface api;
    private SettingsResponse settings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = AdminInterface.create(this);
        // A flow that comes back cancelled or failed goes on without the update
        updateLauncher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), result -> {
            if (result.getResultCode() != RESULT_OK) continueWithoutUpdate();
        });
        show(2);
        updateManager = updateManagers.apply(this);
        // The handler's variant 1 takes the check made at creation. A failed lookup skips the
        // update and goes straight to the settings.
        updateManager.getAppUpdateInfo().addOnSuccessListener(new AppUpdateResultHandler(updateManager, this, 1)::invoke)
                .addOnFailureListener(e -> continueWithoutUpdate());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checks again on every resume, including the first one right after onCreate, this time
        // with the handler's variant 0.
        updateManager.getAppUpdateInfo().addOnSuccessListener(new AppUpdateResultHandler(updateManager, this, 0)::invoke);
    }

    /**
     * execute blocks, so the settings call runs off the main thread. Success continues into
     * loadFonts on the UI thread, and an IOException shows the error view (variant 4).
     */
    public final void continueWithoutUpdate() {
        new Thread(() -> {
            try {
                SettingsResponse loaded = api.getSettings().execute().body();
                runOnUiThread(() -> loadFonts(loaded));
            } catch (IOException e) {
                runOnUiThread(() -> show(4));
            }
        }).start();
    }

    public final void loadFonts(SettingsResponse settings) {
        show(0);
        FontLoadingTimeout timeout = new FontLoadingTimeout(this, settings);
        // After 10000 ms the timeout calls initializeApp whether or not the fonts have finished,
        // so a slow font download still reaches the main view.
        handler.postDelayed(timeout, 10000);
        FontLoadingCompletion completion = new FontLoadingCompletion(handler, timeout, this, settings);
        new Thread(() -> {
            try {
                // Each font is written to the cache dir under its own name and then loaded, in the
                // order of the settings, so fonts.get(0) is the first font listed.
                for (String font : settings.fonts) {
                    File file = new File(getCacheDir(), font);
                    Files.write(file.toPath(), api.getFont(font).execute().body().bytes());
                    fonts.add(Typeface.createFromFile(file));
                }
                // Reached only after every font has loaded. The completion gets the handler and
                // the timeout along with the settings.
                handler.post(completion::invoke);
            } catch (IOException e) {
                // The timeout goes on without them
            }
        }).start();
    }

    public final void initializeApp(SettingsResponse settings) {
        // Stored first because the main view that show(3) draws reads appName from these settings.
        this.settings = settings;
        show(3);
        startService(new Intent(this, LoginService.class));
    }

    public final void proceed() {
        ((ViewGroup) findViewById(android.R.id.content)).removeAllViews();
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PostTagsFragment()).commit();
    }

    public final void retry() {
        // Goes back to the loading view and repeats the settings-and-fonts path; the update check
        // is not repeated.
        show(2);
        continueWithoutUpdate();
    }

    private void show(int variant) {
        // variant is an index into KEYS, so only 0 to 4 are valid, and it is also passed on to
        // ComposeContentLambda.
        ComponentActivityKt.setContent(this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(KEYS[variant], true, new ComposeContentLambda(this, variant)));
    }

    public final void downloadView(Composer composer, int changed) {
        view(composer, changed, 0, "Downloading fonts", null, "Skip", new EmptyActivityCallback(this, 0));
    }

    public final void errorView(Composer composer, int changed) {
        view(composer, changed, 1, "Settings not loaded", null, "Retry", new EmptyActivityCallback(this, 3), "Close", new EmptyActivityCallback(this, 1));
    }

    public final void loadingView(Composer composer, int changed) {
        view(composer, changed, 2, "Loading", null);
    }

    public final void mainView(Composer composer, int changed) {
        view(composer, changed, 3, settings.appName, null, "Proceed", new EmptyActivityCallback(this, 2));
    }

    /** Words, each with its action or null; variant is EmptyActivityContent's. */
    private void view(Composer composer, int changed, int variant, Object... words) {
        // A restart group keyed by variant wraps a single AndroidView. The scope returned at its
        // end receives an EmptyActivityContent with the same variant and changed flags, for
        // rerunning this view.
        Composer composer2 = composer.startRestartGroup(variant);
        AndroidView_androidKt.AndroidView(context -> {
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            // Reads words in pairs, a label and then its action, so the array must have even
            // length; loadingView's ("Loading", null) gives one plain label.
            for (int i = 0; i < words.length; i += 2) {
                Function0 action = (Function0) words[i + 1];
                TextView text = new TextView(context);
                text.setText((String) words[i]);
                text.setTextSize(24);
                // Uses the first downloaded font once there is one; until then TextView keeps its
                // default typeface.
                if (!fonts.isEmpty()) text.setTypeface(fonts.get(0));
                // Only entries with an action turn blue and get a click listener; entries with a
                // null action stay inert labels.
                if (action != null) text.setTextColor(Color.BLUE);
                if (action != null) text.setOnClickListener(v -> action.invoke());
                layout.addView(text);
            }
            return layout;
        }, null, null, composer2, 0, 6);
        ScopeUpdateScope scope = composer2.endRestartGroup();
        if (scope != null) scope.updateScope(new EmptyActivityContent(this, changed, variant));
    }
}
