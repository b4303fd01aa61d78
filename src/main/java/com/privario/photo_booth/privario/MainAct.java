/*
 * Runs the face-warp editing screen. onCreate binds the tool and brush-size buttons to onClick,
 * which records the chosen tool in selectedTool and a density-scaled radius in brushSize. These
 * fields are static, like the vertex arrays, so one value is shared across every instance of the
 * activity. saveImage renders the imageHolder view into a bitmap, writes it as a JPEG under the
 * public Pictures folder and keeps it in static savedBitmap, which ShareActivity later shows. A
 * gallery pick returns through onActivityResult with request code 101, which decodes the image,
 * caches it, corrects its orientation, stores it in j3_2.e and moves on to ImageSet.
 */
package com.privario.photo_booth.privario;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.f_2;
import androidx.appcompat.widget.c_2;

import app.privario.ui.ImageSetTask;
import app.privario.ui.MainActClickListener;
import app.privario.ui.MediaScanConnectionListener;
import app.privario.ui.WarpView;

import com.google.android.gms.internal.play_billing.j3_2;
import com.privario.photo_booth.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.compat.PermissionRequests;

public class MainAct extends Activity implements View.OnClickListener {
	public static int selectedTool;
	/**
	 * Holds the raw 66 only until onCreate runs; from then on every value is density times a base
	 * size, so with density 2.0 the default becomes 132.
	 */
	public static int brushSize = 66;
	public static RelativeLayout mainWidthLayout;
	/**
	 * The final modifier only fixes the array reference; the contents of both arrays stay writable
	 * and are shared by every instance.
	 */
	public static final float[] meshVerts = new float[22022];
	public static final float[] originalVerts = new float[22022];
	public Bitmap sourceBitmap;
	public Bitmap currentBitmap;

	public ImageView moveButton;
	public FrameLayout imageHolder;

	public ImageView removeButton;
	public ImageView twirlButton;
	public ImageView twirlCwButton;
	public ImageView grow;
	public ProgressDialog progressDialog;

	public ImageView radiusExtraSmallButton;
	public ImageView radiusSmallButton;
	public ImageView radiusMediumButton;
	public ImageView radiusLargeButton;
	public ImageView radiusExtraLargeButton;
	public ImageView shrink;
	public WarpView imageLoader;
	public ImageView pickGalleryButton;
	public ImageView saveButton;

	/**
	 * Null until the first saveImage call; ShareActivity.onCreate checks for that before showing
	 * it.
	 */
	public static Bitmap savedBitmap;
	/**
	 * Has second resolution, so two saves within the same second get the same file name, and the
	 * second FileOutputStream overwrites the first file.
	 */
	public static String timestamp;
	public MediaScannerConnection scannerConnection;
	/**
	 * Replaced in onCreate by the real display density before any brush size is computed from it.
	 */
	public float density = 1.5F;

	public MainAct() {
		new Handler();
	}

	/**
	 * preScale by -1 mirrors around the origin, and createBitmap places the result back at
	 * positive coordinates. The output keeps the source size, and filtering is on.
	 */
	public static Bitmap flipBitmap(Bitmap source, boolean xFlip, boolean yFlip) {
		Matrix matrix = new Matrix();
		matrix.preScale(xFlip ? -1 : 1, yFlip ? -1 : 1);
		return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
	 }
	
	 /**
	  * For 90 or 270 degrees the output swaps its dimensions, so a 400x300 input becomes 300x400;
	  * createBitmap moves the rotated pixels back into positive coordinates.
	  */
	 public static Bitmap rotateBitmap(Bitmap input, float angle) {
	        Matrix rotationMatrix = new Matrix();
	        rotationMatrix.postRotate(angle);
	        return Bitmap.createBitmap(input, 0, 0, input.getWidth(), input.getHeight(), rotationMatrix, true);
	 }
	
