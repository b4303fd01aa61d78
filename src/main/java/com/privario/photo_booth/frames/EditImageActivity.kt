/*
 * Hosts the photo editing screen: it loads a picture from the launching intent, the gallery or the
 * camera, stretches it to fit inside a frame overlay, and lets the user pan and pinch-zoom it,
 * apply filters, draw brush shapes and save the result. onCreate binds every view and creates the
 * PhotoEditor; all later calls depend on that order, because the editor and most views are
 * lateinit fields. Touch handling keeps its gesture state in shared fields (transformMatrix,
 * savedMatrix, touchMode, startPoint, midPoint, oldDistance) and copies the matrix onto the view
 * after each event. Saving renders the whole window to a bitmap, trims fixed strips from the top
 * and bottom, and writes a PNG through MediaStore.
 */
package com.privario.photo_booth.frames

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.PointF
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.util.Pair
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ads.BaseActivity
import builder.PhotoEditorBuilder
import com.google.android.material.snackbar.Snackbar
import com.privario.photo_booth.PhotoEditorView
import com.privario.photo_booth.R
import app.editor.EditImageClickListener
import editor.EmojiBottomSheet
import app.editor.EmojiListener
import app.editor.EmojiStickerSheet
import app.editor.ImageSourceClickListener
import app.editor.PhotoEditorSeekListener
import editor.PropertiesBottomSheet
import app.editor.PropertiesSheetListener
import editor.ShapeBottomSheet
import app.editor.ShapeSheetListener
import app.editor.StickerSelectionListener
import editor.FilterListener
import layout.LayoutConstraints
import app.listeners2.DialogDismissListener
import photoeditor.OnPhotoEditorListener
import photoeditor.PhotoEditor
import photoeditor.PhotoEditorImpl
import photoeditor.PhotoFilter
import photoeditor.ViewType
import shape.ShapeBuilder
import sheet.CenterableView
import tools.OnToolSelectedListener
import tools.ToolsAdapter
import editor.ItemListAdapter
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import kotlin.math.sqrt

/**
 * Implements the editor, sheet, filter, tool, click and touch listener interfaces, so the activity
 * itself is passed as the callback to each bottom sheet, adapter, button and the editor view.
 */
