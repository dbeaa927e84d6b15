package com.ralnoro.svcs.dm.sasworkspace.utils;

import com.ralnoro.services.information.Filter;
import com.ralnoro.services.util.XMLUtil;

/**
 * A filter that limits OMR searches to the library with a given id.
 *
 */
public class LibraryIdTypeFilter extends Filter
{

    private static final long serialVersionUID = 4717523970119218867L;
    /**
     * The template for the OMR call.  This will return as little information
     * as necessary.
     */
    private static final String SERVER_TEMPLATE = "<Templates>\n"
            + "<DeployedComponent Name=\"\" >\n" + "  <PropertySets/>\n"
            + "  <Properties/>\n" + "  <SourceConnections/>\n"
            + "  <ProviderConnections/>\n" + "  <AssociatedMachine/>\n"
            + "</DeployedComponent>\n" + "</Templates>";

    /**
     * A null id means getXMLSelectString returns an empty string.
     */
    private String id = null;

    public LibraryIdTypeFilter()
    {
        // Every constructor sets the type to Library, while getOMRType reports SASLibrary.
        setType("Library");
    }

    public LibraryIdTypeFilter(String id)
    {
    	this();
    	this.id = id;
    }
    /**
     * Creates a new instance of <code>LibraryIdTypeFilter</code>.
     *
     * @param propertyName the name of the property used in the filter.
     * @param relation the relation between the name and the value.
     * @param propertyValue the value of the property used in the filter.
     */
    public LibraryIdTypeFilter(String propertyName, int relation,
            String propertyValue)
    {
        super(propertyName, relation, propertyValue);
        setType("Library");
    }

    /**
     * Gets the Library id to search for.
     *
     * @return id
     */
    public String getId()
    {
        return id;
    }

    /**
     * Sets the Library id to search for.
     *
     * @param id new value for the id of the library to search for.
     */
    public void setId(String id)
    {
        this.id = id;
    }

    /**
     * @see com.ralnoro.services.information.Filter#getOMRType()
     */
    @Override
    public String getOMRType()
    {
        return "SASLibrary";
    }


    /**
     * @see com.ralnoro.services.information.Filter#getLDAPType()
     */
    @Override
    public String getLDAPType()
    {
        return "sasServer";
    }

    /**
     * @see com.ralnoro.services.information.Filter#getXMLSelectString
     */
    @Override
    public String getXMLSelectString()
    {
        // With a null id nothing is appended, and the template is not set.
        StringBuffer buffer = new StringBuffer(128);
        String id = this.getId();
        if ( null != id ) {
            // We don't care about Library name or container
            buffer.append("<XMLSelect Search=\"*[");

            if ( null != id ) {
                // The id goes through XMLUtil.normalize before it is placed inside the quoted
                // attribute.
                buffer.append("@Id='" + XMLUtil.normalize(id) + '\'');
                buffer.append("]\" />\n");
            }

            // A template already set is kept; the default is filled in only while building a
            // select.
            if (getOMRTemplate() == null)
            {
                setOMRTemplate(SERVER_TEMPLATE);
            }
        }

        return buffer.toString();
    }

    /**
     * @see com.ralnoro.services.information.Filter#getDAVBasicSearchString
     */
    @Override
    public String getDAVBasicSearchString()
    {
        // DAV searches are not supported, and callers get the literal string UNSUPPORTED.
        return "UNSUPPORTED";
    }

    /**
     * @see com.ralnoro.services.information.Filter#getDAVSQLString
     */
    @Override
    public String getDAVSQLString()
    {
        return "UNSUPPORTED";
   }
}
