/*
 * Robolectric tests that launch the app the way the launcher does. They check how the ad config
 * answer turns the ad library on or leaves it off, and then drive the library's managers directly.
 * A MockWebServer serves the config: setUp points mContents.Url at it, and its dispatcher holds
 * every config request on a semaphore until answer() hands out one permit and runs the reply that
 * reaches the main looper. AdView, AdLoader and AppOpenAd post their load answers to the main
 * looper, so tests call idle() to let them finish. Static ids and unit lists that a test changes
 * are saved per test instance and put back in tearDown.
 */
package com.daldetix.notebook;

import static com.daldetix.notebook.AppTestSupport.click;
import static com.daldetix.notebook.AppTestSupport.findText;
import static com.daldetix.notebook.AppTestSupport.follow;
import static com.daldetix.notebook.AppTestSupport.idle;
import static com.daldetix.notebook.AppTestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.daldetix.libads.AdUtils;
import com.daldetix.libads.adMutils;
import com.daldetix.libads.admob.AdmobLevelManager;
import com.daldetix.libads.admob.AdmobNativeViewManager;
import com.daldetix.libads.admob.TemplateView;
import com.daldetix.libads.admob.bean.InterstitialAdBean;
import com.daldetix.libads.admob.banner.AdmobBannerManager;
import com.daldetix.libads.admob.banner.AppOpenManager;
import com.daldetix.libads.app;
import com.daldetix.libads.mContents;
import com.daldetix.notebook.activity.Notes_Activity;
import com.daldetix.notebook.activity.PassWordAcitviy;
import com.daldetix.notebook.util.CacheUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.Semaphore;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Issue 11, jobs 1, 2 and 14: the start from the launcher, the ad config fetched from
 * mContents.Url, and the ads shown with the config on; then the ad library's rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAndAdsTest {

    /**
     * Config body with all four flags on; the ads-off test makes its body from this one by turning
     * only openAds to false.
     */
    private static final String ALL_ON =
            "{\"openAds\":true,\"openHengfuAd\":true,\"openChapinAd\":true,\"openYuanshengAd\":true}";

    private final MockWebServer server = new MockWebServer();
    /** Each config fetch waits here until the test lets it be answered. */
    private final Semaphore gate = new Semaphore(0);
    /**
     * Read on the server's dispatch thread and set on the test thread, hence volatile. The default
     * 500 makes every fetch fail unless a test sets a body before calling answer().
     */
    private volatile MockResponse answer = new MockResponse().setResponseCode(500);
    /**
     * JUnit builds a new instance for each test, so these are taken before setUp points Url at the
     * server, and tearDown restores the values the app had. The mContents fields are static and
     * would otherwise carry over to later tests.
     */
    private final String[] savedIds = {mContents.Url, mContents.inter_ad_all,
            mContents.banner_ad_all, mContents.native_view_all};
    private final String[][] savedLists = {mContents.inter_ad_list, mContents.banner_ad_list,
            mContents.native_view_list};
    /**
     * Counts onAdClosed calls on listener; each new test instance starts it at 0, so a test can
     * assert exactly one close.
     */
    private int closed;
    private final AdListener listener = new AdListener() {
        @Override
        public void onAdClosed() {
            closed++;
        }
    };

    @Before
    public void setUp() throws Exception {
        AppTestSupport.newProcess();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                // Blocks the server's thread until a permit is released, so a fetch stays
                // unanswered until answer() or tearDown lets it through. The answer field is read
                // only after that, so setting it any time before answer() is enough.
                gate.acquire();
                return answer;
            }
        });
        // The path of this URL is what configWithAdsOnStartsTheAds checks the app's request
        // against.
        mContents.Url = server.url("/com.daldetix.nt1.txt").toString();
    }

    @After
    public void tearDown() throws Exception {
        // Frees up to 100 dispatches still held on the gate, such as fetches a test never
        // answered, so the server's threads can return before shutdown.
        gate.release(100);
        server.shutdown();
        mContents.Url = savedIds[0];
        mContents.inter_ad_all = savedIds[1];
        mContents.banner_ad_all = savedIds[2];
        mContents.native_view_all = savedIds[3];
        mContents.inter_ad_list = savedLists[0];
        mContents.banner_ad_list = savedLists[1];
        mContents.native_view_list = savedLists[2];
    }

    /** Lets the server answer one config fetch and runs the answer OkHttp posts to the main thread. */
    private void answer() throws InterruptedException {
        gate.release();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Polls for the reply to be posted: up to 250 rounds of 20 ms, about 5 seconds, stopping
        // as soon as the main looper has queued work.
        for (int i = 0; i < 250 && looper.isIdle(); i++) {
            Thread.sleep(20);
        }
        // A looper still idle after the wait means no reply reached the main thread, so the test
        // fails here and not on state that was never set.
        assertFalse("the config fetch got no answer", looper.isIdle());
        // Runs the queued reply on the test thread, so its effects are in place when answer()
        // returns.
        looper.idle();
    }

    /** Starts what the launcher starts: the manifest's launcher activity, the splash. */
    private static Activity launch() throws Exception {
        Context context = app.application;
        // Asks the package manager for the manifest's launch intent instead of naming the splash
        // class, so the tests follow a change of launcher activity.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws ClassCastException if the launcher class is not an Activity.
        return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    /** What the config fetch does when the server turns every ad on. */
    private static void adsOn() {
        // Sets the four flags before init and turns startAds on after it, giving the same end
        // state that configWithAdsOnStartsTheAds checks after the all-on answer.
        adMutils flags = adMutils.getIntance();
        flags.setOpenAds(true);
        flags.setOpenHengfuAd(true);
        flags.setOpenChapinAd(true);
        flags.setOpenYuanshengAd(true);
        AdUtils.getInstance().init(app.application);
        flags.setStartAds(true);
        // Runs the load answers the ad classes post to the main looper, so the ads are loaded
        // before the test starts a screen.
        idle();
    }

    private static View onlyAd(Activity screen) {
        ViewGroup ads = screen.findViewById(R.id.ads);
        // Exactly one child: a second ad or a leftover view in R.id.ads fails the test.
        assertEquals(1, ads.getChildCount());
        // AdView shows the word "Ad" and AdLoader's NativeAd carries it as its headline, so either
        // kind passes this check.
        assertNotNull(findText(ads, "Ad"));
        return ads.getChildAt(0);
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the runtime class itself, so a field declared in a
        // superclass, or one that was renamed, throws NoSuchFieldException. The tests use it to
        // read private state of the ad managers.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    // Job 1
    @Test
    public void launcherSplashEndsInHomeOrTheLockScreen() throws Exception {
        // With no password stored, the chain of screens started from the splash ends in
        // HomeActivity.
        assertTrue(follow(launch()) instanceof HomeActivity);

        // With the havePassword flag set in CacheUtils, a second launch goes to the lock screen.
        CacheUtils.setBoolean(app.application, "havePassword", true);
        assertTrue(follow(launch()) instanceof PassWordAcitviy);
    }

    // Job 2
    @Test
    public void configWithAdsOnStartsTheAds() throws Exception {
        answer = new MockResponse().setBody(ALL_ON);
        launch();
        answer();

        adMutils flags = adMutils.getIntance();
        assertTrue(flags.isOpenAds() && flags.isOpenHengfuAd() && flags.isOpenChapinAd()
                && flags.isOpenYuanshengAd() && flags.isStartAds());
        AdUtils ads = AdUtils.getInstance();
        // All four managers must report themselves inited once the all-on answer has run.
        assertTrue(ads.isAppOpenInited && ads.isLevelInited && ads.isNativeInited && ads.isBannerInited);
        // A null ad_all means init ran but no banner load was answered.
        assertNotNull("the banner was not loaded", AdmobBannerManager.getinstance().ad_all);
        // takeRequest returns the request the server already recorded, showing that the app
        // fetched the path set on mContents.Url in setUp.
        assertEquals("/com.daldetix.nt1.txt", server.takeRequest().getPath());
    }

    @Test
    public void configWithAdsOffLeavesThemOff() throws Exception {
        // Only openAds is false; the other three flags stay true.
        answer = new MockResponse().setBody(ALL_ON.replace("\"openAds\":true", "\"openAds\":false"));
        launch();
        answer();

        // The true openHengfuAd flag shows the body was parsed, so the off state checked below is
        // not just what a failed fetch leaves.
        assertTrue("the answer was not read", adMutils.getIntance().isOpenHengfuAd());
        assertFalse(adMutils.getIntance().isOpenAds() || adMutils.getIntance().isStartAds());
        assertFalse(AdUtils.getInstance().isLevelInited);
    }

    @Test
    public void failingConfigAddressLeavesAdsOffAndTheAppRunning() throws Exception {
        // No body is set, so the server answers with its default 500.
        Activity splash = launch();
        answer();
        Activity home = follow(splash);
        // Home makes a config fetch of its own, which must also get the 500, or answer() fails.
        answer();

        assertTrue(home instanceof HomeActivity);
        // A failed fetch must not finish the screen.
        assertFalse(home.isFinishing());
        assertFalse(adMutils.getIntance().isOpenAds() || adMutils.getIntance().isStartAds());
        assertFalse(AdUtils.getInstance().isLevelInited);
        click(home.findViewById(R.id.go_allnote));
        // The notes screen opened from Home gets no ad view in R.id.ads.
        assertEquals(0, ((ViewGroup) follow(home).findViewById(R.id.ads)).getChildCount());
    }

    // Job 14; on a density-2 screen the adaptive banner must span the screen's width in pixels.
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void bannersAndNativeAdFillTheirScreens() throws Exception {
        // The qualifiers give a screen 360 dp wide at density 2, so widthPixels is 720.
        adsOn();
        Activity home = start(HomeActivity.class, null);

        click(home.findViewById(R.id.go_allnote));
        View banner = onlyAd(follow(home));
        assertTrue(banner instanceof AdView);
        // Any spec will do, because AdView measures itself to its AdSize times the density. So 720
        // px comes out only if the app asked for a banner 360 dp wide, whose height is then
        // 360*50/320 = 56 dp, 112 px.
        banner.measure(0, 0);
        assertEquals(home.getResources().getDisplayMetrics().widthPixels, banner.getMeasuredWidth());

        click(home.findViewById(R.id.go_allset));
        Activity settings = follow(home);
        // The settings screen hosts the native ad, shown in a TemplateView.
        assertTrue(onlyAd(settings) instanceof TemplateView);

        click(settings.findViewById(R.id.set_latermanger));
        // The screen opened through settings' set_latermanger shows a banner again.
        assertTrue(onlyAd(follow(settings)) instanceof AdView);
    }

    // Job 14, with the rule that a change of screen inside the app shows no app-open ad.
    @Test
    public void appOpenAdShowsOnReturnToTheForegroundOnly() throws Exception {
        adsOn();
        // buildActivity keeps the controller, so the test itself can drive each lifecycle step of
        // Home and of the notes screen.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        // Runs the AppOpenAd.load answer posted to the main looper.
        idle();
        AppOpenManager manager = (AppOpenManager) field(AdUtils.getInstance(), "appOpenManager");
        Object fetched = field(manager, "appOpenAd");
        assertNotNull("the first start did not fetch an app-open ad", fetched);

        click(home.get().findViewById(R.id.go_allnote));
        // The notes screen is built from the intent that Home's click started, as the system would
        // deliver it.
        ActivityController<Notes_Activity> notes = Robolectric.buildActivity(Notes_Activity.class,
                shadowOf(home.get()).getNextStartedActivity()).setup();
        // Home is stopped and destroyed only after notes is resumed, the order Android uses when
        // one screen starts another.
        home.pause().stop().destroy();
        idle();
        // Holding the same ad object means none was shown during the switch inside the app.
        assertSame(fetched, field(manager, "appOpenAd"));
        // Home, which started the notes screen, is gone; the ad's screen is the one in front.
        assertSame(notes.get(), field(manager, "currentActivity"));

        // With notes the only started screen, stopping it stands for leaving the app, and restart
        // with resume stands for coming back.
        notes.pause().stop();
        idle();
        notes.restart().resume();
        // Runs the show and dismiss events that AppOpenAd.show posts, and the next load.
        idle();
        // Shown, then dismissed: the manager dropped it and fetched the next one.
        assertNotSame("no app-open ad shown on return", fetched, field(manager, "appOpenAd"));
        assertTrue(manager.isAdAvailable());
    }

    // Job 14
    @Test
    public void interstitialShowEndsInOnAdClosed() throws Exception {
        adsOn();
        Activity home = start(HomeActivity.class, null);

        // showAd returns true and opens a loading dialog ahead of the interstitial.
        assertTrue(AdmobLevelManager.getinstance().showAd(home, listener));
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // Running the main looper closes the dialog and ends the show in onAdClosed on listener.
        idle();
        assertFalse(loading.isShowing());
        assertEquals(1, closed);

        // Without a listener the fallback interstitial is shown, and so used up.
        AdmobLevelManager manager = AdmobLevelManager.getinstance();
        assertTrue(manager.showAd(home));
        idle();
        assertNull(((InterstitialAdBean) field(manager, "ad_all")).getAd());
    }

    // Each chain moves on past a unit that fails to load; restarting the interstitial chain (as a
    // second config answer does) drops its own timeouts, not a show already under way.
    @Test
    public void adChainsSkipAFailingUnitAndARestartKeepsAShowUnderWay() throws Exception {
        // Empty fallback ids, and lists whose first unit is empty: every load with an empty id
        // fails, so only the second unit can load, and each chain has to move past the first.
        mContents.inter_ad_all = "";
        mContents.banner_ad_all = "";
        mContents.native_view_all = "";
        mContents.inter_ad_list = new String[]{"", "YOUR_INTER_AD_UNIT_ID"};
        mContents.banner_ad_list = new String[]{"", "YOUR_BANNER_AD_UNIT_ID"};
        mContents.native_view_list = new String[]{"", "YOUR_NATIVE_AD_UNIT_ID"};
        adsOn();
        Activity home = start(HomeActivity.class, null);

        // True from each showAd means a later unit of that chain loaded.
        assertTrue(AdmobBannerManager.getinstance().showAd(new FrameLayout(home), "nots"));
        assertTrue(AdmobNativeViewManager.getinstance().showAd(new FrameLayout(home), "share"));
        assertTrue(AdmobLevelManager.getinstance().showAd(home, listener));
        // Restarts the interstitial chain while the show started just above is still waiting on
        // the main looper.
        AdUtils.getInstance().initLevelAd();
        idle();
        // One close: the restart did not cancel the show under way.
        assertEquals(1, closed);
    }

    // A unit still unanswered when its timeout runs out leaves the banner chain to the next one;
    // a later unit that fails still moves it on.
    @Test
    public void bannerChainGoesOnPastAFailureAfterATimeout() throws Exception {
        mContents.banner_ad_all = "";
        // Two empty units ahead of a non-empty one: the first times out, the second fails, and the
        // third loads.
        mContents.banner_ad_list = new String[]{"", "", "YOUR_BANNER_AD_UNIT_ID"};
        // Calls init directly, without adsOn or a started screen.
        AdUtils.getInstance().init(app.application);
        AdmobBannerManager banner = AdmobBannerManager.getinstance();
        // The first unit's 30 seconds pass before its answer comes.
        ((Runnable) field(banner, "mRunnable")).run();
        // Now runs the queued load answers, including the first unit's late failure.
        idle();
        // True means the chain reached the third unit, although the first unit's failure arrived
        // after its timeout.
        assertTrue(banner.showAd(new FrameLayout(app.application), "nots", false));
    }
}