class EditImageActivity :
    BaseActivity(),
    OnPhotoEditorListener,
    View.OnClickListener,
    PropertiesSheetListener,
    ShapeSheetListener,
    EmojiListener,
    StickerSelectionListener,
    FilterListener,
    OnToolSelectedListener,
    View.OnTouchListener {

    /**
     * The view that holds the source image; onTouch moves and scales this view directly, and the
     * result handlers in onActivityResult resize it.
     */
    lateinit var photoEditorView: PhotoEditorView

    /**
     * Assigned only near the end of onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var photoEditor: PhotoEditor

    /**
     * Changes only the size on the shared shapeBuilder, then re-sends the whole builder, so the
     * opacity and colour set by the other callbacks are kept.
     */
    override fun setBrushSize(size: Int) {
        val editor = getPhotoEditor()
        shapeBuilder.shapeSize = size
        editor.setShape(shapeBuilder)
        currentToolText.setText(com.privario.photo_booth.R.string.label_brush)
    }

    lateinit var currentToolText: TextView
    lateinit var rvTools: RecyclerView

    lateinit var rvFilterView: RecyclerView

    // Filter presets: preview asset and filter type
    val filters = ArrayList<Pair<String, PhotoFilter>>()
    /**
     * Runs at construction, before onCreate, so the list is complete when onCreate hands it to
     * ItemListAdapter; the 24 pairs appear in the filter row in this order.
     */
    init {
        RecyclerView.AdapterDataObservable()
        // The NONE entry is first, so position 0 of the filter row shows the unfiltered original.
        filters.add(Pair("filters/original.jpg", PhotoFilter.NONE))
        filters.add(Pair("filters/auto_fix.png", PhotoFilter.AUTO_FIX))
        filters.add(Pair("filters/brightness.png", PhotoFilter.BRIGHTNESS))
        filters.add(Pair("filters/contrast.png", PhotoFilter.CONTRAST))
        filters.add(Pair("filters/documentary.png", PhotoFilter.DOCUMENTARY))
        filters.add(Pair("filters/dual_tone.png", PhotoFilter.DUE_TONE))
        filters.add(Pair("filters/fill_light.png", PhotoFilter.FILL_LIGHT))
        filters.add(Pair("filters/fish_eye.png", PhotoFilter.FISH_EYE))
        filters.add(Pair("filters/grain.png", PhotoFilter.GRAIN))
        filters.add(Pair("filters/gray_scale.png", PhotoFilter.GRAY_SCALE))
        filters.add(Pair("filters/lomish.png", PhotoFilter.LOMISH))
        filters.add(Pair("filters/negative.png", PhotoFilter.NEGATIVE))
        filters.add(Pair("filters/posterize.png", PhotoFilter.POSTERIZE))
        filters.add(Pair("filters/saturate.png", PhotoFilter.SATURATE))
        filters.add(Pair("filters/sepia.png", PhotoFilter.SEPIA))
        filters.add(Pair("filters/sharpen.png", PhotoFilter.SHARPEN))
        filters.add(Pair("filters/temprature.png", PhotoFilter.TEMPERATURE))
        filters.add(Pair("filters/tint.png", PhotoFilter.TINT))
        filters.add(Pair("filters/vignette.png", PhotoFilter.VIGNETTE))
        filters.add(Pair("filters/cross_process.png", PhotoFilter.CROSS_PROCESS))
        filters.add(Pair("filters/b_n_w.png", PhotoFilter.BLACK_WHITE))
        filters.add(Pair("filters/flip_horizental.png", PhotoFilter.FLIP_HORIZONTAL))
        filters.add(Pair("filters/flip_vertical.png", PhotoFilter.FLIP_VERTICAL))
        filters.add(Pair("filters/rotate.png", PhotoFilter.ROTATE))
        LayoutConstraints()
    }

    /**
     * Created during field initialisation with this activity as its tool listener; onCreate
     * attaches it to rvTools.
     */
    val toolsAdapter = ToolsAdapter(this)

    /**
     * Same pattern as setBrushSize: it updates one property (opacity), re-applies the full
     * builder, and resets the tool label to the brush.
     */
    override fun setBrushOpacity(opacity: Int) {
        val editor = getPhotoEditor()
        shapeBuilder.shapeOpacity = opacity
        editor.setShape(shapeBuilder)
        currentToolText.setText(com.privario.photo_booth.R.string.label_brush)
    }

    lateinit var imgRefresh: ImageView

    lateinit var propertiesBSFragment: PropertiesBottomSheet
    lateinit var emojiBSFragment: EmojiBottomSheet

    lateinit var stickerBSFragment: EmojiStickerSheet
    lateinit var bottomSheetFragment: ShapeBottomSheet
    /**
     * Shared by setBrushSize, setBrushOpacity and onColorChanged; each changes one property and
     * passes the same instance to setShape, so the properties accumulate across calls.
     */
    lateinit var shapeBuilder: ShapeBuilder

    /**
     * The frame drawn over the photo; its measured width and height set the target size in
     * scaleBitmapToFrame.
     */
    lateinit var imgFrame: ImageView

    /**
     * With MODE_NONE in the companion object, these form the three touch states; touchMode decides
     * how onTouch handles ACTION_MOVE.
     */
    val MODE_DRAG = 1
    val MODE_ZOOM = 2

    /**
     * Holds the pan and zoom built up across gestures; only its scale and translate entries are
     * copied to the view, so nothing else in it reaches the screen.
     */
    val transformMatrix = Matrix()
    var touchMode = MODE_NONE

    /**
     * startPoint stores raw screen coordinates of the first finger, and midPoint is the pinch
     * pivot. oldDistance is the finger spacing when the second finger went down; it starts at 1f.
     */
    val startPoint = PointF()
    val midPoint = PointF()
    var oldDistance = 1f

    /**
     * A snapshot of transformMatrix taken when a gesture starts; each move rebuilds from this
     * snapshot, so offsets and scales do not compound from event to event.
     */
    val savedMatrix = Matrix()

    lateinit var imgGallery: ImageView
    lateinit var imgCamera: ImageView

    /**
     * Request codes matched in onActivityResult; the gallery chooser in onClick uses the literal
     * 53, which has its own branch there.
     */
    @JvmField val REQUEST_PICK = 1
    @JvmField val REQUEST_CAPTURE = 2



    companion object {
        const val MODE_NONE = 0

        /**
         * Straight-line distance between pointer 0 and pointer 1, so the event must carry at least
         * two pointers; for example, (0,0) and (30,40) give 50.
         */
        fun spacing(event: MotionEvent): Float {
            val x = event.getX(0) - event.getX(1)
            val y = event.getY(0) - event.getY(1)
            return sqrt((x * x + y * y).toDouble()).toFloat()
        }
    }

    /**
     * Captures whatever the window currently shows, including toolbars, not just the edited image,
     * and keeps only a band of the screen between fixed top and bottom strips.
     */
    fun saveImageToGallery() {
        // 1. Get the root window view
        val rootView = window.decorView.rootView
        val imgFramePosition = IntArray(2)
        val photoEditorPosition = IntArray(2)
        imgFrame.getLocationOnScreen(imgFramePosition)
        photoEditorView.getLocationOnScreen(photoEditorPosition)
        // The window size becomes the bitmap size, so the window must already be laid out; a zero
        // width or height makes createBitmap throw.
        val deviceWidth = rootView.width
        val deviceHeight = rootView.height

        // 2. Create a bitmap with device size
        val bitmap = Bitmap.createBitmap(deviceWidth, deviceHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        // 3. Draw the entire root view onto the canvas
        rootView.draw(canvas)

        // 4. Crop fixed paddings off the top and the bottom

        val dpPadding = 250f // 250dp cut from the bottom
        // dp are converted to pixels for the current density; at density 3.0, 250dp becomes 750px
        // and the 10dp top strip becomes 30px.
        val pixelPadding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dpPadding,
            resources.displayMetrics
        ).toInt()
        val dpPadding_top = 10f // 10dp cut from the top
        val pixelPadding_top = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dpPadding_top,
            resources.displayMetrics
        ).toInt()
        // Example: a 2400px-tall window at density 3.0 gives 2400 - 30 - 750 = 1620px of kept
        // height. If the window is shorter than both strips together, the height is not positive
        // and createBitmap throws.
        val adjustedHeight = deviceHeight - pixelPadding_top - pixelPadding  // Subtracted from bottom
        val croppedBitmap = Bitmap.createBitmap(bitmap, 0, pixelPadding_top, deviceWidth, adjustedHeight)



        // 5. Save the bitmap to the gallery
        val sdf = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
        // The timestamp has one-second resolution, so two saves within the same second ask for the
        // same display name.
        val timestamp = sdf.format(Date())
        val fileName = "screenshot_${timestamp}.png"

        val resolver = contentResolver
        // Only the display name and MIME type are set on every API level; the resolver chooses the
        // actual storage location.
        val contentValues = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")

            // Optional: Create subfolder on Android 10+
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // RELATIVE_PATH exists only from API 29, so older devices save to the default
                // images location.
                put(
                    MediaStore.Images.Media.RELATIVE_PATH,
                    Environment.DIRECTORY_PICTURES + File.separator + "myaqsaphoto"
                )
            }
        }

        // insert returns null when no MediaStore row could be created; the else branch reports
        // that case.
        val imageUri: Uri? =
            resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)

        if (imageUri != null) {
            // The stream is declared outside try so the finally block can close it on both the
            // success and failure paths; compress and flush run only when the stream is non-null.
            var stream: OutputStream? = null
            try {
                stream = resolver.openOutputStream(imageUri)
                stream?.let {
                    croppedBitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
                }
                stream?.flush()
                Toast.makeText(this, "Image saved to gallery: $fileName", Toast.LENGTH_SHORT).show()
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(this, "Failed to save image: ${e.message}", Toast.LENGTH_SHORT)
                    .show()
            } finally {
                stream?.close()
            }
        } else {
            Toast.makeText(this, "Failed to create MediaStore entry.", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Converts a fixed 60dp to pixels; at density 2.0 this is 120px. It is used for both the view
     * margins and the scaling target.
     */
    fun getMarginPx(): Int {
        val dp = 60f
        val density = resources.displayMetrics.density
        return (dp * density).toInt()
    }

    /**
     * Setup order matters: views are bound before use, the editor is built from photoEditorView,
     * and listeners are attached only after their targets exist.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The window feature must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Fullscreen is set before setContentView so the layout is measured without the status
        // bar.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(R.layout.activity_edit_image)
        // Bound first, because loadIntentImage below needs photoEditorView.getSource().
        photoEditorView = findViewById(com.privario.photo_booth.R.id.photoEditorView)

        // initialize the views
        currentToolText = findViewById(com.privario.photo_booth.R.id.txtCurrentTool)
        rvTools = findViewById(com.privario.photo_booth.R.id.rvConstraintTools)

        val rootView = findViewById<ConstraintLayout>(com.privario.photo_booth.R.id.rootView)

        this.imgRefresh = findViewById<ImageView>(com.privario.photo_booth.R.id.imgRefresh)

        // Fills the source image from the launching intent, if that intent carries one.
        this.loadIntentImage(photoEditorView.getSource())

        imgFrame = findViewById(com.privario.photo_booth.R.id.imgFrame)

        // Routes every touch on the editor view to onTouch for drag and pinch-zoom.
        photoEditorView.setOnTouchListener(this)

        // The FRAME_RES_ID extra picks the overlay, with a built-in drawable as the fallback; a
        // selectedFrame extra, checked next, overrides it when present.
        val frameResId = intent.getIntExtra("FRAME_RES_ID", R.drawable.ic_brush)
        imgFrame.setImageResource(frameResId)

        imgGallery = findViewById(R.id.imgGallery)
        imgCamera = findViewById(R.id.imgCamera)

        // Get selected frame resource ID
        val selectedFrameResId = intent.getIntExtra("selectedFrame", -1)
        // -1 marks an absent extra; any other value replaces the frame set just above.
        if (selectedFrameResId != -1) {
            imgFrame.setImageResource(selectedFrameResId)
        }

        // All seven buttons are dispatched by view id in onClick.
        findViewById<ImageView>(R.id.imgUndo).setOnClickListener(this)
        findViewById<ImageView>(R.id.imgRedo).setOnClickListener(this)
        findViewById<ImageView>(R.id.imgCamera).setOnClickListener(this)
        findViewById<ImageView>(R.id.imgGallery).setOnClickListener(this)
        findViewById<ImageView>(R.id.imgSave).setOnClickListener(this)
        findViewById<ImageView>(R.id.imgClose).setOnClickListener(this)
        findViewById<ImageView>(R.id.imgShare).setOnClickListener(this)

        // rotate seek bar
        val rotateBar = findViewById<SeekBar>(R.id.seekBarRotate)

        val targetView = findViewById<PhotoEditorView>(R.id.photoEditorView)
        // Both seek bars drive the same PhotoEditorView and are told apart by the second argument:
        // 0 for the rotate bar, 1 for the zoom bar.
        rotateBar.setOnSeekBarChangeListener(PhotoEditorSeekListener(targetView,0))

        // Zoom seek bar
        val zoomBar = findViewById<SeekBar>(R.id.seekBarZoom)

        // Default zoom values
        targetView.scaleX = 1f
        // Both axes start at unit scale.
        targetView.scaleY = 1f

        zoomBar.setOnSeekBarChangeListener(PhotoEditorSeekListener(targetView,1))

        this.loadIntentImage(photoEditorView.getSource())
        // Each sheet is created once and reused; showBottomSheetDialogFragment checks isAdded
        // before showing one again.
        propertiesBSFragment = PropertiesBottomSheet()
        emojiBSFragment = EmojiBottomSheet()
        stickerBSFragment = EmojiStickerSheet()
        bottomSheetFragment = ShapeBottomSheet()

        // Each sheet reports back to this activity through its own listener interface.
        stickerBSFragment.stickerListener = this
        emojiBSFragment.setEmojiListener(this)
        propertiesBSFragment.setPropertiesChangeListener(this)
         bottomSheetFragment.setShapeSelectListener(this)


        // Tools scroll horizontally in a single row.
        val llmTools = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        rvTools.setLayoutManager(llmTools)
        rvTools.setAdapter(toolsAdapter)
        rvFilterView = findViewById(R.id.rvFilterView)
        rvFilterView.setLayoutManager(LinearLayoutManager(this, RecyclerView.HORIZONTAL, false))
        // The filter row is built from the filters list filled in init.
        rvFilterView.setAdapter(ItemListAdapter(this, filters))
        LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)

        // Defaults to true when the launching intent does not set the extra.
        val pinchTextScalable = intent.getBooleanExtra("PINCH_TEXT_SCALABLE", true)
        val builder = PhotoEditorBuilder(this, photoEditorView)
        builder.pinchTextScalable = pinchTextScalable
        // From here on getPhotoEditor is usable; the activity registers itself for add, remove and
        // change events.
        photoEditor = PhotoEditorImpl(builder)
        val editor = getPhotoEditor()
        editor.setOnPhotoEditorListener(this)

        // The integers 0, 1 and 2 tell the gallery, camera and refresh actions apart inside
        // EditImageClickListener.
        imgGallery.setOnClickListener(EditImageClickListener(this,0))
        imgCamera.setOnClickListener(EditImageClickListener(this,1))
        imgRefresh.setOnClickListener(EditImageClickListener(this,2))
        val fileSaveHelper = FileSaveHelper(this)

    }



    /**
     * Returns the lateinit editor; onBackPressed and onClick cast the result to PhotoEditorImpl to
     * reach its view state and view manager.
     */
    fun getPhotoEditor(): PhotoEditor {
        return photoEditor
    }

    // Loads the image passed in with the launching intent
    fun loadIntentImage(view: ImageView) {
        // Without a launching intent, nothing is loaded.
        if (intent == null) return
        // For the edit actions, the data URI is decoded into a full bitmap synchronously. An
        // IOException is only logged, and the early return skips the MIME-type path below either
        // way.
        val action: String? = intent.getAction()
        if (action != null) {
            when (action) {
                "action_nextgen_edit", Intent.ACTION_EDIT -> {
                    try {
                        val uri: Uri? = intent.getData()
                        val bitmap = MediaStore.Images.Media.getBitmap(this.contentResolver, uri)
                        view.setImageBitmap(bitmap)
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    return
                }
            }
        }
        // Any other intent whose type starts with image/ and that carries a data URI is handed to
        // setImageURI; all other intents leave the view unchanged.
        val intentType: String? = intent.getType()
        if (intentType != null && intentType.startsWith("image/")) {
            val imageUri: Uri? = intent.getData()
            if (imageUri != null) {
                view.setImageURI(imageUri)
            }
        }
    }


    /**
     * Only logs the view type and count; nothing else reacts to added views.
     */
    override fun onAddView(viewType: ViewType, numberOfAddedViews: Int) {
        Log.d(
            "EditImageActivity",
            "onAddViewListener() called with: viewType = [" + viewType + "], numberOfAddedViews = [" + numberOfAddedViews + "]"
        )
    }



    /**
     * Only logs; removal has no other effect here.
     */
    override fun onRemoveView(viewType: ViewType, numberOfAddedViews: Int) {
        Log.d(
            "EditImageActivity",
            "onRemoveViewListener() called with: viewType = [" + viewType + "], numberOfAddedViews = [" + numberOfAddedViews + "]"
        )
    }

    /**
     * Logging only, with a nullable view type.
     */
    override fun onStartViewChange(viewType: ViewType?) {
        Log.d("EditImageActivity", "onStartViewChangeListener() called with: viewType = [$viewType]")
    }

    /**
     * Logging only, like onStartViewChange.
     */
    override fun onStopViewChange(viewType: ViewType?) {
        Log.d("EditImageActivity", "onStopViewChangeListener() called with: viewType = [$viewType]")
    }

    /**
     * Stretches the bitmap to the frame minus two margins across and four margins down, without
     * keeping its aspect ratio and without filtering. Example: a 1080x1500 frame at density 2.0
     * gives 1080 - 240 = 840 by 1500 - 480 = 1020. The frame must be laid out, or the target is
     * not positive and createScaledBitmap throws.
     */
    fun scaleBitmapToFrame(bitmap: Bitmap): Bitmap {
        val frameWidth = imgFrame.width
        val frameHeight = imgFrame.height

        // Margin of 60dp in pixels
        val margin = getMarginPx()

        // Adjust target size to leave margin inside
        val targetWidth = frameWidth - (margin * 2)
        val targetHeight = frameHeight - (margin * 4)

        // Stretch to the target size
        return Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, false)
    }


    /**
     * Adding a fragment that is already added throws, so the sheet is shown only when it is not
     * yet attached; its own tag is used as the fragment tag.
     */
    fun showBottomSheetDialogFragment(view: CenterableView) {
        if (!view.isAdded) {
            view.show(this.supportFragmentManager, view.tag)
        }
    }


    /**
     * Only RESULT_OK results are handled; a cancelled pick or capture leaves the screen as it was.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == RESULT_OK) {

            // After selecting an image from gallery
            if (requestCode == REQUEST_PICK) {
                // A result without a URI ends the handler.
                val imageUri: Uri = data?.data ?: return


                // The picked image is decoded at full size before being scaled to the frame.
                val inputStream: InputStream? = contentResolver.openInputStream(imageUri)
                val bitmap = BitmapFactory.decodeStream(inputStream)
                val scaledBitmap = scaleBitmapToFrame(bitmap)
                val margin = getMarginPx()
                // The cast requires photoEditorView's parent to be a FrameLayout; any other parent
                // throws ClassCastException.
                val layoutParams = photoEditorView.layoutParams as FrameLayout.LayoutParams
                // The editor fills its parent with a 60dp inset on every side, matching the margin
                // already subtracted in scaleBitmapToFrame.
                layoutParams.apply {
                    width = FrameLayout.LayoutParams.MATCH_PARENT
                    height = FrameLayout.LayoutParams.MATCH_PARENT
                    marginStart = margin
                    marginEnd = margin
                    topMargin = margin
                    bottomMargin = margin
                }
                photoEditorView.layoutParams = layoutParams
                photoEditorView.getSource().setImageBitmap(scaledBitmap)

                // Once an image is loaded, the camera and gallery buttons are hidden.
                imgCamera.visibility = View.GONE
                imgGallery.visibility = View.GONE
            }// After capturing image from camera
            else if (requestCode == REQUEST_CAPTURE) {
                // ACTION_IMAGE_CAPTURE without EXTRA_OUTPUT returns only a small thumbnail in the
                // "data" extra, so this bitmap is enlarged to the frame size.
                val cameraBitmap = scaleBitmapToFrame(data?.extras?.get("data") as Bitmap)
                val margin = getMarginPx()
                val layoutParams = photoEditorView.layoutParams as FrameLayout.LayoutParams
                layoutParams.apply {
                    width = FrameLayout.LayoutParams.MATCH_PARENT
                    height = FrameLayout.LayoutParams.MATCH_PARENT
                    marginStart = margin
                    marginEnd = margin
                    topMargin = margin
                    bottomMargin = margin
                }
                photoEditorView.layoutParams = layoutParams
                photoEditorView.getSource().setImageBitmap(cameraBitmap)

                imgCamera.visibility = View.GONE
                imgGallery.visibility = View.GONE
            } else if (requestCode == REQUEST_CAPTURE) {
                // Capture the image
                val editor = getPhotoEditor()
                editor.clearAllViews()
                val capturedBitmap = data?.extras?.get("data") as Bitmap?
                val capturedImage = capturedBitmap?.let { scaleBitmapToFrame(it) }
                // Set the captured image to the ImageView
                // Update layoutParams dynamically
                val margin = getMarginPx()
                val layoutParams = photoEditorView.layoutParams as FrameLayout.LayoutParams
                layoutParams.apply {
                    width = FrameLayout.LayoutParams.MATCH_PARENT
                    height = FrameLayout.LayoutParams.MATCH_PARENT
                    marginStart = margin
                    marginEnd = margin
                    topMargin = margin
                    bottomMargin = margin
                }
                photoEditorView.layoutParams = layoutParams
                photoEditorView.getSource().setImageBitmap(capturedImage)
                imgCamera.visibility = View.GONE
                imgGallery.visibility = View.GONE

            } else if(requestCode == 53){
                // Unlike the REQUEST_PICK branch, this one clears all added views before loading.
                // An IOException from getBitmap is only logged, so the previous image and layout
                // stay in place.
                try {
                    val editor = getPhotoEditor()
                    editor.clearAllViews()
                    val imageUri = data?.data
                    val bitmap = MediaStore.Images.Media.getBitmap(this@EditImageActivity.getContentResolver(), imageUri)
                    val scaledBitmap = scaleBitmapToFrame(bitmap)
                    // Set the selected image to the ImageView
                    // Update layoutParams dynamically
                    val margin = getMarginPx()
                    val layoutParams = photoEditorView.layoutParams as FrameLayout.LayoutParams
                    layoutParams.apply {
                        width = FrameLayout.LayoutParams.MATCH_PARENT
                        height = FrameLayout.LayoutParams.MATCH_PARENT
                        marginStart = margin
                        marginEnd = margin
                        topMargin = margin
                        bottomMargin = margin
                    }
                    photoEditorView.layoutParams = layoutParams
                    photoEditorView.getSource().setImageBitmap(scaledBitmap)
                    imgCamera.visibility = View.GONE
                    imgGallery.visibility = View.GONE

                } catch (e: IOException) {
                    e.printStackTrace()
                }

            }

        }
    }

    /**
     * If any views are added or waiting to be redone, a three-button dialog is shown and the early
     * return keeps the activity open. Otherwise, the default back behaviour runs.
     */
    override fun onBackPressed() {
        val photoEditorImpl = photoEditor as PhotoEditorImpl
        val viewState = photoEditorImpl.viewState
        if (viewState.addedViewsCount() != 0 || viewState.redoViewsCount() != 0) {
            val builder = AlertDialog.Builder(this)
            builder.setMessage(getString(R.string.msg_save_image))
            // The Save and Discard buttons share ImageSourceClickListener, told apart by 0 and 1;
            // Cancel uses DialogDismissListener.
            builder.setPositiveButton("Save", ImageSourceClickListener(this, 0))
            builder.setNegativeButton("Cancel", DialogDismissListener(1))
            builder.setNeutralButton("Discard", ImageSourceClickListener(this,1))
            builder.create().show()
            return
        }
        super.onBackPressed()
    }


    /**
     * Dispatches by view id; ids not matched below fall through to the launch branch, which
     * returns without doing anything for unknown ids.
     */
    @SuppressLint("NonConstantResourceId", "MissingPermission")
    override fun onClick(view: View) {
        val id = view.id
        // Undo and redo go through the viewManager of PhotoEditorImpl, so the editor must be that
        // implementation or the cast throws.
        if (id == R.id.imgUndo) {
            (getPhotoEditor() as PhotoEditorImpl).viewManager.undo()
        } else if (id == R.id.imgRedo) {
            (getPhotoEditor() as PhotoEditorImpl).viewManager.redo()
        } else if (id == R.id.imgSave) {
            saveImageToGallery()
        } else if (id == R.id.imgClose) {
            // Closing reuses the back handling, so the unsaved-changes dialog also applies to the
            // close button.
            onBackPressed()
        } else if (id == R.id.imgShare) {
            // Share only shows a message; it starts no share intent.
            val message = getString(R.string.msg_save_image_to_share)
            val contentView = findViewById<View>(android.R.id.content)
            if (contentView != null) {

                // A duration of -1 is Snackbar.LENGTH_SHORT. A Toast is used only when there is no
                // content view to anchor the snackbar.
                val snackbar = Snackbar.make(contentView, message, -1)
                snackbar.show()
                return
            }
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        } else {
            // Camera and gallery are launched for a result; any other id returns before
            // startActivityForResult.
            val intent: Intent?
            val requestCode: Int
            if (id == R.id.imgCamera) {
                intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                requestCode = REQUEST_CAPTURE
            } else if (id != R.id.imgGallery) {
                return
            } else {
                val pickIntent = Intent()
                pickIntent.setType("image/*")
                pickIntent.setAction(Intent.ACTION_GET_CONTENT)
                // The chooser wraps ACTION_GET_CONTENT for any image type, and its result arrives
                // under code 53.
                intent = Intent.createChooser(pickIntent, "Select Picture")
                requestCode = 53
            }
            startActivityForResult(intent, requestCode)
            return
        }
    }


    /**
     * Sets the colour on the shared shapeBuilder and re-applies it, like the size and opacity
     * callbacks.
     */
    override fun onColorChanged(colorCode: Int) {
        val editor = getPhotoEditor()
        shapeBuilder.shapeColor = colorCode
        editor.setShape(shapeBuilder)
        currentToolText.setText(com.privario.photo_booth.R.string.label_brush)
    }

    /**
     * A small state machine: one finger drags and two fingers zoom. Returning true consumes the
     * event so the later moves of the same gesture keep arriving.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // The cast relies on this listener being attached only to a PhotoEditorView.
        val photoEditorView = v as PhotoEditorView
        when (event.action and MotionEvent.ACTION_MASK) {
            // Zoom starts only when the fingers are more than 10px apart, which keeps the divisor
            // in the scale calculation away from zero. The pivot uses view-local coordinates,
            // while dragging uses raw ones.
            MotionEvent.ACTION_POINTER_DOWN -> {
                oldDistance = spacing(event)
                if (oldDistance > 10f) {
                    savedMatrix.set(transformMatrix)
                    midPoint.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2)
                    touchMode = MODE_ZOOM
                }
            }

            MotionEvent.ACTION_DOWN -> {
                // Raw screen coordinates, as the view itself moves under the finger; the offset
                // since finger-down is applied to the matrix saved then.
                savedMatrix.set(transformMatrix)
                startPoint.set(event.rawX, event.rawY)
                touchMode = MODE_DRAG
            }

            // Drag example: with the finger pressed at raw (100,200) and now at (130,180), the
            // view is offset (+30,-20) from the snapshot taken at finger-down.
            MotionEvent.ACTION_MOVE -> {
                if (touchMode == MODE_DRAG) {
                    val dx = event.rawX - startPoint.x
                    val dy = event.rawY - startPoint.y
                    transformMatrix.set(savedMatrix)
                    transformMatrix.postTranslate(dx, dy)
                } else if (touchMode == MODE_ZOOM) {
                    val newDist = spacing(event)
                    if (newDist > 10f) {
                        // Zoom example: an oldDistance of 200 and a newDist of 300 give a scale of
                        // 1.5 about midPoint, applied to the snapshot rather than to the last
                        // frame.
                        val scale = newDist / oldDistance
                        transformMatrix.set(savedMatrix)
                        transformMatrix.postScale(scale, scale, midPoint.x, midPoint.y)
                    }
                }
            }

            // Lifting any finger ends the gesture; moves of the remaining finger are ignored until
            // the next ACTION_DOWN starts a new drag.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP -> {
                touchMode = MODE_NONE
            }

        }

        // Apply matrix manually to View
        // This applies zoom & pan directly to the touched editor view
        val values = FloatArray(9)
        // Runs for every event type, so the view always matches the matrix; only the scale and
        // translation entries are written to the view.
        transformMatrix.getValues(values)
        photoEditorView.scaleX = values[Matrix.MSCALE_X]
        photoEditorView.scaleY = values[Matrix.MSCALE_Y]
        photoEditorView.translationX = values[Matrix.MTRANS_X]
        photoEditorView.translationY = values[Matrix.MTRANS_Y]
        return true
    }

}
