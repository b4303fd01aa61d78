/*
 * Robolectric tests of the Filters and Artistic effect flows. Entry screens capture or pick a
 * photo and open an editor. Editors load a photo, apply filters and, on the tick, store the result
 * in j3_2.a and open a download screen, which saves or shares it. Activity results are fed in with
 * receiveResult, permission answers by calling onRequestPermissionsResult directly, and toasts,
 * started intents and content-resolver writes are read back from shadows. Expected pixels are
 * worked out from the fixed colours A and B, and most checks read the top-left pixel, which lies
 * in the A half.
 */
package com.privario.photo_booth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.google.android.gms.internal.play_billing.j3_2;
import com.privario.photo_booth.artisticeffect.ArtisticEffectDownloadActivity;
import com.privario.photo_booth.artisticeffect.CameraGalleryArtisticEffectActivity;
import com.privario.photo_booth.artisticeffect.EditingLevel2ArtisticEffectActivity;
import com.privario.photo_booth.filters.CameraGalleryFiltersActivity;
import com.privario.photo_booth.filters.EditingLevel2FiltersActivity;
import com.privario.photo_booth.filters.FiltersDownloadActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * Filters and Artistic effects: the two editors, their download screens and the two
 * entry screens, run through their own views.
 */
@RunWith(RobolectricTestRunner.class)
public class FiltersTest {
    /**
     * Permission names as plain strings; the tests grant them or pass them back in permission
     * results.
     */
    private static final String CAMERA = "android.permission.CAMERA";
    private static final String STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";
    /** Left half of the test image (x < 10) and right half. */
    private static final int A = Color.rgb(200, 100, 50), B = Color.rgb(50, 100, 200);

    /** The hand-off statics outlive a test: start and leave each test without an image. */
    @Before
    @After
    public void clearHandOff() {
        // A stale image left here would let a download screen built in a later test find one and
        // wire its buttons.
        j3_2.a = null;
        j3_2.d = 0;
    }

    /** 21 x 21: left ten columns A, the rest B; (10,10) is the centre, (0,0) a corner. */
    private static Bitmap image() {
        // Columns 0 to 9 are A and columns 10 to 20 are B, so the halves are 10 and 11 columns
        // wide and the seam lies between x 9 and x 10.
        Bitmap b = Bitmap.createBitmap(21, 21, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 21; y++) {
            for (int x = 0; x < 21; x++) {
                b.setPixel(x, y, x < 10 ? A : B);
            }
        }
        return b;
    }

    private static Bitmap shown(Activity a, int id) {
        // Assumes the ImageView holds a BitmapDrawable; an empty view makes getBitmap throw a
        // NullPointerException.
        return ((BitmapDrawable) ((ImageView) a.findViewById(id)).getDrawable()).getBitmap();
    }

    private static void assertRgb(int r, int g, int b, int pixel) {
        // Compares red, green and blue within 1 each to absorb rounding; alpha is not checked.
        String msg = "expected " + r + "," + g + "," + b + " got " + Color.red(pixel) + "," + Color.green(pixel) + "," + Color.blue(pixel);
        assertTrue(msg, Math.abs(Color.red(pixel) - r) <= 1 && Math.abs(Color.green(pixel) - g) <= 1 && Math.abs(Color.blue(pixel) - b) <= 1);
    }

