/*
 * Helper whose behaviour depends on an int mode set at construction. It turns a binder into one of
 * three remote interfaces, and it chooses between local and remote module versions under several
 * policies. It also places a tab indicator between two tab views. The mode picks the branch in
 * asInterface and compareVersions; the one-argument constructor always stores 17, which reaches
 * the default branch of both switches. Version lookups go to VersionUtils, both error-reporting
 * methods ignore their arguments, and the static helpers do not use the mode.
 */
package ads.client;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.IBinder;
import android.os.IInterface;
import android.view.View;
import android.view.animation.LinearInterpolator;

import ads.client.binder.ExceptionReporter;
import ads.client.binder.MeasurementManager;
import ads.client.binder.MeasurementManagerConstants;
import ads.client.binder.MeasurementManagerProxy;
import ads.client.binder.NativeViewDelegateCreator;
import ads.client.binder.NativeViewDelegateCreatorConstants;
import ads.client.binder.NativeViewDelegateCreatorProxy;

import com.google.android.gms.internal.play_billing.z3_2;
import com.google.android.material.tabs.TabLayout;

import comparison.CompareResult;
import display.DensityUtils;
import versions.VersionProvider;
import versions.VersionUtils;
import tabview.ContentWidthView;
import motion.Interpolators;

public class TabIndicatorHelper implements app.timeline.ProviderHost, VersionProvider, ExceptionReporter {
    /**
     * Set once at construction and read by asInterface and compareVersions.
     */
    public final int mode;

    public TabIndicatorHelper(int mode){
        // The argument is ignored; this variant always uses mode 17.
        this.mode = 17;
    }

    /**
     * In this constructor and the next one, the extra argument is ignored and only mode is stored.
     */
    public TabIndicatorHelper(int mode, int extra){
        this.mode = mode;
    }

    public TabIndicatorHelper(int mode, Object extra){
        this.mode = mode;
    }

    /**
     * Adds a translation given along the view's own axes, so the view's matrix first maps the
     * vector into parent coordinates. Example: for a view rotated 90 degrees, (10, 0) maps to
     * about (0, 10), and the view moves down instead of right.
     */
    public static void translateView(View view, float dx, float dy) {
        float[] vector = {dx, dy};
        view.getMatrix().mapVectors(vector);
        view.setTranslationX(view.getTranslationX() + vector[0]);
        view.setTranslationY(view.getTranslationY() + vector[1]);
    }

    @Override
    public final IInterface asInterface(IBinder iBinder) {
        switch (this.mode) {
            case 0:
                int marker = NativeViewDelegateCreatorConstants.value;
                if (iBinder == null) {
                    return null;
                }
                IInterface creatorInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegateCreator");
                return creatorInterface instanceof NativeViewDelegateCreator ? (NativeViewDelegateCreator) creatorInterface : new NativeViewDelegateCreatorProxy(iBinder);
            case 1:
                if (iBinder == null) {
                    return null;
                }
                IInterface managerCreatorInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdManagerCreator");
                return managerCreatorInterface instanceof AdManagerCreatorProxy ? (AdManagerCreatorProxy) managerCreatorInterface : new AdManagerCreatorProxy(iBinder);
            default:
                int measurementMarker = MeasurementManagerConstants.value;
                if (iBinder == null) {
                    return null;
                }
                IInterface measurementInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.measurement.IMeasurementManager");
                return measurementInterface instanceof MeasurementManager ? (MeasurementManager) measurementInterface : new MeasurementManagerProxy(iBinder);
        }
    }

    /**
     * Both lookups forward unchanged to VersionUtils, so this object can be passed to
     * compareVersions as its provider.
     */
    @Override
    public final int getLocalVersion(Context context, String str) {
        return VersionUtils.getLocalVersion(context, str);
    }

    @Override
    public final int getRemoteVersion(Context context, String str, boolean flag) {
        return VersionUtils.getRemoteVersion(context, str, flag);
    }

