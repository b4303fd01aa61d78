/*
 * Holds one untyped value that each method casts to the type it needs. The value is an ad request
 * builder for addAdapterExtras, a direction detector for matches, a bounded queue for recycle and
 * poll2, and a loader source for build. Calling a method on a holder whose non-null value is of
 * another type throws ClassCastException. Subclasses supply isFlagged, the answer matches gives
 * when no detector decides, and createFallback, what poll2 returns when the queue is empty.
 */
package app.request.core;

import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;

import pool.PooledItem;

import loader.Loader;
import loader.LoaderFactory;
import loader.LoaderRegistry;
import loader.LoaderSource;
import loader.SourceLoader;

import java.util.ArrayDeque;
import java.util.Queue;

import ads.client.AdRequestBuilder;
import adrequest.AdRequestHolder;

import util.StringUtil;

public abstract class RequestHolder implements LoaderFactory {
  public final Object value;

  // Kind 4 holds an ad request builder; every other kind holds a pool of at most 20 items.
  public RequestHolder(int kind) {
    if (kind != 4) {
      char[] chars = StringUtil.CHARS;
      // The 20 here is only the ArrayDeque's initial capacity; the limit is enforced in recycle.
      value = new ArrayDeque<>(20);
      return;
    }
    AdRequestBuilder builder = new AdRequestBuilder();
    value = builder;
    // A kind-4 holder starts with this fixed string already in contentUrls; addAdapterExtras can
    // take it out again.
    builder.contentUrls.add("B3EEABB8EE11C2BE770B684D95219ECB");
  }

  public RequestHolder(Object value) {
    this.value = value;
  }

  public abstract PooledItem createFallback();
    public abstract boolean isFlagged();

    /**
     * Stores extras in the builder's extras under the AdMobAdapter class name, so a second call
     * replaces the earlier bundle. Returns this cast to AdRequestHolder, so it works only on that
     * subclass.
     */
    public final RequestHolder addAdapterExtras(Bundle extras) {
    AdRequestBuilder builder = (AdRequestBuilder) value;

    String name = AdMobAdapter.class.getName();

    builder.extras.putBundle(name, extras);
    // When the extras set _emulatorLiveAds to true, the string added by the kind-4 constructor is
    // removed.
    if (AdMobAdapter.class.equals(AdMobAdapter.class) &&
        extras.getBoolean("_emulatorLiveAds")) {

      builder.contentUrls.remove("B3EEABB8EE11C2BE770B684D95219ECB");
    }
    return (AdRequestHolder) this;
  }

    public final boolean matches(CharSequence text, int start) {
    // Requires a non-null text and 0 <= start <= text.length(). For example, start 5 on a
    // 4-character text throws, while start 4 is accepted.
    if (text == null || start < 0 || text.length() - start < 0) {
      throw new IllegalArgumentException();
    }
    DirectionDetector detector = (DirectionDetector) value;
    if (detector == null) {
      return isFlagged();
    }
    // A detector result of 0 gives true and 1 gives false. Any other result falls back to
    // isFlagged, as a null detector does.
    switch (detector.detect(text, start)) {
      case 0: return true;
      case 1: return false;
      default: return isFlagged();
    }
  }

    public final void recycle(PooledItem item) {
    Object pool;
    Object poolRef = pool = value;
    // At 20 queued items the item is dropped instead of offered, which keeps the pool bounded.
    if (((Queue) pool).size() < 20) {
      ((Queue) poolRef).offer(item);
    }
  }

  /**
   * Takes the oldest pooled item. When the queue is empty it returns createFallback(), which may
   * be null.
   */
  public final PooledItem poll2() {
    PooledItem item = (PooledItem) ((Queue) value).poll();
    if (item == null) {
      return createFallback();
    }

    return item;
  }

  @Override
  public final Loader build(LoaderRegistry registry) {
    return new SourceLoader((LoaderSource) value, 2);
  }
}
