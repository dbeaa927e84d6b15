/*
 * Holds one field's profile metrics, nearly all as strings, behind IFieldMetrics, and links to the
 * field's IFieldDetail. Most members store and return a value unchanged. The exceptions are the
 * two percentage setters, which derive pctPattern and pctBlank from a count and a total through
 * calcPct. When those inputs cannot be parsed, the setters fall back to the stored patternCount or
 * blankCount, so set those counts before the percentages.
 */
package com.ralnoro.dm.services.profile.server.model;

import com.ralnoro.dm.services.profile.spi.model.IFieldDetail;
import com.ralnoro.dm.services.profile.spi.model.IFieldMetrics;

import java.io.Serializable;

public class FieldMetricsItem implements Serializable, IFieldMetrics {
    private static final long serialVersionUID = -4805393652943506448L;

    /**
     * Exposed as getId and setId, not under a fieldId name.
     */
    private int fieldId;

    private String fieldName;

    /**
     * Counts and statistics are kept as text, so setting them does no numeric check or conversion;
     * only calcPct parses values.
     */
    private String totalCount;

    private String uniqueCount;

    private String nullCount;

    private String nonNullCount;

    private String blankCount;

    private String patternCount;

    private String minValue;

    private String maxValue;

    private String minLength;

    private String maxLength;

    private String mean;

    private String median;

    /**
     * Read and written through getMode and setMode.
     */
    private String modeValue;

    private String stdDev;

    private String stdError;

    private String dataType;

    private String dataLength;

    private String ordinalPosition;

    private String pkCandidate;

    private String nullable;

    private String decimalPlaces;

    private String actualType;

    private String uniqueness;

    private String pctNull;

    private String userType;

    private String pctBlank;

    private String pctPattern;

    /**
     * Optional detail object; it stays null until setFieldDetails is called.
     */
    private IFieldDetail fieldDetails;

    /**
     * An int here, while FieldDetail reports a deprecated table id of 0.
     */
    private int tableId;

    public FieldMetricsItem() {

    }

    public int getId() {
        return this.fieldId;
    }

    public void setId(int id) {
        this.fieldId = id;
    }

    public int getTableId() {
        return this.tableId;
    }

    public void setTableId(int tableId) {
        this.tableId = tableId;
    }

    public String getFieldName() {
        return this.fieldName;
    }
    