    /**
     * Each mode records the versions it asked for and sets result to 1 to choose the remote
     * version or -1 to choose the local one. When neither version is found, modes 7 to 10 and the
     * default set 0, while modes 5 and 6 leave result as CompareResult starts it.
     */
    public final CompareResult compareVersions(Context context, String str, VersionProvider versionProvider) {
        switch (this.mode) {
            // Remote first: any nonzero remote version wins without the local one being read. The
            // local version is read only when the remote one is 0.
            case 5: {
                CompareResult compareResult = new CompareResult();
                int remoteVersion = versionProvider.getRemoteVersion(context, str, true);
                compareResult.remoteVersion = remoteVersion;
                if (remoteVersion != 0) {
                    compareResult.result = 1;
                    return compareResult;
                }
                int localVersion = versionProvider.getLocalVersion(context, str);
                compareResult.localVersion = localVersion;
                if (localVersion != 0) {
                    compareResult.result = -1;
                }
                return compareResult;
            }
            // The mirror of mode 5: local first, with the remote version read only when the local
            // one is 0.
            case 6: {
                CompareResult compareResult = new CompareResult();
                int localVersion = versionProvider.getLocalVersion(context, str);
                compareResult.localVersion = localVersion;
                if (localVersion != 0) {
                    compareResult.result = -1;
                    return compareResult;
                }
                int remoteVersion = versionProvider.getRemoteVersion(context, str, true);
                compareResult.remoteVersion = remoteVersion;
                if (remoteVersion != 0) {
                    compareResult.result = 1;
                }
                return compareResult;
            }
            // Reads only the remote version, passing false as the flag; localVersion is never
            // filled.
            case 7: {
                CompareResult compareResult = new CompareResult();
                int remoteVersion = versionProvider.getRemoteVersion(context, str, false);
                compareResult.remoteVersion = remoteVersion;
                compareResult.result = remoteVersion != 0 ? 1 : 0;
                return compareResult;
            }
            // Reads both versions up front and compares them. For example, local 3 and remote 5
            // give 1.
            case 8: {
                CompareResult compareResult = new CompareResult();
                int localVersion = versionProvider.getLocalVersion(context, str);
                compareResult.localVersion = localVersion;
                int remoteVersion = versionProvider.getRemoteVersion(context, str, true);
                compareResult.remoteVersion = remoteVersion;
                if (localVersion == 0 && remoteVersion == 0) {
                    compareResult.result = 0;
                    return compareResult;
                }
                // Ties favour the local version.
                compareResult.result = localVersion >= remoteVersion ? -1 : 1;
                return compareResult;
            }
            // Like mode 8, except the remote lookup passes false when a local version exists and
            // true only when the local one is 0. For example, local 0 and remote 4 give 1.
            case 9: {
                CompareResult compareResult = new CompareResult();
                int localVersion = versionProvider.getLocalVersion(context, str);
                compareResult.localVersion = localVersion;
                int remoteVersion;
                if (localVersion != 0) {
                    remoteVersion = versionProvider.getRemoteVersion(context, str, false);
                } else {
                    remoteVersion = versionProvider.getRemoteVersion(context, str, true);
                }
                compareResult.remoteVersion = remoteVersion;
                if (localVersion == 0 && remoteVersion == 0) {
                    compareResult.result = 0;
                    return compareResult;
                }
                compareResult.result = localVersion >= remoteVersion ? -1 : 1;
                return compareResult;
            }
            // Same reads as mode 8, but ties go the other way: local 5 and remote 5 give 1.
            case 10: {
                CompareResult compareResult = new CompareResult();
                int localVersion = versionProvider.getLocalVersion(context, str);
                compareResult.localVersion = localVersion;
                int remoteVersion = versionProvider.getRemoteVersion(context, str, true);
                compareResult.remoteVersion = remoteVersion;
                if (localVersion == 0 && remoteVersion == 0) {
                    compareResult.result = 0;
                    return compareResult;
                }
                // Ties favour the remote version.
                compareResult.result = remoteVersion >= localVersion ? 1 : -1;
                return compareResult;
            }
            // Combines mode 9's conditional remote lookup with mode 10's tie rule. For example,
            // local 2 and remote 2 give 1.
            default: {
                CompareResult compareResult = new CompareResult();
                int localVersion = versionProvider.getLocalVersion(context, str);
                compareResult.localVersion = localVersion;
                int remoteVersion;
                if (localVersion != 0) {
                    remoteVersion = versionProvider.getRemoteVersion(context, str, false);
                } else {
                    remoteVersion = versionProvider.getRemoteVersion(context, str, true);
                }
                compareResult.remoteVersion = remoteVersion;
                if (localVersion == 0 && remoteVersion == 0) {
                    compareResult.result = 0;
                    return compareResult;
                }
                compareResult.result = remoteVersion >= localVersion ? 1 : -1;
                return compareResult;
            }
        }
    }