	/**
	 * The target bitmap takes its size from j3_2.a's width and height. RGB_565 has no alpha
	 * channel, so any transparent areas of the view are saved as opaque pixels.
	 */
	public final void saveImage() throws FileNotFoundException {
		Bitmap bitmap = Bitmap.createBitmap(j3_2.a.getWidth(), j3_2.a.getHeight(), Bitmap.Config.RGB_565);
		// Draws the whole view tree under imageHolder, so overlays inside it end up in the saved
		// image along with the warped picture.
		this.imageHolder.draw(new Canvas(bitmap));
		savedBitmap = bitmap;
		ByteArrayOutputStream jpegBytes = new ByteArrayOutputStream();
		// The JPEG is built in memory first, so no file is opened if compression fails partway.
		savedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, jpegBytes);
		MainAct.timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
		// The target folder is created in onCreate; if it is missing, the FileOutputStream below
		// throws FileNotFoundException, which leaves this method through its throws clause.
		File imageFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/" + "FunnyFacePhotoEditor", "Funny-" + MainAct.timestamp + ".jpg");
		Log.e("ffffffffffffffffffff", imageFile + "");
		FileOutputStream fileOutputStream = new FileOutputStream(imageFile);
		Log.e("ffoooooooooooooooooo", fileOutputStream + "");
		boolean written = true;
		try {
			// A failed write is logged, and the partial file is deleted below instead of being
			// scanned and shared.
			fileOutputStream.write(jpegBytes.toByteArray());
		} catch (IOException e) {
			e.printStackTrace();
			written = false;
		}
		try {
			fileOutputStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Returning here skips both the media scan and the f_2 step, so a failed write leaves no
		// entry for the gallery or the share flow.
		if (!written) {
			imageFile.delete();
			return;
		}
		final String imageToShareuri = imageFile.toString();
		try {
			// connect is asynchronous, and the listener receives this activity and the file path.
			// Any exception while setting it up is swallowed so the save still completes.
			this.scannerConnection = new MediaScannerConnection(this, new MediaScanConnectionListener(this , imageToShareuri));
			this.scannerConnection.connect();
		} catch (Exception e) {
			// media scanning is best effort
		}
		imageFile.toString();
		// Calling run() directly runs f_2 on the current thread before saveImage returns, not on a
		// new thread.
		new f_2(this, 26).run();
	}

	/**
	 * Performs a centre-crop. Taking the larger of the two scales makes the bitmap cover the
	 * target, and the overflow is cut equally from both sides. For a 1000x1000 target and a
	 * 500x250 bitmap, the scales are 2 and 4, so 4 is used: the bitmap becomes 2000x1000 and is
	 * shifted by -500 on x and 0 on y.
	 */
	public final Bitmap createFittedBitmap() {
		int width = mainWidthLayout.getWidth();
		// Height is also read from getWidth(), so the result is always square. A layout that has
		// not been measured yet gives 0, and createBitmap rejects a zero size.
		int height = mainWidthLayout.getWidth();
		float widthScale = (float) width / currentBitmap.getWidth();
		float heightScale = (float) height / currentBitmap.getHeight();
		float scaleFactor = Math.max(widthScale, heightScale);
	
		Bitmap fittedBitmap = Bitmap.createBitmap(width, height, currentBitmap.getConfig());
		Canvas canvas = new Canvas(fittedBitmap);
	
		Matrix matrix = new Matrix();
		matrix.postScale(scaleFactor, scaleFactor);
		matrix.postTranslate((width - scaleFactor * currentBitmap.getWidth()) / 2,
				(height - scaleFactor * currentBitmap.getHeight()) / 2);
		canvas.drawBitmap(currentBitmap, matrix, null);
		
		return fittedBitmap;
	}

	/**
	 * 101 is the gallery pick; 202 with RESULT_OK is the return from
	 * ShareActivity. Any other result, including a cancelled pick, falls through to the toast at
	 * the end.
	 */
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		BitmapFactory.Options option = new BitmapFactory.Options();
		// RGB_565 uses 2 bytes per pixel instead of the 4 of ARGB_8888, which halves decode memory
		// for large photos but drops alpha.
		option.inPreferredConfig = Bitmap.Config.RGB_565;

