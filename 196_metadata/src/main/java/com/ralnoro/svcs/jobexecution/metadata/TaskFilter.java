package com.ralnoro.svcs.jobexecution.metadata;

import com.ralnoro.services.information.FilterInterface;
import com.ralnoro.services.information.metadata.KeywordFilter;
import com.ralnoro.services.util.XMLUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Filter for selecting tasks from the repository.
 *
 */

public class TaskFilter extends KeywordFilter implements FilterInterface
{
    private static final long serialVersionUID = -1L;

	private String _id;

    /* Without an id, matches all tasks */
    public TaskFilter(){
    	
    	// Tasks are looked up as Job objects, over the omi protocol only.
    	setType("Job");
    	final List<String> list = new ArrayList<String>(1);
    	list.add("omi");
    	setProtocols(list);
    	
    }
    
    public TaskFilter(final String id)
    {
    	this();
    	this._id=id;
    }
  
    
    public String getXMLSelectString(){

         final int stringLength = 200;
         final StringBuilder buffer = new StringBuilder(stringLength);

    	 // Only Job objects with this public type count as tasks.
    	 buffer.append("<XMLSelect Search=\"Job[@PublicType='").append("Task.ExecutionService").append('\'');//AppId
    	 
    	 final String name = getName();
    	 if ( null != name)
    	 {
    	 	buffer.append(" and @Name='").append(XMLUtil.normalize(name)).append('\'');
    	 }

    	 // Name and id checks must be added before the closing bracket so they stay in the same
    	 // predicate as the public type.
    	 if ( null != _id)
    	 {
    	 	buffer.append(" and @Id='").append(XMLUtil.normalize(_id)).append('\'');
    	 }

    	 // Also requires the job to sit in a folder tree.
    	 buffer.append("][Trees/Tree[@PublicType='Folder']]");
    	 
    	 final String keywordSelect = getKeywordSelectString();
         // The keyword clause is added only when it is non-empty.
         if ( 0 < keywordSelect.length() )
        	buffer.append(XMLUtil.normalize(keywordSelect));      
          
         buffer.append("\"/>");
         
         return buffer.toString();
    }

   /**
    * This operation is not supported for this filter
    * @return UNSUPPORTED
    */
    public String getDAVBasicSearchString()
    {
        // Callers get this marker string instead of an exception.
        return "UNSUPPORTED";
    }

   /**
    * This operation is not supported for this filter
    * @return UNSUPPORTED
    */
    public String getDAVSQLString()
    {
        return "UNSUPPORTED";
    }


   /**
    * This operation is not supported for this filter
    * @return UNSUPPORTED
    */
    public String getLdapString()
    {
        return "UNSUPPORTED";
    }

}
