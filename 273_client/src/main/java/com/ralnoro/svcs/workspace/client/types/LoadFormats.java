/*
 * Request element LoadFormats wraps its FormatLoadParmsType items in a nested FormatParms element,
 * giving the nesting LoadFormats, then FormatParms, then one Items element per entry. Callers
 * build it by creating a FormatParms, adding to its getItems() list and passing it to
 * setFormatParms.
 */
package com.ralnoro.svcs.workspace.client.types;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"formatParms"})
@XmlRootElement(name = "LoadFormats")
public class LoadFormats implements Serializable
{
    private static final long serialVersionUID = 1L;

    // Required in the schema, but if left null the FormatParms element is omitted and none of its
    // items are written.
    @XmlElement(name = "FormatParms", required = true)
    protected LoadFormats.FormatParms formatParms;

    public LoadFormats.FormatParms getFormatParms() {
        return formatParms;
    }

    public void setFormatParms(LoadFormats.FormatParms value) {
        this.formatParms = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"items"})
    public static class FormatParms implements Serializable
    {
        private static final long serialVersionUID = 1L;

        @XmlElement(name = "Items")
        protected List<FormatLoadParmsType> items;

        // Uses the same lazy, live list as the other list getters: created empty on the first call
        // and never null, so items added to the returned list go into the request.
        public List<FormatLoadParmsType> getItems() {
            if (items == null) {
                items = new ArrayList<FormatLoadParmsType>();
            }
            return this.items;
        }

        public void setItems(List<FormatLoadParmsType> value) {
            this.items = value;
        }
    }
}