		if (requestCode == 101 && resultCode == RESULT_OK && data != null) {
			// Let's read picked image data - its URI
			Uri pickedUri = data.getData();
			// Try to load picked Image
			try (InputStream pickedStream = this.getContentResolver().openInputStream(pickedUri)) {
				// decodeStream returns null for data it cannot decode. An IOException from opening
				// or closing the stream is only logged.
				sourceBitmap = BitmapFactory.decodeStream(
						pickedStream, null,
						option);
			} catch (IOException e) {
				e.printStackTrace();
			}
			if (sourceBitmap == null) {
				android.widget.Toast.makeText(
						this.getApplicationContext(),
						"Image could not be loaded..",
						Toast.LENGTH_LONG).show();
				return;
			}
			// This check runs only after the picked stream has already been read.
			if (j3_2.a(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
				PermissionRequests.requestPermissionsIfNeeded(this, new String[] { Manifest.permission.READ_EXTERNAL_STORAGE }, 20);
			}

			// The cache copy is written before the EXIF correction below, so it keeps the
			// orientation as decoded rather than as displayed.
			saveImageInCache(this.sourceBitmap);

			// The Uri is opened a second time because the first stream was consumed by decoding.
			try (InputStream exifStream = getContentResolver().openInputStream(pickedUri)) {
				// Orientation values without a case here, and any IOException, leave sourceBitmap
				// as decoded. The picked Uri is read through the resolver, as it is no file path.
				int orientation = new ExifInterface(exifStream).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
				switch (orientation) {
					case ExifInterface.ORIENTATION_ROTATE_90:
						sourceBitmap = rotateBitmap(sourceBitmap, 90);
						break;
					case ExifInterface.ORIENTATION_ROTATE_180:
						sourceBitmap = rotateBitmap(sourceBitmap, 180);
						break;
					case ExifInterface.ORIENTATION_ROTATE_270:
						sourceBitmap = rotateBitmap(sourceBitmap, 270);
						break;
					case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
						sourceBitmap = flipBitmap(sourceBitmap, true, false);
						break;
					case ExifInterface.ORIENTATION_FLIP_VERTICAL:
						sourceBitmap = flipBitmap(sourceBitmap, false, true);
						break;
				}
			} catch (IOException e) {
				e.printStackTrace();
			}

			//Start the ImageSet() class and pass the picked image to that class
			Intent imageSetIntent = new Intent(MainAct.this, ImageSet.class);

			// The intent carries no extras, so the bitmap reaches the next screen only through
			// this static, which must be set before startActivity.
			j3_2.e = sourceBitmap;

			startActivity(imageSetIntent);
			overridePendingTransition(R.anim.moveleft,
					R.anim.move_right_short);
			// Finishing removes this activity from the back stack, so Back from ImageSet does not
			// return to this screen.
			finish();
		} else if (requestCode == 202 && resultCode == RESULT_OK) {
			// Back from ShareActivity: stay on the warp screen.
			return;
		} else {
			android.widget.Toast.makeText(this.getApplicationContext(),
					"Image could not be loaded..", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Saves the picked image as a quality-100 JPEG in a timestamped file inside a separate
	 * Pictures subfolder. It then announces the file to the media scanner twice, once by broadcast
	 * and once through a MediaScannerConnection. Every failure is caught and logged, and nothing
	 * is reported to the user.
	 */
	private void saveImageInCache(Bitmap image) {
		String url;

		Log.v("TAG", "saveImageInCache is called");
		File root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		File myDir = new File(root.getAbsolutePath() + "/EchoCrazyMagicMirrorEffect");

		// The result of mkdirs is ignored; if the folder cannot be created, the FileOutputStream
		// below throws and the catch logs it.
		myDir.mkdirs();

		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
		String fname = timeStamp + ".jpeg";

		File file = new File(myDir, fname);
		file.renameTo(file);
		url = "file://" + root.getAbsolutePath() + "/EchoCrazyMagicMirrorEffect/" + fname;

		Log.e("_url", root.getAbsolutePath() + "/EchoCrazyMagicMirrorEffect/" + fname);
		Log.d("cache uri=", url);

		// If any step from opening to close throws, the stream is not closed, and the code still
		// goes on to the MediaScannerConnection block.
		try {
			FileOutputStream out = new FileOutputStream(file);
			image.compress(Bitmap.CompressFormat.JPEG, 100, out);
			out.flush();
			out.close();
			sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file)));
		} catch (Exception e) {
			e.printStackTrace();
		}
		new File(url).getPath();

		final String imageToShareuri = file.toString();
		try {
			// This replaces the scannerConnection field, so only the most recent connection, from
			// this method or saveImage, stays referenced.
			this.scannerConnection = new MediaScannerConnection(this, new MediaScanConnectionListener(this , imageToShareuri));
			this.scannerConnection.connect();
		} catch (Exception e) {
			// media scanning is best effort
		}
	}
	
