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

    public void setXMLSelect(String xmlSelect)
    {
        this.select = xmlSelect == null ? null : XmlSelect.parse(xmlSelect);
    }

    @Override
    public boolean matches(MdRecord record)
    {
        return super.matches(record) && (select == null || select.matches(record));
    }
}
