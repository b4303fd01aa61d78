/*
 * Runs the app's opening screens and main menu under Robolectric and checks what each one starts,
 * shows, toasts and stores. Each test builds an activity, idles the main looper so posted work
 * runs, and then reads the next started intent, the latest toast or dialog, or the "isPremium"
 * flag in the "MyAppPrefs" preferences. Billing is scripted through static ServiceClient calls
 * that are cleared before every test, so a test must add products or result codes before it starts
 * the screen that uses them. Purchases never write the premium flag themselves; a later launch of
 * SplashActivity writes it, which is why several tests buy and then launch again.
 */
package com.privario.photo_booth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Build;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.billingclient.api.Purchase;
import com.google.android.ads.nativetemplates.TemplateView;
import com.privario.photo_booth.Ads.MyApplication;
import com.privario.photo_booth.artisticeffect.EditingLevel2ArtisticEffectActivity;
import com.privario.photo_booth.filters.EditingLevel2FiltersActivity;
import com.privario.photo_booth.frames.FrameSelectionActivity;
import com.privario.photo_booth.privario.CameraGalleryActivity;
import com.privario.photo_booth.watermark.CameraGalleryWatermarkActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.billing.OfferDetails;
import app.compat.PermissionRequests;
import app.billing.PricingPhase;
import app.billing.PricingPhases;
import app.billing.ProductDetailsInfo;
import billing.ServiceClient;
import com.google.android.gms.ads.appopen.AppOpenAd;
import setup.ConsentUpdateListener;

/** The app shell: launch, subscription, buying, onboarding, start, permissions, menu, app-open ad. */
@RunWith(RobolectricTestRunner.class)
public class ShellTest {

    /**
     * Static state outlives a single test, so every test starts from an empty billing store and a
     * false flag, whatever an earlier test scripted or tapped.
     */
    @Before
    public void storeStartsEmpty() {
        ServiceClient.reset();
        // crossFromMenuOnlyCloses expects this to turn true after the cross is tapped, so it has
        // to start false here.
        com.bumptech.glide.f_2.f = false;
    }

