/*
 * Extends ServiceInfo with three boolean flags, Async, SuspendOnError and FlushLogPerStep, which
 * are written as XML elements in that order after the inherited ones.
 */
package com.ralnoro.svcs.workspace.client.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LanguageServiceInfo", propOrder = {"async", "suspendOnError", "flushLogPerStep"})
public class LanguageServiceInfo extends ServiceInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    // All three flags are primitives, so each one is false when missing from the XML and cannot be
    // left unset. They are always written when this object is marshalled.
    @XmlElement(name = "Async")
    protected boolean async;

    @XmlElement(name = "SuspendOnError")
    protected boolean suspendOnError;

    @XmlElement(name = "FlushLogPerStep")
    protected boolean flushLogPerStep;

    public boolean isAsync() {
        return async;
    }

    public void setAsync(boolean value) {
        this.async = value;
    }

    public boolean isSuspendOnError() {
        return suspendOnError;
    }

    public void setSuspendOnError(boolean value) {
        this.suspendOnError = value;
    }

    public boolean isFlushLogPerStep() {
        return flushLogPerStep;
    }

    public void setFlushLogPerStep(boolean value) {
        this.flushLogPerStep = value;
    }

}