	/**
	 * super.onBackPressed is never called, so Back never finishes the activity directly. It only
	 * shows the two-button dialog, whose yes button gets MainActClickListener with 2 and whose no
	 * button gets c_2 with the dialog itself.
	 */
	@Override
	public final void onBackPressed() {
		final Dialog dialog = new Dialog(this, R.style.cust_dialog);
		dialog.setContentView(R.layout.custom_home_dialog);

		TextView yesButton = (TextView) dialog.findViewById(R.id.button1);
		yesButton.setOnClickListener(new MainActClickListener(this , 2));

		TextView noButton = (TextView) dialog.findViewById(R.id.button2);
		noButton.setOnClickListener(new c_2(this , 2 , dialog));

		dialog.show();
	}

	/**
	 * One handler serves every button bound in onCreate and branches on the view id. Each tool
	 * branch sets selectedTool and shows exactly one of the six tool icons as selected, using the
	 * _slt drawable. Each radius branch sets brushSize to density times a base of 66, 99, 132, 165
	 * or 198, and marks exactly one size button with the red circle.
	 */
	@Override
	public void onClick(View view) {
		int id = view.getId();
		if (id == R.id.grow) {
			// selectedTool is static, so one value is shared by every instance of this activity.
			selectedTool = R.id.grow;
			this.moveButton.setImageResource(R.drawable.smudge_vk);
			this.grow.setImageResource(R.drawable.bloat_slt);
			this.shrink.setImageResource(R.drawable.plucker_vk);
			this.twirlButton.setImageResource(R.drawable.leftswril_vk);
			this.twirlCwButton.setImageResource(R.drawable.rightswril_vk);
			this.removeButton.setImageResource(R.drawable.eraser_vk);
			Toast.makeText(getApplicationContext(), "bloat tool", Toast.LENGTH_LONG).show();
		} else if (id == R.id.menu_help) {
			Intent intent = new Intent("android.intent.action.VIEW", android.net.Uri.parse("https://play.google.com/store/apps/details?id=com.photowrap.plasticsurgery"));
			startActivity(intent);
			Toast.makeText(getApplicationContext(), "Read Description For Help", Toast.LENGTH_LONG).show();
		} else if (id == R.id.menu_rateUs) {
			Intent rateIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.photowrap.plasticsurgery"));
			startActivity(rateIntent);
		} else if (id == R.id.menu_share) {
			// The text is sent with a plain ACTION_SEND and no chooser, so the system picks or
			// asks for the target app.
			Intent sendIntent = new Intent();
			sendIntent.setAction("android.intent.action.SEND");
			sendIntent.putExtra("android.intent.extra.TEXT", "Hey check this amazing app at: https://play.google.com/store/apps/details?id=com.photowrap.plasticsurgery");
			sendIntent.setType("text/plain");
			startActivity(sendIntent);
		} else if (id == R.id.move) {
			selectedTool = R.id.move;
			this.moveButton.setImageResource(R.drawable.smudge_slt);
			this.grow.setImageResource(R.drawable.bloat_vk);
			this.shrink.setImageResource(R.drawable.plucker_vk);
			this.twirlButton.setImageResource(R.drawable.leftswril_vk);
			this.twirlCwButton.setImageResource(R.drawable.rightswril_vk);
			this.removeButton.setImageResource(R.drawable.eraser_vk);
			Toast.makeText(getApplicationContext(), "smudge tool", Toast.LENGTH_LONG).show();
		} else if (id == R.id.radius_extra_large) {
			// The cast truncates: with density 1.5 this gives 297, while the small size gives 1.5
			// × 99 = 148.5, which becomes 148.
			brushSize = (int) (density * 198.0f);
			this.radiusExtraSmallButton.setImageResource(R.drawable.size_vk);
			this.radiusSmallButton.setImageResource(R.drawable.size_vk);
			this.radiusMediumButton.setImageResource(R.drawable.size_vk);
			this.radiusLargeButton.setImageResource(R.drawable.size_vk);
			this.radiusExtraLargeButton.setImageResource(R.drawable.ic_red_circle);
		} else if (id == R.id.radius_extra_small) {
			brushSize = (int) (density * 66.0f);
			this.radiusExtraSmallButton.setImageResource(R.drawable.ic_red_circle);
			this.radiusSmallButton.setImageResource(R.drawable.size_vk);
			this.radiusMediumButton.setImageResource(R.drawable.size_vk);
			this.radiusLargeButton.setImageResource(R.drawable.size_vk);
			this.radiusExtraLargeButton.setImageResource(R.drawable.size_vk);
		} else if (id == R.id.radius_large) {
			brushSize = (int) (density * 165.0f);
			this.radiusExtraSmallButton.setImageResource(R.drawable.size_vk);
			this.radiusSmallButton.setImageResource(R.drawable.size_vk);
			this.radiusMediumButton.setImageResource(R.drawable.size_vk);
			this.radiusLargeButton.setImageResource(R.drawable.ic_red_circle);
			this.radiusExtraLargeButton.setImageResource(R.drawable.size_vk);
		} else if (id == R.id.radius_medium) {
			brushSize = (int) (density * 132.0f);
			this.radiusExtraSmallButton.setImageResource(R.drawable.size_vk);
			this.radiusSmallButton.setImageResource(R.drawable.size_vk);
			this.radiusMediumButton.setImageResource(R.drawable.ic_red_circle);
			this.radiusLargeButton.setImageResource(R.drawable.size_vk);
			this.radiusExtraLargeButton.setImageResource(R.drawable.size_vk);
		} else if (id == R.id.radius_small) {
			brushSize = (int) (density * 99.0f);
			this.radiusExtraSmallButton.setImageResource(R.drawable.size_vk);
			this.radiusSmallButton.setImageResource(R.drawable.ic_red_circle);
			this.radiusMediumButton.setImageResource(R.drawable.size_vk);
			this.radiusLargeButton.setImageResource(R.drawable.size_vk);
			this.radiusExtraLargeButton.setImageResource(R.drawable.size_vk);
		} else if (id == R.id.remove) {
			selectedTool = R.id.remove;
			this.moveButton.setImageResource(R.drawable.smudge_vk);
			this.grow.setImageResource(R.drawable.bloat_vk);
			this.shrink.setImageResource(R.drawable.plucker_vk);
			this.twirlButton.setImageResource(R.drawable.leftswril_vk);
			this.twirlCwButton.setImageResource(R.drawable.rightswril_vk);
			this.removeButton.setImageResource(R.drawable.eraser_slt);
			Toast.makeText(getApplicationContext(), "eraser tool", Toast.LENGTH_LONG).show();
		} else if (id == R.id.shrink) {
			selectedTool = R.id.shrink;
			this.moveButton.setImageResource(R.drawable.smudge_vk);
			this.grow.setImageResource(R.drawable.bloat_vk);
			this.shrink.setImageResource(R.drawable.plucker_slt);
			this.twirlButton.setImageResource(R.drawable.leftswril_vk);
			this.twirlCwButton.setImageResource(R.drawable.rightswril_vk);
			this.removeButton.setImageResource(R.drawable.eraser_vk);
			Toast.makeText(getApplicationContext(), "plucker tool", Toast.LENGTH_LONG).show();
		} else if (id == R.id.twirl) {
			selectedTool = R.id.twirl;
			this.moveButton.setImageResource(R.drawable.smudge_vk);
			this.grow.setImageResource(R.drawable.bloat_vk);
			this.shrink.setImageResource(R.drawable.plucker_vk);
			this.twirlButton.setImageResource(R.drawable.leftswril_slt);
			this.twirlCwButton.setImageResource(R.drawable.rightswril_vk);
			this.removeButton.setImageResource(R.drawable.eraser_vk);
			Toast.makeText(getApplicationContext(), "leftswril tool", Toast.LENGTH_LONG).show();
		} else if (id == R.id.twirlcw) {
			selectedTool = R.id.twirlcw;
			this.moveButton.setImageResource(R.drawable.smudge_vk);
			this.grow.setImageResource(R.drawable.bloat_vk);
			this.shrink.setImageResource(R.drawable.plucker_vk);
			this.twirlButton.setImageResource(R.drawable.leftswril_vk);
			this.twirlCwButton.setImageResource(R.drawable.rightswril_slt);
			this.removeButton.setImageResource(R.drawable.eraser_vk);
			Toast.makeText(getApplicationContext(), "rightswril tool", Toast.LENGTH_LONG).show();
		}	
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_activity);
		
