/*
 * Robolectric tests of the launcher flow, the tags screen, paging, attribute values, the gallery,
 * LoginService and the sort switch maps, all against the servers that AppStart starts. Before any
 * activity is built, each test installs a FakeAppUpdateManager that counts update flows through
 * EmptyActivity.updateManagers. Expected texts such as M25 Buka, pets and About us come from
 * stubs/api-data.json.
 */
package app;

import static app.AppStart.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import androidx.activity.result.*;
import androidx.lifecycle.ViewModelKt;
import androidx.paging.PagingSource.*;
import androidx.paging.compose.LazyPagingItems;
import app.m25buka.android.network.AdminInterface;
import app.m25buka.android.network.models.AttributeValues;
import app.m25buka.android.network.response.GetAllPagesResponseList;
import app.m25buka.android.network.response.settingsResponse.SettingsResponse;
import app.m25buka.android.services.LoginService;
import app.m25buka.android.ui.activities.*;
import app.support.*;
import attributes.*;
import com.google.android.play.core.appupdate.*;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import java.time.Duration;
import java.util.*;
import kotlin.coroutines.*;
import kotlinx.coroutines.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;
import support.AttributeHolder;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private FakeAppUpdateManager store;
    private int updateFlows;

    @Before
    public void setUp() throws Exception {
        startServers();
        // Counts every startUpdateFlowForResult call while keeping the fake's own behavior.
        store = new FakeAppUpdateManager(RuntimeEnvironment.getApplication()) {
            @Override
            public boolean startUpdateFlowForResult(AppUpdateInfo info, ActivityResultLauncher<IntentSenderRequest> launcher, AppUpdateOptions options) {
                updateFlows++;
                return super.startUpdateFlowForResult(info, launcher, options);
            }
        };
        // Every launch in the test gets this same store, so state set on it carries across
        // launches.
        EmptyActivity.updateManagers = context -> store;
    }

    private static EmptyActivity launch(String word) throws InterruptedException {
        var activity = Robolectric.buildActivity(EmptyActivity.class).setup().get();
        // Fails if the word is not on screen within settle's roughly 5 s.
        assertTrue(settle(() -> words(activity).contains(word)));
        return activity;
    }

    @Test
    public void launcherWithoutAnUpdateLoadsSettingsAndFontsThenInitializesOnce() throws Exception {
        var activity = launch("M25 Buka");
        // One font was downloaded, as the settings list it.
        assertEquals(1, activity.fonts.size());
        // 11 s passes the 10 s font timeout, yet exactly one service start is recorded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertNotNull(shadowOf(activity).getNextStartedService());
        assertNull(shadowOf(activity).getNextStartedService());
    }

    @Test
    public void launcherStartsPlaysFlowForAnUpdateAvailableAndAllowedAndOnResumeForOneInProgress() throws Exception {
        store.setUpdateAvailable(42, AppUpdateType.FLEXIBLE);
        // The first launch, under this store state, still reaches the main view.
        launch("M25 Buka");
        store.setUpdateAvailable(42);
        var launcher = Robolectric.buildActivity(EmptyActivity.class).setup();
        // Under the second state, the launcher starts one update flow and stays on Loading.
        assertTrue(settle(() -> updateFlows == 1 && words(launcher.get()).equals(List.of("Loading"))));
        launcher.pause().resume();
        settle(() -> false);
        // A resume before the user accepts starts no new flow.
        assertEquals(1, updateFlows);
        store.userAcceptsUpdate();
        launcher.pause().resume();
        // After acceptance, the next resume starts a second flow.
        assertTrue(settle(() -> updateFlows == 2));
    }

    @Test
    public void launcherWithTheSettingsServerDownShowsErrorWhoseCloseFinishesAndRetryReachesMain() throws Exception {
        // With the API down, the settings call fails and the error view appears.
        stopApi();
        var activity = launch("Close");
        click(activity, "Close");
        // Close both finishes the activity and sets handled.
        assertTrue(activity.isFinishing() && activity.handled);
        startServers();
        click(activity, "Retry");
        // Retry, once the server is back, goes through settings and fonts to the main view.
        assertTrue(settle(() -> words(activity).contains("M25 Buka")));
    }

    @Test
    public void launcherFontsThatDoNotLoadLeaveItToTheTimeoutAndSkipProceeds() throws Exception {
        var activity = launch("M25 Buka");
        var settings = new SettingsResponse();
        settings.appName = "Late fonts";
        settings.fonts = List.of("missing.ttf");
        // loadFonts is called directly with a font name that stubs/api-data.json does not serve.
        activity.loadFonts(settings);
        settle(() -> false);
        click(activity, "Skip");
        // Skip leaves the download view for a screen showing "news", without setting handled.
        assertTrue(settle(() -> words(activity).contains("news")) && !activity.handled);
        // settle(() -> false) already advanced 5 s, plus the wait for "news", so 5 s more passes
        // the 10 s timeout, which shows the late settings.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(List.of("Late fonts", "Proceed"), words(activity));
    }

    @Test
    public void proceedShowsTheTagsPageAfterPageLogsAClickedTagAndHandsThePagesToTheViewModel() throws Exception {
        var activity = launch("Proceed");
        click(activity, "Proceed");
        // The tags page shows 25 texts, and Proceed has set handled.
        assertTrue(settle(() -> words(activity).size() == 25) && activity.handled);
        click(activity, "pets");
        // Clicking the pets tag is logged under AppLogger's tag.
        assertTrue(ShadowLog.getLogsForTag("AppLogger").stream().anyMatch(log -> log.msg.equals("Tag clicked: pets")));
        var fragment = (PostTagsFragment) activity.getSupportFragmentManager().getFragments().get(0);
        var pages = fragment.getViewModel().pages;
        assertTrue(settle(() -> pages.getValue() != null));
        // The entry at index 1, the second page, has the title About us.
        assertEquals("About us", ((GetAllPagesResponseList) pages.getValue()).get(1).get("title"));
    }

    private static AttributesViewModel attributes(String searchQuery) {
        // Built directly with its own API client rather than through a ViewModelProvider.
        var viewModel = new AttributesViewModel(AdminInterface.create(RuntimeEnvironment.getApplication()));
        viewModel.searchQuery = searchQuery;
        return viewModel;
    }

    private static LazyPagingItems<AttributeHolder> collect(AttributesViewModel viewModel) {
        // Collects pagedAttributes in the view model's scope; the item count grows as pages load.
        var items = new LazyPagingItems<AttributeHolder>(viewModel.pagedAttributes);
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> items.collectPagingData((Continuation) continuation));
        return items;
    }

    private static Object load(Object viewModel, int variant, Integer key) throws InterruptedException {
        var source = (androidx.paging.PagingSource) new PagingSourceFactory(viewModel, variant).invoke();
        // A Refresh with loadSize 60 still fetches a single page of 20, because ApiPagingSource
        // always asks for PER_PAGE.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> source.load(new LoadParams.Refresh<>(key, 60, false), (Continuation) continuation));
    }

    @Test
    public void attributesArePagedTwentyAtATimeFilteredBySearch() throws Exception {
        var all = collect(attributes(""));
        assertTrue(settle(() -> all.getItemCount() == 20) && all.get(0).name.equals("Color"));
        // The 25 attributes arrive as a full page of 20 and then a page of 5.
        assertTrue(settle(() -> all.getItemCount() == 25) && all.get(24).name.equals("Warranty"));
        var found = collect(attributes("co"));
        // The search "co" narrows the list to two matches, the second being Collar.
        assertTrue(settle(() -> found.getItemCount() == 2) && found.get(1).name.equals("Collar"));
    }

    @Test
    public void pagingGivesANextPageAfterAFullOneOnlyAndAnErrorForAFailedCall() throws Exception {
        var tags = new PagesViewModel(RuntimeEnvironment.getApplication());
        // A full first page of tags gives next key 2.
        assertEquals(2, ((LoadResult.Page) load(tags, 13, null)).getNextKey());
        var second = (LoadResult.Page) load(tags, 13, 2);
        // The second page has 5 items, short of 20, so it ends the list.
        assertTrue(second.getData().size() == 5 && second.getNextKey() == null);
        // No match gives an empty page, not an error.
        assertEquals(List.of(), ((LoadResult.Page) load(attributes("nothing like it"), 12, null)).getData());
        stopApi();
        // With the server stopped, the call throws and load returns an Error.
        assertTrue(load(tags, 13, null) instanceof LoadResult.Error);
    }

    @Test
    public void theValuesOfAnAttributeLandInAttributeValues() throws Exception {
        var viewModel = attributes("");
        viewModel.holder = new AttributeHolder();
        viewModel.holder.id = 1;
        // Loads the values of attribute 1, which stubs/api-data.json lists as Red, Blue and Green.
        viewModel.loadAttributeValues();
        assertTrue(settle(() -> viewModel.attributeValues.getValue() != null));
        assertEquals(List.of("Red", "Blue", "Green"), ((AttributeValues) viewModel.attributeValues.getValue()).values);
    }

    @Test
    public void galleryThumbnailClickMovesThePagerAndCurrentPosition() throws Exception {
        // Three copies of one framework drawable give three pages.
        var images = new ArrayList<>(Collections.nCopies(3, Uri.parse("android.resource://android/" + android.R.drawable.star_on)));
        var intent = new Intent(RuntimeEnvironment.getApplication(), GalleryActivity.class).putParcelableArrayListExtra("images", images);
        var gallery = Robolectric.buildActivity(GalleryActivity.class, intent).setup().get();
        ((ViewGroup) ((ViewGroup) gallery.getViewPager().getParent()).getChildAt(1)).getChildAt(2).performClick();
        assertEquals(2, gallery.getViewPager().getCurrentItem());
        assertEquals(2, gallery.currentPosition);
    }

    @Test
    public void loginServiceLogsEachEventOfItsChannelUnderOnEvent() throws Exception {
        Robolectric.buildService(LoginService.class).create();
        // Waits until some socket has subscribed to the app channel.
        assertTrue(settle(() -> pusher.getConnections().stream().anyMatch(socket -> socket.<Set<?>>getAttachment().contains("app"))));
        pusher.send("{\"event\":\"notify\",\"channel\":\"other\",\"data\":\"elsewhere\"}");
        pusher.send("{\"event\":\"notify\",\"channel\":\"app\",\"data\":\"signed in\"}");
        assertTrue(settle(() -> ShadowLog.getLogsForTag("onEvent").stream().anyMatch(log -> log.msg.contains("signed in"))));
        // Events on other channels are not logged.
        assertFalse(ShadowLog.getLogsForTag("onEvent").stream().anyMatch(log -> log.msg.contains("elsewhere")));
    }

    @Test
    public void sortOrdersMapAscDescFeatureToOneTwoThree() {
        int[] expected = {1, 2, 3};
        // ASC, DESC and FEATURE map to 1, 2 and 3 in ordinal order, in both the switch and the
        // when mapping arrays.
        assertArrayEquals(expected, SortingSwitchMappings.$SwitchMap$app$m25buka$android$network$APIData$SORTING);
        assertArrayEquals(expected, SortingWhenMappings.$SwitchMap$app$m25buka$android$network$APIData$SORTING);
    }
}
