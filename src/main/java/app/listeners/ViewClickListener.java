/*
 * Runs one of several click behaviors, chosen by the action code given at construction, on a
 * target object that each branch casts to the type it expects. Codes 0, 1 and 3 to 7 act on a
 * dialog, a toolbar, a date picker and text-field end icons. Codes 8 and 9 move through the
 * onboarding and start screens, and 10 to 13 close one screen each. Every other code captures part
 * of the ImageSet window, center-crops it into j3_2.a and opens MainAct. The listener holds no
 * state beyond its two final fields, so one instance can serve repeated clicks.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Message;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import ads.AdsManager;
import callbacks.AdCallback;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.internal.play_billing.j3_2;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.datepicker.MaterialCalendar;
import com.google.android.material.textfield.ClearTextEndIconDelegate;
import com.google.android.material.textfield.DropdownMenuEndIconDelegate;
import com.google.android.material.textfield.EndIconDelegate;
import com.google.android.material.textfield.PasswordToggleEndIconDelegate;
import com.privario.photo_booth.OnboardActivity;
import com.privario.photo_booth.PermissionActivity;
import com.privario.photo_booth.R;
import com.privario.photo_booth.StartActivity;
import com.privario.photo_booth.artisticeffect.ArtisticEffectDownloadActivity;
import com.privario.photo_booth.artisticeffect.EditingLevel2ArtisticEffectActivity;
import com.privario.photo_booth.filters.EditingLevel2FiltersActivity;
import com.privario.photo_booth.filters.FiltersDownloadActivity;
import com.privario.photo_booth.privario.ImageSet;
import com.privario.photo_booth.privario.MainAct;

public final class ViewClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick; any value without its own case, negatives included, falls
     * through to the ImageSet capture branch.
     */
    public final int action;
    /**
     * Each branch casts this to its own type, so a target that does not match its action throws
     * ClassCastException on the first click.
     */
    public final Object target;

    public ViewClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                AlertController controller = (AlertController) target;
                Message msgToSend = null;

                // Forward the clicked button's message, then ask the handler to dismiss the dialog
                if (v == controller.positiveButton && controller.positiveMessage != null) {
                    // Message.obtain sends a copy, so the controller's stored message survives
                    // sendToTarget and the same button still works on a later click.
                    msgToSend = Message.obtain(controller.positiveMessage);
                } else if (v == controller.negativeButton && controller.negativeMessage != null) {
                    msgToSend = Message.obtain(controller.negativeMessage);
                } else if (v == controller.neutralButton && controller.neutralMessage != null) {
                    msgToSend = Message.obtain(controller.neutralMessage);
                }

                // Stays null when the clicked view matches no button or that button has no
                // message; the dismiss request below is sent in either case.
                if (msgToSend != null) {
                    msgToSend.sendToTarget();
                }

                controller.handler.obtainMessage(1, controller.dialog).sendToTarget();
                break;
            case 1: {
                // Collapses whichever action view the toolbar has expanded; with no presenter or
                // no expanded item the click does nothing.
                Toolbar.ExpandedActionViewMenuPresenter presenter = ((Toolbar) target).mExpandedMenuPresenter;
                androidx.appcompat.view.menu.MenuItemImpl expandedItem = presenter == null ? null : presenter.mCurrentExpandedItem;
                if (expandedItem != null) {
                    expandedItem.collapseActionView();
                    return;
                }
                return;
            }
            case 3:
                BottomSheetDialog dialog = (BottomSheetDialog) target;
                // Clicks are ignored unless the dialog can be cancelled and is currently showing.
                if (dialog.cancelable && dialog.isShowing()) {
                    // The windowCloseOnTouchOutside attribute is read once and cached in
                    // canceledOnTouchOutside, and canceledOnTouchOutsideSet marks it as read. It
                    // defaults to true when the theme lacks it.
                    if (!dialog.canceledOnTouchOutsideSet) {
                        TypedArray attributes = dialog.getContext().obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
                        dialog.canceledOnTouchOutside = attributes.getBoolean(0, true);
                        attributes.recycle();
                        dialog.canceledOnTouchOutsideSet = true;
                    }
                    if (dialog.canceledOnTouchOutside) {
                        dialog.cancel();
                        return;
                    }
                    return;
                }
                return;
            case 4:
                MaterialCalendar datePicker = (MaterialCalendar) target;
                // Toggles calendarSelector between 1 (day) and 2 (year) through setSelector. Any
                // other value leaves the picker unchanged.
                int selector = datePicker.calendarSelector;
                if (selector == 2) {
                    datePicker.setSelector(1);
                    return;
                } else {
                    if (selector == 1) {
                        datePicker.setSelector(2);
                        return;
                    }
                    return;
                }
            case 5:
                EndIconDelegate clearTextDelegate = (ClearTextEndIconDelegate) target;
                Editable text = clearTextDelegate.textInputLayout.getEditText().getText();
                // getText can return null, in which case clearing is skipped but
                // refreshIconDrawableState still runs.
                if (text != null) {
                    text.clear();
                }
                // Runs whether or not text was cleared, so the end icon is redrawn with the
                // layout's current tint list.
                clearTextDelegate.textInputLayout.refreshIconDrawableState(clearTextDelegate.textInputLayout.endIconView, clearTextDelegate.textInputLayout.endIconTintList);
                return;
            case 6:
                DropdownMenuEndIconDelegate dropdownDelegate = (DropdownMenuEndIconDelegate) target;
                // The layout's edit text must be an AutoCompleteTextView, since it is cast before
                // it is passed to showHideDropdown.
                DropdownMenuEndIconDelegate.showHideDropdown(dropdownDelegate, (AutoCompleteTextView) dropdownDelegate.textInputLayout.getEditText());
                return;
            case 7:
                PasswordToggleEndIconDelegate passwordDelegate = (PasswordToggleEndIconDelegate) target;
                EditText editText = passwordDelegate.textInputLayout.getEditText();
                // With no edit text attached, the click does nothing, not even an icon refresh.
                if (editText != null) {
                    // Saved before the transformation is swapped so the cursor can be put back
                    // afterwards; a negative value means no selection, and the check below skips
                    // it.
                    int selectionEnd = editText.getSelectionEnd();
                    boolean hasPasswordTransformation = PasswordToggleEndIconDelegate.hasPasswordTransformation(passwordDelegate);
                    // If a password transformation is applied now, null is set and the text
                    // becomes readable; otherwise the password transformation is set and the text
                    // is masked.
                    PasswordTransformationMethod passwordTransformationMethod = null;
                    if (!hasPasswordTransformation) {
                        passwordTransformationMethod = PasswordTransformationMethod.getInstance();
                    }
                    editText.setTransformationMethod(passwordTransformationMethod);
                    if (selectionEnd >= 0) {
                        editText.setSelection(selectionEnd);
                    }
                    passwordDelegate.textInputLayout.refreshIconDrawableState(passwordDelegate.textInputLayout.endIconView, passwordDelegate.textInputLayout.endIconTintList);
                    return;
                }
                return;
            case 8:
                OnboardActivity onboardActivity = (OnboardActivity) target;

               // On page index 2, users who are not premium are shown an interstitial before the
               // pager moves on.
               if(onboardActivity.viewPager.getCurrentItem()==2)
               {
                   if(!onboardActivity.premium)
                   {
                       AdsManager.getInstance().showInterstitial(onboardActivity,new AdCallback(1));

                   }
               }
                // Indexes 0 to 2 advance by one, so a click on index 2 moves to 3; a click on
                // index 3 or later opens StartActivity and finishes onboarding instead.
                if (onboardActivity.viewPager.getCurrentItem() + 0 < 3) {

                    ViewPager viewPager = onboardActivity.viewPager;
                    int nextItem = (0 + viewPager.getCurrentItem()) + 1;
                    viewPager.C = false;
                    viewPager.v(nextItem, 0, true, false);
                } else {
                    onboardActivity.startActivity(new Intent(onboardActivity, StartActivity.class));
                    onboardActivity.finish();

                }
                return;
            case 9:
                StartActivity start = (StartActivity) target;
                // StartActivity is not finished, so back navigation returns to it.
                start.startActivity(new Intent(start, PermissionActivity.class));
                return;
            // Codes 10 to 13 only close their screen, and each casts the target to a different
            // activity type.
            case 10:
                ((ArtisticEffectDownloadActivity) target).finish();
                return;
            case 11:
                ((EditingLevel2ArtisticEffectActivity) target).finish();
                return;
            case 12:
                ((EditingLevel2FiltersActivity) target).finish();
                return;
            case 13:
                ((FiltersDownloadActivity) target).finish();
                return;
            default:
                ImageSet imageSet = (ImageSet) target;
                // The background and the second child of rightLayout are hidden so they stay out
                // of the capture, and both are restored once the region is cut.
                imageSet.rightLayout.setBackgroundColor(Color.TRANSPARENT);

                imageSet.rightLayout.getChildAt(1).setVisibility(View.GONE);
                View decor = imageSet.getWindow().getDecorView().getRootView();
                // The drawing cache is enabled only for the time it takes to build the bitmap of
                // the whole window.
                decor.setDrawingCacheEnabled(true);
                Bitmap captureBitmap = Bitmap.createBitmap(decor.getDrawingCache());
                decor.setDrawingCacheEnabled(false);
                // Cuts leftLayout's position and size out of the capture, with the top moved 50
                // pixels down; a layout at y=100 and 900 high is cut from y=150 to 1050, so the
                // capture must reach that far or createBitmap throws.
                int from_Left = (int) imageSet.leftLayout.getX();
                int from_top = (int) imageSet.leftLayout.getY() + 50;
                int to_width = imageSet.leftLayout.getWidth();
                int to_height = imageSet.leftLayout.getHeight();
                imageSet.sharedBitmap = Bitmap.createBitmap(captureBitmap, from_Left, from_top, to_width, to_height);

                imageSet.rightLayout.setBackgroundResource(R.drawable.selection);
                imageSet.rightLayout.getChildAt(1).setVisibility(View.VISIBLE);
                // j3_2.a first holds the uncut region and is then replaced by the center-cropped
                // result below.
                j3_2.a=imageSet.sharedBitmap;
                // Scale to cover the target size, centered (center-crop)
                int targetWidth = j3_2.c;
                int targetHeight =j3_2.b;
                // Example: a 540 by 720 region with a 1080 by 1080 target gives ratios 2 and 1.5;
                // the larger, 2, scales it to 1080 by 1440, so dx is 0 and dy is -180, trimming
                // 180 pixels from the top and from the bottom.
                float widthRatio = (float) targetWidth / j3_2.a.getWidth();
                float heightRatio = (float) targetHeight / j3_2.a.getHeight();
                float scaleFactor = Math.max(widthRatio, heightRatio);
                // The output takes the source bitmap's config, so it keeps the same pixel format.
                Bitmap croppedBitmap = Bitmap.createBitmap(targetWidth, targetHeight, j3_2.a.getConfig());
                Canvas canvas = new Canvas(croppedBitmap);
                Matrix matrix = new Matrix();
                matrix.postScale(scaleFactor, scaleFactor);
                float dx = (targetWidth - (j3_2.a.getWidth() * scaleFactor)) / 2f;
                float dy = (targetHeight - (j3_2.a.getHeight() * scaleFactor)) / 2f;
                matrix.postTranslate(dx, dy);
                canvas.drawBitmap(j3_2.a, matrix, null);
                j3_2.a = croppedBitmap;

                Context context = imageSet.getApplicationContext();
                Intent intent = new Intent(context, MainAct.class);
                // j3_2.d is set to 1 before MainAct starts, and ImageSet is finished so back
                // navigation does not return to it.
                j3_2.d=1;
                imageSet.startActivity(intent);
                imageSet.finish();
                break;

        }
    }
}