    private static void grant(String... permissions) {
        // Grants on the application's shadow, so permission checks pass and the screens skip their
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    private static ShadowActivity.IntentForResult nextForResult(Activity a) {
        // Takes the newest activity started for a result. Later calls reach older ones, and the
        // call gives null when none are left.
        return shadowOf(a).getNextStartedActivityForResult();
    }

    /** The activity started last, those started for a result (permission requests too) included. */
    private static Intent lastStarted(Activity a) {
        // Like nextForResult, this consumes the intent it returns.
        return shadowOf(a).getNextStartedActivity();
    }

    /** No camera capture was started (a permission request may have been). */
    private static void assertNoCapture(Activity a) {
        // Drains every start for a result, so a capture hidden behind a permission request is
        // still found.
        for (ShadowActivity.IntentForResult i = nextForResult(a); i != null; i = nextForResult(a)) {
            assertFalse(MediaStore.ACTION_IMAGE_CAPTURE.equals(i.intent.getAction()));
        }
    }

    private static Intent photo(Bitmap b) {
        // A capture result without an output uri carries its thumbnail under "data", and that is
        // where the editors read it.
        return new Intent().putExtra("data", b);
    }

    /** Filters editor with the test image taken by its camera button (permission already granted). */
    private static EditingLevel2FiltersActivity filtersEditor() {
        // The permission is granted first, so the camera button starts the capture at once and
        // nextForResult finds it.
        grant(CAMERA);
        EditingLevel2FiltersActivity a = Robolectric.buildActivity(EditingLevel2FiltersActivity.class).setup().get();
        click(a, R.id.btn_capture_from_camera_filter);
        shadowOf(a).receiveResult(nextForResult(a).intent, Activity.RESULT_OK, photo(image()));
        return a;
    }

    /** Artistic editor with the test image taken through the source dialog's Camera item. */
    private static EditingLevel2ArtisticEffectActivity artisticEditor() {
        grant(CAMERA, STORAGE);
        EditingLevel2ArtisticEffectActivity a = Robolectric.buildActivity(EditingLevel2ArtisticEffectActivity.class).setup().get();
        click(a, R.id.btn_select_from_gallery);
        // Item 0 of the source dialog is Camera; artisticEditor_loadsAppliesAndHandsOn checks that
        // item 1 is Gallery.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        shadowOf(a).receiveResult(nextForResult(a).intent, Activity.RESULT_OK, photo(image()));
        return a;
    }

    // ---------------------------------------------------------------- flows

    @Test
    public void filtersEditor_loadsFiltersAndHandsOn() {
        // No permission is granted here. The gallery pick needs none, while the camera button
        // further down must ask for one.
        EditingLevel2FiltersActivity a = Robolectric.buildActivity(EditingLevel2FiltersActivity.class).setup().get();
        click(a, R.id.btn_select_from_gallery_filter);
        ShadowActivity.IntentForResult pick = nextForResult(a);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(101, pick.requestCode);
        // Robolectric supplies a bitmap for this uri, and the editor stores it as originalBitmap
        // and shows that same object.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/5")));
        assertSame(a.originalBitmap, shown(a, R.id.image_view));

        click(a, R.id.btn_capture_from_camera_filter);
        // Without the grant, the camera button only requests the permission, using request code
        // 103.
        assertEquals(103, shadowOf(a).getLastRequestedPermission().requestCode);
        assertEquals(CAMERA, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        // 0 is PackageManager.PERMISSION_GRANTED. The granted answer starts the capture with
        // request code 102.
        a.onRequestPermissionsResult(103, new String[]{CAMERA}, new int[]{0});
        ShadowActivity.IntentForResult capture = nextForResult(a);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        assertEquals(102, capture.requestCode);
        Bitmap photo = image();
        shadowOf(a).receiveResult(capture.intent, Activity.RESULT_OK, photo(photo));
        // The captured thumbnail itself is shown, not a copy of it.
        assertSame(photo, shown(a, R.id.image_view));

        click(a, R.id.btn_filter5);
        // Sepia on A: 0.393*200 + 0.769*100 + 0.189*50 ≈ 165 red, and the same kind of weighting
        // gives 147 green and 114 blue.
        assertRgb(165, 147, 114, shown(a, R.id.image_view).getPixel(0, 0));
        // The chosen button turns white. Choosing another one turns the first back to black and
        // stores the new one in selectedButton.
        assertEquals(Color.WHITE, ((Button) a.findViewById(R.id.btn_filter5)).getCurrentTextColor());
        click(a, R.id.btn_filter12);
        assertEquals(Color.BLACK, ((Button) a.findViewById(R.id.btn_filter5)).getCurrentTextColor());
        assertEquals(Color.WHITE, ((Button) a.findViewById(R.id.btn_filter12)).getCurrentTextColor());
        assertSame(a.findViewById(R.id.btn_filter12), a.selectedButton);

        ((SeekBar) a.findViewById(R.id.seekBarBrightness)).setProgress(150);
        // Progress 150 is 50 above the neutral 100, that is +0.5, which adds about 128 to each
        // channel: 200 clips at 255, 100 becomes 228 and 50 becomes 178. The saturation filter
        // picked just before is not part of the result.
        assertRgb(255, 228, 178, shown(a, R.id.image_view).getPixel(0, 0));

        click(a, R.id.btn_tick);
        // The tick passes on editedBitmap itself, sets j3_2.d to 1 and opens
        // FiltersDownloadActivity.
        assertSame(a.editedBitmap, j3_2.a);
        assertEquals(1, j3_2.d);
        assertEquals(FiltersDownloadActivity.class.getName(), lastStarted(a).getComponent().getClassName());
        click(a, R.id.backarrow);
        // The back arrow finishes the editor.
        assertTrue(a.isFinishing());
    }

    @Test
    public void filtersDownload_showsSavesSharesAndGoesHome() {
        // Both download screens share one check and differ only in the id of their banner
        // container.
        checkDownloadScreen(FiltersDownloadActivity.class, R.id.bannerContainerfilter);
    }

    @Test
    public void artisticEditor_loadsAppliesAndHandsOn() {
        EditingLevel2ArtisticEffectActivity a = Robolectric.buildActivity(EditingLevel2ArtisticEffectActivity.class).setup().get();
        click(a, R.id.btn_select_from_gallery);
        // The artistic editor's image button opens a source dialog instead of going straight to
        // the gallery.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Select Image Source", shadowOf(dialog).getTitle().toString());
        assertEquals("Gallery", shadowOf(dialog).getItems()[1].toString());
        shadowOf(dialog).clickOnItem(1);
        ShadowActivity.IntentForResult pick = nextForResult(a);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Gallery (item 1) needs no permission and picks with request code 101, as the Filters
        // editor does.
        assertEquals(101, pick.requestCode);

        click(a, R.id.btn_select_from_gallery);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // Camera (item 0) asks for camera and storage together with request code 102. The granted
        // answer starts the capture with code 100.
        assertEquals(102, shadowOf(a).getLastRequestedPermission().requestCode);
        a.onRequestPermissionsResult(102, new String[]{CAMERA, STORAGE}, new int[]{0, 0});
        ShadowActivity.IntentForResult capture = nextForResult(a);
        assertEquals(100, capture.requestCode);
        Bitmap photo = image();
        shadowOf(a).receiveResult(capture.intent, Activity.RESULT_OK, photo(photo));
        assertSame(photo, shown(a, R.id.image_view));

        click(a, R.id.btn_filter2);
        // Red tint on A: 0.7*200 + 0.3*255 ≈ 217, while green and blue only drop to 70%, giving 70
        // and 35.
        assertRgb(217, 70, 35, shown(a, R.id.image_view).getPixel(0, 0));
        assertEquals(Color.WHITE, ((Button) a.findViewById(R.id.btn_filter2)).getCurrentTextColor());
        click(a, R.id.btn_tick);
        // The artistic editor passes on processedBitmap rather than editedBitmap.
        assertSame(a.processedBitmap, j3_2.a);
        assertEquals(1, j3_2.d);
        assertEquals(ArtisticEffectDownloadActivity.class.getName(), lastStarted(a).getComponent().getClassName());
        click(a, R.id.backarrow);
        assertTrue(a.isFinishing());
    }

    @Test
    public void artisticDownload_showsSavesSharesAndGoesHome() {
        checkDownloadScreen(ArtisticEffectDownloadActivity.class, R.id.banner3Container);
    }

    @Test
    public void entryScreens_captureOrPickThenOpenTheirEditor() {
        // Both entry screens follow the same flow and differ only in the editor they open.
        checkEntryScreen(CameraGalleryFiltersActivity.class, EditingLevel2FiltersActivity.class);
        checkEntryScreen(CameraGalleryArtisticEffectActivity.class, EditingLevel2ArtisticEffectActivity.class);
    }

    private void checkDownloadScreen(Class<? extends Activity> screen, int bannerId) {
        // Set before the screen is built, because the screen reads the image while it is being
        // created.
        Bitmap result = image();
        j3_2.a = result;
        Activity a = Robolectric.buildActivity(screen).setup().get();
        assertSame(result, shown(a, R.id.filtered_image_view));
        // Once the screen is set up, the banner container has at least one child.
        assertTrue(((FrameLayout) a.findViewById(bannerId)).getChildCount() > 0);

        ByteArrayOutputStream saved = new ByteArrayOutputStream(), shared = new ByteArrayOutputStream();
        ContentResolver resolver = a.getContentResolver();
        // The test expects the save to insert row 1 and the share to insert row 2, so streams
        // registered on those uris capture both writes.
        shadowOf(resolver).registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), saved);
        shadowOf(resolver).registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/2"), shared);
        click(a, R.id.btn_save_to_gallery);
        assertEquals("Image saved to gallery", ShadowToast.getTextOfLatestToast());
        ContentValues values = shadowOf(resolver).getInsertStatements().get(0).getContentValues();
        // The display name has digits between the prefix and .jpg, for example
        // Filtered_Image_123.jpg.
        assertTrue(values.getAsString("_display_name").matches("Filtered_Image_\\d+\\.jpg"));
        assertEquals("Pictures/privarioFilters", values.getAsString("relative_path"));
        assertEquals("image/jpeg", values.getAsString("mime_type"));
        // 0xFF 0xD8 is the JPEG start-of-image marker, so the saved bytes are JPEG data.
        assertEquals(0xFF, saved.toByteArray()[0] & 0xFF);
        assertEquals(0xD8, saved.toByteArray()[1] & 0xFF);

        click(a, R.id.btn_share);
        Intent chooser = lastStarted(a);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps an ACTION_SEND aimed at one fixed app package, with the uri of the
        // shared row as EXTRA_STREAM.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.whatsapp", send.getPackage());
        assertEquals("image/jpeg", send.getType());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/2", send.getParcelableExtra(Intent.EXTRA_STREAM).toString());
        // Bytes were written to the row that was shared, not only to the saved one.
        assertTrue(shared.size() > 0);

        click(a, R.id.btn_home);
        // Home opens MainFeaturesCategoryActivity and finishes this screen.
        assertEquals(MainFeaturesCategoryActivity.class.getName(), lastStarted(a).getComponent().getClassName());
        assertTrue(a.isFinishing());
        // A second screen is built to check the back arrow, because the first is already
        // finishing; j3_2.a is still set, so its buttons are wired.
        Activity b = Robolectric.buildActivity(screen).setup().get();
        click(b, R.id.backarrow);
        assertTrue(b.isFinishing());
    }

