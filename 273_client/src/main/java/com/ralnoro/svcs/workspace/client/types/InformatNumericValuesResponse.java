package com.ralnoro.svcs.workspace.client.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * Response corresponding to an InformatNumericValues() call to a Workspace.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"values", "exceptionRowIndices", "exceptionColumnIndices", "exceptionIsError", "exceptionMessages"})
@XmlRootElement(name = "InformatNumericValuesResponse")
public class InformatNumericValuesResponse implements Serializable {

    /**
	 * Serial version UID
	 */
	private static final long serialVersionUID = 1L;

	/**
     * Formatted values respective to their column indices
     */
    @XmlElement(name = "Values", required = true)
    protected TableOfNumericsType values;

    /**
     * Row indices correlating with an occurrence of an exception
     */
    @XmlElement(name = "ExceptionRowIndices", required = true)
    protected ArrayOfLongsType exceptionRowIndices;

    /**
     * Column indices correlating with an occurrence of an exception
     */
    @XmlElement(name = "ExceptionColumnIndices", required = true)
    protected ArrayOfLongsType exceptionColumnIndices;

    /**
     * Booleans corresponding to the row indices respectively indicating whether
     * the exception is an error or a warning. True means the exception is an
     * error, false means the exception is a warning.
     */
    @XmlElement(name = "ExceptionIsError", required = true)
    protected ArrayOfBooleansType exceptionIsError;

    /**
     * Strings corresponding to the row indices respectively describing encountered
     * exceptions
     */
    @XmlElement(name = "ExceptionMessages", required = true)
    protected ArrayOfStringsType exceptionMessages;

    // Getters and setters here hand over the held objects as they are, with no copying. A field is
    // null until it is set or filled from XML.
    public TableOfNumericsType getValues() {
        return values;
    }

    public void setValues(TableOfNumericsType value) {
        this.values = value;
    }

    // Entry i of this array pairs with entry i of the column indices, error flags and messages. If
    // one array is replaced on its own, the four no longer line up.
    public ArrayOfLongsType getExceptionRowIndices() {
        return exceptionRowIndices;
    }

    public void setExceptionRowIndices(ArrayOfLongsType value) {
        this.exceptionRowIndices = value;
    }

    public ArrayOfLongsType getExceptionColumnIndices() {
        return exceptionColumnIndices;
    }

    public void setExceptionColumnIndices(ArrayOfLongsType value) {
        this.exceptionColumnIndices = value;
    }

    public ArrayOfBooleansType getExceptionIsError() {
        return exceptionIsError;
    }

    public void setExceptionIsError(ArrayOfBooleansType value) {
        this.exceptionIsError = value;
    }

    public ArrayOfStringsType getExceptionMessages() {
        return exceptionMessages;
    }

    public void setExceptionMessages(ArrayOfStringsType value) {
        this.exceptionMessages = value;
    }

}
