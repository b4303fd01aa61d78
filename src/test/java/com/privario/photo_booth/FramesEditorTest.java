/*
 * Robolectric tests drive the frame picker and the image editor through real clicks, then check
 * what was started, shown or written. Each test builds one activity through frames() or editor(),
 * which store its controller so tearDown can wind it down, and editor() also keeps the activity
 * that the other helpers read. Clicks and new screens queue work on the main looper, so the
 * helpers call idle() before anything is asserted. The editor helpers reach tool rows, cells in a
 * dialog's grid, the newest overlay, the tool label and the editor's view state. savedImage()
 * registers the stream that a save ends up in.
 */
package com.privario.photo_booth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;


import com.privario.photo_booth.frames.EditImageActivity;
import com.privario.photo_booth.frames.FrameSelectionActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import app.listeners.EditorState;
import photoeditor.PhotoEditorImpl;

/**
 * Frames and the editor's sheets. Frames are premium, so the tests start
 * FrameSelectionActivity or EditImageActivity directly; the gate is not touched.
 */
@RunWith(RobolectricTestRunner.class)
public class FramesEditorTest {
    /**
     * Row indices into the editor's six-row tool list, passed to tool(). The tests below expect
     * row 1 to open the text dialog, row 4 the emoji sheet and row 5 the sticker sheet.
     */
    private static final int TEXT = 1, EMOJI = 4, STICKER = 5;

    /**
     * Set by frames() or editor(); null when a test built nothing, so tearDown skips the
     * lifecycle.
     */
    private ActivityController<? extends Activity> controller;
    /**
     * Set only by editor(), so tool, lastOverlay, label, viewState and savedImage must run after
     * it.
     */
    private EditImageActivity activity;

    @After
    public void tearDown() {
        if (controller != null) {
            // setup() left the activity resumed, so it is taken back through pause and stop before
            // destroy, in lifecycle order.
            controller.pause().stop().destroy();
        }
    }

    private static void idle() {
        // Runs every task queued on the main looper so posted layout, selection changes and dialog
        // dismissals take effect before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private FrameSelectionActivity frames() {
        // setup() runs create, start and resume and makes the window visible, so the frame list
        // lays out its rows.
        ActivityController<FrameSelectionActivity> c = Robolectric.buildActivity(FrameSelectionActivity.class).setup();
        controller = c;
        idle();
        return c.get();
    }

    /** The editor on frame5, as the frame screen opens it; with a photo when asked. */
    private EditImageActivity editor(boolean photo) {
        // frame5's id goes under "selectedFrame", the same extra the frame screen puts on the
        // intent it starts, as the first test checks.
        Intent intent = new Intent().putExtra("selectedFrame", R.drawable.frame5);
        intent.setClassName("com.privario.photo_booth", EditImageActivity.class.getName());
        ActivityController<EditImageActivity> c = Robolectric.buildActivity(EditImageActivity.class, intent).setup();
        controller = c;
        activity = c.get();
        if (photo) {
            // The bitmap is set straight on the source view, skipping the gallery and camera
            // paths, so the tools find an image present.
            activity.photoEditorView.getSource().setImageBitmap(solid(80, 60, Color.GREEN));
        }
        idle();
        return activity;
    }

