/*
 * holds a mutable pairing of a service object with a lifecycle type code, and gives value
 * equality, hashing and a readable string built from both fields.
 */
package com.ralnoro.svcs.cluster.httpinvoker.stateful;

public class StatefulServiceLifecycleEvent {
    public static final int TYPE_STORED = 0;
    public static final int TYPE_DESTROYED = 1;

    // the service instance the event refers to
    private Object _service;
    // either TYPE_STORED or TYPE_DESTROYED
    private int _type;

    public void setType(final int type) {
        _type = type;
    }

    public int getType() {
        return _type;
    }

    public void setService(final Object service) {
        _service = service;
    }

    public Object getService() {
        return _service;
    }

    @Override
    public boolean equals(final Object that) {
        if (this == that) {
            return true;
        } else if (that != null && this.getClass().equals(that.getClass())) {
            final StatefulServiceLifecycleEvent thatEvent = (StatefulServiceLifecycleEvent)that;

            if (_type != thatEvent.getType()) {
                return false;
            }

            final Object thatService = thatEvent.getService();

            // a null service matches only another null service.
            return _service != null ? _service.equals(thatService) : thatService == null;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // seeding with the class hash keeps hashing tied to the same exact-class rule equals uses.
        int hc = this.getClass().hashCode();

        hc ^= _type;

        if (_service != null) {
            // the multiply is skipped for a null service, so TYPE_DESTROYED with no service hashes
            // to class hash ^ 1.
            hc *= 19;
            hc ^= _service.hashCode();
        }

        return hc;
    }

    @Override
    public String toString() {
        final StringBuilder buf = new StringBuilder();
        buf.append(this.getClass().getSimpleName()).append('(');

        buf.append(typeToName(_type));

        if (_service != null) {
            buf.append(',').append(_service.toString());
        }

        buf.append(')');
        return buf.toString();
    }

    private static String typeToName(final int type) {
        switch (type) {
            case TYPE_STORED:
                return "TYPE_STORED";
            case TYPE_DESTROYED:
                return "TYPE_DESTROYED";
        }

        // any code besides 0 or 1, such as 2, falls through here, so toString never fails on a bad
        // type.
        return "TYPE_UNKNOWN";
    }
}