		mainWidthLayout = (RelativeLayout)findViewById(R.id.mainwidth);
		// The request is made only when READ_EXTERNAL_STORAGE is not granted; 654 is the request
		// code passed to PermissionRequests.
		if (j3_2.a(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
			PermissionRequests.requestPermissionsIfNeeded(this, new String[]{
					Manifest.permission.WRITE_EXTERNAL_STORAGE,
					Manifest.permission.READ_EXTERNAL_STORAGE,
					Manifest.permission.INTERNET
			}, 654);
		}

		// This is the folder saveImage writes into, so it must exist before the first save.
		File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		File mediaStorageDir = new File(path.getAbsolutePath() + "/FunnyFacePhotoEditor");
		if (!mediaStorageDir.exists()) {
			mediaStorageDir.mkdirs();
		}
		mediaStorageDir.mkdirs();

		// Must be set before brushSize below; the 1.5 field default applies only until this line
		// runs.
		this.density = getResources().getDisplayMetrics().density;

		brushSize = (int) (density * 66.0f);
		// imageHolder must be assigned before saveImage can draw it.
		this.imageHolder = (FrameLayout) findViewById(R.id.mainImageHolder);
		// The task gets this activity and the value 2. It is started before any of the button
		// fields below are assigned.
		new ImageSetTask(this , 2).execute(new Void[0]);

		this.moveButton = (ImageView) findViewById(R.id.move);
		this.moveButton.setOnClickListener(this);
		this.removeButton = (ImageView) findViewById(R.id.remove);
		this.removeButton.setOnClickListener(this);
		this.twirlButton = (ImageView) findViewById(R.id.twirl);
		this.twirlButton.setOnClickListener(this);
		this.twirlCwButton = (ImageView) findViewById(R.id.twirlcw);
		this.twirlCwButton.setOnClickListener(this);
		this.grow = (ImageView) findViewById(R.id.grow);
		this.grow.setOnClickListener(this);
		this.shrink = (ImageView) findViewById(R.id.shrink);
		this.shrink.setOnClickListener(this);
		
		RelativeLayout menuLayout = (RelativeLayout) findViewById(R.id.menu_layout);
		this.pickGalleryButton = (ImageView) findViewById(R.id.pick_gallery);

		ImageView resetButton = (ImageView) findViewById(R.id.reset);
		resetButton.setOnClickListener(new MainActClickListener(this , 0));

		this.saveButton = (ImageView) findViewById(R.id.save_image);
		
		this.radiusExtraSmallButton = (ImageView) findViewById(R.id.radius_extra_small);
		this.radiusExtraSmallButton.setOnClickListener(this);
		this.radiusSmallButton = (ImageView) findViewById(R.id.radius_small);
		this.radiusSmallButton.setOnClickListener(this);
		this.radiusMediumButton = (ImageView) findViewById(R.id.radius_medium);
		this.radiusMediumButton.setOnClickListener(this);
		this.radiusLargeButton = (ImageView) findViewById(R.id.radius_large);
		this.radiusLargeButton.setOnClickListener(this);
		this.radiusExtraLargeButton = (ImageView) findViewById(R.id.radius_extra_large);
		this.radiusExtraLargeButton.setOnClickListener(this);
		
		ImageView menuRateUs = (ImageView) findViewById(R.id.menu_rateUs);
		menuRateUs.setOnClickListener(this);
		
		ImageView menuShare = (ImageView) findViewById(R.id.menu_share);
		menuShare.setOnClickListener(this);
		
		ImageView menuHelp = (ImageView) findViewById(R.id.menu_help);
		menuHelp.setOnClickListener(this);
		
		AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.moveleft);

		AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.moveright);

		AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.move_left_short);

		AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.move_right_short);

		// Setting Selected Option By Default
		radiusExtraSmallButton.setImageResource(R.drawable.ic_red_circle);
		moveButton.setImageResource(R.drawable.smudge_slt);

		// Pick, save and reset each get their own MainActClickListener with a distinct int (3, 1
		// and 0), rather than the shared onClick.
		pickGalleryButton.setOnClickListener(new MainActClickListener(this , 3));

		saveButton.setOnClickListener(new MainActClickListener(this , 1));

		selectedTool = R.id.move;
	}

	@Override
	public final void onPause() {
		super.onPause();
	}

	@Override
	public final void onResume() {
		super.onResume();
	}
}
