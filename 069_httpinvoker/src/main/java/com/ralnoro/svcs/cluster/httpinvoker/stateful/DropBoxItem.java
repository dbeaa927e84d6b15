/*
 * Wraps a non-null item together with an optional lifecycle listener, and stores itself, not the
 * bare item, in a DropBox. It registers a shared static callback that destroys the wrapper when
 * the box expires the entry. Storing notifies the listener with event type 0, and destroying
 * notifies it with type 1. The state-changing methods synchronize on the instance.
 */
package com.ralnoro.svcs.cluster.httpinvoker.stateful;

public abstract class DropBoxItem<T> {

	public DropBoxItem(T item) {
		this(item, null);
	}

	public DropBoxItem(T item, final StatefulServiceLifecycleEventListenerInterface listener) {
	    if (item == null) {
	        throw new NullPointerException();
	    }
		_item = item;
		_listener = listener;
	}

	public synchronized T getItem() {
		return _item;
	}

	public synchronized StatefulServiceLifecycleEventListenerInterface getListener() {
		return _listener;
	}

  /**
   * @param dropBox the dropbox where the item is to be stored
   * @return the key used to retrieve the stored object
   */
  public String storeIn(final DropBox dropBox) {
      // A timeout of 0 makes DropBox apply its default of five minutes.
      return storeIn(dropBox, 0);
  }

  /**
   * @param dropBox the dropbox where the item is to be stored
   * @param timeoutMillis the amount of time until the item expires
   * @return the key used to retrieve the stored object
   */
  public synchronized String storeIn(final DropBox dropBox, final long timeoutMillis) {
      // Storing after destroy fails here, before anything reaches the box.
      checkState();
      // The wrapper is what gets stored, so DropBox's identity check stops the same wrapper from
      // being stored twice. Retrieving the key also returns the wrapper.
      String dropBoxKey = dropBox.store(this, CALLBACK, timeoutMillis);
      if (_listener != null) {
	      StatefulServiceLifecycleEvent event = new StatefulServiceLifecycleEvent();
	      event.setType(0);
	      event.setService(_item);
	      _listener.handleEvent(event);
	  }
      return dropBoxKey;
	}

	/**
	 * Idempotent: after the first call the item is null, so later calls return without calling
	 * doDestroy or the listener again.
	 */
	public synchronized void destroy() {
		if (_item == null) {
			return;
		}
		T item = _item;
		// The subclass cleanup runs before the item is cleared and before the listener hears type
		// 1.
		doDestroy(item);
		_item = null;
		if (_listener != null) {
		    StatefulServiceLifecycleEvent event = new StatefulServiceLifecycleEvent();
		    event.setType(1);
		    event.setService(item);
		    _listener.handleEvent(event);
		}
	}

    public boolean equals(final Object that) {
        if (this == that) {
            return true;
        }
        if (that == null || !getClass().equals(that.getClass())) {
            return false;
        }
        DropBoxItem<?> thatDropBoxItem = (DropBoxItem<?>)that;
        Object thatItem = thatDropBoxItem.getItem();
        if (!_item.equals(thatItem)) {
            return false;
        }
        StatefulServiceLifecycleEventListenerInterface thatListener = thatDropBoxItem.getListener();
        if ((_listener != null) ? !_listener.equals(thatListener) : thatListener != null) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int hc = getClass().hashCode();
        hc ^= _item.hashCode();
        if (_listener != null) {
            hc ^= _listener.hashCode();
        }
        return hc;
    }

    protected abstract void doDestroy(final T item);

    private static final RemovalNotification CALLBACK = new RemovalNotification();

	/**
	 * Only expiration destroys the item. A retrieval leaves it alive for the code that retrieved
	 * it.
	 */
	private static final class RemovalNotification implements DropBox.RemovalNotificationInterface {

		public void handleRemoval(DropBox.RemovalEvent event) {
			if (event.getType() == DropBox.RemovalEvent.TYPE_EXPIRATION) {
				@SuppressWarnings("unchecked")
                DropBoxItem<Object> dropBoxItem = (DropBoxItem<Object>)event.getItem();
				dropBoxItem.destroy();
			}
		}
	}

	private void checkState() {
	    if (_item == null) {
	        throw new IllegalStateException("The item has been destroyed.");
	    }
	}

	private T _item;
	private StatefulServiceLifecycleEventListenerInterface _listener;
}
