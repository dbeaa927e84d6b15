package com.ralnoro.svcs.formvr.server.impl;

import flex.messaging.io.BeanProxy;

import java.util.Collections;
import java.util.List;

/**
 * Serializes an enumerated value to Flex clients as an object with one property, the given one,
 * whose value is the constant's name.
 */
class VREnumProxy extends BeanProxy {

    private static final long serialVersionUID = 1L;

    private final String propertyName;

    VREnumProxy(String propertyName) {
        this.propertyName = propertyName;
    }

    @Override
    public List getPropertyNames(Object instance) {
        return Collections.singletonList(propertyName);
    }

    @Override
    public Class getType(Object instance, String propertyName) {
        return String.class;
    }

    @Override
    public Object getValue(Object instance, String propertyName) {
        return instance instanceof Enum ? ((Enum<?>) instance).name() : String.valueOf(instance);
    }
}
