/*
 * Robolectric tests that open EditImageActivity on a two-colour photo and then drive it only
 * through its own views: tool rows, sheet dialogs, raw touch events and the undo and redo buttons.
 * Helpers build MotionEvents for one or two fingers that share a down time, and idle the main
 * looper after each step so that posted work runs. They also render views into new bitmaps whose
 * untouched pixels stay transparent, so alpha tells drawn pixels from blank ones. Each test builds
 * its own activity through open, and tearDown destroys it.
 */
package com.privario.photo_booth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.privario.photo_booth.frames.EditImageActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.listeners.EditorState;
import photoeditor.PhotoEditorImpl;

/**
 * The editor core through EditImageActivity: drawing, eraser, filters, overlays, undo/redo and
 * the rotate/zoom controls. Real pixels, so strokes are really drawn.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorCoreTest {
    /**
     * These are positions in rvTools, counted from 0, in the order ToolsAdapter adds the tools.
     * Each tool's ToolModel toolType is one higher.
     */
    private static final int SHAPE = 0;
    private static final int TEXT = 1;
    private static final int ERASER = 2;
    private static final int FILTER = 3;
    private static final int EMOJI = 4;
    /**
     * These are rows of rvFilterView, not tool rows. The filter list has 24 rows;
     * filterRowsApplyTheirEffectsToThePhotoPixels checks that row 11 inverts the colours and row
     * 21 mirrors the photo.
     */
    private static final int NEGATIVE = 11;
    private static final int FLIP_HORIZONTAL = 21;

    /**
     * Set by open. It stays null when a test fails before opening, and tearDown allows for that.
     */
    private ActivityController<EditImageActivity> controller;
    private EditImageActivity activity;

    @After
    public void tearDown() {
        // Runs the rest of the lifecycle so that each test's activity is gone before the next test
        // builds one.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /** Opens the editor on the frame, as the frame screen does, with a red-left/blue-right photo. */
    private PhotoEditorView open(boolean pinchText) {
        // PINCH_TEXT_SCALABLE decides whether text overlays follow two-finger scaling and
        // rotation. With open(false), a pinch leaves the text at scale 1 and rotation 0.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditImageActivity.class)
                .putExtra("selectedFrame", R.drawable.frame3).putExtra("PINCH_TEXT_SCALABLE", pinchText);
        controller = Robolectric.buildActivity(EditImageActivity.class, intent).setup();
        activity = controller.get();
        // Columns 0 to 99 are red and columns 100 to 199 are blue, so one pixel on each side tells
        // a mirrored or inverted photo apart.
        Bitmap photo = Bitmap.createBitmap(200, 160, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        for (int x = 100; x < 200; x++) {
            for (int y = 0; y < 160; y++) {
                photo.setPixel(x, y, Color.BLUE);
            }
        }
        // The photo is set after setup, so idle lets any work posted in response run before the
        // test reads the views.
        activity.photoEditorView.getSource().setImageBitmap(photo);
        idle();
        return activity.photoEditorView;
    }

    private static void idle() {
        // Robolectric's main looper is paused, so clicks that post work take effect only when the
        // queued tasks are run here.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private PhotoEditorImpl editor() {
        return (PhotoEditorImpl) activity.getPhotoEditor();
    }

    private void tool(int row) {
        // Clicks the row view itself. ToolViewHolder passes the click through
        // EditToolClickListener, which opens the tool and, for sheet tools, its dialog.
        activity.rvTools.getChildAt(row).performClick();
        idle();
    }

    private static View child(Dialog dialog, int listId, int row) {
        // Idles first so that the dialog's list has laid out its rows; otherwise getChildAt can
        // return null.
        idle();
        return ((ViewGroup) dialog.findViewById(listId)).getChildAt(row);
    }

    private static MotionEvent event(long down, int action, float... xy) {
        // xy holds one x,y pair per finger. Pointer i gets id i, so the same finger keeps its id
        // from event to event.
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        // Every event of a gesture gets the down time passed in. The remaining arguments set meta
        // state, buttons, device, edge flags, source and flags to zero, and both precisions to 1.
        return MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /**
     * The bits above ACTION_POINTER_INDEX_SHIFT carry the pointer index, so these actions say that
     * the finger at index 1 went down or up; the bare ACTION_POINTER_DOWN would mean index 0.
     */
    private static final int SECOND_DOWN = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
    private static final int SECOND_UP = MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);

    private static void drag(View view, float x0, float y0, float x1, float y1) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(event(down, MotionEvent.ACTION_DOWN, x0, y0));
        // Moves half way first and then to the end point. The UP repeats the last point, so it
        // adds no further movement.
        view.dispatchTouchEvent(event(down, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2));
        view.dispatchTouchEvent(event(down, MotionEvent.ACTION_MOVE, x1, y1));
        view.dispatchTouchEvent(event(down, MotionEvent.ACTION_UP, x1, y1));
    }

    /** Two fingers: from (x0,y0)+(x1,y1) the second moves to (x2,y2). */
    private static void pinch(View view, float x0, float y0, float x1, float y1, float x2, float y2) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(event(down, MotionEvent.ACTION_DOWN, x0, y0));
        // The first finger stays at (x0,y0) throughout. Only the second finger moves, and it lifts
        // before the first one does.
        view.dispatchTouchEvent(event(down, SECOND_DOWN, x0, y0, x1, y1));
        view.dispatchTouchEvent(event(down, MotionEvent.ACTION_MOVE, x0, y0, x2, y2));
        view.dispatchTouchEvent(event(down, SECOND_UP, x0, y0, x2, y2));
        view.dispatchTouchEvent(event(down, MotionEvent.ACTION_UP, x0, y0));
    }

    private static void longPress(View view) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(event(down, MotionEvent.ACTION_DOWN, 40, 40));
        // Moves the looper clock past the tap and long-press timeouts, plus 50 ms of slack, so the
        // view's delayed long-press callback fires while the finger is still down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(
                ViewConfiguration.getLongPressTimeout() + ViewConfiguration.getTapTimeout() + 50));
        view.dispatchTouchEvent(event(down, MotionEvent.ACTION_UP, 40, 40));
    }

    private static Bitmap render(View view) {
        // The bitmap has the photo's 200 x 160 size. A new ARGB_8888 bitmap starts fully
        // transparent, so alpha 0 means the view painted nothing at that pixel.
        Bitmap bitmap = Bitmap.createBitmap(200, 160, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static int filtered(PhotoEditorView editorView, int x, int y) {
        // Reads the bitmap that filterView shows. It is only a BitmapDrawable once a filter has
        // run, so calling this earlier fails.
        return ((BitmapDrawable) editorView.filterView.getDrawable()).getBitmap().getPixel(x, y);
    }

    /** Opens the editor and draws a black brush stroke across it at y = 50. */
    private PhotoEditorView openWithStroke() {
        // BRUSH is the default shape, so choosing the shape tool and dragging draws a horizontal
        // black stroke from x 10 to x 190 at y 50.
        PhotoEditorView editorView = open(true);
        tool(SHAPE);
        drag(editorView.drawingView, 10, 50, 190, 50);
        return editorView;
    }

    /** Adds an emoji through the emoji sheet and returns its overlay. */
    private View addEmoji(PhotoEditorView editorView) {
        tool(EMOJI);
        // The grid's first row holds the first emoji.
        ((ViewGroup) child(ShadowDialog.getLatestDialog(), R.id.rvEmoji, 0)).getChildAt(0).performClick();
        idle();
        // The new overlay is taken as the editor's last child, because adding an overlay appends
        // it.
        return editorView.getChildAt(editorView.getChildCount() - 1);
    }

    @Test
    public void shapeSheetSetsColourSizeOpacityAndTypeOfStrokesDrawnByTouch() {
        PhotoEditorView editorView = open(true);
        tool(SHAPE);
        // Choosing the shape tool shows its label and makes drawingView visible before the sheet
        // is used.
        assertEquals(activity.getString(R.string.label_shape), activity.currentToolText.getText().toString());
        assertEquals(View.VISIBLE, editorView.drawingView.getVisibility());
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((SeekBar) sheet.findViewById(R.id.shapeSize)).setProgress(30);
        ((SeekBar) sheet.findViewById(R.id.shapeOpacity)).setProgress(128);
        // Size 30 and opacity 128 are set through the sheet's seek bars above. The rectangle radio
        // button and the first colour swatch follow.
        sheet.findViewById(R.id.rectRadioButton).performClick();
        child(sheet, R.id.shapeColors, 0).performClick();
        idle();
        // This is the first swatch's colour. The edge pixel is blended, so the colour channels are
        // compared within 3 and alpha within 2.
        int blue = activity.getColor(R.color.blue_color_picker);

        drag(editorView.drawingView, 20, 20, 120, 120);
        Bitmap drawn = render(editorView.drawingView);
        // A rectangle from (20,20) to (120,120) has its left edge at x 20, so (20,70) lies on that
        // edge half way down.
        int edge = drawn.getPixel(20, 70);
        assertEquals(Color.red(blue), Color.red(edge), 3);
        assertEquals(Color.green(blue), Color.green(edge), 3);
        assertEquals(Color.blue(blue), Color.blue(edge), 3);
        assertEquals(128, Color.alpha(edge), 2);
        // 30 px wide: 14 px inside the edge is painted, 25 px is not, nor is the middle.
        assertTrue(Color.alpha(drawn.getPixel(34, 70)) > 100);
        assertEquals(0, Color.alpha(drawn.getPixel(45, 70)));
        assertEquals(0, Color.alpha(drawn.getPixel(70, 70)));

        // A line through the same corners paints the middle instead.
        sheet.findViewById(R.id.lineRadioButton).performClick();
        drag(editorView.drawingView, 20, 20, 120, 120);
        assertTrue(Color.alpha(render(editorView.drawingView).getPixel(70, 70)) > 100);
        // One rectangle and one line: each finished stroke counts as one added view.
        assertEquals(2, editor().viewState.addedViewsCount());
    }

    @Test
    public void eraserClearsStrokesItCrossesOnly() {
        PhotoEditorView editorView = openWithStroke();
        tool(ERASER);
        // A vertical erase at x 100 crosses the y 50 stroke exactly once.
        drag(editorView.drawingView, 100, 0, 100, 120);
        Bitmap drawn = render(editorView.drawingView);
        // (30,50) lies on the stroke but far from x 100, so it keeps its opaque black.
        assertEquals(0, Color.alpha(drawn.getPixel(100, 50)));
        assertEquals(255, Color.alpha(drawn.getPixel(30, 50)));
        assertEquals(Color.BLACK, drawn.getPixel(30, 50));
    }

    @Test
    public void filterRowsApplyTheirEffectsToThePhotoPixels() {
        PhotoEditorView editorView = open(true);
        // filterView stays hidden until a filter row is chosen.
        assertEquals(View.GONE, editorView.filterView.getVisibility());
        tool(FILTER);
        assertEquals(activity.getString(R.string.label_filter), activity.currentToolText.getText().toString());
        // There are 24 filter rows; row 14 is labelled SEPIA and shows a preview image.
        assertEquals(24, activity.rvFilterView.getChildCount());
        View sepia = activity.rvFilterView.getChildAt(14);
        assertEquals("SEPIA", ((TextView) sepia.findViewById(R.id.txtFilterName)).getText().toString());
        assertNotNull(((android.widget.ImageView) sepia.findViewById(R.id.imgFilterView)).getDrawable());
        activity.rvFilterView.getChildAt(NEGATIVE).performClick();
        assertEquals(View.VISIBLE, editorView.filterView.getVisibility());
        // Inverting red (255,0,0) gives cyan (0,255,255) on the left half, and inverting blue
        // gives yellow on the right half.
        assertEquals(Color.CYAN, filtered(editorView, 10, 10));
        assertEquals(Color.YELLOW, filtered(editorView, 150, 10));

        activity.rvFilterView.getChildAt(FLIP_HORIZONTAL).performClick();
        // Mirroring after inverting shows plain blue on the left, so each row is applied to the
        // source photo and not on top of the previous filter.
        assertEquals(Color.BLUE, filtered(editorView, 10, 10));
        assertEquals(Color.RED, filtered(editorView, 190, 10));

        // On a gradient photo every row but the first (none) changes the pixels.
        Bitmap gradient = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 40; x++) {
            for (int y = 0; y < 30; y++) {
                // Channel values reach at most 39*6 = 234 and 29*8 = 232. No pixel is clipped, and
                // the many distinct colours give every real filter something to change.
                gradient.setPixel(x, y, Color.rgb(x * 6, y * 8, 128));
            }
        }
        editorView.getSource().setImageBitmap(gradient);
        for (int row = 0; row < 24; row++) {
            activity.rvFilterView.getChildAt(row).performClick();
            Bitmap out = ((BitmapDrawable) editorView.filterView.getDrawable()).getBitmap();
            assertEquals(40, out.getWidth());
            assertEquals(30, out.getHeight());
            // Every filter keeps the 40 x 30 size, and only row 0 returns a bitmap equal to its
            // input.
            assertEquals("row " + row, row == 0, out.sameAs(gradient));
        }
    }

    @Test
    public void newPhotoStartsUnfiltered() {
        PhotoEditorView editorView = open(true);
        tool(FILTER);
        activity.rvFilterView.getChildAt(NEGATIVE).performClick();
        Bitmap green = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        green.eraseColor(Color.GREEN);
        // Replacing the source after a filter must show the new photo unfiltered: green stays
        // green although the negative was active.
        editorView.getSource().setImageBitmap(green);
        assertEquals(Color.GREEN, filtered(editorView, 5, 5));
    }

    @Test
    public void overlayMovesScalesRotatesByTouchAndCloseRemovesIt() {
        PhotoEditorView editorView = open(true);
        View overlay = addEmoji(editorView);
        assertTrue(overlay.findViewById(R.id.tvPhotoEditorText) instanceof TextView);
        EditorState viewState = editor().viewState;
        // One emoji counts as one added view.
        assertEquals(1, viewState.addedViewsCount());

        // Touches reach the overlay through the editor, in the editor's coordinates.
        float x = overlay.getLeft() + overlay.getWidth() / 2f;
        float y = overlay.getTop() + overlay.getHeight() / 2f;
        // A drag of (30,40) from the overlay's centre, sent to the editor, shows up one to one in
        // the overlay's translation.
        drag(editorView, x, y, x + 30, y + 40);
        assertEquals(30, overlay.getTranslationX(), 0.01);
        assertEquals(40, overlay.getTranslationY(), 0.01);

        // In six steps the second finger goes from 50 px right of the first to 100 px below it,
        // then holds still.
        x += 30;
        // The two fingers start from where the drag left the overlay's centre.
        y += 40;
        long down = SystemClock.uptimeMillis();
        editorView.dispatchTouchEvent(event(down, MotionEvent.ACTION_DOWN, x, y));
        editorView.dispatchTouchEvent(event(down, SECOND_DOWN, x, y, x + 50, y));
        // Step k turns the second finger by 15k degrees and spreads it to 50 + 50k/6 px. Step 7
        // repeats step 6, so the spacing ends doubled, from 50 to 100 px, and the angle ends at 90
        // degrees.
        for (int step = 1; step <= 7; step++) {
            double turn = Math.toRadians(15 * Math.min(step, 6));
            float spacing = 50 + 50 * Math.min(step, 6) / 6f;
            editorView.dispatchTouchEvent(event(down, MotionEvent.ACTION_MOVE, x, y,
                    x + spacing * (float) Math.cos(turn), y + spacing * (float) Math.sin(turn)));
        }
        // Scale follows the spacing ratio 100/50 = 2, and rotation follows the 90-degree turn.
        assertEquals(2, overlay.getScaleX(), 0.01);
        assertEquals(2, overlay.getScaleY(), 0.01);
        assertEquals(90, overlay.getRotation(), 0.01);
        editorView.dispatchTouchEvent(event(down, SECOND_UP, x, y, x, y + 100));
        editorView.dispatchTouchEvent(event(down, MotionEvent.ACTION_UP, x, y));
        // Lifting both fingers leaves the earlier translation as it was.
        assertEquals(30, overlay.getTranslationX(), 0.01);

        View close = overlay.findViewById(R.id.imgPhotoEditorClose);
        close.performClick();
        // Close takes the view out of the editor, and its action moves from the added list to the
        // redo list.
        assertEquals(-1, editorView.indexOfChild(overlay));
        assertEquals(0, viewState.addedViewsCount());
        assertEquals(1, viewState.redoViewsCount());
        // A second tap on the removed overlay changes nothing.
        close.performClick();
        // A repeated tap on close must not add a second redo entry.
        assertEquals(1, viewState.redoViewsCount());
    }

    @Test
    public void tapSelectsOneOverlayAtATimeAndLongPressEditsOnlyText() {
        PhotoEditorView editorView = open(true);
        View first = addEmoji(editorView);
        View second = addEmoji(editorView);
        // The newest overlay is the selected one, so only its close button shows.
        assertEquals(View.GONE, first.findViewById(R.id.imgPhotoEditorClose).getVisibility());
        assertEquals(View.VISIBLE, second.findViewById(R.id.imgPhotoEditorClose).getVisibility());
        long down = SystemClock.uptimeMillis();
        // A down and an up at the same point make a tap, which moves the selection to the first
        // overlay.
        first.dispatchTouchEvent(event(down, MotionEvent.ACTION_DOWN, 40, 40));
        first.dispatchTouchEvent(event(down, MotionEvent.ACTION_UP, 40, 40));
        assertEquals(View.VISIBLE, first.findViewById(R.id.imgPhotoEditorClose).getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.imgPhotoEditorClose).getVisibility());
        // The selected overlay's frmBorder gets a background, which the unselected overlay does
        // not show.
        assertNotNull(first.findViewById(R.id.frmBorder).getBackground());
        // An emoji is not text: a long press opens no editor.
        Dialog latest = ShadowDialog.getLatestDialog();
        longPress(first);
        // No dialog was added: the latest dialog is still the one from before the long press.
        assertSame(latest, ShadowDialog.getLatestDialog());
    }

    @Test
    public void longPressEditsTextAndUnscalableTextOnlyMoves() {
        // open(false) makes text overlays ignore pinch scaling and rotation.
        PhotoEditorView editorView = open(false);
        tool(TEXT);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.add_text_edit_text)).setText("Hello");
        // Done adds the text as a new overlay, which becomes the editor's last child.
        dialog.findViewById(R.id.add_text_done_tv).performClick();
        idle();
        View overlay = editorView.getChildAt(editorView.getChildCount() - 1);
        TextView text = overlay.findViewById(R.id.tvPhotoEditorText);

        // The second finger moves from 100 px right of the first to 200 px below it. That would
        // double and turn a scalable overlay, but this one keeps scale 1 and rotation 0.
        pinch(overlay, 40, 40, 140, 40, 40, 240);
        assertEquals(1, overlay.getScaleX(), 0.01);
        assertEquals(0, overlay.getRotation(), 0.01);

        longPress(overlay);
        Dialog edit = ShadowDialog.getLatestDialog();
        EditText field = edit.findViewById(R.id.add_text_edit_text);
        assertEquals("Hello", field.getText().toString());
        field.setText("Bye");
        // Picks row 4 of the colour picker; the test expects its colour to be red_color_picker.
        child(edit, R.id.add_text_color_picker_recycler_view, 4).performClick();
        edit.findViewById(R.id.add_text_done_tv).performClick();
        assertEquals("Bye", text.getText().toString());
        assertEquals(activity.getColor(R.color.red_color_picker), text.getCurrentTextColor());
        // Editing changes the existing overlay in place, so there is still only one added view.
        assertEquals(1, editor().viewState.addedViewsCount());
    }

    @Test
    public void undoAndRedoTakeBackAndRestoreOverlaysAndStrokesInOrder() {
        PhotoEditorView editorView = openWithStroke();
        View overlay = addEmoji(editorView);
        View undo = activity.findViewById(R.id.imgUndo);
        View redo = activity.findViewById(R.id.imgRedo);

        // Undo takes back the newest action first. The emoji goes, and the stroke at (30,50)
        // stays.
        undo.performClick();
        assertEquals(-1, editorView.indexOfChild(overlay));
        assertEquals(255, Color.alpha(render(editorView.drawingView).getPixel(30, 50)));
        undo.performClick();
        assertEquals(0, Color.alpha(render(editorView.drawingView).getPixel(30, 50)));
        // A third undo finds nothing left to take back; the redo list holds the two undone
        // actions.
        undo.performClick();
        assertEquals(2, editor().viewState.redoViewsCount());

        // Redo restores in the reverse order of undo: the stroke comes back first, then the emoji.
        redo.performClick();
        assertEquals(255, Color.alpha(render(editorView.drawingView).getPixel(30, 50)));
        redo.performClick();
        assertTrue(editorView.indexOfChild(overlay) >= 0);
        // After both redos, both actions are back in the added list and the redo list is empty.
        assertEquals(2, editor().viewState.addedViewsCount());
        assertEquals(0, editor().viewState.redoViewsCount());
    }

    @Test
    public void newActionDropsWhatCouldBeRedoneAndDisabledDrawingIgnoresTouch() {
        PhotoEditorView editorView = openWithStroke();
        activity.findViewById(R.id.imgUndo).performClick();
        // Drawing a new stroke after an undo empties the redo list, so the undone stroke cannot
        // return.
        drag(editorView.drawingView, 10, 100, 190, 100);
        assertEquals(0, editor().viewState.redoViewsCount());
        // Redo now does nothing. y 50 stays clear, and only the new stroke at y 100 is drawn.
        activity.findViewById(R.id.imgRedo).performClick();
        Bitmap drawn = render(editorView.drawingView);
        assertEquals(0, Color.alpha(drawn.getPixel(30, 50)));
        assertEquals(255, Color.alpha(drawn.getPixel(30, 100)));

        // An emoji turns drawing off: further touches draw nothing.
        addEmoji(editorView);
        // With drawing turned off, drawingView.onTouchEvent returns false for a down, so it takes
        // no gesture.
        assertFalse(editorView.drawingView.onTouchEvent(event(SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 30, 140)));
        // Two added views: the second stroke and the emoji.
        assertEquals(2, editor().viewState.addedViewsCount());
    }

    @Test
    public void seekBarsAndPinchRotateAndZoomTheEditor() {
        PhotoEditorView editorView = open(true);
        ((SeekBar) activity.findViewById(R.id.seekBarRotate)).setProgress(90);
        // Rotate progress maps straight to degrees.
        assertEquals(90, editorView.getRotation(), 0.01);
        SeekBar zoom = activity.findViewById(R.id.seekBarZoom);
        // Zoom progress 150 gives scale 1.5, that is progress / 100.
        zoom.setProgress(150);
        assertEquals(1.5, editorView.getScaleX(), 0.01);
        // Progress 5 leaves the scale at 1.5 instead of setting 0.05.
        zoom.setProgress(5);
        assertEquals(1.5, editorView.getScaleY(), 0.01);

        // Fingers 100 px apart spread to 200 px: twice the size about their midpoint (70, 20).
        pinch(editorView, 20, 20, 120, 20, 220, 20);
        // The spacing goes from 100 to 200, so the scale doubles. The asserted translation of
        // (-70,-20) is -(2 - 1) times the midpoint (70,20).
        assertEquals(2, editorView.getScaleX(), 0.01);
        assertEquals(-70, editorView.getTranslationX(), 0.01);
        assertEquals(-20, editorView.getTranslationY(), 0.01);
        long down = SystemClock.uptimeMillis();
        editorView.dispatchTouchEvent(event(down, MotionEvent.ACTION_DOWN, 20, 20));
        // A one-finger drag of (30,40) pans the zoomed editor by the same amount: -70 + 30 = -40
        // and -20 + 40 = 20.
        editorView.dispatchTouchEvent(event(down, MotionEvent.ACTION_MOVE, 50, 60));
        editorView.dispatchTouchEvent(event(down, MotionEvent.ACTION_UP, 50, 60));
        assertEquals(-40, editorView.getTranslationX(), 0.01);
        assertEquals(20, editorView.getTranslationY(), 0.01);

        // Through the window the zoomed view follows the finger: 30 px right in three moves.
        Rect visible = new Rect();
        // Uses the centre of the on-screen area of the rotated, zoomed view, so touches sent
        // through the window land on it.
        editorView.getGlobalVisibleRect(visible);
        float x = visible.centerX(), y = visible.centerY();
        View window = activity.getWindow().getDecorView();
        down = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(event(down, MotionEvent.ACTION_DOWN, x, y));
        for (int step = 1; step <= 3; step++) {
            window.dispatchTouchEvent(event(down, MotionEvent.ACTION_MOVE, x + 10 * step, y));
        }
        window.dispatchTouchEvent(event(down, MotionEvent.ACTION_UP, x + 30, y));
        // 30 px to the right in window coordinates adds 30 to translationX, taking it from -40 to
        // -10, and leaves Y at 20.
        assertEquals(-10, editorView.getTranslationX(), 0.01);
        assertEquals(20, editorView.getTranslationY(), 0.01);
    }
}
