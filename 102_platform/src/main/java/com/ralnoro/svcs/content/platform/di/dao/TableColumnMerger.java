package com.ralnoro.svcs.content.platform.di.dao;

import com.ralnoro.services.information.browse.BrowseMetadataInterface;
import com.ralnoro.svcs.common.client.dao.omr.MetadataTemplate;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ContentComponent;
import com.ralnoro.svcs.content.lifecycle.client.ImportOperation;
import com.ralnoro.svcs.content.lifecycle.dao.AbstractNestedNodeMerger;
import com.ralnoro.svcs.content.platform.di.client.Column;

import java.util.ArrayList;
import java.util.List;

/**
 * Manages the merger of table columns.
 */
public class TableColumnMerger extends AbstractNestedNodeMerger
{
    /**
     * Requests only the Columns association of the PhysicalTable, which is all
     * getTargetChildReferences reads.
     */
    private static final String COLUMN_TEMPLATE =
        "<Templates>"
        + "<PhysicalTable>"
        + "<Columns/>"
        + "</PhysicalTable>"
        + "</Templates>";

    /**
     * Must be set before getTargetChildReferences is called, which dereferences it.
     */
    private MetadataTemplate _metadataTemplate;

    /**
     * Creates an instance of the table column merger.
     * @param operation parent import operation.
     */
    public TableColumnMerger(ImportOperation operation)
    {
        super(operation);
    }

    /**
     * bean for metadata template.
     * @param template metadata template
     */
    public void setMetadataTemplate(MetadataTemplate template)
    {
        _metadataTemplate = template;
    }

    /**
     * Fetch the child elements of the object with the identifier.
     * @param identity The identity of the parent target object.
     * @return list of child column objects.
     */
    @SuppressWarnings("unchecked")
    public List<ContentComponent> getTargetChildReferences(ObjectIdentity identity)
    {
        // Returns an empty list when the object is not found or has no columns.
        List<ContentComponent> columns = new ArrayList<ContentComponent>();
        BrowseMetadataInterface browse = _metadataTemplate.fetchBrowseMetadataById(identity.getId(), COLUMN_TEMPLATE);
        if (browse != null) {
            List<BrowseMetadataInterface> columnList = (List<BrowseMetadataInterface>)browse.get("Columns");
            if (columnList != null) {
                for (BrowseMetadataInterface nextColumn : columnList) {
                    Column newColumn = makeColumnFromBrowse(nextColumn);
                    columns.add(newColumn);
                }
            }
        }
        return columns;
    }

    /**
     * Create a column from a browse metadata.
     * @param browseColumn browse metadata representing the column.
     * @return column object.
     */
    private Column makeColumnFromBrowse(BrowseMetadataInterface browseColumn)
    {
        // Builds only identity fields (id, name and type), not the column attributes.
        Column column = new Column();
        // The id takes the "reposId/nativeType" form. For example, repos id R and native type T
        // give "R/T".
        column.setId(browseColumn.getReposId() + "/" + browseColumn.getNativeType());
        column.setName(browseColumn.getName());
        column.setObjectTypeName("Column");
        // Object type 33 goes together with the type name "Column".
        column.setObjectType(33L);
        return column;
    }
}
