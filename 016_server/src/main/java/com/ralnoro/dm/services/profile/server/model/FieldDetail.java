/*
 * Carries the details of one profiled field: its frequency, pattern, percentile, outlier and
 * identity lists, plus its id, name and type, behind IFieldDetail. Each list getter hides a null
 * field by returning a fresh empty ArrayList. The matching has* method reports whether real
 * entries were stored. Callers can check has* before reading, or iterate a getter without null
 * checks.
 */
package com.ralnoro.dm.services.profile.server.model;

import com.ralnoro.dm.services.profile.spi.model.IFieldDetail;
import com.ralnoro.dm.services.profile.spi.model.IFrequency;
import com.ralnoro.dm.services.profile.spi.model.IIdentity;
import com.ralnoro.dm.services.profile.spi.model.IOutlier;
import com.ralnoro.dm.services.profile.spi.model.IPattern;
import com.ralnoro.dm.services.profile.spi.model.IPercentile;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * This class provides the field details information.
 * 
 */
public class FieldDetail implements Serializable, IFieldDetail {
    private static final long     serialVersionUID       = 709737613477838725L;

    private String                fieldId;

    private String                fieldType;

    private String                fieldName;

    private List<IFrequency> frequencyDistribution;

    private List<IPattern> patternDistribution;

    private List<IPercentile> percentiles;

    private List<IOutlier> outliers;

    private List<IIdentity> identities;

    /**
     * Deprecated and fixed at 0; no table id is stored in this class.
     */
    @Deprecated
    @Override
    public int getTableId() {
        return 0;
    }

    @Override
    public String getFieldId() {
        return this.fieldId;
    }

    @Override
    public void setFieldId(String id) {
        this.fieldId = id;
    }

    /**
     * The empty list returned for a null field is not stored, so adding to it does not change this
     * object; use setFrequencyDistribution to attach entries.
     */
    @Override    
    public List<IFrequency> getFrequencyDistribution() {
        return frequencyDistribution == null ? new ArrayList<IFrequency>() : frequencyDistribution;
    }

    @Override
    public void setFrequencyDistribution(List<IFrequency> freqs) {
        this.frequencyDistribution = freqs;
    }

    /**
     * Same fallback as getFrequencyDistribution: a null field yields a new empty list on each
     * call.
     */
    @Override
    public List<IOutlier> getOutliers() {
        return outliers == null ? new ArrayList<IOutlier>() : outliers;
    }

    @Override
    public void setOutliers(List<IOutlier> outliers) {
        this.outliers = outliers;
    }

    @Override
    public List<IPattern> getPatternDistribution() {
        return patternDistribution == null ? new ArrayList<IPattern>() : patternDistribution;
    }

    @Override
    public void setPatternDistribution(List<IPattern> patterns) {
        this.patternDistribution = patterns;
    }

    @Override
    public List<IPercentile> getPercentiles() {
        return percentiles == null ? new ArrayList<IPercentile>() : percentiles;
    }

    @Override
    public void setPercentiles(List<IPercentile> percentiles) {
        this.percentiles = percentiles;
    }

    /**
     * False for both a null and an empty list, and true only when at least one frequency is
     * stored.
     */
    @Override
    public boolean hasFrequencyDistribution() {
        return frequencyDistribution != null && frequencyDistribution.size() > 0;
    }

    @Override
    public boolean hasOutliers() {
        return outliers != null && outliers.size() > 0;
    }

    @Override
    public boolean hasPatternDistribution() {
        return patternDistribution != null && patternDistribution.size() > 0;
    }

    @Override
    public boolean hasPercentiles() {
        return percentiles != null && percentiles.size() > 0;
    }

    @Override
    public String getFieldName() {
        return this.fieldName;
    }

    @Override
    public void setFieldName(String name) {
        this.fieldName = name;
    }

    @Override
    public String getFieldType() {
        return this.fieldType;
    }

    @Override
    public void setFieldType(String type) {
        this.fieldType = type;
    }
    
    /**
     * Also returns a new empty list on each call when no identities were set, so two calls give
     * two distinct list objects.
     */
    @Override    
    public List<IIdentity> getIdentities() {
        return this.identities == null ? new ArrayList<IIdentity>() : this.identities;
    }
    
    @Override
    public boolean hasIdentities() {
        return identities != null && identities.size() > 0;
    }
    
    @Override
    public void setIdentities(List<IIdentity> identities) {
        // Stores the given reference; a null argument brings back the empty-list result of
        // getIdentities and makes hasIdentities false.
        this.identities = identities;
    }
}
