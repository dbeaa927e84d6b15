package com.ralnoro.svcs.cluster.httpinvoker.stateful;

/**
 * Item whose destruction is delegated to an optional callback; with a null destructor, destroy
 * only clears the item and notifies the listener.
 */
public final class GenericDropBoxItem extends DropBoxItem<Object> {

	/**
	 * @param item the item to be stored
	 * @param listener the listener notified of lifecycle events, may be null
	 * @param destructor the callback that destroys the item, may be null
     */
	public GenericDropBoxItem(final Object item, final StatefulServiceLifecycleEventListenerInterface listener, final ItemDestruction destructor) {
		super(item, listener);
		_destructor = destructor;
	}

    public boolean equals(Object that) {
        if (!super.equals(that)) {
            return false;
        }
        if (that == null || !getClass().equals(that.getClass())) {
            return false;
        }
        GenericDropBoxItem thatItem = (GenericDropBoxItem)that;
        // Destructors compare with equals, and null equals only null, so items that differ only in
        // destructor are unequal; hashCode mixes the destructor in to match.
        if ((_destructor != null) ? !_destructor.equals(thatItem._destructor) : thatItem._destructor != null) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int hc = super.hashCode();
        if (_destructor != null) {
            hc ^= _destructor.hashCode();
        }
        return hc;
    }

    protected void doDestroy(Object item) {
        if (_destructor != null) {
            _destructor.destroyItem(item);
        }
    }

	public static interface ItemDestruction {
	    void destroyItem(Object item);
    }

	private ItemDestruction _destructor;
}