    private void checkEntryScreen(Class<? extends Activity> screen, Class<? extends Activity> editor) {
        // The entry screen asks for a permission as soon as it is set up, with request code 100,
        // and the test leaves that request unanswered.
        Activity a = Robolectric.buildActivity(screen).setup().get();
        assertEquals(100, shadowOf(a).getLastRequestedPermission().requestCode);
        click(a, R.id.btn_camera);
        ShadowActivity.IntentForResult capture = nextForResult(a);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        assertEquals(100, capture.requestCode);
        // Capture also uses request code 100. The thumbnail is written to temp_image.jpg in the
        // app's external files dir before the editor opens.
        shadowOf(a).receiveResult(capture.intent, Activity.RESULT_OK, photo(image()));
        assertTrue(new File(a.getExternalFilesDir(null), "temp_image.jpg").length() > 0);
        Intent open = lastStarted(a);
        assertEquals(editor.getName(), open.getComponent().getClassName());
        // The editor receives a FileProvider content uri for that file in image_uri. Building the
        // editor with this intent shows that it can load an image from it.
        assertTrue(open.getStringExtra("image_uri").startsWith("content://com.example.photo.booth.sir.project.fileprovider/"));
        assertNotNull(shown(Robolectric.buildActivity(editor, open).setup().get(), R.id.image_view));

        click(a, R.id.btn_gallery);
        ShadowActivity.IntentForResult pick = nextForResult(a);
        // The gallery pick uses request code 2, and the picked uri is passed on unchanged as a
        // string.
        assertEquals(2, pick.requestCode);
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/9")));
        open = lastStarted(a);
        assertEquals(editor.getName(), open.getComponent().getClassName());
        assertEquals("content://media/external/images/media/9", open.getStringExtra("image_uri"));

        click(a, R.id.btn_gallery);
        // A cancelled result only shows a toast.
        shadowOf(a).receiveResult(nextForResult(a).intent, Activity.RESULT_CANCELED, null);
        assertEquals("Action canceled", ShadowToast.getTextOfLatestToast());
    }

