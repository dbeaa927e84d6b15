/*
 * Stand-in for the platform's filter that selects by an XMLSelect search string, e.g.
 * <XMLSelect search="TextStore[Objects/Document[@Name='x']]"/>, evaluated by the
 * metadata-server stand-in (com.ralnoro.metadata.server.XmlSelect).
 */
package com.ralnoro.framework.services.metadata;

import com.ralnoro.metadata.server.MdRecord;
import com.ralnoro.metadata.server.XmlSelect;
import com.ralnoro.services.information.Filter;

public class BaseAssociationFilter extends Filter
{
    private XmlSelect select;
    private String name;
    private String subType;
    private String subTypeAttribute;
    private String relationshipType;

    public void setXMLSelect(String xmlSelect)
    {
        this.select = xmlSelect == null ? null : XmlSelect.parse(xmlSelect);
    }

    @Override
    public boolean matches(MdRecord record)
    {
        return super.matches(record) && (select == null || select.matches(record))
                && (relationshipType == null || isAssociated(record));
    }

    /** The value of the associated object's attribute (see setSubTypeAttribute). */
    public void setName(String name)
    {
        this.name = name;
    }

    /** The type of the associated object. */
    public void setSubType(String subType)
    {
        this.subType = subType;
    }

    /** The attribute of the associated object that must have the name's value. */
    public void setSubTypeAttribute(String subTypeAttribute)
    {
        this.subTypeAttribute = subTypeAttribute;
    }

    /** The association through which the object must be associated with such an object. */
    public void setRelationshipType(String relationshipType)
    {
        this.relationshipType = relationshipType;
    }

    private boolean isAssociated(MdRecord record)
    {
        for (MdRecord associated : record.association(relationshipType))
        {
            if ((subType == null || com.ralnoro.metadata.server.MdTypes.isA(associated.getType(), subType))
                    && (name == null || name.equals(associated.attribute(subTypeAttribute == null ? "Name" : subTypeAttribute))))
            {
                return true;
            }
        }
        return false;
    }
}
