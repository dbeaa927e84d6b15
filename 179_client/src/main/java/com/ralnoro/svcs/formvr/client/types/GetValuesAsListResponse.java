package com.ralnoro.svcs.formvr.client.types;

import com.ralnoro.storage.vr.dto.ColumnValueItem;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>Java class for GetValuesAsListResponse complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetValuesAsListResponse", propOrder = {
    "columnValueItem"
})
public class GetValuesAsListResponse implements Serializable {
    // Field access means JAXB fills columnValueItem directly. The list stays null when the
    // response has no ColumnValueItem elements.
    private static final long serialVersionUID = 1L;

    // Items are read from the valueRetrieverTypes namespace. Elements with the same name in
    // another namespace are not collected.
    @XmlElement(name = "ColumnValueItem", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/valueRetrieverTypes-9.3")
    protected List<ColumnValueItem> columnValueItem;

    /**
     * Gets the value of the columnValueItem property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the columnValueItem property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getColumnValueItem().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ColumnValueItem }
     * 
     * 
     */
    public List<ColumnValueItem> getColumnValueItem() {
        // The list is created lazily, so this never returns null. Callers get the live list owned
        // by this object, and changes to it show up on marshalling.
        if (columnValueItem == null) {
            columnValueItem = new ArrayList<ColumnValueItem>();
        }
        return this.columnValueItem;
    }

}
