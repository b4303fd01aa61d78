/*
 * Binder interface with one no-argument completion callback.
 */
package ads.client;

import android.os.IInterface;

public interface ResultCallback extends IInterface {
	void onComplete();
}
