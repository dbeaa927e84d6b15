/*
 * Holds one event as two text values, a data string and a description, and moves it to and from a
 * DOM element. load reads the first data and description elements found anywhere under the given
 * element. save appends a new event element with data and description children, in that order.
 * equals and hashCode let items be compared or kept in hash-based collections.
 */
package com.ralnoro.svcs.dm.platform.dataflow.monitor;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class MonEventItem 
{
    /*
     * Variable Definitions
     */        
    protected String mDescription;
    protected String mData;
    
    /*
     * Methods
     */
    @Override
    public boolean equals(final Object obj) 
    {
        if (this == obj) 
        {
            return true;
        }
        
        if (obj == null) 
        {
            return false;
        }
        
        if (!(obj instanceof MonEventItem)) 
        {
            return false;
        }
        
        final MonEventItem item = (MonEventItem) obj;
        // Both fields are compared by calling equals on this item's values, so mDescription and
        // mData must be non-null on this side; a null on the other item only makes the result
        // false.
        if (!mDescription.equals(item.mDescription)) 
        {
            return false;
        }
        
        if (!mData.equals(item.mData)) 
        {
            return false;
        }
        
        return true;
    }


    /**
     * Hashes only mData, which agrees with equals because equal items have equal mData; a null
     * mData falls back to a fixed constant.
     */
    @Override
    public int hashCode() 
    {
        if (null != mData)
        {
          return mData.hashCode();
        }
        
        return 0x2a;
    }
    
    
    public boolean load(final Element item)
    {     
        mData = item.getElementsByTagName("data").item(0).getTextContent();
        mDescription = item.getElementsByTagName("description").item(0).getTextContent();
        return true;
    }
 

    public boolean save(final Document doc, final Element events)
    {
        final Element event = doc.createElement("event");
        events.appendChild(event);
        
        Element tmp = doc.createElement("data");
        tmp.setTextContent(mData);          
        event.appendChild(tmp);
        
        tmp = doc.createElement("description");
        tmp.setTextContent(mDescription);
        event.appendChild(tmp);
        return true;
    }
}