    // ---------------------------------------------------------------- pixels per filter family

    @Test
    public void filterButtons_changeThePixelsTheirFilterNames() {
        EditingLevel2FiltersActivity f = filtersEditor();
        // Tints keep 70% of each channel and add 30% of 255 to their own channel (0.7*100 + 76.5 ≈
        // 147 green). Contrast stretches the distance from 128 ((200 - 128)*1.5 + 128 = 236).
        // Saturation x2 doubles the distance from the luminance 124 (124 - 2*24 = 76 green, with
        // red and blue clipped). The vignette keeps 20% at the corner (0.2*200 = 40).
        int[][] corner = {
                {R.id.btn_filter2, 140, 70, 112},    // blue tint
                {R.id.btn_filter3, 255, 228, 178},   // brightness +0.5
                {R.id.btn_filter4, 217, 70, 35},     // red tint
                {R.id.btn_filter5, 165, 147, 114},   // sepia
                {R.id.btn_filter6, 140, 147, 35},    // green tint
                {R.id.btn_filter7, 236, 86, 11},     // contrast x1.5
                {R.id.btn_filter8, 35, 135, 185},    // hue half a turn
                {R.id.btn_filter9, 40, 20, 10},      // vignette: corner 80% toward black
                {R.id.btn_filter10, 200, 100, 50},   // original
                {R.id.btn_filter12, 255, 76, 0},     // saturation x2
        };
        // Every click starts from the original, so the rows do not depend on their order.
        for (int[] c : corner) {
            click(f, c[0]);
            assertRgb(c[1], c[2], c[3], shown(f, R.id.image_view).getPixel(0, 0));
        }
        click(f, R.id.btn_filter9);
        // The vignette leaves the centre pixel at B; only the corners darken.
        assertEquals(B, shown(f, R.id.image_view).getPixel(10, 10));
        // Blur and soft mix the two halves at the seam; soft keeps half of the sharp pixel.
        click(f, R.id.btn_filter1);
        // (9,10) is the last A column, next to the first B column, so blur mixes the two colours
        // there; the soft row is checked next.
        assertRgb(131, 100, 118, shown(f, R.id.image_view).getPixel(9, 10));
        click(f, R.id.btn_filter11);
        assertRgb(167, 100, 82, shown(f, R.id.image_view).getPixel(9, 10));
        // The filters leave originalBitmap unchanged at the seam.
        assertEquals(A, f.originalBitmap.getPixel(9, 10));

        EditingLevel2ArtisticEffectActivity t = artisticEditor();
        // Black and white gives A's luminance, 0.299*200 + 0.587*100 + 0.114*50 ≈ 124. Negative is
        // 255 minus each channel (255 - 200 = 55). The white vignette moves the corner 80% of the
        // way to 255 (200 + 0.8*55 = 244).
        int[][] artistic = {
                {R.id.btn_filter3, 124, 124, 124},   // black and white
                {R.id.btn_filter4, 55, 155, 205},    // negative
                {R.id.btn_filter5, 244, 224, 214},   // vignette: corner 80% toward white
                {R.id.btn_filter6, 33, 29, 23},      // preset: sepia, then dark corners
                {R.id.btn_filter7, 40, 20, 10},      // vignette toward black
        };
        for (int[] c : artistic) {
            click(t, c[0]);
            assertRgb(c[1], c[2], c[3], shown(t, R.id.image_view).getPixel(0, 0));
        }
        // At the corner the preset is sepia of A times 0.2 (165*0.2 = 33). At the centre it is
        // plain sepia of B: 0.393*50 + 0.769*100 + 0.189*200 ≈ 134 red.
        click(t, R.id.btn_filter6);
        assertRgb(134, 120, 93, shown(t, R.id.image_view).getPixel(10, 10));
    }

