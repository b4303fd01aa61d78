/*
 * Binder interface for setting up an ad loader: four void methods take listeners, callbacks or
 * options, and getAdLoader returns the resulting loader and is the only one that declares
 * RemoteException.
 */
package ads.client;

import android.os.IInterface;
import android.os.RemoteException;

import ads.client.binder.AdOptionsParcel;
import ads.client.binder.CustomClickListener;
import ads.client.binder.CustomTemplateAdLoadedListenerStub;
import ads.client.binder.TaggedValueHolder;

public interface AdLoaderBuilder extends IInterface {

    void createAdLoader(String str, CustomTemplateAdLoadedListenerStub customTemplateAdLoadedListener, CustomClickListener customClickListener);

    void setNativeAdListener(TaggedValueHolder nativeAdListener);

    AdLoader2 getAdLoader() throws RemoteException;

    void setOnPublisherCallback(PublisherCallback publisherCallback);

    void setAdListener(AdOptionsParcel adOptions);
}
