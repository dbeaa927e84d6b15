/*
 * Carries the outcome of running a statement for a REST response: a failure flag, return code, SQL
 * state, error message, optional generated keys, and lists of warnings, errors and result items.
 * Fields start as no failure, return code 0 and null for every object, and the setters store what
 * they are given, lists included, without copying or checking. JAXB binds by field, but the three
 * list fields are marked transient, so their XML comes from the annotated getters instead, each
 * list inside its own wrapper element.
 */
package com.ralnoro.svcs.federation.rest.model;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import org.codehaus.jackson.annotate.JsonIgnore;

/**
 * A REST resource for a ResultSet.
 */
@XmlRootElement(name="result")
@XmlAccessorType(XmlAccessType.FIELD)
public class Result extends AbstractRestResource {
    private static final long serialVersionUID = 10000L;

    private String _sqlState = null;

    /**
     * Defaults to false, so a Result that is never marked keeps reporting success through the
     * failure attribute.
     */
    private boolean _isFailure = false;

    private int _returnCode = 0;

    private String _errorMessage = null;

    /**
     * Null until setWarnings is called, so readers must check for null before iterating.
     */
    @XmlTransient
    @JsonIgnore
    private List<Warning> _warnings = null;

    @XmlTransient
    @JsonIgnore
    private List<FedServerError> _errors = null;

    @XmlElement(name="generatedKeys", required=false)
    private ResultGeneratedKeys _generatedKeys = null;

    @XmlTransient
    @JsonIgnore
    private List<ResultItem> _resultItems = null;

    @XmlElement(name="sqlState", required=false)
    public String getSqlState() {
        return _sqlState;
    }

    public void setSqlState(String sqlState) {
        _sqlState = sqlState;
    }

    /**
     * The attribute is required, and as a primitive boolean it always has a value to write.
     */
    @XmlAttribute(name="failure", required=true)
    public boolean isFailure() {
        return _isFailure;
    }

    public void setFailure(boolean isFailure) {
        _isFailure = isFailure;
    }

    @XmlElement(name="returnCode", required=false)
    public int getReturnCode() {
        return _returnCode;
    }

    public void setReturnCode(int returnCode) {
        _returnCode = returnCode;
    }

    @XmlElement(name="errorMessage", required=false)
    public String getErrorMessage() {
        return _errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        _errorMessage = errorMessage;
    }

    @XmlElementWrapper(name="warnings")
    @XmlElement(name="warning", required=false)
    public List<Warning> getWarnings() {
        return _warnings;
    }

    public void setWarnings(List<Warning> restWarnings) {
        // Keeps the caller's list itself, so later additions to that list show up in this Result.
        _warnings = restWarnings;
    }

    @XmlElementWrapper(name="errors")
    @XmlElement(name="error", required=false)
    public List<FedServerError> getErrors() {
        return _errors;
    }

    public void setErrors(List<FedServerError> errors) {
        _errors = errors;
    }

    @XmlElementWrapper(name="resultItems")
    @XmlElement(name="resultItem", required=false)
    public List<ResultItem> getResultItems() {
        return _resultItems;
    }

    public void setResultItems(List<ResultItem> resultItems) {
        this._resultItems = resultItems;
    }

    public ResultGeneratedKeys getGeneratedKeys() {
        return _generatedKeys;
    }

    public void setGeneratedKeys(ResultGeneratedKeys generatedKeys) {
        _generatedKeys = generatedKeys;
    }
}