    // ---------------------------------------------------------------- rules and error paths

    @Test
    public void filters_startFromTheOriginal_andSeekBarMidpointsChangeNothing() {
        EditingLevel2FiltersActivity a = filtersEditor();
        // Sepia followed by red tint still gives the red tint of A, so filters do not stack.
        click(a, R.id.btn_filter5);
        click(a, R.id.btn_filter4);
        assertRgb(217, 70, 35, shown(a, R.id.image_view).getPixel(0, 0));
        int[] bars = {R.id.seekBarSaturation, R.id.seekBarBrightness, R.id.seekBarContrast};
        for (int id : bars) {
            // All three bars run from 0 to 200, with 100 as the neutral point.
            SeekBar bar = a.findViewById(id);
            assertEquals(200, bar.getMax());
            // Going to 0 first makes the move to 100 a real change; setProgress with the current
            // value sends no callback.
            bar.setProgress(0);
            bar.setProgress(100);
            // At 100, each bar gives back A unchanged, and the earlier red tint is gone.
            assertEquals(A, shown(a, R.id.image_view).getPixel(0, 0));
        }
        ((SeekBar) a.findViewById(R.id.seekBarSaturation)).setProgress(0);
        // Saturation 0 leaves only the luminance, 124 in every channel.
        assertRgb(124, 124, 124, shown(a, R.id.image_view).getPixel(0, 0));
        ((SeekBar) a.findViewById(R.id.seekBarContrast)).setProgress(200);
        // Contrast 200 doubles the distance from 128: (200 - 128)*2 + 128 clips at 255, (100 -
        // 128)*2 + 128 = 72, and 50 gives -28, clipped to 0. The grey from the saturation bar is
        // not part of the result.
        assertRgb(255, 72, 0, shown(a, R.id.image_view).getPixel(0, 0));
    }

