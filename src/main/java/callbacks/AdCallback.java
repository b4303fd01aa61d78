/*
 * Any mode other than 1 throws IllegalStateException when run rather than when built, so a wrong
 * mode surfaces only after the ad.
 */
package callbacks;

/**
 * Runs after an interstitial: mode 1 has nothing left to do (the onboarding pager moves on in the
 * same click).
 */
public class AdCallback implements Runnable {
    public final int mode;

    public AdCallback(int mode) {
        this.mode = mode;
    }

    @Override
    public void run() {
        if (mode != 1) {
            throw new IllegalStateException("AdCallback mode " + mode + " is not supported");
        }
    }
}
