/*
 * Holds one service object together with its place in a two-level hierarchy. A child knows its
 * root as an id-and-holder pair, while a root maps child ids to child holders. addChild refuses a
 * holder that has a root and setRoot refuses one that has children, so through these methods a
 * holder never has both.
 */
package com.ralnoro.svcs.remoting.httpinvoker.stateful;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Generic holder for a service that is stateful in a Spring context.
 * Just holds the service reference for any container to use to control the stateful
 * aspects of the contained service.
 */
public class StatefulServiceHolderImpl implements StatefulServiceHolderInterface {
	/**
	 * The wrapped object, set by the result proxy processor; null until then.
	 */
	private Object _statefulService;
	/**
	 * Non-null only for a child; clearRoot resets it.
	 */
	private ServicePair _root;
	/**
	 * Child id to child holder; adding the same id twice keeps the later holder.
	 */
	private final Map<String, StatefulServiceHolderInterface> _childMap = new HashMap<String, StatefulServiceHolderInterface>();

	public Object getStatefulService() {
		return _statefulService;
	}

	public void setStatefulService(Object statefulService) {
		_statefulService = statefulService;
	}

    @Override
    public void removeStatefulServiceFromScope() {
        // The deletion processor reaches this only after getStatefulService has succeeded.
        return;
    }

    @Override
    public void addChild(String childId, StatefulServiceHolderInterface child) {
        if (_root != null) {
            // For example, if A is B's root, B.addChild throws, which forces children onto the top
            // holder.
            throw new IllegalStateException("can only add child to the root of a stateful service hierarchy");
        }
        _childMap.put(childId, child);
    }

    @Override
    public void removeChild(String childId) {
        _childMap.remove(childId);
    }

    @Override
    public Set<ServicePair> getChildren() {
        // A fresh set is built on each call, so changing it leaves the child map untouched.
        Set<ServicePair> childSet = new HashSet<ServicePair>();
        final Set<Map.Entry<String, StatefulServiceHolderInterface>> childEntrySet = _childMap.entrySet();
        for (Map.Entry<String, StatefulServiceHolderInterface> childEntry : childEntrySet) {
            String childId = childEntry.getKey();
            StatefulServiceHolderInterface child = childEntry.getValue();
            ServicePairImpl childPair = new ServicePairImpl(childId, child);
            childSet.add(childPair);
        }
        return childSet;
    }

    @Override
    public void setRoot(String rootId, StatefulServiceHolderInterface root) {
        if (!_childMap.isEmpty()) {
            // A holder that already has children is a root and cannot become a child.
            throw new IllegalStateException("cannot set root on the root of a stateful service hierarchy");
        }
        // Replaces any earlier root.
        _root = new ServicePairImpl(rootId, root);
    }

    @Override
    public ServicePair getRoot() {
        return _root;
    }

    @Override
    public void clearRoot() {
        _root = null;
    }

    /**
     * Immutable id-and-holder pair; it does not override equals, so pairs compare by identity.
     */
    private static final class ServicePairImpl implements ServicePair {
        private final String _id;
        private final StatefulServiceHolderInterface _service;
        private ServicePairImpl(final String id, final StatefulServiceHolderInterface service) {
            _id = id;
            _service = service;
        }
        @Override
        public String getId() {
            return _id;
        }
        @Override
        public StatefulServiceHolderInterface getService() {
            return _service;
        }
    }

}