    @Test
    public void filtersEditor_withoutImageOrPermission_onlyToasts() {
        // No image is loaded and no permission is granted.
        EditingLevel2FiltersActivity a = Robolectric.buildActivity(EditingLevel2FiltersActivity.class).setup().get();
        click(a, R.id.btn_filter1);
        assertEquals("Please load an image first", ShadowToast.getTextOfLatestToast());
        // The filter button leaves the ImageView empty.
        assertNull(((ImageView) a.findViewById(R.id.image_view)).getDrawable());
        // Reset so that the next assertion cannot pass on the earlier toast.
        ShadowToast.reset();
        ((SeekBar) a.findViewById(R.id.seekBarContrast)).setProgress(150);
        assertEquals("Please load an image first", ShadowToast.getTextOfLatestToast());
        click(a, R.id.btn_tick);
        assertEquals("Apply a filter before proceeding", ShadowToast.getTextOfLatestToast());
        // A tick with nothing applied starts no screen.
        assertNull(shadowOf(a).getNextStartedActivity());
        click(a, R.id.btn_capture_from_camera_filter);
        // -1 is PackageManager.PERMISSION_DENIED.
        a.onRequestPermissionsResult(103, new String[]{CAMERA}, new int[]{-1});
        assertEquals("Camera permission denied", ShadowToast.getTextOfLatestToast());
        assertNoCapture(a);
        click(a, R.id.btn_select_from_gallery_filter);
        shadowOf(a).receiveResult(nextForResult(a).intent, Activity.RESULT_CANCELED, null);
        // A cancelled pick leaves originalBitmap null.
        assertNull(a.originalBitmap);
    }

    @Test
    public void artisticEditor_withoutImageOrPermission_onlyToasts_andMovesHighlight() {
        EditingLevel2ArtisticEffectActivity a = Robolectric.buildActivity(EditingLevel2ArtisticEffectActivity.class).setup().get();
        click(a, R.id.btn_filter3);
        assertEquals("Please select an image first", ShadowToast.getTextOfLatestToast());
        click(a, R.id.btn_tick);
        assertEquals("Apply a filter before proceeding", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        // The highlight moves between buttons even without an image.
        click(a, R.id.btn_filter4);
        assertEquals(Color.BLACK, ((Button) a.findViewById(R.id.btn_filter3)).getCurrentTextColor());
        assertEquals(Color.WHITE, ((Button) a.findViewById(R.id.btn_filter4)).getCurrentTextColor());
        // Only camera is granted, so the Camera item still requests both permissions with code
        // 102.
        grant(CAMERA);
        click(a, R.id.btn_select_from_gallery);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals(102, shadowOf(a).getLastRequestedPermission().requestCode);
        a.onRequestPermissionsResult(102, new String[]{CAMERA, STORAGE}, new int[]{-1, -1});
        assertEquals("Permission denied. Unable to open camera.", ShadowToast.getTextOfLatestToast());
        assertNoCapture(a);
    }

    /** An image the gallery returns that cannot be read. */
    @Implements(MediaStore.Images.Media.class)
    public static class UnreadableMedia {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            throw new IOException("unreadable " + uri);
        }
    }