    /**
     * Gives the box the indicator covers for one tab. When the layout's J flag is false and the
     * view reports its content size, the box is content-sized and centred in the view; otherwise
     * it is the view's full bounds. A null view gives an all-zero rectangle.
     */
    public static RectF getTabRect(TabLayout tabLayout, View tabView) {
        if (tabView == null) {
            return new RectF();
        }
        if (!tabLayout.J && (tabView instanceof ContentWidthView)) {
            int contentWidth = ((ContentWidthView) tabView).getContentWidth();
            int contentHeight = ((ContentWidthView) tabView).getContentHeight();
            // Width is raised to at least 24 dp converted to pixels; height has no such floor.
            int minWidth = (int) DensityUtils.dpToPx(tabView.getContext(), 24);
            if (contentWidth < minWidth) {
                contentWidth = minWidth;
            }
            // Centre of the tab view.
            int left = (tabView.getLeft() + tabView.getRight()) / 2;
            int top = (tabView.getTop() + tabView.getBottom()) / 2;
            // Integer halving drops an odd pixel: a 25 px width centred at 100 spans 88 to 112.
            int halfWidth = contentWidth / 2;
            return new RectF(left - halfWidth, top - (contentHeight / 2), left + halfWidth, top + (contentHeight / 2));
        }
        return new RectF(tabView.getLeft(), tabView.getTop(), tabView.getRight(), tabView.getBottom());
    }

    /**
     * Both reporting methods discard their arguments, so errors routed here are not recorded.
     */
    @Override
    public final void logError(String message, Exception e) {
    }

    @Override
    public final void logWithProgress(Throwable error, String message, float progress) {
    }

    /**
     * Moves the indicator's left and right edges linearly from fromView's box to toView's box as
     * fraction goes from 0 to 1. The indicator keeps its current top and bottom. Example: left
     * edges 0 and 100 at fraction 0.25 give a left edge of 25.
     */
    public void drawIndicator(TabLayout tabLayout, View fromView, View toView, float fraction, Drawable indicator) {
        RectF tabLeft = getTabRect(tabLayout, fromView);
        RectF tabRight = getTabRect(tabLayout, toView);
        int startLeft = (int) tabLeft.left;
        int endLeft = (int) tabRight.left;
        LinearInterpolator linear = Interpolators.linear;
        int left = Math.round((endLeft - startLeft) * fraction) + startLeft;
        int top = indicator.getBounds().top;
        int startRight = (int) tabLeft.right;
        indicator.setBounds(left, top, Math.round(fraction * ((int) tabRight.right - startRight)) + startRight, indicator.getBounds().bottom);
    }

    /**
     * Returns base unchanged when additions is empty. Otherwise base is replaced by its b() result
     * when its i flag is false, f() is called on it, and the entries of additions are copied in
     * with putAll. Both arguments must be z3_2 instances, or the casts throw.
     */
    public static final z3_2 mergeMaps(Object base, Object additions) {
        z3_2 left = (z3_2) base;
        z3_2 right = (z3_2) additions;

        if (!right.isEmpty()) {
            if (!left.i) {
                left = left.b();
            }
            left.f();
            if (!right.isEmpty()) {
                left.putAll((java.util.Map) right);
            }
        }
        return left;
    }
}
