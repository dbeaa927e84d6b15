package com.ralnoro.svcs.dm.hadoop.rest.data;

import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ContentFileInfo;

import java.util.ArrayList;
import java.util.Collection;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name="fileinfocollection")
public class ContentFileInfoCollection extends AbstractCollectionData
{
    Collection<ContentFileInfo> _lst;
    
    /**
     * Create a new instance of this class.
     */
    public ContentFileInfoCollection()
    {
        this.setName("fileinfos");
        _lst = new ArrayList<ContentFileInfo>();
        addLink( "POST", "related", "/contents" );
    }
    
    /**
     * Create a new instance of this class from a
     * collection of ContentFileInfo objects.
     */
    public ContentFileInfoCollection( Collection<ContentFileInfo> value  )
    {
        this();
        _lst = value;
        if( _lst != null ){ this.setCount( _lst.size() ); }
        else this.setCount(0);
    }

    /**
     * Get the collection of fileinfos.
     */
    @XmlElement(name="fileinfo")
    public Collection<ContentFileInfo> getFileInfos(){ return _lst; }
        
}