    private static void idle() {
        // The main looper is paused under Robolectric: this runs only tasks already due and never
        // moves the clock, so delayed work waits for idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** True when the click just made showed the loaded interstitial: AdsManager gave it up and loads the next. */
    private static boolean interstitialShown() throws Exception {
        // Reflection on the private field is the only way to see the ad being given up, because
        // showing it clears the field.
        java.lang.reflect.Field loaded = ads.AdsManager.class.getDeclaredField("interstitialAd");
        loaded.setAccessible(true);
        // The field must be read before idling: idle() lets the next load finish and refill the
        // field, which would turn a true result into false.
        boolean shown = loaded.get(ads.AdsManager.getInstance()) == null;
        idle();
        return shown;
    }

    private static Intent next(Activity activity) {
        // Each call pops one started intent, so a second call returning null shows that a screen
        // was started only once.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String target(Intent intent) {
        // getComponent is null for an intent with no explicit class, such as the ACTION_VIEW link,
        // so this is only used on explicit starts.
        return intent.getComponent().getClassName();
    }

    private static int resId(ImageView view) {
        // Drawables are compared by the resource they were created from, because each view holds
        // its own drawable instance.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static boolean storedPremium() {
        // Mode 0 is MODE_PRIVATE; a missing key reads as false, so absent and unpaid look the same
        // here and the launch test checks contains separately.
        return RuntimeEnvironment.getApplication().getSharedPreferences("MyAppPrefs", 0).getBoolean("isPremium", false);
    }

    /** The store offers product "basic" with four single-phase offers: weekly, monthly, 6 months, yearly. */
    private static void offerBasicPlans() {
        // Offer order fixes row order: rows 0 to 3 are weekly, monthly, 6 months and yearly, and
        // the yearly row starts partly off screen.
        ServiceClient.addProduct(new ProductDetailsInfo("basic", "subs", "Basic", Arrays.asList(
                offer("w", "$1.99", "P1W"), offer("m", "$4.99", "P1M"), offer("h", "$19.99", "P6M"), offer("y", "$39.99", "P1Y"))));
    }

    private static OfferDetails offer(String token, String price, String period) {
        // One pricing phase per offer, so each row's price and period label come from that single
        // phase.
        return new OfferDetails(token, new PricingPhases(Collections.singletonList(new PricingPhase(price, period, 1))));
    }

    /** Starts the subscription screen and waits until the plan rows are bound. */
    private static SubscriptionActivity subscriptionWithRows(Intent intent, int rows) throws InterruptedException {
        // setup() takes the activity through create, start, resume and visible, so the list exists
        // but may still be empty.
        SubscriptionActivity activity = Robolectric.buildActivity(SubscriptionActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.revItems);
        // Polls up to 500 times with a 10 ms sleep, about 5 s of real time, because the rows
        // appear only after work that idling alone does not finish; the sleep gives it time and
        // idle() runs what it posted.
        for (int i = 0; i < 500 && list.getChildCount() < rows; i++) {
            Thread.sleep(10);
            idle();
        }
        // On a timeout this fails with the number of rows that did bind, rather than failing later
        // on a null row.
        assertEquals(rows, list.getChildCount());
        return activity;
    }

    private static View row(Activity activity, int position) {
        // getChildAt counts laid-out children, which match adapter positions only while no row has
        // been scrolled off the start and recycled.
        return ((RecyclerView) activity.findViewById(R.id.revItems)).getChildAt(position);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Taps a plan row and lets the purchase flow run to its result. */
    private static void buyRow(SubscriptionActivity activity, int position) {
        // Clearing first means the latest toast afterwards can only come from this purchase.
        ShadowToast.reset();
        // The click is made on the row view itself, so the row's own listener both selects it and
        // starts the purchase.
        row(activity, position).performClick();
        idle();
        // Two idles: the first runs the work the click posts, the second the purchase result that
        // work posts back in turn.
        idle();
    }

    /** A purchase with a signature the app cannot verify: its licence key is not in the code. */
    private static Purchase signedPurchase(String json) throws Exception {
        // The JSON body is passed as it stands and the signature is a Base64 of a fixed word, so
        // any real signature check fails.
        return new Purchase(json, Base64.encodeToString("signature".getBytes(), Base64.NO_WRAP));
    }

    /** A finger put down at window point (x, y), moved by (dx, dy) in ten steps and lifted: a tap when both are 0. */
    private static void finger(Activity activity, float x, float y, float dx, float dy) {
        // All events share one down time; moves are 10 ms apart and the up comes at 110 ms, well
        // under the long-press timeout, so a still finger counts as a tap.
        long down = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Skipped when both offsets are 0; otherwise each step adds a tenth, so dx -250 moves 25
        // px left per step.
        for (int i = 1; i <= 10 && (dx != 0 || dy != 0); i++) {
            activity.dispatchTouchEvent(MotionEvent.obtain(down, down + 10 * i, MotionEvent.ACTION_MOVE, x + dx * i / 10, y + dy * i / 10, 0));
        }
        activity.dispatchTouchEvent(MotionEvent.obtain(down, down + 110, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        // A View posts its click on ACTION_UP rather than running it at once, so the looper must
        // idle for the click to happen.
        idle();
    }

    /** The view's centre in window coordinates. */
    private static int[] centre(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Top-left plus half the size: a view at (0, 100) that is 300 by 80 gives (150, 140).
        return new int[] {at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2};
    }

    private static boolean fullyShown(View view) {
        Rect shown = new Rect();
        // getGlobalVisibleRect is false when nothing shows, and a view clipped by its scrolling
        // parent gets a smaller rect, so both sides must match.
        return view.getGlobalVisibleRect(shown) && shown.width() == view.getWidth() && shown.height() == view.getHeight();
    }

    private static List<String> appOpenLogs() {
        List<String> messages = new ArrayList<>();
        // ShadowLog keeps every message for the tag until cleared, so callers clear it before the
        // part they check.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppOpenAdManager")) {
            messages.add(item.msg);
        }
        return messages;
    }

    private static SplashActivity launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The extra idle lets the splash finish the work it posted and start the next screen
        // before the caller looks.
        idle();
        return splash;
    }

    // ---- flows ----

    @Test
    public void launchPlaysGifThenOpensSubscriptionOnceAndStoresUnpaid() {
        // Confirms the manifest's application class is in use, so its app-level setup has run
        // before any screen starts.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        SplashActivity splash = launch();
        assertNotNull(((ImageView) splash.findViewById(R.id.banner)).getDrawable());
        Intent intent = next(splash);
        assertEquals(SubscriptionActivity.class.getName(), target(intent));
        // Without fromMainMenu the subscription screen's cross goes on to onboarding; with it the
        // cross only closes, as crossFromMenuOnlyCloses shows.
        assertFalse(intent.hasExtra("fromMainMenu"));
        assertTrue(splash.isFinishing());
        // contains shows the launch wrote an explicit value rather than leaving the key absent,
        // which storedPremium alone cannot tell apart.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("MyAppPrefs", 0).contains("isPremium"));
        assertFalse(storedPremium());
        // A late lost connection does not open the screen a second time.
        new ConsentUpdateListener(splash).onDisconnected();
        idle();
        // The listener is built for this splash and its callback called by hand; no second start
        // means the splash moves on only once.
        assertNull(next(splash));
    }

    @Test
    public void subscriptionScreenListsPlansLinksAndCross() throws Exception {
        offerBasicPlans();
        // Four offers give four rows, so the helper waits for exactly four.
        SubscriptionActivity activity = subscriptionWithRows(new Intent(), 4);
        String[] tiers = {"Starter", "Standard", "Pro", "Elite"};
        String[] prices = {"$1.99 /Weekly", "$4.99 /Monthly", "$19.99 /6 Months", "$39.99 /Yearly"};
        for (int i = 0; i < 4; i++) {
            // Tier names follow row order, and each price is the phase price, " /" and a period
            // label, such as "$19.99 /6 Months" from P6M.
            assertEquals(tiers[i], text(row(activity, i), R.id.tvHeading));
            assertEquals(prices[i], text(row(activity, i), R.id.tvPlanPrice));
        }
        assertEquals("Basic", text(row(activity, 0), R.id.tvSubPlan));
        // Row 1 is already selected before any tap, so it shows the pressed drawable while row 0
        // does not.
        assertEquals(R.drawable.btn_press_new, resId(row(activity, 1).findViewById(R.id.ivSubscriptionImage)));
        assertEquals(R.drawable.unpress_box, resId(row(activity, 0).findViewById(R.id.ivSubscriptionImage)));

        View cross = activity.findViewById(R.id.cross);
        assertEquals(View.INVISIBLE, cross.getVisibility());
        // The cross stays hidden for the first 3000 ms; idleFor moves the fake clock so its
        // delayed reveal runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(View.VISIBLE, cross.getVisibility());
        // Slideshow: every 3 s the next of subs_pic1..4 becomes the current image.
        ImageView current = activity.findViewById(R.id.currentImageView);
        // The index is read, not assumed, because the 3 s just passed may already have moved the
        // slideshow on.
        int slide = activity.slideIndex;
        assertEquals(activity.slideImages[slide], resId(current));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        // The index wraps with modulo 4, so from slide 3 it goes back to 0.
        assertEquals((slide + 1) % 4, activity.slideIndex);
        assertEquals(activity.slideImages[(slide + 1) % 4], resId(current));

        activity.findViewById(R.id.terms_btn).performClick();
        AlertDialog terms = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Terms and Conditions", shadowOf(terms).getTitle().toString());
        // The positive button dismisses the terms dialog without leaving the screen.
        terms.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(terms.isShowing());

        activity.findViewById(R.id.privacy_btn).performClick();
        Intent privacy = next(activity);
        // The privacy link is an implicit view intent, so its action and data are checked instead
        // of a target class.
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https://policy-hosting.example/app-privacy-policy/privacy", privacy.getDataString());

        cross.performClick();
        // Opened from the splash, the cross goes on to onboarding and finishes this screen.
        assertEquals(OnboardActivity.class.getName(), target(next(activity)));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tappingPlanSelectsItAndRunsPurchaseFlow() throws Exception {
        offerBasicPlans();
        SubscriptionActivity activity = subscriptionWithRows(new Intent(), 4);
        // Row 2 is tapped while row 1 is still the selected one.
        buyRow(activity, 2);
        assertEquals(2, activity.selectedIndex);
        // Selecting moves the pressed drawable to row 2 and sets the earlier selection, row 1,
        // back to unpress_box.
        assertEquals(R.drawable.press_box2, resId(row(activity, 2).findViewById(R.id.ivSubscriptionImage)));
        assertEquals(R.drawable.unpress_box, resId(row(activity, 1).findViewById(R.id.ivSubscriptionImage)));
        // No scripted result: the user leaves the store sheet.
        assertEquals("USER_CANCELED", ShadowToast.getTextOfLatestToast());
        // Buying never writes the premium flag by itself.
        assertFalse(storedPremium());
    }

    @Test
    public void aSwipeBringsTheLastPlanIntoViewForATap() throws Exception {
        offerBasicPlans();
        SubscriptionActivity activity = subscriptionWithRows(new Intent(), 4);
        View last = row(activity, 3);
        // The fourth row starts clipped by the list, so it cannot yet be tapped as a whole.
        assertFalse(fullyShown(last));
        int[] list = centre(activity.findViewById(R.id.revItems));
        // Starts 100 px right of the list centre and drags 250 px left in ten 25 px steps to
        // scroll the list.
        finger(activity, list[0] + 100, list[1], -250, 0);
        assertTrue(fullyShown(last));
        int[] at = centre(last);
        // A still finger at the row's new centre: the same tap path a user takes, through the
        // window.
        finger(activity, at[0], at[1], 0, 0);
        idle();
        assertEquals(3, activity.selectedIndex);
    }

    @Test
    public void onboardingPagesDotsAndNext() throws Exception {
        OnboardActivity activity = Robolectric.buildActivity(OnboardActivity.class).setup().get();
        idle();
        ViewPager pager = activity.findViewById(R.id.slideViewPager);
        LinearLayout dots = activity.findViewById(R.id.indicator_layout);
        // Four pages and four dots; the dot at the current page has the active colour and all
        // others the inactive one.
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(4, dots.getChildCount());
        FrameLayout banner = activity.findViewById(R.id.bannerContaineronboard);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The banner container holds one child once the looper has idled.
        assertEquals(1, banner.getChildCount());
        int active = activity.getColor(R.color.active);
        int inactive = activity.getColor(R.color.inactive);
        View next = activity.findViewById(R.id.nextbtn);
        // Clicks 1 to 3 move the pager to pages 1 to 3; only the third click, made on page 2,
        // shows the interstitial.
        for (int page = 1; page <= 3; page++) {
            next.performClick();
            // The interstitial comes with the click on page 2 only; the pager moves on all the same.
            assertEquals(page == 3, interstitialShown());
            assertEquals(page, pager.getCurrentItem());
            assertEquals(1, pager.getChildCount());
            for (int d = 0; d < 4; d++) {
                assertEquals(d == page ? active : inactive, activity.dots[d].getCurrentTextColor());
            }
        }
        // No screen has been started while pages remained.
        assertNull(next(activity));
        // The fourth click, on the last page, leaves onboarding for the start screen and finishes
        // it.
        next.performClick();
        assertEquals(StartActivity.class.getName(), target(next(activity)));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aSwipeTurnsTheOnboardingPageAndMovesTheDots() {
        OnboardActivity activity = Robolectric.buildActivity(OnboardActivity.class).setup().get();
        idle();
        ViewPager pager = activity.findViewById(R.id.slideViewPager);
        int[] at = centre(pager);
        // 200 px left from 100 px right of centre turns to page 1; the swipe back, 200 px right
        // from 100 px left of centre, returns to page 0.
        finger(activity, at[0] + 100, at[1], -200, 0);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(activity.getColor(R.color.active), activity.dots[1].getCurrentTextColor());
        assertEquals(activity.getColor(R.color.inactive), activity.dots[0].getCurrentTextColor());
        finger(activity, at[0] - 100, at[1], 200, 0);
        assertEquals(0, pager.getCurrentItem());
        assertEquals(activity.getColor(R.color.active), activity.dots[0].getCurrentTextColor());
    }

    @Test
    public void startScreenAdStartButtonAndExitDialog() {
        // Never destroyed: StartActivity.onDestroy ends the process.
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        idle();
        TemplateView template = activity.findViewById(R.id.native_start);
        assertEquals(View.VISIBLE, template.getVisibility());
        // The template's first child shows the loaded native ad's text once the looper has idled.
        assertEquals("Test native ad", ((TextView) template.getChildAt(0)).getText().toString());

        activity.findViewById(R.id.btn_start).performClick();
        assertEquals(PermissionActivity.class.getName(), target(next(activity)));
        // Start does not finish this screen, so back from the permission screen returns here.
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Exit App", shadowOf(exit).getTitle().toString());
        // The negative button only dismisses the exit dialog: the screen stays.
        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(exit.isShowing());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        // A second back opens a new exit dialog, and its positive button finishes the screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRotationRecreatesTheStartScreen() {
        // Only leaving ends the process: a configuration change builds the screen anew.
        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class).setup();
        StartActivity before = controller.get();
        controller.recreate();
        // recreate makes a new instance whose layout is built again.
        assertNotSame(before, controller.get());
        assertNotNull(controller.get().findViewById(R.id.btn_start));
    }

    @Test
    public void permissionIconsRequestsNextAndBack() {
        // Camera is granted before setup, so its icon starts pressed; storage is not, so its icon
        // starts unpressed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        ImageView camera = activity.findViewById(R.id.ivcamera_per);
        ImageView storage = activity.findViewById(R.id.ivstorage_per);
        assertEquals(R.drawable.ic_camera_pressed, resId(camera));
        assertEquals(R.drawable.ic_storage_unpressed, resId(storage));

        // Granted already: no request.
        camera.performClick();
        // A click on a granted permission makes no request at all.
        assertNull(shadowOf(activity).getLastRequestedPermission());
        storage.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(102, request.requestCode);
        // At the SDK this test runs on, the storage click asks for READ_MEDIA_IMAGES alone, with
        // request code 102.
        assertEquals(Arrays.asList(Manifest.permission.READ_MEDIA_IMAGES), Arrays.asList(request.requestedPermissions));
        // No system dialog runs under Robolectric, so the result is delivered by hand; granting
        // turns the storage icon to pressed.
        activity.onRequestPermissionsResult(102, request.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals(R.drawable.ic_storage_pressed, resId(storage));

        activity.findViewById(R.id.btn_next).performClick();
        assertEquals(MainFeaturesCategoryActivity.class.getName(), target(next(activity)));
        activity.findViewById(R.id.btn_back).performClick();
        // Back finishes this screen rather than starting another.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void featureMenuOpensFeaturesAndGatesPremiumOnes() throws Exception {
        MainFeaturesCategoryActivity menu = Robolectric.buildActivity(MainFeaturesCategoryActivity.class).setup().get();
        idle();
        // A non-premium user sees the banner; the premium test below expects it gone.
        assertEquals(View.VISIBLE, menu.findViewById(R.id.bannerContainermain).getVisibility());
        // Launches 1 and 3 show the loaded interstitial (the target opens when it is dismissed), 2 opens at once.
        menu.findViewById(R.id.buttonPrivaRio).performClick();
        assertEquals(CameraGalleryActivity.class.getName(), target(next(menu)));
        // Each check also lets the next interstitial load, so the following click starts from a
        // loaded ad again.
        assertTrue(interstitialShown());
        menu.findViewById(R.id.buttonFilters).performClick();
        assertEquals(EditingLevel2FiltersActivity.class.getName(), target(next(menu)));
        assertFalse(interstitialShown());
        menu.findViewById(R.id.buttonArtisticEffects).performClick();
        assertEquals(EditingLevel2ArtisticEffectActivity.class.getName(), target(next(menu)));
        assertTrue(interstitialShown());
        // adClickCount counts the three launches just made.
        assertEquals(3, menu.adClickCount);

        menu.findViewById(R.id.buttonWatermark).performClick();
        // Without premium, watermark toasts and opens the subscription screen with fromMainMenu
        // true, so its cross will only close.
        assertEquals("Not Premium User", ShadowToast.getTextOfLatestToast());
        Intent gate = next(menu);
        assertEquals(SubscriptionActivity.class.getName(), target(gate));
        assertTrue(gate.getBooleanExtra("fromMainMenu", false));
        menu.findViewById(R.id.buttonFrames).performClick();
        // Frames is gated the same way.
        assertEquals(SubscriptionActivity.class.getName(), target(next(menu)));
    }

    @Test
    public void appOpenAdLoadsOnFirstStartAndShowsOnlyOnARealReturn() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        ShadowLog.clear();
        // setup() starts the activity before any ad has loaded, so the manager logs "not ready"
        // and records the activity as current.
        ActivityController<PermissionActivity> controller = Robolectric.buildActivity(PermissionActivity.class).setup();
        assertEquals(List.of("The app open ad is not ready yet."), appOpenLogs());
        assertEquals(controller.get(), app.currentActivity);
        // Idling lets the first load finish and store the ad.
        idle();
        AppOpenAd first = app.appOpenAdManager.appOpenAd;
        assertNotNull(first);
        // A rotation stops and starts the activity at once: no return to the app, no ad.
        RuntimeEnvironment.setQualifiers("+land");
        // The configuration change stops and starts the activity back to back, which must not
        // count as a return.
        controller.configurationChange();
        // A second of fake time lets any delayed check run; the log is still the single message
        // from the first start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(List.of("The app open ad is not ready yet."), appOpenLogs());
        controller.pause().stop();
        // A real pause and stop, then a second of fake time, make the next start a return to the
        // app.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Clearing here leaves only what the return itself logs.
        ShadowLog.clear();
        controller.start();
        idle();
        // Once per return: a second run would log "not ready yet" after the shown ad is dismissed.
        assertEquals(List.of("Will show ad.", "onAdShowedFullScreenContent."), appOpenLogs());
        // Shown at once over the activity (and dismissed), then the next one is loaded.
        assertFalse(app.appOpenAdManager.isShowing);
        assertNotNull(app.appOpenAdManager.appOpenAd);
        // After dismissal a new ad is loaded, a different instance from the first.
        assertNotSame(first, app.appOpenAdManager.appOpenAd);
    }

    // ---- rules and error paths ----

    @Test
    public void splashMovesOnOnceWhenBillingIsUnavailable() {
        // Setup code 3 is the code the purchase test maps to BILLING_UNAVAILABLE.
        ServiceClient.setSetupCode(3);
        SplashActivity splash = launch();
        assertEquals(SubscriptionActivity.class.getName(), target(next(splash)));
        // The splash still moves on, and only once, with the store unreachable and the flag left
        // false.
        assertNull(next(splash));
        assertFalse(storedPremium());
    }

    @Test
    public void purchaseResultCodesEachShowTheirToast() throws Exception {
        offerBasicPlans();
        SubscriptionActivity activity = subscriptionWithRows(new Intent(), 4);
        // Codes and toasts pair by index: 7 gives "Already Subscribed", -1 gives
        // "SERVICE_DISCONNECTED", and 6 the generic "Error".
        int[] codes = {7, -2, 3, 5, 4, -1, 6};
        String[] toasts = {"Already Subscribed", "FEATURE_NOT_SUPPORTED", "BILLING_UNAVAILABLE", "DEVELOPER_ERROR",
                "ITEM_UNAVAILABLE", "SERVICE_DISCONNECTED", "Error"};
        for (int i = 0; i < codes.length; i++) {
            // Each round scripts one result with no purchases and taps row 0 again.
            ServiceClient.scriptPurchaseResult(codes[i], null);
            buyRow(activity, 0);
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
        }
        // Code 0 without a purchase list falls to the generic error too.
        ServiceClient.scriptPurchaseResult(0, null);
        // A success code with a null purchase list ends in the generic error.
        buyRow(activity, 0);
        assertEquals("Error", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pendingAndUnverifiablePurchasesShowTheirToasts() throws Exception {
        offerBasicPlans();
        SubscriptionActivity activity = subscriptionWithRows(new Intent(), 4);
        // A purchase whose state field is 4 gets the pending toast and no other handling.
        Purchase pending = signedPurchase("{\"purchaseToken\":\"p\",\"purchaseState\":4}");
        ServiceClient.scriptPurchaseResult(0, Collections.singletonList(pending));
        buyRow(activity, 0);
        assertEquals("Subscription Pending", ShadowToast.getTextOfLatestToast());

        // Without the app's key no signature verifies: nothing is acknowledged.
        Purchase paid = signedPurchase("{\"purchaseToken\":\"f\",\"purchaseState\":0,\"acknowledged\":false}");
        ServiceClient.scriptPurchaseResult(0, Collections.singletonList(paid));
        // A state 0 purchase reaches signature checking; with no valid signature it toasts as
        // invalid.
        buyRow(activity, 0);
        assertEquals("Error : invalid Purchase", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void onlyAPaidSubscriptionMakesTheNextLaunchPremium() throws Exception {
        offerBasicPlans();
        SubscriptionActivity activity = subscriptionWithRows(new Intent(), 4);
        ServiceClient.scriptPurchaseResult(0, Collections.singletonList(signedPurchase("{\"purchaseToken\":\"p\",\"purchaseState\":4}")));
        // Buying a pending plan and launching again still leaves the user unpaid.
        buyRow(activity, 1);
        launch();
        assertFalse(storedPremium());

        ServiceClient.scriptPurchaseResult(0, Collections.singletonList(
                signedPurchase("{\"purchaseToken\":\"t\",\"purchaseState\":0,\"acknowledged\":false}")));
        // The state 0 purchase is owned even though its signature fails here.
        buyRow(activity, 3);
        // Owned now, though unverified here; premium only from the next launch on.
        assertFalse(storedPremium());
        launch();
        assertTrue(storedPremium());

        // A premium user gets no banner and reaches the premium screens.
        MainFeaturesCategoryActivity menu = Robolectric.buildActivity(MainFeaturesCategoryActivity.class).setup().get();
        // With the flag true the menu hides its banner, so it shows no ad.
        assertEquals(View.GONE, menu.findViewById(R.id.bannerContainermain).getVisibility());
        menu.findViewById(R.id.buttonWatermark).performClick();
        assertEquals("Premium User", ShadowToast.getTextOfLatestToast());
        // Premium watermark toasts "Premium User" and opens the watermark screen instead of the
        // subscription gate.
        assertEquals(CameraGalleryWatermarkActivity.class.getName(), target(next(menu)));
        menu.findViewById(R.id.buttonFrames).performClick();
        assertEquals(FrameSelectionActivity.class.getName(), target(next(menu)));
    }

    @Test
    public void crossFromMenuOnlyCloses() {
        SubscriptionActivity activity = Robolectric.buildActivity(SubscriptionActivity.class,
                new Intent().putExtra("fromMainMenu", true)).setup().get();
        // With fromMainMenu true the cross starts nothing and only finishes the screen.
        activity.findViewById(R.id.cross).performClick();
        assertNull(next(activity));
        assertTrue(activity.isFinishing());
        // The same tap also sets the static flag that was cleared before the test.
        assertTrue(com.bumptech.glide.f_2.f);
    }

    @Test
    public void belowApi33TheNotificationPermissionIsLeftOutOfTheRequest() {
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is forced to 32 just for this call and restored in finally, so a throw cannot
        // leave later tests on the wrong level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 32);
        try {
            PermissionRequests.requestPermissionsIfNeeded(activity,
                    new String[] {Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.CAMERA}, 5);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Below 33 POST_NOTIFICATIONS is dropped and only CAMERA is asked for.
        assertEquals(Arrays.asList(Manifest.permission.CAMERA), Arrays.asList(request.requestedPermissions));
    }

    @Test
    public void deniedPermissionKeepsIcons() {
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        ImageView camera = activity.findViewById(R.id.ivcamera_per);
        // Camera is not granted here, so the click makes a request, with code 101.
        camera.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(101, request.requestCode);
        // A denial keeps the unpressed icon and the granted flag false.
        activity.onRequestPermissionsResult(101, request.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        assertFalse(activity.camera_granted);
        assertEquals(R.drawable.ic_camera_unpressed, resId(camera));
        // An unknown request code changes nothing.
        activity.onRequestPermissionsResult(7, new String[0], new int[0]);
        // Code 7 matches neither request, so both flags stay false.
        assertFalse(activity.camera_granted || activity.storage_granted);
    }
}
