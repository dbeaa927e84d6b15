/*
 * JAXB binding for a metricsType element that wraps any number of metric children, kept in
 * document order in the list.
 */
package com.ralnoro.svcs.dm.profile.model.job;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The list of metric elements.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "metricsType", propOrder = {
    "metrics"
})
public class MetricsType
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    @XmlElement(name = "metric")
    protected List<Metric> metrics;

    // Live list, created on first call and never null.
    public List<Metric> getMetrics() {
        // The list is made on first access and not at construction, so callers cannot tell an
        // absent list from an empty one.
        if (metrics == null) {
            metrics = new ArrayList<Metric>();
        }
        return this.metrics;
    }

}
