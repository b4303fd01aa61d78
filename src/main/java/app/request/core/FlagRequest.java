/*
 * A RequestHolder with a fixed flag. Its fallback is null, so poll2 on an empty pool returns null,
 * and matches returns flag whenever the detector gives no answer.
 */
package app.request.core;

import direction.DefaultDirectionDetector;

import pool.PooledItem;

public final class FlagRequest extends RequestHolder {
    public final boolean flag;

    public FlagRequest(DefaultDirectionDetector detector, boolean flag) {
        super(detector);
        this.flag = flag;
    }

    @Override
    public final boolean isFlagged() {
        return flag;
    }

    @Override
    public final PooledItem createFallback() {
        return null;
    }
}
