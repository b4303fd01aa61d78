/*
 * Drives each photo-booth screen under Robolectric with native graphics. Every test builds its
 * activity through start. start pumps the main looper and the AsyncTasks captured in setUp until
 * none remain, then the test clicks views, feeds activity results and checks toasts, started
 * intents and bitmaps. Static state in j3_2 and MainAct is reset before each test, and every
 * controller built through start is torn down after it. The warp tests read the mesh through
 * vertex. drag and pinch build touch streams with timed looper steps between events, so layout and
 * posted work run between them.
 */
package com.privario.photo_booth;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.*;
import android.provider.MediaStore;
import android.view.*;
import android.widget.*;

import com.google.android.gms.internal.play_billing.j3_2;
import com.privario.photo_booth.privario.*;
import com.privario.photo_booth.privario.ImageSet;
import com.yalantis.ucrop.UCropActivity;

import filters.SepiaFilter;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.io.*;
import java.time.Duration;
import java.util.*;

/** PrivaRio: pick, rotate/crop, filter, warp, save, share, frame a photo. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = PrivaRioTest.RealMediaImages.class)
public class PrivaRioTest {
    /** Real getBitmap (Robolectric's gives a blank 100x100). */
    @Implements(MediaStore.Images.Media.class)
    public static class RealMediaImages {
    }

    /**
     * AsyncTask bodies queued by the overridden executor instead of run at once; runTasks drains
     * them.
     */
    private final List<Runnable> tasks = new ArrayList<>();
    /**
     * Every controller a test builds, kept so tearDown can end each activity's lifecycle.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Clears the static fields of j3_2 that tests preset and later assert on, so a value left
        // by an earlier test cannot make a later one pass.
        j3_2.a = j3_2.e = null;
        j3_2.b = j3_2.c = j3_2.d = 0;
        // savedBitmap is static as well; the share test assigns it.
        MainAct.savedBitmap = null;
        // AsyncTasks run after the first layout, as on a device.
        ShadowPausedAsyncTask.overrideExecutor(tasks::add);
    }

    @After
    public void tearDown() {
        // Runs pause, stop and destroy in that order for each controller built during the test.
        started.forEach(c -> c.pause().stop().destroy());
    }

    /** Quadrants: red, green / blue, yellow. */
    private static Bitmap quadrants(int w, int h) {
        // Each quadrant is w/2 by h/2, and an odd size gives the extra column to the right and the
        // extra row to the bottom. For example, quadrants(40, 20) is red for x < 20 and y < 10,
        // and blue for x < 20 and y >= 10.
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                b.setPixel(x, y, y < h / 2 ? (x < w / 2 ? Color.RED : Color.GREEN) : (x < w / 2 ? Color.BLUE : Color.YELLOW));
            }
        }
        return b;
    }

    private File cache(String name) {
        return new File(app.getCacheDir(), name);
    }

    private static Uri png(File f, Bitmap b) throws Exception {
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(f);
    }

    private <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup() finishes the first layout before runTasks, so the views already have sizes when
        // the queued tasks run.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        started.add(c);
        runTasks();
        return c.get();
    }

    /**
     * Loops because a task, or a message it posts, may queue more AsyncTasks. Each pass idles the
     * looper and then runs a copy of the queue; the copy is needed because running a task can add
     * to tasks while it is being iterated. A second idle then delivers what the tasks posted back.
     * The loop ends only after a pass leaves the queue empty.
     */
    private void runTasks() {
        do {
            idle();
            List<Runnable> now = new ArrayList<>(tasks);
            tasks.clear();
            now.forEach(Runnable::run);
            idle();
        } while (!tasks.isEmpty());
    }

    /**
     * Presets the static inputs before MainAct is created; the activity is built with a null
     * intent.
     */
    private MainAct startWarp(Bitmap handOn) {
        j3_2.a = handOn;
        j3_2.d = 1;
        return start(MainAct.class, null);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Activity a, int id) {
        assertTrue(a.findViewById(id).performClick());
        idle();
    }

    private static void touch(View v, int action, float x, float y) {
        // Single-pointer event with down time and event time 0 and no meta state; it is recycled
        // once dispatch returns.
        MotionEvent e = MotionEvent.obtain(0, 0, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    /** Down, move, a frame (layout), up; then a pause so a warp loop pass in flight ends. */
    private static void drag(View v, float x0, float y0, float x1, float y1) throws Exception {
        touch(v, MotionEvent.ACTION_DOWN, x0, y0);
        touch(v, MotionEvent.ACTION_MOVE, x1, y1);
        // Advancing 20 ms between move and up lets frame callbacks and delayed messages from the
        // move run before the release.
        frame();
        touch(v, MotionEvent.ACTION_UP, x1, y1);
        frame();
        Thread.sleep(30);
    }

    private static void frame() {
        // idleFor moves the main looper's clock forward 20 ms and runs every message that comes
        // due in that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    private static String toast() {
        // Returns null if no toast has been shown in the test.
        return ShadowToast.getTextOfLatestToast();
    }

    private static IntentForResult forResult(Activity a) {
        // Pops the queue of starts: successive calls return successive intents, then null.
        return shadowOf(a).getNextStartedActivityForResult();
    }

    private static Intent started(Activity a) {
        // Pops as well, so calling it twice in a row skips an intent.
        return shadowOf(a).getNextStartedActivity();
    }

    private static void assertNext(Class<?> cls, Activity a) {
        // If nothing was started, this throws NullPointerException instead of failing the
        // assertion.
        assertEquals(cls.getName(), started(a).getComponent().getClassName());
    }

    private static int resOf(Activity a, int id) {
        // Lets a test check which drawable resource a tool button shows, since selection swaps the
        // images.
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static Bitmap shown(ImageView v) {
        // Throws ClassCastException when the view shows anything other than a BitmapDrawable.
        return ((BitmapDrawable) v.getDrawable()).getBitmap();
    }

    /** Vertex (col, row) of the 91 x 121 mesh: {x, y, x0, y0}. */
    private static float[] vertex(int col, int row) {
        // The mesh is row-major with two floats per vertex; vertex(50, 60) starts at (60 * 91 +
        // 50) * 2 = 11020. originalVerts uses the same layout, so entries [2] and [3] are the
        // start position.
        int i = (row * 91 + col) * 2;
        return new float[]{MainAct.meshVerts[i], MainAct.meshVerts[i + 1], MainAct.originalVerts[i], MainAct.originalVerts[i + 1]};
    }

    // Pick source

    @Test
    public void cameraAndGalleryOpenLevel1() {
        CameraGalleryActivity act = start(CameraGalleryActivity.class, null);
        assertEquals(View.VISIBLE, act.findViewById(R.id.native_booth).getVisibility());

        click(act, R.id.btn_camera);
        IntentForResult capture = forResult(act);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // Code 100 must come back unchanged through receiveResult for the camera branch to run.
        assertEquals(100, capture.requestCode);
        Bitmap photo = quadrants(8, 8);
        // The camera result carries its bitmap under "data", which the test expects to be
        // forwarded as image_bitmap.
        shadowOf(act).receiveResult(capture.intent, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        Intent next = started(act);
        assertEquals(EditingLevel1Activity.class.getName(), next.getComponent().getClassName());
        assertEquals(photo, next.getParcelableExtra("image_bitmap"));

        click(act, R.id.btn_gallery);
        IntentForResult pick = forResult(act);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(2, pick.requestCode);
        // Nothing backs this Uri; only its string is expected to be passed on as image_uri.
        Uri uri = Uri.parse("content://media/external/images/media/7");
        shadowOf(act).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
        assertEquals(uri.toString(), started(act).getStringExtra("image_uri"));
    }

    @Test
    public void cancelledOrEmptyPicksToast() {
        shadowOf((Application) app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        CameraGalleryActivity act = start(CameraGalleryActivity.class, null);
        // Calls onActivityResult directly with a cancelled gallery pick, then a camera OK with
        // null data, then a gallery OK without a Uri.
        act.onActivityResult(2, Activity.RESULT_CANCELED, null);
        assertEquals("Action canceled", toast());
        act.onActivityResult(100, Activity.RESULT_OK, null);
        assertEquals("Action canceled", toast());
        act.onActivityResult(2, Activity.RESULT_OK, new Intent());
        assertEquals("No image selected", toast());
        // None of the three results may start a screen.
        assertNull(started(act));
    }

    // Rotate / crop

    @Test
    public void level1RotatesCropsAndHandsOn() throws Exception {
        // A 40x20 image becomes 20x40 after one rotation, and the crop arithmetic below uses that
        // size.
        Intent in = new Intent(app, EditingLevel1Activity.class).putExtra("image_uri", png(cache("in.png"), quadrants(40, 20)).toString());
        EditingLevel1Activity act = start(EditingLevel1Activity.class, in);
        assertEquals(40, act.bitmap.getWidth());

        click(act, R.id.btn_rotate);
        assertEquals(20, act.bitmap.getWidth());
        // Turning clockwise puts the old bottom-left corner at the new top-left, and that corner
        // of quadrants is blue.
        assertEquals(Color.BLUE, act.bitmap.getPixel(2, 2)); // a quarter turn clockwise
        assertEquals(R.drawable.rotate_press, resOf(act, R.id.btn_rotate));

        click(act, R.id.btn_crop);
        IntentForResult crop = forResult(act);
        assertEquals(69, crop.requestCode);
        // Runs the crop screen within the same test, using the intent act built.
        UCropActivity ucrop = start(UCropActivity.class, crop.intent);
        // The bottom-right corner dragged to mid-width keeps the left half.
        UCropActivity.CropView view = ucrop.cropView;
        // s is the scale at which the 20x40 image fits the view centred, so its on-screen right
        // and bottom edges are (width + 20s) / 2 and (height + 40s) / 2. For a 400x400 view, s =
        // 10, right = 300 and bottom = 400, and moving the corner 10s left removes 10 image
        // pixels.
        float s = Math.min(view.getWidth() / 20f, view.getHeight() / 40f);
        float right = (view.getWidth() + 20 * s) / 2, bottom = (view.getHeight() + 40 * s) / 2;
        drag(view, right, bottom, right - 10 * s, bottom);
        ucrop.cropButton.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(ucrop).getResultCode());
        Intent result = shadowOf(ucrop).getResultIntent();
        Uri out = result.getParcelableExtra("com.yalantis.ucrop.OutputUri");

        // Hands uCrop's own result intent to act, which must load the 10x40 crop, show it and
        // delete uCrop's output file.
        shadowOf(act).receiveResult(crop.intent, Activity.RESULT_OK, result);
        assertEquals(10, act.bitmap.getWidth());
        assertEquals(40, act.bitmap.getHeight());
        assertEquals(act.bitmap, shown(act.imageView));
        assertFalse(new File(out.getPath()).exists());

        click(act, R.id.btn_tick);
        String edited = started(act).getStringExtra("edited_image_uri");
        // Level 2 receives a JPEG written to edited_image.jpg in the cache dir, and the file is
        // decoded to check its width.
        assertEquals(Uri.fromFile(cache("edited_image.jpg")).toString(), edited);
        assertEquals(10, BitmapFactory.decodeFile(Uri.parse(edited).getPath()).getWidth());

        click(act, R.id.backarrow);
        assertTrue(act.isFinishing());
    }

    @Test
    public void level1WithoutImageOrFailedCropToasts() {
        // Both extras are set to test which one wins; the Uri points at no file.
        Intent missing = new Intent(app, EditingLevel1Activity.class).putExtra("image_uri", "file:///no/such.png")
                .putExtra("image_bitmap", quadrants(4, 4));
        EditingLevel1Activity act = start(EditingLevel1Activity.class, missing);
        assertEquals("Failed to load image", toast()); // image_uri wins
        assertNull(act.bitmap);
        click(act, R.id.btn_rotate);
        assertEquals("No image to rotate", toast());
        click(act, R.id.btn_crop);
        assertEquals("No image to crop", toast());
        click(act, R.id.btn_tick);
        assertEquals("No edited image to proceed", toast());
        // None of the failed actions started another screen.
        assertNull(started(act));

        // uCrop's error result (96) is toasted with its message.
        Intent crop = new Intent(app, UCropActivity.class);
        // Starting for result first lets receiveResult match the crop intent to request code 69.
        act.startActivityForResult(crop, 69);
        shadowOf(act).receiveResult(crop, 96, new Intent().putExtra("com.yalantis.ucrop.Error", new java.io.IOException("gone.jpg")));
        assertEquals("Crop failed: gone.jpg", toast());
    }

    // Filters

    @Test
    public void level2FiltersApplyToOriginalAndHandOn() throws Exception {
        Bitmap original = quadrants(16, 16);
        Intent in = new Intent(app, EditingLevel2Activity.class).putExtra("edited_image_uri", png(cache("ed.png"), original).toString());
        EditingLevel2Activity act = start(EditingLevel2Activity.class, in);
        Button sepia = act.findViewById(R.id.btn_filter5);
        sepia.performClick();
        // Compares one pixel with SepiaFilter run on the same original, so the specific filter is
        // checked, not just that something changed.
        assertEquals(new SepiaFilter().apply(original).getPixel(1, 1), act.currentBitmap.getPixel(1, 1));
        assertEquals(act.currentBitmap, shown(act.imageView));
        // The selected filter button gets button_bg and white text; after NoFilter below, it must
        // return to textview_bg and black.
        assertEquals(R.drawable.button_bg, shadowOf(sepia.getBackground()).getCreatedFromResId());
        assertEquals(Color.WHITE, sepia.getCurrentTextColor());

        click(act, R.id.btn_filter10); // NoFilter: back to the original, so filters do not stack
        assertEquals(original.getPixel(1, 1), act.currentBitmap.getPixel(1, 1));
        assertEquals(R.drawable.textview_bg, shadowOf(sepia.getBackground()).getCreatedFromResId());
        assertEquals(Color.BLACK, sepia.getCurrentTextColor());

        click(act, R.id.btn_tick);
        // After the tick, j3_2.a is expected to hold currentBitmap and j3_2.d to hold 1 (the
        // values startWarp presets) before MainAct starts.
        assertEquals(act.currentBitmap, j3_2.a);
        assertEquals(1, j3_2.d);
        assertNext(MainAct.class, act);
    }

    // Warp

    @Test
    public void warpShowsDeformsResetsAndSaves() throws Exception {
        // The 200x100 source must fill a square view of this side, so its height scales to side
        // and its width is cut around the centre. That makes the top-right pixel come from the
        // green quadrant.
        MainAct act = startWarp(quadrants(200, 100));
        int side = act.findViewById(R.id.mainwidth).getWidth();
        assertEquals(side, j3_2.a.getWidth());
        assertEquals(side, j3_2.a.getHeight());
        assertEquals(Color.GREEN, j3_2.a.getPixel(side - 1, 0)); // centre-cropped cover
        // Once loading finishes, the warp view must be the holder's first child.
        assertEquals(act.imageLoader, act.imageHolder.getChildAt(0));
        assertFalse(act.progressDialog.isShowing());

        click(act, R.id.grow);
        assertEquals("bloat tool", toast());
        assertEquals(R.drawable.bloat_slt, resOf(act, R.id.grow));
        assertEquals(R.drawable.smudge_vk, resOf(act, R.id.move));
        // Pressing 20 px left of vertex (50, 60) with grow must push that vertex right, away from
        // the touch.
        float[] before = vertex(50, 60);
        drag(act.imageLoader, before[0] - 20, before[1], before[0] - 20, before[1]);
        assertTrue(vertex(50, 60)[0] > before[0]);

        click(act, R.id.reset);
        assertEquals("Reset", toast());
        assertEquals(act.imageLoader, act.imageHolder.getChildAt(0));
        // Zero tolerance: reset must restore the mesh exactly.
        assertEquals(before[0], vertex(50, 60)[0], 0f);

        click(act, R.id.save_image);
        // The expected path is built from MainAct.timestamp, a static that the save sets.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "FunnyFacePhotoEditor/Funny-" + MainAct.timestamp + ".jpg");
        assertTrue(saved.exists());
        assertEquals(side, BitmapFactory.decodeFile(saved.getPath()).getWidth());
        IntentForResult share = forResult(act);
        // Returning OK from the share screen on code 202 must neither finish the warp screen nor
        // show a toast.
        assertEquals(202, share.requestCode);
        assertEquals(ShareActivity.class.getName(), share.intent.getComponent().getClassName());
        assertEquals(saved.getPath(), share.intent.getStringExtra("imageToShareuri"));

        int toasts = ShadowToast.shownToastCount();
        shadowOf(act).receiveResult(share.intent, Activity.RESULT_OK, null); // back from Share
        assertFalse(act.isFinishing());
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void warpKeepsEveryBorderVertexInPlace() throws Exception {
        MainAct act = startWarp(quadrants(100, 100));
        click(act, R.id.grow);
        // Columns 2 and 88 sit next to the edges of the 91-column mesh, so the brush overlaps
        // border columns 0 and 90.
        float[] left = vertex(2, 105), right = vertex(88, 105);
        drag(act.imageLoader, left[0], left[1], left[0], left[1]);
        drag(act.imageLoader, right[0], right[1], right[0], right[1]);
        // Every row of columns 0 and 90 must equal its original position exactly, even after both
        // strokes.
        for (int row = 0; row <= 120; row++) {
            for (int col : new int[]{0, 90}) {
                float[] v = vertex(col, row);
                assertEquals(v[2], v[0], 0f);
                assertEquals(v[3], v[1], 0f);
            }
        }
    }

    @Test
    public void eachToolAndRadiusDeformsItsOwnWay() throws Exception {
        MainAct act = startWarp(quadrants(100, 100));
        // The touch lands on vertex (45, 60); vertex (50, 60) is five columns to the right on the
        // same row, and each tool's effect is read there.
        float cx = vertex(45, 60)[0], cy = vertex(45, 60)[1];
        int[] tools = {R.id.grow, R.id.shrink, R.id.twirl, R.id.twirlcw};
        float[][] moved = new float[4][];
        for (int t = 0; t < 4; t++) {
            // Reset before each tool so every reading starts from an undeformed mesh.
            click(act, R.id.reset);
            click(act, tools[t]);
            drag(act.imageLoader, cx, cy, cx, cy);
            moved[t] = vertex(50, 60); // right of the touch, same row
        }
        // Reset restores the mesh, so this start position is the same for all four readings.
        float x0 = moved[0][2], y0 = moved[0][3];
        assertTrue(moved[0][0] > x0);  // grow pushes away
        assertTrue(moved[1][0] < x0);  // shrink pulls in
        assertTrue(moved[2][1] > y0);  // twirl turns one way
        assertTrue(moved[3][1] < y0);  // twirlcw the other

        // Doubling the twirlcw shift first makes the gap large; a single remove stroke must then
        // narrow it, moving the vertex back toward its original.
        drag(act.imageLoader, cx, cy, cx, cy); // twirlcw again, then erase
        float gap = Math.abs(vertex(50, 60)[1] - y0);
        click(act, R.id.remove);
        drag(act.imageLoader, cx, cy, cx, cy);
        assertTrue(Math.abs(vertex(50, 60)[1] - y0) < gap);

        click(act, R.id.reset);
        click(act, R.id.move);
        // The drag runs from 10 px up and left to the point, so move must raise both x and y.
        drag(act.imageLoader, cx - 10, cy - 10, cx, cy);
        assertTrue(vertex(50, 60)[0] > x0 && vertex(50, 60)[1] > y0); // along the drag

        // A bigger brush reaches farther: 25 columns away, the smallest barely moves it.
        float[] reach = new float[2];
        int[] radii = {R.id.radius_extra_small, R.id.radius_extra_large};
        for (int r = 0; r < 2; r++) {
            click(act, R.id.reset);
            click(act, R.id.grow);
            click(act, radii[r]);
            drag(act.imageLoader, cx, cy, cx, cy);
            // reach is the x shift of vertex (70, 60), 25 columns from the touch.
            reach[r] = vertex(70, 60)[0] - vertex(70, 60)[2];
        }
        // The last radius pressed is extra_large, which must set brushSize to 198 dp in pixels; at
        // density 1.5, that is (int) 297.0 = 297.
        assertEquals((int) (act.getResources().getDisplayMetrics().density * 198), MainAct.brushSize);
        assertEquals(R.drawable.ic_red_circle, resOf(act, R.id.radius_extra_large));
        assertTrue(reach[1] > 1f && reach[0] < 0.1f);
    }

    @Test
    public void heldTouchDeformsUntilViewGoes() throws Exception {
        MainAct act = startWarp(quadrants(100, 100));
        click(act, R.id.grow);
        var view = act.imageLoader;
        float[] v = vertex(50, 60);
        // Only DOWN is sent, with no MOVE or UP, so any change must come from a background loop
        // that keeps deforming while the finger is held.
        touch(view, MotionEvent.ACTION_DOWN, v[0] - 20, v[1]);
        // Polls up to 300 times at 10 ms, about 3 s in all, for vertex (50, 60) to move.
        for (int i = 0; i < 300 && vertex(50, 60)[0] == v[0]; i++) {
            Thread.sleep(10);
        }
        assertTrue(vertex(50, 60)[0] > v[0]); // the f_2 loop deforms, no MOVE needed

        List<Thread> loops = new ArrayList<>();
        // Collects every live thread whose current stack has a frame named dragLoop.
        Thread.getAllStackTraces().forEach((thread, stack) -> {
            if (Arrays.stream(stack).anyMatch(frame -> frame.getMethodName().equals("dragLoop"))) {
                loops.add(thread);
            }
        });
        assertFalse(loops.isEmpty());
        // After reset, dragging is still true (asserted last), so the loops must end because their
        // view was removed, not because the touch ended. join waits up to 5 s for each loop.
        click(act, R.id.reset); // the old view is removed: its loop must end, though still dragged
        for (Thread loop : loops) {
            loop.join(5000);
            assertFalse(loop.isAlive());
        }
        assertTrue(view.dragging);
    }

    @Test
    public void backDialogAndMenuLinks() {
        MainAct act = startWarp(quadrants(50, 50));
        // The first back press shows a dialog. button2 must close it and keep the activity, while
        // button1 in a second dialog finishes it.
        act.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.button2).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(act.isFinishing());
        act.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.button1).performClick();
        assertTrue(act.isFinishing());

        // Help, rate and share are all expected to use this one store link.
        String store = "https://play.google.com/store/apps/details?id=com.photowrap.plasticsurgery";
        click(act, R.id.menu_help);
        assertEquals(store, started(act).getDataString());
        assertEquals("Read Description For Help", toast());
        click(act, R.id.menu_rateUs);
        assertEquals(store, started(act).getDataString());
        click(act, R.id.menu_share);
        Intent send = started(act);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The share text may have any prefix but must end with the link.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(store));
    }

    // Share

    @Test
    public void shareSendsSavedFileThroughFileProvider() throws Exception {
        // The file is written where MainAct saves, and MainAct.savedBitmap is set to the same
        // bitmap so the preview can be compared with it.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Funny-1.png");
        png(file, MainAct.savedBitmap = quadrants(10, 10));
        Intent in = new Intent(app, ShareActivity.class).putExtra("imageToShareuri", file.getPath());
        ShareActivity act = start(ShareActivity.class, in);
        assertEquals(MainAct.savedBitmap, shown(act.mainShareImage));

        int[] ids = {R.id.ivInsta, R.id.ivTwitter, R.id.ivWhatsapp, R.id.ivFacebook};
        String[] pkgs = {"com.instagram.android", "com.twitter.android", "com.whatsapp", "com.facebook.katana"};
        Intent send = null;
        // Each app button must start a send intent aimed at its package; send keeps the last one
        // for the checks below.
        for (int i = 0; i < 4; i++) {
            click(act, ids[i]);
            send = started(act);
            assertEquals(pkgs[i], send.getPackage());
        }
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        // The stream must be a FileProvider content Uri that resolves back to the 10x10 PNG.
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.privario.photo_booth.provider", stream.getAuthority());
        try (InputStream s = act.getContentResolver().openInputStream(stream)) {
            assertEquals(10, BitmapFactory.decodeStream(s).getWidth());
        }
        click(act, R.id.ivMore);
        assertEquals("Share Image using", started(act).getStringExtra(Intent.EXTRA_TITLE));

        // With activity checks on, a start that no installed activity can handle throws, and the
        // screen must catch it and toast.
        shadowOf(act.getApplication()).checkActivities(true); // none installed
        click(act, R.id.ivWhatsapp);
        assertEquals("WhatsApp is not installed", toast());
        click(act, R.id.ivInsta);
        assertEquals("Instagram is not installed", toast());

        click(act, R.id.icHome);
        // Home and back must both finish with RESULT_OK, which the warp test feeds back on code
        // 202.
        assertEquals(Activity.RESULT_OK, shadowOf(act).getResultCode());
        assertTrue(act.isFinishing());
        ShareActivity back = start(ShareActivity.class, in);
        back.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(back).getResultCode());
    }

    // Frame the picked photo

    private ImageSet startImageSet(Bitmap photo) {
        // Presets the static inputs, then starts ImageSet with no intent.
        j3_2.e = photo;
        j3_2.b = 300; // MainAct's holder: 200 wide, 300 high
        j3_2.c = 200;
        return start(ImageSet.class, null);
    }

    @Test
    public void pickGalleryFramesPhotoForWarp() throws Exception {
        MainAct warp = startWarp(quadrants(50, 50));
        click(warp, R.id.pick_gallery);
        IntentForResult pick = forResult(warp);
        assertEquals(101, pick.requestCode);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(warp).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(png(cache("pick.png"), quadrants(120, 60))));
        // The picked 120x60 image must reach j3_2.e at full width.
        assertEquals(120, j3_2.e.getWidth());
        assertNext(ImageSet.class, warp);
        // Picking finishes the warp screen, so Done below must start a fresh MainAct.
        assertTrue(warp.isFinishing());

        // Started by hand, because Robolectric does not launch the intent that assertNext saw.
        ImageSet set = startImageSet(j3_2.e);
        int w = set.mainLayout.getWidth();
        // The frame starts at half the layout's width with a 2:3 ratio; a 400 px layout gives 200
        // by 300.
        assertEquals(w / 2, set.leftLayout.getWidth());
        assertEquals((int) (w / 2 * 1.5f), set.leftLayout.getHeight());

        // Drag by the body, resize by the handle, zoom with two fingers.
        int left = set.frameParams.leftMargin;
        // A body drag of (30, 10) must move the left margin by 30; a handle drag of (40, 20) must
        // widen the frame by 30.
        drag(set.pictureView, 100, 100, 130, 110);
        assertEquals(left + 30, set.frameParams.leftMargin);
        drag(set.handlerView, 100, 100, 140, 120);
        assertEquals(w / 2 + 30, set.leftLayout.getWidth());

        // The spread takes the fingers from 200 to 500 px apart, and the x scale of the image
        // matrix must grow by more than 20%.
        float base = scaleOf(set.photoView);
        pinch(set.photoView);
        assertTrue(scaleOf(set.photoView) > base * 1.2f);

        click(set, R.id.doneBtn);
        // Done crops to the frame's width, then j3_2.a must be 200 by 300, the c by b values
        // preset in startImageSet.
        assertEquals(set.leftLayout.getWidth(), ImageSet.sharedBitmap.getWidth());
        assertEquals(200, j3_2.a.getWidth());
        assertEquals(300, j3_2.a.getHeight());
        assertEquals(1, j3_2.d);
        assertNext(MainAct.class, set);
        assertTrue(set.isFinishing());
    }

    @Test
    public void pickedContentPhotoIsTurnedUprightByItsExif() throws Exception {
        File jpg = cache("turned.jpg");
        try (FileOutputStream out = new FileOutputStream(jpg)) {
            quadrants(120, 60).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        android.media.ExifInterface exif = new android.media.ExifInterface(jpg.getPath());
        exif.setAttribute(android.media.ExifInterface.TAG_ORIENTATION, "6"); // rotate 90
        exif.saveAttributes();
        byte[] bytes = java.nio.file.Files.readAllBytes(jpg.toPath());
        Uri uri = Uri.parse("content://media/external/images/media/8");
        // Each open gets a fresh stream over the same bytes, so the content Uri can be read more
        // than once.
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(bytes));

        MainAct warp = startWarp(quadrants(50, 50));
        click(warp, R.id.pick_gallery);
        shadowOf(warp).receiveResult(forResult(warp).intent, Activity.RESULT_OK, new Intent().setData(uri));
        // Orientation 6 turns the 120x60 image a quarter turn, so it must arrive 60 wide and 120
        // tall.
        assertEquals(60, j3_2.e.getWidth());
        assertEquals(120, j3_2.e.getHeight());
    }

    private static float scaleOf(ImageView v) {
        float[] m = new float[9];
        v.getImageMatrix().getValues(m);
        // The x scale of the view's current image matrix, used as its zoom level.
        return m[Matrix.MSCALE_X];
    }

    /** Two fingers spread 200 to 500 px apart (over the minimum scaling span). */
    private static void pinch(View v) {
        // Pointer ids 0 and 1; the first keeps the default id 0.
        MotionEvent.PointerProperties[] props = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        props[1].id = 1;
        // The first finger goes down alone at x 60, which is 160 - 100, where the loop's first
        // step also places it.
        touch(v, MotionEvent.ACTION_DOWN, 60, 150);
        // For d = 100, 150, 200, 250, the fingers sit at 160 - d and 160 + d on y = 150, giving
        // spans of 200, 300, 400 and 500. The first step is the second pointer's down, and the
        // rest are moves.
        for (int d = 100; d <= 250; d += 50) {
            MotionEvent.PointerCoords[] c = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
            c[0].x = 160 - d;
            c[1].x = 160 + d;
            c[0].y = c[1].y = 150;
            int action = d == 100 ? MotionEvent.ACTION_POINTER_2_DOWN : MotionEvent.ACTION_MOVE;
            // Event time d rises with each step, so successive events are ordered in time.
            v.dispatchTouchEvent(MotionEvent.obtain(0, d, action, 2, props, c, 0, 0, 1, 1, 0, 0, 0, 0));
        }
    }

    @Test
    public void frameResizesInPlaceAndStaysInPhoto() throws Exception {
        ImageSet set = startImageSet(quadrants(100, 100));
        int left = set.frameParams.leftMargin, top = set.frameParams.topMargin;
        // The frame starts away from the left edge, so a jump to x 0 on resize would be caught.
        assertTrue(left > 0);
        drag(set.handlerView, 100, 100, 110, 110); // resize first: must not jump to (0,0)
        assertEquals(left, set.leftLayout.getLeft());
        assertEquals(top, set.leftLayout.getTop());
        // A drag far up-left may shrink the frame only to 100 px wide.
        drag(set.handlerView, 100, 100, -1000, -1000); // never below the minimum size
        assertEquals(100, set.leftLayout.getWidth());

        // Drags far past an edge must clamp the margins: to photo width minus frame width on the
        // right, and to 0, 0 at the top left.
        drag(set.pictureView, 0, 0, 5000, 10); // far right: clamped to the photo's edge
        assertEquals(set.photoView.getWidth() - set.leftLayout.getWidth(), set.frameParams.leftMargin);
        drag(set.pictureView, 0, 0, -5000, -5000);
        assertEquals(0, set.frameParams.leftMargin);
        assertEquals(0, set.frameParams.topMargin);
    }

    // Screens nothing starts

    @Test
    public void orphanScreensStillWork() {
        EditingLevel3Activity level3 = start(EditingLevel3Activity.class, null);
        // Only checks that the screen inflates exactly one root view into content.
        assertEquals(1, ((android.view.ViewGroup) level3.findViewById(android.R.id.content)).getChildCount());
    }

    @Test
    public void olderImageSetKeepsOneStickerThatResizesInPlaceAndCropsWhereItIs() throws Exception {
        j3_2.e = quadrants(120, 60);
        j3_2.b = 300;
        j3_2.c = 200;
        // Built directly rather than through start, so its queued tasks wait until runTasks below.
        ActivityController<com.privario.photo_booth.ImageSet> c = Robolectric.buildActivity(com.privario.photo_booth.ImageSet.class).setup();
        started.add(c);
        com.privario.photo_booth.ImageSet old = c.get();
        click(old, R.id.doneBtn); // no sticker yet: Done waits for it
        assertFalse(old.isFinishing());
        runTasks();
        c.pause().stop().restart().resume(); // back to the screen: still one sticker
        runTasks();
        assertEquals(1, old.frameLayout.getChildCount());

        View sticker = old.frameLayout.getChildAt(0);
        int left = sticker.getLeft(), top = sticker.getTop(), width = sticker.getWidth();
        // A handle drag of (20, 20) must widen the sticker by 20 while its top-left stays put.
        drag(old.handlerView, 100, 100, 120, 120); // resize first: grows by 20 where it stands
        assertEquals(left, sticker.getLeft());
        assertEquals(top, sticker.getTop());
        assertEquals(width + 20, sticker.getWidth());

        // A 5000 px drag down must stop with the sticker's bottom on the photo's height.
        drag(old.pictureView, 10, 10, 10, 5000); // down to the photo's bottom edge
        assertEquals(old.photoView.getHeight(), sticker.getBottom());
        click(old, R.id.doneBtn);
        // Done must store a crop exactly the sticker's size in the static croppedSticker.
        assertEquals(sticker.getWidth(), com.privario.photo_booth.ImageSet.croppedSticker.getWidth());
        assertEquals(sticker.getHeight(), com.privario.photo_booth.ImageSet.croppedSticker.getHeight());
        assertTrue(old.isFinishing());
    }

    @Test
    public void olderImageSetFramesPickedPhotoForWarp() throws Exception {
        MainAct warp = startWarp(quadrants(50, 50));
        click(warp, R.id.pick_gallery);
        IntentForResult pick = forResult(warp);
        shadowOf(warp).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(png(cache("old.png"), quadrants(120, 60))));
        // After the pick, j3_2.e holds the photo, and the older ImageSet must show that bitmap in
        // iv_photo.
        com.privario.photo_booth.ImageSet old = start(com.privario.photo_booth.ImageSet.class, null);
        assertEquals(j3_2.e, shown((ImageView) old.findViewById(R.id.iv_photo)));

        click(old, R.id.doneBtn);
        Bitmap framed = j3_2.a;
        // The framed result must match the laid-out size of the warp screen's holder.
        assertEquals(warp.imageHolder.getWidth(), framed.getWidth());
        assertEquals(warp.imageHolder.getHeight(), framed.getHeight());
        assertNext(MainAct.class, old);
        assertTrue(old.isFinishing());
        // A new MainAct started with no intent must show that same bitmap in its first holder
        // child.
        MainAct next = start(MainAct.class, null);
        assertEquals(framed, next.currentBitmap);
        assertEquals(next.imageLoader, next.imageHolder.getChildAt(0));
        // The crop is the photo under the sticker, centred on it: the top left quarter is red.
        int x = framed.getWidth() / 4, y = framed.getHeight() / 4;
        assertEquals(Color.RED, framed.getPixel(x, y));
        assertEquals(framed.getPixel(x, y), j3_2.a.getPixel(x, y));
    }
}
