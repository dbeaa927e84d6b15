package com.ralnoro.svcs.saslog.client.types;

import com.ralnoro.codepolicy.SASScope;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * This object contains a single log line. It contains information that is unique to the log line, as well as 
 *  the context of line number, the line type and carriage control. 
 */
@SASScope
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LineItem", propOrder = {
    "line",
    "lineNumber",
    "lineType",
    "carriageControl"
})
@XmlSeeAlso( {
    // Lists the subclasses so the JAXB context knows them when a LineItem is bound.
    LogLineItem.class,
    TaskLineItem.class
})
public class LineItem implements Serializable {

    /**
     *  Serial version unique identifier. 
     */
    private static final long serialVersionUID = 1L;

    @XmlElement(name = "Line", required = true)
    private String line;
    // The line number is a primitive, so an absent LineNumber element reads as 0, the same value
    // used for summary lines.
    @XmlElement(name = "LineNumber")
    private int lineNumber;
    @XmlElement(name = "LineType", required = true)
    private LineTypeEnum lineType;
    @XmlElement(name = "CarriageControl", required = true)
    private CarriageControlEnum carriageControl;

    /**
     * Returns the log line as a string.
     * 
     * @return the <Line> object               
     */
    public String getLine() {
        // Callers never see null here, but toString prints the raw field and shows "null".
        return (null == this.line ? "" : this.line);
    }

    /**
     * Sets the log line string in this line item object.
     * 
     * @param value the log line string to set
     */
    public void setLine(final String value) {
        this.line = value;
    }

    /**
     * Returns the line number of the logged line in the log listing.
     * Note that valid returned line numbers start at one (1), but zero (0) is returned for summary type lines.
     * 
     * @return the <LineNumber> line number. Lines generally start at one (1), but zero (0) is returned for summary type lines
     */
    public int getLineNumber() {
        return this.lineNumber;
    }

    /**
     * Sets the line number for this line item object.
     * 
     * @param value the line number to set
     */
    public void setLineNumber(final int value) {
        this.lineNumber = value;
    }

    /**
     * Returns the line type value for the line. Line types indicate the context of the line. 
     * Specifies one of the list of valid line types. Valid line types include the following:
     *    <ul>
     *        <li><code>Normal</code> Indicates the line is a normal line displayed whether the log is logging or not.</li> 
     *        <li><code>Highlighte</code> Indicates this line should be highlighted on display since it is one of the special kind of log lines. See the LineTypesType description for examples of special log line types.</li> 
     *        <li><code>Source</code> Indicates a source line, information relevant to location identification. A special log line type.</li> 
     *        <li><code>Title</code> Indicates the line is in a title or banner. For example, used in client installation of SAS software. A special log line type.</li> 
     *        <li><code>Footnote</code> Indicates the line is in a footnote or dateline for a document. For example, used in SASLOG listing. A special log line type.</li> 
     *        <li> <code>Error</code> Indicates the line is a programming or configuration error line, enhanced presentation can be specified on output display. A special log line type.</li> 
     *        <li><code>Warning</code> Indicates the line is a warning line, enhanced presentation can be specified on output display. A special log line type.</li> 
     *        <li><code>Note</code> Indicates the line is a note line, enhanced presentation can be specified on output display. A special log line type.</li>
     *        <li><code>Message</code> Indicates the line is a message from the SAS task, typically in response to a log client request. A special log line type.</li> 
     *    </ul>
     * 
     * @return the value of the <b>LineType</b> 
     */
    public LineTypeEnum getLineType() {
        return this.lineType;
    }

    /**
     * Sets the line type value for this line item object. 
     * 
     * @param value the line type to set
     */
    public void setLineType(final LineTypeEnum value) {
        this.lineType = value;
    }

    /**
     * Returns the carriage control value.
     * Specifies one of the list of valid carriage controls. Valid carriage controls include the following:
     *  <ul>
     *      <li><code>Normal</code> Return to left margin and advance to next line.</li> 
     *      <li><code>NewPage</code> Advance to top of the next page.</li> 
     *      <li><code>OverPrint</code> Print on same line where prior carriage control left off.</li> 
     *      <li><code>SkipLine</code> Skip one line after previous line has been written.</li> 
     *      <li><code>SkipTwoLines</code> Skip two lines after previous line has been written.</li> 
     *  </ul>
     * 
     * @return the <b>CarriageControl</b>
     */
    public CarriageControlEnum getCarriageControl() {
        return this.carriageControl;
    }

    /**
     * Sets the carriage control value for this line item object.
     * 
     * @param value the carriage control to set
     */
    public void setCarriageControl(final CarriageControlEnum value) {
        this.carriageControl = value;
    }
    
   /**
     * Returns a string representation of the line item.
     * 
     * @return string the content of this LineItem object.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(256);
        
        // Starts with Object's class-name@hash form, which tells items apart in logs.
        builder.append(super.toString());
        builder.append("[lineNumber=");
        builder.append(this.lineNumber);
        builder.append("][lineType=");
        // The null check avoids a NullPointerException; a missing type prints as "null".
        builder.append((null == this.lineType) ? null : this.lineType.value());
        builder.append("][carriageControl=");
        builder.append((null == this.carriageControl) ? null : this.carriageControl.value());
        builder.append("][line=");
        // The raw field is printed, not getLine(), so an unset line shows as "null" rather than
        // empty.
        builder.append(this.line);
        builder.append(']');
        
        return builder.toString();
    }

}
