/*
 * Exposes a column object as a JAXB "column" element: each annotated getter reads straight from
 * the wrapped Column, so marshalling reflects that object's values at the moment it runs. The same
 * Column is handed to the ContentObjectData superclass, so both layers work on one shared instance
 * rather than separate copies.
 */
package com.ralnoro.svcs.web.data.dataintegration;

import com.ralnoro.svcs.content.platform.di.client.Column;
import com.ralnoro.svcs.web.data.content.ContentObjectData;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "column")
public class ColumnData extends ContentObjectData {
    
    /**
     * Same instance passed to super; every getter below reads from it, and nothing in this class
     * replaces it after construction.
     */
    Column column;
    
    /**
     * JAXB needs a no-argument constructor; this one wraps a freshly created, empty Column so the
     * getters always have an object to read from.
     */
    public ColumnData() {
        this(new Column());
    }
    
    public ColumnData (Column column) {
        super(column);
        this.column = column;
    }

    /**
     * Each getter below holds no state of its own; primitive returns such as this int are taken
     * from the column at call time, so a later change to the Column shows in the next marshalling.
     */
    @XmlElement
    public int getBeginPosition() {
        return column.getBeginPosition();
    }

    @XmlElement
    public int getColumnLength() {
        return column.getColumnLength();
    }

    @XmlElement
    public String getColumnName() {
        return column.getColumnName();
    }

    @XmlElement
    public int getColumnType() {
        return column.getColumnType();
    }

    @XmlElement
    public int getEndPosition() {
        return column.getEndPosition();
    }

    @XmlElement
    public String getSasAttribute() {
        return column.getSasAttribute();
    }

    @XmlElement
    public int getSasColumnLength() {
        return column.getSasColumnLength();
    }

    @XmlElement
    public String getSasColumnName() {
        return column.getSasColumnName();
    }

    @XmlElement
    public String getSasColumnType() {
        return column.getSasColumnType();
    }

    @XmlElement
    public String getSasExtendedColumnType() {
        return column.getSasExtendedColumnType();
    }

    @XmlElement
    public double getSasExtendedLength() {
        return column.getSasExtendedLength();
    }

    @XmlElement
    public String getSasFormat() {
        return column.getSasFormat();
    }

    @XmlElement
    public String getSasInformat() {
        return column.getSasInformat();
    }

    @XmlElement
    public double getSasPrecision() {
        return column.getSasPrecision();
    }

    @XmlElement
    public double getSasScale() {
        return column.getSasScale();
    }

    @XmlElement
    public String getSortOrder() {
        return column.getSortOrder();
    }

    @XmlElement
    public String getSummaryRole() {
        return column.getSummaryRole();
    }

    @XmlElement
    public boolean isDiscrete() {
        return column.isDiscrete();
    }

    @XmlElement
    public boolean isNullable() {
        return column.isNullable();
    }

    @XmlElement
    public boolean isUnique() {
        return column.isUnique();
    }
    
}
