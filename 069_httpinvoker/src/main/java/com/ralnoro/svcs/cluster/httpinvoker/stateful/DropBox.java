/*
 * Holds objects under random UUID ids and hands back a key that StickyRandomPolicy builds from the
 * id and the currently selected server URI. An entry leaves the map in one of three ways: retrieve
 * fires its callback as a retrieval, while a timer task or destroy fires it as an expiration.
 * Every access to the map synchronizes on the map itself, and callbacks are fired only after that
 * lock is released.
 */
package com.ralnoro.svcs.cluster.httpinvoker.stateful;

import com.ralnoro.svcs.cluster.balance.StickyRandomPolicy;

import java.net.URI;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.DisposableBean;
import org.springframework.stereotype.Service;

@Service
public class DropBox implements DisposableBean {

    /**
     * Called once for each entry that leaves the box, with an event carrying the item and the
     * removal type.
     */
    public static interface RemovalNotificationInterface {

        void handleRemoval(RemovalEvent event);
    }

    /**
     * Pairs a stored item with its optional callback. The type stays unset until the entry is
     * removed.
     */
    public static class RemovalEvent {

        public static final int TYPE_RETRIEVAL = 0;
        public static final int TYPE_EXPIRATION = 1;

        private int _type;
        private final Object _item;
        private final RemovalNotificationInterface _callback;

        private RemovalEvent(final Object item, final RemovalNotificationInterface callback) {
            _item = item;
            _callback = callback;
        }

        public int getType() {
            return _type;
        }

        public Object getItem() {
            return _item;
        }

        /**
         * Records the type before calling back so the callback can read it through getType. Any
         * Throwable is logged and swallowed, so a failing callback cannot stop the timer thread or
         * end the destroy loop early.
         */
        private void fire(final int type) {
            _type = type;
            try {
                if (_callback != null) {
                    _callback.handleRemoval(this);
                }
            }
            catch (Throwable t) {
                LOGGER.error("removal notification callback threw exception", t);
            }
        }
    }

    private static final Logger LOGGER =
        LogManager.getLogger(DropBox.class);

    /**
     * 1000 * 60 * 5 = 300000 ms. Store falls back to this value when it is given a timeout of zero
     * or less.
     */
    private static final long DEFAULT_TIMEOUT = 1000 * 60 * 5; // 5 min

    private final Timer _timer;
    private final Map<String,RemovalEvent> _itemMap;

    public DropBox() {
        String timerName = getClass().getName() + " timer";
        // A daemon timer, so pending expirations do not keep the JVM running.
        _timer = new Timer(timerName, true);
        _itemMap = new HashMap<String, RemovalEvent>();
    }

    /**
     * Reads the "dropboxid" property from the parsed key and removes that entry, firing its
     * callback with TYPE_RETRIEVAL. A key can be retrieved only once: a second call finds no entry
     * and throws IllegalStateException, as does a call after the entry has expired.
     */
    public Object retrieve(final String dropBoxKey) {
        LOGGER.debug("retrieving item with key " + dropBoxKey);
        Properties props = StickyRandomPolicy.parseDropBoxKey(dropBoxKey);
        String dropBoxID = props.getProperty("dropboxid");
        RemovalEvent event = removeItem(dropBoxID, RemovalEvent.TYPE_RETRIEVAL);
        if (event == null) {
            LOGGER.debug("no item for id " + dropBoxID);
            throw new IllegalStateException();
        }
        Object item = event != null ? event.getItem() : null;
        return item;
    }

    /**
     * Rejects a null item with NullPointerException, and throws IllegalStateException if the same
     * instance is already stored. The timeout is applied as given when positive; for example, 0
     * becomes 300000 ms.
     */
    public String store(Object item, RemovalNotificationInterface callback, long timeoutMillis) {
        if (item == null) {
            throw new NullPointerException();
        }
        if (hasItem(item)) {
            throw new IllegalStateException("item already in drop box: " + item);
        }

        String dropBoxID = UUID.randomUUID().toString();
        RemovalEvent event = new RemovalEvent(item, callback);

        synchronized (_itemMap) {
            _itemMap.put(dropBoxID, event);
        }

        ServiceObjectExpirationTask expirationTask = new ServiceObjectExpirationTask(dropBoxID);
        long to = timeoutMillis > 0 ? timeoutMillis : DEFAULT_TIMEOUT;
        _timer.schedule(expirationTask, to);

        // Embedding the selected URI in the key lets a later call that passes the key be pinned to
        // this server, through getStatefulServiceURI.
        URI statefulServiceURI = StickyRandomPolicy.getSelectedURI();
        String dropBoxKey = StickyRandomPolicy.createDropBoxKey(dropBoxID, statefulServiceURI);

        LOGGER.debug("storing item with key " + dropBoxKey);
        return dropBoxKey;
    }

    /**
     * Cancels the timer and snapshots and clears the map under one lock, so no expiration task can
     * race the shutdown. Each leftover entry then gets an expiration callback outside the lock.
     */
    public void destroy() throws Exception {
        LOGGER.debug("destroy() called");
        Set<Map.Entry<String,RemovalEvent>> entrySet = new HashSet<Map.Entry<String,RemovalEvent>>();

        synchronized (_itemMap) {
            _timer.cancel();
            Set<Map.Entry<String,RemovalEvent>> es = _itemMap.entrySet();
            entrySet.addAll(es);
            _itemMap.clear();
        }

        for (Map.Entry<String,RemovalEvent> entry : entrySet) {
            RemovalEvent event = entry.getValue();
            fireEvent(event, RemovalEvent.TYPE_EXPIRATION);
        }
    }

    /**
     * If the entry was already retrieved, the removal finds nothing and no callback fires.
     */
    private class ServiceObjectExpirationTask extends TimerTask {

        private final String _dropBoxID;

        private ServiceObjectExpirationTask(final String dropBoxID) {
            _dropBoxID = dropBoxID;
        }

        public void run() {
            removeItem(_dropBoxID, RemovalEvent.TYPE_EXPIRATION);
        }
    }

    /**
     * Returns null when the id is absent, and in that case fires nothing. The callback runs
     * outside the lock, so it may call back into this box.
     */
    private RemovalEvent removeItem(final String dropBoxID, final int type) {
        RemovalEvent event = null;

        synchronized (_itemMap) {
            event = _itemMap.remove(dropBoxID);
        }

        fireEvent(event, type);
        return event;
    }

    private void fireEvent(final RemovalEvent event, final int type) {
        if (event != null) {
            Object item = event.getItem();
            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug("stored item removal type=" + type + " item=" + item);
            }
            event.fire(type);
        }
    }

    /**
     * Compares by identity, not equals. Two equal but distinct objects can therefore both be
     * stored, each under its own key.
     */
    private boolean hasItem(final Object item) {
        synchronized (_itemMap) {
            if (_itemMap.isEmpty()) {
                return false;
            }

            Collection<RemovalEvent> eventBag = _itemMap.values();
            for (RemovalEvent event : eventBag) {
                Object storedItem = event.getItem();
                if (storedItem == item) {
                    return true;
                }
            }

            return false;
        }
    }

    protected static boolean isKey(final String key) {
        return StickyRandomPolicy.isDropBoxKey(key);
    }

    protected static URI getStatefulServiceURI(final String dropBoxKey) {
        return StickyRandomPolicy.getStatefulServiceURI(dropBoxKey);
    }
}
