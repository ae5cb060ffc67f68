/*
 * Callback for one attempt of the RetryLoader walk, sharing the loader's holders and owner. A
 * failure before anything has loaded reposts the walk to try the next entry, unless the walk has
 * already ended. A successful load claims the loaded slot and replaces the owner's loadedAd and
 * loadedIndex. Other events reach the loader's AdLoader only when they come from the claimed unit,
 * except clicks.
 */
package net.lorrivel;

class RetryListener implements AdUnitCallback<AdUnit> {
    final RetryLoader loader;
    final Integer adIndex;
    final Runnable retry;
    /**
     * Set by the first onFailed or onLoaded, so only that first outcome counts for this attempt.
     */
    boolean handled;

    RetryListener(RetryLoader loader, Integer adIndex, Runnable retry) {
        this.loader = loader;
        this.adIndex = adIndex;
        this.retry = retry;
        this.handled = false;
    }

    @Override
    public void onLeave(AdUnit unit) {
        if(this.loader.loadedHolder.get() == unit) {
            CachedAdLoader.LOG.debug("onLeave");
            this.loader.adLoader.onLeave(this.loader.owner);
        }

    }

    @Override
    public void onBind(AdUnit unit) {
        if(this.loader.loadedHolder.get() == unit) {
            CachedAdLoader.LOG.debug("onBind");
            this.loader.adLoader.onBind(this.loader.owner);
        }

    }

    @Override
    public void onRequest(AdUnit unit) {}

    @Override
    public void onFailed(AdUnit unit, int code, String message, Object extra) {
        if(!this.handled) {
            this.handled = true;
            // A null retryHolder means the timeout or a handover has ended the walk, so nothing is
            // reposted.
            if(this.loader.loadedHolder.get() == null && this.loader.retryHolder.get() != null) {
                AdUnit.HANDLER.post(this.retry);
            }
        }

    }

    @Override
    public void onDismissed(AdUnit unit) {
        if(this.loader.loadedHolder.get() == unit) {
            CachedAdLoader.LOG.debug("onDismissed");
            this.loader.adLoader.onDismissed(this.loader.owner);
        }

    }

    @Override
    public void onImpression(AdUnit unit) {
        if(this.loader.loadedHolder.get() == unit) {
            CachedAdLoader.LOG.debug("onImpression");
            this.loader.adLoader.onImpression(this.loader.owner);
        }

    }

    @Override
    public void onClicked(AdUnit unit) {
        CachedAdLoader.LOG.debug("onClicked");
        this.loader.adLoader.onClicked(this.loader.owner);
    }

    @Override
    public void onShown(AdUnit unit) {
        if(this.loader.loadedHolder.get() == unit) {
            CachedAdLoader.LOG.debug("onShown");
            this.loader.adLoader.onShown(this.loader.owner);
        }

    }

    @Override
    public void onLoaded(AdUnit unit) {
        // The owner's fields are overwritten as well, so getLoadedAd and destroy then act on this
        // unit.
        if(!this.handled && this.loader.loadedHolder.get() == null) {
            this.loader.loadedHolder.set(unit);
            this.loader.indexHolder.set(this.adIndex);
            this.loader.owner.loadedAd = unit;
            this.loader.owner.loadedIndex = this.adIndex;
        }

        this.handled = true;
        if(this.loader.loadedHolder.get() == unit) {
            CachedAdLoader.LOG.debug("onLoaded");
            this.loader.adLoader.onLoaded(this.loader.owner);
        }

    }
}