    private static Bitmap solid(int w, int h, int color) {
        // ARGB_8888 keeps the erased colour exact, so getPixel later reads back the same value,
        // for example Color.RED.
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    private void tool(int row) {
        // getChildAt takes the laid-out child, which matches the adapter position only while all
        // six rows are on screen.
        activity.rvTools.getChildAt(row).performClick();
        idle();
    }

    /** Row i of a grid list (rows of span cells) in a dialog. */
    private static View cell(Dialog dialog, int listId, int span, int i) {
        // Idles first so a dialog that was just shown has laid out its list before children are
        // read.
        idle();
        ViewGroup list = dialog.findViewById(listId);
        // With span 5 and i 2 this reads row 0, cell 2; with span 3 and i 4 it would read row 1,
        // cell 1; span 1 takes the list child directly.
        return span == 1 ? list.getChildAt(i) : ((ViewGroup) list.getChildAt(i / span)).getChildAt(i % span);
    }

    private View lastOverlay() {
        PhotoEditorView view = activity.photoEditorView;
        // Added text, emoji and sticker views are the last child after each add, which is where
        // the tests look for the new overlay.
        return view.getChildAt(view.getChildCount() - 1);
    }

    private String label() {
        return activity.currentToolText.getText().toString();
    }

    private EditorState viewState() {
        // The cast fails with a ClassCastException if getPhotoEditor returns any other
        // implementation.
        return ((PhotoEditorImpl) activity.getPhotoEditor()).viewState;
    }

    @Test
    public void tappedFrameOpensTheEditorWithThatFramesDrawable() {
        FrameSelectionActivity screen = frames();
        ViewGroup list = screen.findViewById(R.id.recyclerViewFrames);
        // All ten frames are expected as laid-out children.
        assertEquals(10, list.getChildCount());
        list.getChildAt(8).performClick();
        idle();
        assertTrue(list.getChildAt(8).isSelected());
        screen.findViewById(R.id.btnSelect).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(EditImageActivity.class.getName(), next.getComponent().getClassName());
        // Position 8 gives frame11 while position 3 gives frame4 in the next test, so the list
        // does not map positions to frames by one fixed offset.
        assertEquals(R.drawable.frame11, next.getIntExtra("selectedFrame", -1));
    }

    @Test
    public void selectWithoutAFrameAsksForOneAndAFreeUserSeesTheNativeAd() {
        FrameSelectionActivity screen = frames();
        // No premium state is set up, so the screen is seen as a free user and the native ad view
        // is visible.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.native_frames).getVisibility());
        screen.findViewById(R.id.btnSelect).performClick();
        // Null means no activity was started.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals("Please Select The Frame", ShadowToast.getTextOfLatestToast());

        // Only the latest tap stays marked, and it is the one reported.
        ViewGroup list = screen.findViewById(R.id.recyclerViewFrames);
        list.getChildAt(0).performClick();
        list.getChildAt(3).performClick();
        idle();
        assertFalse(list.getChildAt(0).isSelected());
        assertTrue(list.getChildAt(3).isSelected());
        // selectedPosition holds the frame's drawable id, not the list index.
        assertEquals(R.drawable.frame4, screen.selectedPosition);
    }

    @Test
    public void galleryPhotoIsScaledIntoTheFrame() throws Exception {
        EditImageActivity editor = editor(false);
        // getCreatedFromResId shows the frame image was loaded from the resource id in the intent.
        assertEquals(R.drawable.frame5, shadowOf(editor.imgFrame.getDrawable()).getCreatedFromResId());
        editor.imgGallery.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The gallery uses request code 1 and the camera uses 2.
        assertEquals(1, pick.requestCode);

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        solid(40, 30, Color.RED).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://media/external/images/media/7");
        ShadowContentResolver resolver = shadowOf(editor.getContentResolver());
        // Registering the PNG bytes lets the editor open the picked Uri through the content
        // resolver.
        resolver.registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        int margin = editor.getMarginPx();
        int width = editor.imgFrame.getWidth() - 2 * margin;
        // The expected size is computed before the result arrives: the frame's size minus two
        // margins across and four down. For example, a 400x500 frame with a 10px margin gives
        // 380x460.
        int height = editor.imgFrame.getHeight() - 4 * margin;
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));

