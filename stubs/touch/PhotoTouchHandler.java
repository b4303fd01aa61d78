// Stands in for PhotoView's PhotoViewAttacher under its renamed name; release() is cleanup().
package touch;

import android.widget.ImageView;

import uk.co.senab.photoview.PhotoViewAttacher;

public final class PhotoTouchHandler extends PhotoViewAttacher {
    public PhotoTouchHandler(ImageView imageView) {
        super(imageView);
    }

    public void release() {
        cleanup();
    }
}
