/*
 * Runs the watermark screens under Robolectric, starting each one directly by intent. The entry
 * screen asks for read permission on start, and its camera or gallery result becomes an editor
 * intent carrying the image as a "image_uri" string. The editor loads that image, applies text,
 * colour, font, size, rotation and opacity to a text view over it, and saves to a folder under the
 * public Pictures directory only once write permission is held. The testing screen draws the text
 * into a bitmap and replaces the shown bitmap on each change. Helpers write a real PNG with
 * desktop ImageIO, drain started intents, and fire raw touch events.
 */
package com.privario.photo_booth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.android.ads.nativetemplates.TemplateView;
import com.privario.photo_booth.watermark.CameraGalleryWatermarkActivity;
import com.privario.photo_booth.watermark.WaterMarkActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Watermark flow. Watermark is a premium feature, so the tests start its screens
 * directly; the premium gate is not touched.
 */
@RunWith(RobolectricTestRunner.class)
public class WatermarkTest {
    /**
     * Plain strings rather than Manifest constants, for the permissions the screens ask for and
     * the tests grant.
     */
    private static final String READ = "android.permission.READ_EXTERNAL_STORAGE";
    private static final String WRITE = "android.permission.WRITE_EXTERNAL_STORAGE";
    /**
     * The order must match the swatch order in the colour dialog; index 1 is BLUE and index 2 is
     * GREEN.
     */
    private static final int[] PRESETS = {Color.RED, Color.BLUE, Color.GREEN, Color.YELLOW};

    private final Application app = RuntimeEnvironment.getApplication();

    // ---- helpers ----

