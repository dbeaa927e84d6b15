package com.ralnoro.svcs.saslog.client.types;

import com.ralnoro.codepolicy.SASScope;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * List of line types (LineTypeEnum) included in the log.
 * An example of a presentation-oriented line type allowed in the LineTypesType and LineTypeEnum lists is 
 * named "BraceResource". All of the lines in a SAS/C®
 * resource entered in a log containing the symbol \#resource-name, as follows:
 *  <ul>
 *      <li> A line containing the symbol, for example: 59 #concurrent cleanup</li>
 *      <li> The lines of the resource itself, for example: concurrent cleanup 
 *      <li> A line containing the closing brace/end of resource symbol, for example: end</li>
 *  </ul>
 * would all be marked as being of the <code>BraceResource</code> type. This BraceResource type may not be one
 * that is actually implemented or supported by the SASLOG service, but is included here as an example.
 */
@SASScope
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LineTypesType", propOrder = {
    "lineType"
})
public class LineTypesType implements Serializable {

    /**
     *  Serial version unique identifier. 
     */
    private static final long serialVersionUID = 1L;

    // There is no required flag here, so an empty or null list is a valid state and writes no
    // LineType elements.
    @XmlElement(name = "LineType")
    private List<LineTypeEnum> lineType;
    
    /**
     * Returns a <code>List&lt;LineTypeEnum></code> of line types.
     * <p>Modifying the contents of this list modifies the values as represented in the XML.
     * 
     * @return <code>List&lt;LineTypeEnum></code>
     */
    public List<LineTypeEnum> getLineType() {
        if (lineType == null) {
            // The list is created on first access; changes to the returned list change what is
            // marshalled.
            lineType = new ArrayList<LineTypeEnum>();
        }
        return this.lineType;
    }

    /**
     * Sets the list of line types in this line type list object.
     * 
     * @param lineType the list of line types to set
     */
    public void setLineType(final List<LineTypeEnum> lineType) {
        // The caller's list is kept by reference, not copied.
        this.lineType = lineType;
    }

}