    @Test
    @Config(shadows = UnreadableMedia.class)
    public void editors_toastWhenTheGalleryImageCannotBeRead() {
        // Any picked uri will do, because the shadow throws for all of them.
        Intent picked = new Intent().setData(Uri.parse("content://media/external/images/media/3"));
        EditingLevel2FiltersActivity f = Robolectric.buildActivity(EditingLevel2FiltersActivity.class).setup().get();
        click(f, R.id.btn_select_from_gallery_filter);
        shadowOf(f).receiveResult(nextForResult(f).intent, Activity.RESULT_OK, picked);
        assertEquals("Failed to load image", ShadowToast.getTextOfLatestToast());
        assertNull(f.originalBitmap);

        // Reset so that the artistic editor's toast is checked on its own.
        ShadowToast.reset();
        EditingLevel2ArtisticEffectActivity t = Robolectric.buildActivity(EditingLevel2ArtisticEffectActivity.class).setup().get();
        click(t, R.id.btn_select_from_gallery);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        shadowOf(t).receiveResult(nextForResult(t).intent, Activity.RESULT_OK, picked);
        assertEquals("Failed to load image", ShadowToast.getTextOfLatestToast());
        assertNull(t.originalBitmap);
    }

    @Test
    public void downloadScreens_withoutImage_toastAndWireNothing() {
        // @Before has cleared j3_2.a, so both screens start without an image.
        Class<?>[] screens = {FiltersDownloadActivity.class, ArtisticEffectDownloadActivity.class};
        for (int i = 0; i < 2; i++) {
            ShadowToast.reset();
            Activity a = Robolectric.buildActivity(screens[i].asSubclass(Activity.class)).setup().get();
            assertEquals("No filtered image available", ShadowToast.getTextOfLatestToast());
            for (int id : new int[]{R.id.backarrow, R.id.btn_save_to_gallery, R.id.btn_share, R.id.btn_home}) {
                // Without an image, none of the four buttons gets a click listener.
                assertFalse(a.findViewById(id).hasOnClickListeners());
            }
        }
    }

    @Test
    public void downloadScreens_toastWhenSaveOrShareFails() {
        for (Class<? extends Activity> screen : List.of(FiltersDownloadActivity.class, ArtisticEffectDownloadActivity.class)) {
            // Set for each screen so that each one is built with an image.
            j3_2.a = image();
            Activity a = Robolectric.buildActivity(screen).setup().get();
            // Inserts a throwaway row to learn the current row id; the save and share inserts that
            // follow are expected to take the next two ids.
            long next = android.content.ContentUris.parseId(a.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new android.content.ContentValues())) + 1;
            for (long id : new long[]{next, next + 1}) {
                // The output streams of both rows throw SecurityException, so saving and sharing
                // fail when they try to write.
                shadowOf(a.getContentResolver()).registerOutputStreamSupplier(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/" + id), () -> {
                    throw new SecurityException("gallery not writable");
                });
            }
            click(a, R.id.btn_save_to_gallery);
            assertEquals("Failed to save image", ShadowToast.getTextOfLatestToast());
            click(a, R.id.btn_share);
            assertEquals("Failed to share image", ShadowToast.getTextOfLatestToast());
            // The failed share starts no chooser.
            assertNull(shadowOf(a).getNextStartedActivity());
        }
    }

    @Test
    public void entryScreens_answerPermissionAndEmptyResults() {
        for (Class<? extends Activity> screen : List.of(CameraGalleryFiltersActivity.class, CameraGalleryArtisticEffectActivity.class)) {
            Activity a = Robolectric.buildActivity(screen).setup().get();
            // Answers to request code 100 only show a toast: 0 grants and -1 denies.
            a.onRequestPermissionsResult(100, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, new int[]{0});
            assertEquals("Permission granted", ShadowToast.getTextOfLatestToast());
            a.onRequestPermissionsResult(100, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, new int[]{-1});
            assertEquals("Permission denied", ShadowToast.getTextOfLatestToast());
            click(a, R.id.btn_gallery);
            // RESULT_OK with an Intent that has no data uri counts as no selection.
            shadowOf(a).receiveResult(nextForResult(a).intent, Activity.RESULT_OK, new Intent());
            assertEquals("No image selected", ShadowToast.getTextOfLatestToast());
            click(a, R.id.btn_camera);
            // A camera result of RESULT_OK with no data intent is handled like a cancel.
            shadowOf(a).receiveResult(nextForResult(a).intent, Activity.RESULT_OK, null);
            assertEquals("Action canceled", ShadowToast.getTextOfLatestToast());
            // The newest started intent is still the capture itself, so no editor was opened after
            // it.
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, lastStarted(a).getAction());
        }
    }
}