    /** A small PNG in the cache dir, by file Uri. */
    private Uri testImage() throws IOException {
        // The same file name is used on every call, so a later call overwrites the earlier image.
        File file = new File(app.getCacheDir(), "wm_test.png");
        // ImageIO is the desktop Java encoder, so this writes a real 60 by 40 PNG without
        // Android's bitmap code; the image is all black.
        ImageIO.write(new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB), "png", file);
        return Uri.fromFile(file);
    }

    /**
     * The image a screen loaded. Robolectric's MediaStore getBitmap does not decode: it makes a
     * bitmap described by the Uri it was given.
     */
    private static String loadedFrom(ImageView view) {
        // The description holds the Uri the bitmap was made for, so tests check that it contains
        // the Uri string.
        return shadowOf(shown(view)).getDescription();
    }

    /** Drains the started-activity queue and returns the editor intents in it. */
    private static List<Intent> editorsStarted(ShadowActivity shadow) {
        List<Intent> editors = new ArrayList<>();
        // Reads until null, so the queue is empty afterwards and a later call sees only new
        // starts.
        for (Intent i = shadow.getNextStartedActivity(); i != null; i = shadow.getNextStartedActivity()) {
            // Intents with no component or another target are dropped; only editor starts are
            // kept.
            if (i.getComponent() != null && i.getComponent().getClassName().equals(WaterMarkActivity.class.getName())) {
                editors.add(i);
            }
        }
        return editors;
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // Idling after setup runs what the screen posted while starting, such as its toasts.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private WaterMarkActivity editor(String imageUri) {
        Intent intent = new Intent(app, WaterMarkActivity.class);
        // A null leaves the extra out altogether, which is the editor's no-image path.
        if (imageUri != null) {
            intent.putExtra("image_uri", imageUri);
        }
        return start(WaterMarkActivity.class, intent);
    }

    private CameraGalleryWatermarkActivity entry() {
        return start(CameraGalleryWatermarkActivity.class,
                new Intent(app, CameraGalleryWatermarkActivity.class));
    }

    private static Bitmap shown(ImageView view) {
        // Throws ClassCastException if the view shows anything other than a BitmapDrawable,
        // including after no image was loaded.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idles after the click so any work or dialog the listener posts is in place before the
        // caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The swatch row of the colour dialog now showing; checks it holds the four presets. */
    private static ViewGroup swatches() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The swatch row is the first child of the dialog's content view.
        ViewGroup row = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(PRESETS.length, row.getChildCount());
        for (int i = 0; i < PRESETS.length; i++) {
            // Each swatch's colour is read from its ColorDrawable background and must equal the
            // preset at the same index.
            assertEquals(PRESETS[i], ((ColorDrawable) row.getChildAt(i).getBackground()).getColor());
        }
        return row;
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Each event gets its own down time of now; the views under test act on the action and
        // position.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        // The event goes back to the pool once dispatched, so it must not be read afterwards.
        event.recycle();
    }

    private static File[] savedImages() {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "WatermarkImages");
        // listFiles returns null while the folder does not exist, so before any save this gives an
        // empty array and a length of 0.
        File[] files = dir.listFiles();
        return files == null ? new File[0] : files;
    }

    // ---- flows ----

    /** Camera capture is saved as temp_image.jpg and opens the editor with it. */
    @Test
    public void cameraCaptureOpensEditorWithSavedImage() throws IOException {
        CameraGalleryWatermarkActivity activity = entry();
        ShadowActivity shadow = shadowOf(activity);
        // The entry screen asks for READ on start, with request code 100.
        assertEquals(100, shadow.getLastRequestedPermission().requestCode);
        assertEquals(READ, shadow.getLastRequestedPermission().requestedPermissions[0]);

        click(activity, R.id.btn_camera);
        ShadowActivity.IntentForResult capture = shadow.getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // The capture also uses request code 100; it comes back through the activity result, not
        // the permission callback.
        assertEquals(100, capture.requestCode);

        Bitmap photo = Bitmap.createBitmap(48, 32, Bitmap.Config.ARGB_8888);
        // The camera result carries a 48 by 32 bitmap in the "data" extra.
        shadow.receiveResult(capture.intent, Activity.RESULT_OK, new Intent().putExtra("data", photo));

        File saved = new File(activity.getExternalFilesDir(null), "temp_image.jpg");
        List<Intent> editors = editorsStarted(shadow);
        // Exactly one editor start is made for one capture.
        assertEquals(1, editors.size());
        String extra = editors.get(0).getStringExtra("image_uri");
        Uri uri = Uri.parse(extra);
        // The editor gets a content Uri from the FileProvider, not a file Uri.
        assertEquals("com.example.photo.booth.sir.project.fileprovider", uri.getAuthority());
        // Querying the Uri shows it names temp_image.jpg and reports the file's byte length, so
        // the capture was written before the editor was started.
        try (Cursor file = app.getContentResolver().query(uri, null, null, null, null)) {
            assertTrue(file.moveToFirst());
            assertEquals("temp_image.jpg", file.getString(file.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertTrue(saved.length() > 0);
            assertEquals(saved.length(), file.getLong(file.getColumnIndex(OpenableColumns.SIZE)));
        }

        WaterMarkActivity editor = start(WaterMarkActivity.class, editors.get(0));
        // The editor loads the very Uri it was handed.
        assertTrue(loadedFrom(editor.imageView).contains(extra));
    }

    /** Load, type a watermark, colour it from the dialog and save the image area. */
    @Test
    public void editorSetsColoursAndSavesWatermark() throws IOException {
        // With WRITE granted up front, the save runs at once instead of asking.
        shadowOf(app).grantPermissions(WRITE);
        Uri image = testImage();
        WaterMarkActivity activity = editor(image.toString());
        assertTrue(loadedFrom(activity.imageView).contains(image.toString()));

        activity.editText.setText("  Hello  ");
        click(activity, R.id.btn_set_watermark);
        // The text is trimmed before use: "  Hello  " becomes "Hello".
        assertEquals("Hello", activity.watermarkText.getText().toString());

        click(activity, R.id.btnChangeColor);
        // Swatch 1 is BLUE; picking it sets the text colour and closes the dialog.
        swatches().getChildAt(1).performClick();
        assertEquals(Color.BLUE, activity.watermarkText.getCurrentTextColor());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        click(activity, R.id.btnSaveImage);
        File[] saved = savedImages();
        assertEquals(1, saved.length);
        // The file name is "watermarked_image_" followed by digits and ".png".
        assertTrue(saved[0].getName().matches("watermarked_image_\\d+\\.png"));
        assertTrue(saved[0].length() > 0);
        // The saved file is handed to the media scanner, so it appears in the gallery.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved[0].getAbsolutePath()));
        assertEquals("Image saved to gallery", ShadowToast.getTextOfLatestToast());
    }

    /** The testing screen draws the text on banner_2 and redraws it on each change. */
    @Test
    public void testingScreenRedrawsWatermarkOnEachChange() {
        WaterMarkTestingActivity activity = start(WaterMarkTestingActivity.class,
                new Intent(app, WaterMarkTestingActivity.class));
        Bitmap first = shown(activity.imageView);
        // The shown bitmap is a separate one from the source, with the same width.
        assertNotSame(activity.sourceBitmap, first);
        assertEquals(activity.sourceBitmap.getWidth(), first.getWidth());
        // centerX starts at half the source width.
        assertEquals(activity.sourceBitmap.getWidth() / 2f, activity.centerX, 0f);

        click(activity, R.id.buttonPickColor);
        swatches().getChildAt(2).performClick();
        // Swatch 2 is GREEN; picking it stores the colour and draws a new bitmap.
        assertEquals(Color.GREEN, activity.textColor);
        assertNotSame(first, shown(activity.imageView));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    // ---- rules and error paths ----

    /** Gallery pick opens the editor with the picked Uri; cancel, no intent or no Uri toast. */
    @Test
    public void galleryPickAndCancelledResults() throws IOException {
        CameraGalleryWatermarkActivity activity = entry();
        ShadowActivity shadow = shadowOf(activity);
        click(activity, R.id.btn_gallery);
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());
        // The gallery pick uses request code 2 on the external images collection.
        assertEquals(2, pick.requestCode);

        Uri image = testImage();
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(image));
        List<Intent> editors = editorsStarted(shadow);
        assertEquals(1, editors.size());
        // The picked Uri is passed on unchanged as a string.
        assertEquals(image.toString(), editors.get(0).getStringExtra("image_uri"));

        // A successful result with no data Uri toasts and starts nothing.
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent());
        assertEquals("No image selected", ShadowToast.getTextOfLatestToast());
        // A cancelled result toasts even when it carries a Uri.
        shadow.receiveResult(pick.intent, Activity.RESULT_CANCELED, new Intent().setData(image));
        assertEquals("Action canceled", ShadowToast.getTextOfLatestToast());
        // Neither of the last two results started an editor.
        assertEquals(0, editorsStarted(shadow).size());
    }

    /** The storage request toasts its result; once granted it is not asked again. */
    @Test
    public void entryPermissionResultAndNativeAd() {
        CameraGalleryWatermarkActivity activity = entry();
        TemplateView ad = activity.findViewById(R.id.native_mark);
        assertEquals(View.VISIBLE, ad.getVisibility());
        // The native ad template is visible and holds one child.
        assertEquals(1, ad.getChildCount());
        // Result 0 is PERMISSION_GRANTED and -1 is PERMISSION_DENIED.
        activity.onRequestPermissionsResult(100, new String[]{READ}, new int[]{0});
        assertEquals("Permission granted", ShadowToast.getTextOfLatestToast());
        activity.onRequestPermissionsResult(100, new String[]{READ}, new int[]{-1});
        assertEquals("Permission denied", ShadowToast.getTextOfLatestToast());
        // Empty result arrays count as a denial.
        activity.onRequestPermissionsResult(100, new String[0], new int[0]);
        assertEquals("Permission denied", ShadowToast.getTextOfLatestToast());

        shadowOf(app).grantPermissions(READ);
        // With READ already granted, a new entry screen makes no request.
        assertNull(shadowOf(entry()).getLastRequestedPermission());
    }

    /** No image toasts; the text controls still work, and empty text toasts. */
    @Test
    public void editorWithoutImageToasts() {
        WaterMarkActivity activity = editor(null);
        // Without the extra the editor toasts and leaves the image empty.
        assertEquals("No image data received", ShadowToast.getTextOfLatestToast());
        assertNull(activity.imageView.getDrawable());

        activity.editText.setText("   ");
        click(activity, R.id.btn_set_watermark);
        // Text that is blank after trimming toasts and keeps the default text.
        assertEquals("Please enter text for the watermark", ShadowToast.getTextOfLatestToast());
        assertEquals(activity.getString(R.string.wm_default_text), activity.watermarkText.getText().toString());
    }

    /** Rotation, size (10 + 2 per step) and opacity (progress / 255) seek bars. */
    @Test
    public void editorSeekBarsRotateSizeAndFade() throws IOException {
        WaterMarkActivity activity = editor(testImage().toString());
        float density = activity.getResources().getDisplayMetrics().scaledDensity;
        // The starting size is 20 sp; scaledDensity turns sp into the pixels getTextSize reports.
        assertEquals(20 * density, activity.watermarkText.getTextSize(), 0.01f);

        ((SeekBar) activity.findViewById(R.id.seekBarRotation)).setProgress(90);
        ((SeekBar) activity.findViewById(R.id.seekBarTextSize)).setProgress(15);
        ((SeekBar) activity.findViewById(R.id.seekBarTransparent)).setProgress(51);
        // Rotation takes the progress as degrees.
        assertEquals(90f, activity.watermarkText.getRotation(), 0f);
        // Size is 10 plus 2 per step: progress 15 gives 10 + 30 = 40 sp.
        assertEquals(40 * density, activity.watermarkText.getTextSize(), 0.01f);
        // Opacity is progress / 255: 51 / 255 = 0.2.
        assertEquals(0.2f, activity.watermarkText.getAlpha(), 0.001f);
    }

    /** Each font button sets its typeface and alone gets the selected style. */
    @Test
    public void editorFontButtonsSetTypefaceAndHighlight() throws IOException {
        WaterMarkActivity activity = editor(testImage().toString());
        // Buttons and typefaces pair by index.
        int[] ids = {R.id.btnBold, R.id.btnItalic, R.id.btnMonospace, R.id.btnSerif, R.id.btnSansSerif};
        Typeface[] faces = {Typeface.defaultFromStyle(Typeface.BOLD), Typeface.defaultFromStyle(Typeface.ITALIC),
                Typeface.MONOSPACE, Typeface.SERIF, Typeface.SANS_SERIF};
        for (int i = 0; i < ids.length; i++) {
            click(activity, ids[i]);
            // assertSame works because defaultFromStyle and the constants return shared typeface
            // instances.
            assertSame(faces[i], activity.watermarkText.getTypeface());
            for (int j = 0; j < ids.length; j++) {
                Button button = activity.findViewById(ids[j]);
                // Only the button just clicked has button_bg and white text; every other one has
                // textview_bg and black text.
                assertEquals(i == j ? R.drawable.button_bg : R.drawable.textview_bg,
                        shadowOf(button.getBackground()).getCreatedFromResId());
                assertEquals(i == j ? Color.WHITE : Color.BLACK, button.getCurrentTextColor());
            }
        }
    }

    /** The toggle adds a #55000000 backdrop and removes it again, with its icon and toast. */
    @Test
    public void editorBackgroundToggle() throws IOException {
        WaterMarkActivity activity = editor(testImage().toString());
        ToggleButton toggle = activity.findViewById(R.id.toggleBackgroundColor);
        toggle.performClick();
        // The first toggle sets this backdrop colour, the icon_add_bg icon and its toast.
        assertEquals(0x55000000, ((ColorDrawable) activity.watermarkText.getBackground()).getColor());
        assertEquals(R.drawable.icon_add_bg, shadowOf(toggle.getBackground()).getCreatedFromResId());
        assertEquals("Added background", ShadowToast.getTextOfLatestToast());
        toggle.performClick();
        // The second toggle sets a transparent background and the ic_remove_bg icon, and toasts
        // again.
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) activity.watermarkText.getBackground()).getColor());
        assertEquals(R.drawable.ic_remove_bg, shadowOf(toggle.getBackground()).getCreatedFromResId());
        assertEquals("Remove background", ShadowToast.getTextOfLatestToast());
    }

    /**
     * On the default screen a drag through the window, started at the text's bottom centre, moves
     * it with the finger both ways: nothing around the image takes the vertical part for a scroll.
     */
    @Test
    public void editorDragMovesWatermark() throws IOException {
        WaterMarkActivity activity = editor(testImage().toString());
        TextView text = activity.watermarkText;
        // Events go to the decor view, so they pass through the whole window as a real finger
        // would.
        View window = activity.getWindow().getDecorView();
        float startX = text.getX();
        float startY = text.getY();
        int[] at = new int[2];
        text.getLocationInWindow(at);
        float x = at[0] + text.getWidth() / 2f;
        // The drag starts 1 px above the text's bottom edge, at its horizontal centre.
        float y = at[1] + text.getHeight() - 1;
        touch(window, MotionEvent.ACTION_DOWN, x, y);
        for (int step = 1; step <= 4; step++) {
            // Four moves of (15, 20) each, 60 px right and 80 px down in all.
            touch(window, MotionEvent.ACTION_MOVE, x + 15 * step, y + 20 * step);
        }
        touch(window, MotionEvent.ACTION_UP, x + 60, y + 80);
        assertEquals(startX + 60, text.getX(), 1f);
        // The text ends 60 px right and about 79 px lower, within 1 px.
        assertEquals(startY + 79, text.getY(), 1f);
    }

    /** Without the storage permission the save asks (request 1) and saves only once granted. */
    @Test
    public void editorSaveWaitsForStoragePermission() throws IOException {
        WaterMarkActivity activity = editor(testImage().toString());
        click(activity, R.id.btnSaveImage);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Without WRITE the save asks with request code 1 and writes nothing.
        assertEquals(1, request.requestCode);
        assertEquals(WRITE, request.requestedPermissions[0]);
        assertEquals(0, savedImages().length);

        // A denial toasts and still writes nothing.
        activity.onRequestPermissionsResult(1, new String[]{WRITE}, new int[]{-1});
        assertEquals("Permission denied", ShadowToast.getTextOfLatestToast());
        assertEquals(0, savedImages().length);

        activity.onRequestPermissionsResult(1, new String[]{WRITE}, new int[]{0});
        // A grant runs the save that was waiting, and one file appears.
        assertEquals(1, savedImages().length);
        assertEquals("Image saved to gallery", ShadowToast.getTextOfLatestToast());
    }

    /** Losing focus, the two seek bars and a touch each set their value and redraw. */
    @Test
    public void testingScreenControlsRedraw() {
        WaterMarkTestingActivity activity = start(WaterMarkTestingActivity.class,
                new Intent(app, WaterMarkTestingActivity.class));
        EditText field = activity.watermarkText;
        // Focus starts elsewhere so the field can both gain and then lose it.
        activity.textSizeSeekBar.requestFocus();
        Bitmap before = shown(activity.imageView);
        field.requestFocus();
        // Gaining focus leaves the same bitmap: no redraw.
        assertSame(before, shown(activity.imageView));
        activity.textSizeSeekBar.requestFocus();
        Bitmap afterFocus = shown(activity.imageView);
        // Losing focus redraws, so a new bitmap is shown.
        assertNotSame(before, afterFocus);

        activity.textSizeSeekBar.setProgress(55);
        // Both seek bars store their progress as it stands: 55 for size and 45 for rotation.
        assertEquals(55f, activity.textSize, 0f);
        activity.rotationSeekBar.setProgress(45);
        assertEquals(45f, activity.rotation, 0f);
        assertNotSame(afterFocus, shown(activity.imageView));

        ImageView image = activity.imageView;
        Bitmap beforeTouch = shown(image);
        // View coordinates are scaled to the source bitmap: a quarter of the view width gives a
        // quarter of the bitmap width.
        touch(image, MotionEvent.ACTION_DOWN, image.getWidth() / 4f, image.getHeight() / 2f);
        assertEquals(activity.sourceBitmap.getWidth() / 4f, activity.centerX, 0.01f);
        assertEquals(activity.sourceBitmap.getHeight() / 2f, activity.centerY, 0.01f);
        touch(image, MotionEvent.ACTION_MOVE, image.getWidth(), 0);
        // A move to the top right corner puts the centre at the bitmap's full width and 0.
        assertEquals(activity.sourceBitmap.getWidth(), activity.centerX, 0.01f);
        assertEquals(0f, activity.centerY, 0.01f);
        touch(image, MotionEvent.ACTION_UP, 0, image.getHeight());
        // The up at the bottom left does not move the centre: centerY stays 0.
        assertEquals(0f, activity.centerY, 0.01f);
        // The touch produced a new bitmap.
        assertNotSame(beforeTouch, shown(image));
    }

    @Test
    public void testing2ShowsItsLayout() {
        WaterMarkTesting2Activity activity = start(WaterMarkTesting2Activity.class,
                new Intent(app, WaterMarkTesting2Activity.class));
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The content view holds exactly one child, the inflated layout root.
        assertEquals(1, content.getChildCount());
    }
}
