/*
 * Presents a table object as a JAXB "table" element: simple getters read from the wrapped Table,
 * while getColumns and getExtendedAttributes convert nested data into Columns and Properties so
 * they marshal as child elements. getLinks derives navigation links from the node id, and toTable
 * returns the same Table the superclass received.
 */
package com.ralnoro.svcs.web.data.dataintegration;

import com.ralnoro.commons.rest.links.Link;
import com.ralnoro.commons.rest.util.Properties;
import com.ralnoro.svcs.common.client.ChildReferenceList;
import com.ralnoro.svcs.content.client.util.ContentRESTUtils;
import com.ralnoro.svcs.content.platform.di.client.Column;
import com.ralnoro.svcs.content.platform.di.client.Table;
import com.ralnoro.svcs.web.data.content.ContentNodeData;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@XmlRootElement(name = "table")
public class TableData extends ContentNodeData {
    
    Table table;
    
    public TableData() {
        this(new Table());
    }
    
    public TableData (Table table) {
        super(table);
        this.table = table;
    }

    @XmlElement(name = "columns")
    public Columns getColumns() {
        ChildReferenceList<Column> columns = table.getColumns();
        // If the column references were never populated, null is returned and JAXB writes no
        // columns element; populated with a null target list, the result is an empty Columns
        // instead.
        if (!columns.isPopulated()) {
            return null;
        }
        ArrayList<ColumnData> columnDatas = new ArrayList<ColumnData>();
        if (columns.getTargetList() != null) {
            // The target list is cast to ArrayList, so it must be one; each Column is wrapped in a
            // new ColumnData in list order, e.g. three columns give three column children.
            ArrayList<Column> columnList = (ArrayList<Column>)columns.getTargetList();
            for (Column column : columnList) {
                columnDatas.add(new ColumnData(column));
            }
        }
        return new Columns(columnDatas);
    }
    
    @XmlElement
    public String getDbmsType() {
        return table.getDbmsType();
    }

    @XmlElement
    public Properties getExtendedAttributes() {
        // table.getExtendedAttributes() is called twice, once for the null test and once to
        // iterate; a null map returns null and the element is omitted.
        if (table.getExtendedAttributes() != null) {
            List<Properties.Property> propertyList = new ArrayList<Properties.Property>();
            for (Map.Entry<Object, Object> nextEntry : table.getExtendedAttributes().entrySet()) {
                    // Keys and values are cast to String, so a non-String entry throws
                    // ClassCastException; an entry "a"="1" becomes Property("a","1"), in the map's
                    // iteration order.
                    propertyList.add(new Properties.Property((String)nextEntry.getKey(), (String)nextEntry.getValue()));
            }
            return new Properties(propertyList);
        }
        return null;
    }

    @XmlElement
    public String getMemberType() {
        return table.getMemberType();
    }

    @XmlElement
    public List<String> getNotes() {
        return table.getNotes();
    }


    @XmlElement
    public double getNumRows() {
        return table.getNumRows();
    }


    @XmlElement
    public String getSasTableName() {
        return table.getSasTableName();
    }

    @XmlElement
    public String getTableName() {
        return table.getTableName();
    }

    @XmlElement
    public boolean isCaseSensitiveNames() {
        return table.isCaseSensitiveNames();
    }

    @XmlElement
    public boolean isCompressed() {
        return table.isCompressed();
    }

    @XmlElement
    public boolean isDBMSView() {
        return table.isDBMSView();
    }

    @XmlElement
    public boolean isEncrypted() {
        return table.isEncrypted();
    }

    @XmlElement
    public boolean isSpecialCharacterNames() {
        return table.isSpecialCharacterNames();
    }
    
    @XmlElement(name = "link")
    public List<Link> getLinks() {
        // Each call builds a new list of three links: two under the numeric-prefixed path and one
        // under /content/tables/, all using the id formatted by ContentRESTUtils.getIdForLink.
        ArrayList<Link> links = new ArrayList<Link>(2);
        links.add(new Link("GET", "get-library", "/content/32/" + ContentRESTUtils.getIdForLink(getId())  + "/library"));
        links.add(new Link("GET", "get-columns", "/content/32/" + ContentRESTUtils.getIdForLink(getId())  + "/columns"));
        links.add(new Link("GET", "library", "/content/tables/" + ContentRESTUtils.getIdForLink(getId())  + "/library"));
        return links;
    }
    
    public Table toTable() {
        return table;
    }
}
