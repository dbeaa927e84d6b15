/*
 * Wraps a remote invocation result so that its value or exception can be replaced after the call,
 * and keeps the invocation and target service at hand for processors. Each setter stores a
 * replacement and raises a dirty flag. The getters read the replacement only while that flag is
 * set and otherwise defer to the wrapped result. toRemoteInvocationAttributeResult freezes the
 * current state into a plain attribute result.
 */
package com.ralnoro.svcs.remoting;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.util.Map;
import java.util.Set;

import org.springframework.remoting.support.RemoteInvocation;
import org.springframework.remoting.support.RemoteInvocationResult;

public class MutableRemoteInvocationAttributeResult extends RemoteInvocationAttributeResult {

    private static final long serialVersionUID = 1L;
    /**
     * Transient, so the service and invocation are not serialized with the result and are null
     * after deserialization.
     */
    private transient Object  _service;
    private transient RemoteInvocation _ri;

    private Object _value;
    private boolean _valueDirty;

    private Throwable _ex;
    private boolean _exDirty;

    public MutableRemoteInvocationAttributeResult(RemoteInvocation ri, Object service, RemoteInvocationResult rir) {
        super(rir);
        _service = service;
        _ri = ri;
    }

    public void setValue(final Object value) {
        _value = value;
        _valueDirty = true;
    }

    public void clearValue() {
        // Only the flag is reset; the stored value stays but is ignored, so getValue falls back to
        // the wrapped result.
        _valueDirty = false;
    }

    @Override
    public Object getValue() {
        return _valueDirty ? _value : super.getValue();
    }

    public void setException(final Throwable exception) {
        _ex = exception;
        _exDirty = true;
    }

    public void clearException() {
        _exDirty = false;
    }

    @Override
    public Throwable getException() {
        return _exDirty ? _ex : super.getException();
    }

    @Override
    public boolean hasException() {
        // A dirty null exception reads as no exception, even when the wrapped result carries one.
        return _exDirty ? _ex != null : super.hasException();
    }

    @Override
    public boolean hasInvocationTargetException() {
        return _exDirty ? _ex instanceof InvocationTargetException : super.hasInvocationTargetException();
    }

    public RemoteInvocation getRemoteInvocation() {
        return _ri;
    }

    public Object getService() {
        return _service;
    }

    public RemoteInvocationAttributeResult toRemoteInvocationAttributeResult() {
        RemoteInvocationResult rir = null;
        // An overridden exception wins over an overridden value; with neither set, the wrapped
        // result is reused unchanged.
        if (_exDirty) {
            rir = new RemoteInvocationResult(_ex);
        }
        else
        if (_valueDirty) {
            rir = new RemoteInvocationResult(_value);
        }
        else {
            rir = getRemoteInvocationResult();
        }

        RemoteInvocationAttributeResult riar = new RemoteInvocationAttributeResult(rir);
        // Attributes are copied one by one onto the new result; a null map copies none.
        Map<String,Serializable> attrMap = getAttributes();
        if (attrMap != null) {
            Set<Map.Entry<String,Serializable>> attrSet = attrMap.entrySet();
            for(Map.Entry<String,Serializable> e : attrSet) {
                riar.addAttribute(e.getKey(), e.getValue());
            }
        }
        return riar;
    }
}