        Bitmap source = ((BitmapDrawable) editor.photoEditorView.getSource().getDrawable()).getBitmap();
        assertEquals(width, source.getWidth());
        assertEquals(height, source.getHeight());
        // A red centre shows that the decoded image's content reached the scaled bitmap.
        assertEquals(Color.RED, source.getPixel(width / 2, height / 2));
        // Both picker buttons are hidden once a photo has been placed.
        assertEquals(View.GONE, editor.imgGallery.getVisibility());
        assertEquals(View.GONE, editor.imgCamera.getVisibility());
    }

    @Test
    public void cameraThumbnailGoesIntoTheFrameAndCancelChangesNothing() {
        EditImageActivity editor = editor(false);
        editor.imgCamera.performClick();
        ShadowActivity.IntentForResult capture = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        assertEquals(2, capture.requestCode);
        // A cancelled result with null data must leave the source without a drawable.
        shadowOf(editor).receiveResult(capture.intent, Activity.RESULT_CANCELED, null);
        assertNull(editor.photoEditorView.getSource().getDrawable());

        shadowOf(editor).receiveResult(capture.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", solid(16, 12, Color.BLUE)));
        Bitmap source = ((BitmapDrawable) editor.photoEditorView.getSource().getDrawable()).getBitmap();
        // Only the width is checked here; it must equal the frame width minus two margins, as in
        // the gallery test.
        assertEquals(editor.imgFrame.getWidth() - 2 * editor.getMarginPx(), source.getWidth());
        assertEquals(Color.BLUE, source.getPixel(1, 1));
        assertEquals(View.GONE, editor.imgGallery.getVisibility());
    }

    @Test
    public void refreshRestartsTheEditorWithItsIntent() {
        EditImageActivity editor = editor(true);
        editor.imgRefresh.performClick();
        // Refresh finishes this editor and starts a new one with the same frame extra.
        assertTrue(editor.isFinishing());
        Intent next = shadowOf(editor).getNextStartedActivity();
        assertEquals(R.drawable.frame5, next.getIntExtra("selectedFrame", -1));
        assertEquals(EditImageActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void toolsNeedAPhotoButTheHighlightMovesToTheTappedTool() {
        editor(false);
        assertEquals(6, activity.rvTools.getChildCount());
        tool(EMOJI);
        assertEquals("Please select an image first", ShadowToast.getTextOfLatestToast());
        // Without a photo the tool only shows a toast and no dialog opens.
        assertNull(ShadowDialog.getLatestDialog());
        tool(TEXT);
        // The highlight still moves to the tapped row even though the tool refused to open.
        for (int i = 0; i < 6; i++) {
            assertEquals(i == TEXT, activity.rvTools.getChildAt(i).isSelected());
        }
    }

    @Test
    public void textDialogAddsTheTextInThePickedColour() {
        editor(true);
        tool(TEXT);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText field = dialog.findViewById(R.id.add_text_edit_text);
        assertEquals(Color.WHITE, field.getCurrentTextColor());
        // The colour list has one cell per row, and cell 4 is expected to be red.
        cell(dialog, R.id.add_text_color_picker_recycler_view, 1, 4).performClick();
        int red = activity.getColor(R.color.red_color_picker);
        assertEquals(red, field.getCurrentTextColor());
        field.setText("Smile");
        dialog.findViewById(R.id.add_text_done_tv).performClick();
        idle();
        assertFalse(dialog.isShowing());
        TextView text = lastOverlay().findViewById(R.id.tvPhotoEditorText);
        assertEquals("Smile", text.getText().toString());
        assertEquals(red, text.getCurrentTextColor());
        assertEquals(activity.getString(R.string.label_text), label());
        // addedViewsCount is the number of overlays the editor holds, one after this add.
        assertEquals(1, viewState().addedViewsCount());
    }

    @Test
    public void emptyTextClosesTheDialogAndAddsNothing() {
        editor(true);
        tool(TEXT);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Done on an empty field still dismisses the dialog.
        dialog.findViewById(R.id.add_text_done_tv).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(0, viewState().addedViewsCount());
    }

    @Test
    public void emojiSheetAddsTheTappedEmoji() {
        editor(true);
        tool(EMOJI);
        Dialog sheet = ShadowDialog.getLatestDialog();
        TextView third = (TextView) cell(sheet, R.id.rvEmoji, 5, 2);
        String emoji = third.getText().toString();
        // The emoji cells follow the order of the photo_editor_emoji string array.
        assertEquals(activity.getResources().getStringArray(R.array.photo_editor_emoji)[2], emoji);
        third.performClick();
        idle();
        assertFalse(sheet.isShowing());
        assertEquals(emoji, ((TextView) lastOverlay().findViewById(R.id.tvPhotoEditorText)).getText().toString());
        assertEquals(activity.getString(R.string.label_emoji), label());
        assertEquals(1, viewState().addedViewsCount());
    }

    @Test
    public void stickerSheetAddsTheTappedStickerAsAnImage() {
        editor(true);
        tool(STICKER);
        Dialog sheet = ShadowDialog.getLatestDialog();
        ImageView cell = (ImageView) cell(sheet, R.id.rvEmoji, 3, 2);
        Bitmap shown = ((BitmapDrawable) cell.getDrawable()).getBitmap();
        cell.performClick();
        idle();
        assertFalse(sheet.isShowing());
        ImageView image = lastOverlay().findViewById(R.id.imgPhotoEditorImage);
        Bitmap added = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // sameAs compares the two bitmaps pixel by pixel.
        assertTrue(added.sameAs(shown));
        assertEquals(activity.getString(R.string.label_sticker), label());
        assertEquals(1, viewState().addedViewsCount());
        // Adding a sticker leaves drawing switched off.
        assertFalse(((PhotoEditorImpl) activity.getPhotoEditor()).drawingView.drawingEnabled);
    }

    /** The stream MediaStore's first new image is written to. */
    private ByteArrayOutputStream savedImage() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        shadowOf(activity.getContentResolver()).registerOutputStream(
                Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), out);
        return out;
    }

    @Test
    public void saveWritesAPngThroughMediaStoreAndShareShowsItsMessage() {
        editor(true);
        ByteArrayOutputStream out = savedImage();
        activity.findViewById(R.id.imgSave).performClick();
        Bitmap png = BitmapFactory.decodeByteArray(out.toByteArray(), 0, out.size());
        View root = activity.getWindow().getDecorView();
        float density = activity.getResources().getDisplayMetrics().density;
        assertEquals(root.getWidth(), png.getWidth());
        // The PNG is the decor view's height minus 10dp and 250dp, each rounded down separately.
        // At density 1 with an 800px root this gives 540.
        assertEquals(root.getHeight() - (int) (10 * density) - (int) (250 * density), png.getHeight());
        ContentValues values = shadowOf(activity.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals("image/png", values.getAsString(MediaStore.Images.Media.MIME_TYPE));
        String name = values.getAsString(MediaStore.Images.Media.DISPLAY_NAME);
        // The name is expected to be screenshot_ followed by 8 digits, an underscore and 6 digits,
        // then .png.
        assertTrue(name.matches("screenshot_\\d{8}_\\d{6}\\.png"));
        assertEquals("Pictures/myaqsaphoto", values.getAsString(MediaStore.Images.Media.RELATIVE_PATH));
        assertEquals("Image saved to gallery: " + name, ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.imgShare).performClick();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The share message is read from the newest child of the content view.
        TextView bar = (TextView) content.getChildAt(content.getChildCount() - 1);
        assertEquals(activity.getString(R.string.msg_save_image_to_share), bar.getText().toString());
    }

    @Test
    public void closeWithoutChangesLeaves() {
        editor(true);
        activity.findViewById(R.id.imgClose).performClick();
        assertTrue(activity.isFinishing());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void closeWithChangesAsksSaveCancelOrDiscard() {
        editor(true);
        ByteArrayOutputStream out = savedImage();
        tool(EMOJI);
        // Adding the first emoji gives the editor a change, so close now asks before leaving.
        cell(ShadowDialog.getLatestDialog(), R.id.rvEmoji, 5, 0).performClick();
        idle();
        View close = activity.findViewById(R.id.imgClose);

        close.performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.msg_save_image), shadowOf(ask).getMessage().toString());
        // Negative only dismisses the dialog, and the editor stays open.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(ask.isShowing());
        assertFalse(activity.isFinishing());

        close.performClick();
        // Positive saves through MediaStore and keeps the editor open.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Image saved to gallery: screenshot_"));
        assertTrue(out.size() > 0);
        assertFalse(activity.isFinishing());

        close.performClick();
        // Neutral discards the changes and finishes the activity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }
}