    @Override
    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }
    
    @Override
    public String getTotalCount() {
        return this.totalCount;
    }
    
    @Override
    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public String getUniqueCount() {
        return this.uniqueCount;
    }
    
    @Override
    public void setUniqueCount(String uniqueCount) {
        this.uniqueCount = uniqueCount;
    }

    public String getNullCount() {
        return nullCount;
    }
    
    @Override
    public void setNullCount(String nullCount) {
        this.nullCount = nullCount;
    }

    public String getNonNullCount() {
        return this.nonNullCount;
    }
    
    @Override
    public void setNonNullCount(String nonNullCount) {
        this.nonNullCount = nonNullCount;
    }

    @Override
    public String getBlankCount() {
        return blankCount;
    }

    @Override
    public void setBlankCount(String blankCount) {
        this.blankCount = blankCount;
    }

    @Override
    public String getPatternCount() {
        return patternCount;
    }

    @Override
    public void setPatternCount(String patternCount) {
        this.patternCount = patternCount;
    }

    public String getMinValue() {
        return minValue;
    }

    @Override
    public void setMinValue(String minValue) {
        this.minValue = minValue;
    }

    public String getMaxValue() {
        return maxValue;
    }
    
    @Override
    public void setMaxValue(String maxValue) {
        this.maxValue = maxValue;
    }

    public String getMinLength() {
        return minLength;
    }

    @Override
    public void setMinLength(String minLength) {
        this.minLength = minLength;
    }

    public String getMaxLength() {
        return maxLength;
    }

    @Override
    public void setMaxLength(String maxLength) {
        this.maxLength = maxLength;
    }

    public String getMean() {
        return mean;
    }
    
    @Override
    public void setMean(String mean) {
        this.mean = mean;
    }

    public String getMedian() {
        return median;
    }
    
    @Override
    public void setMedian(String median) {
        this.median = median;
    }

    public String getMode() {
        return this.modeValue;
    }
    
    @Override
    public void setMode(String mode) {
        this.modeValue = mode;
    }

    public String getStdDev() {
        return stdDev;
    }
    
    @Override
    public void setStdDev(String stdDev) {
        this.stdDev = stdDev;
    }

    public String getStdError() {
        return stdError;
    }
    
    @Override
    public void setStdError(String stdError) {
        this.stdError = stdError;
    }

    public String getDataType() {
        return dataType;
    }

    @Override
    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getDataLength() {
        return dataLength;
    }

    @Override
    public void setDataLength(String dataLength) {
        this.dataLength = dataLength;
    }

    public String getOrdinalPosition() {
        return this.ordinalPosition;
    }
    
    @Override
    public void setOrdinalPosition(String ordinalPosition) {
        this.ordinalPosition = ordinalPosition;
    }

    public String getPkCandidate() {
        return this.pkCandidate;
    }
    
    @Override
    public void setPkCandidate(String pkCandidate) {
        this.pkCandidate = pkCandidate;
    }

    public String getNullable() {
        return this.nullable;
    }
    
    @Override
    public void setNullable(String nullable) {
        this.nullable = nullable;
    }

    public String getDecimalPlaces() {
        return this.decimalPlaces;
    }

    @Override
    public void setDecimalPlaces(String decimalPlaces) {
        this.decimalPlaces = decimalPlaces;
    }

    public String getActualType() {
        return this.actualType;
    }
    
    @Override
    public void setActualType(String actualType) {
        this.actualType = actualType;
    }

    public String getUniqueness() {
        return this.uniqueness;
    }
    
    @Override
    public void setUniqueness(String uniqueness) {
        this.uniqueness = uniqueness;
    }

    public String getPctNull() {
        return this.pctNull;
    }
    
    @Override
    public void setPctNull(String pctNull) {
        this.pctNull = pctNull;
    }

    public IFieldDetail getFieldDetails() {
        return fieldDetails;
    }

    public void setFieldDetails(IFieldDetail details) {
        this.fieldDetails = details;
    }

    public String getPctPattern() {
        return pctPattern;
    }
    
    /**
     * The parameters shadow the fields. The percentage is computed from the arguments, but when
     * calcPct returns "" the stored this.patternCount field, not the argument, becomes pctPattern.
     * Arguments "12" and "48" give "25.0". Arguments "abc" and "48" give whatever setPatternCount
     * stored earlier, or null if nothing was stored.
     */
    @Override
    public void setPctPattern(String patternCount, String totalCount) {
        String pctPattern = calcPct(patternCount, totalCount);
        this.pctPattern = pctPattern.equals("")? this.patternCount : pctPattern;
    }

    public String getPctBlank() {
        return pctBlank;
    }
    
    /**
     * Same rule as setPctPattern, for blanks: arguments "0" and "100" give "0", and unparsable
     * input copies the stored blankCount.
     */
    @Override
    public void setPctBlank(String blankCount, String totalCount) {
        String pctBlank = calcPct(blankCount, totalCount);
        this.pctBlank = pctBlank.equals("")? this.blankCount : pctBlank;
    }

    public String getUserType() {
        return userType;
    }

    @Override
    public void setUserType(String value) {
        this.userType = value;
    }

    /**
     * Returns the numerator as a percentage of the denominator, rounded to two decimal places and
     * rendered as text by Double.toString.
     */
    private static String calcPct(String numerator, String denominator) {
        try {
            Double num = new Double(numerator);
            Double den = new Double(denominator);
            // A zero numerator or denominator returns "0" before any division, so a zero total
            // never produces NaN or Infinity.
            if (num == 0 || den == 0) {
                return "0";
            }
            // Scaling by 10000, rounding, then dividing by 100 keeps two decimals. For 1 of 3:
            // 0.3333... times 10000 is 3333.33, which rounds to 3333 and becomes 33.33. Whole
            // results keep one decimal, so 50 of 200 gives "25.0".
            String res = new Double(Math.round(((num/den) * 10000.0)) / 100.0).toString();
            return  res;
        } catch (NumberFormatException e) {
            return "";
        }
    }

    
}
