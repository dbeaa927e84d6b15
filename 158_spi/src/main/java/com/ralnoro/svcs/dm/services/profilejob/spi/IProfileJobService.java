package com.ralnoro.svcs.dm.services.profilejob.spi;

import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ColumnMeta;
import com.ralnoro.svcs.dm.profile.model.job.Dmprofilejob;
import com.ralnoro.svcs.dm.profile.model.job.Dmprofiletable;
import com.ralnoro.svcs.dm.profile.model.job.Field;
import com.ralnoro.svcs.dm.services.profilejob.spi.model.IProfileColumnData;
import com.ralnoro.svcs.dm.services.profilejob.spi.model.IProfileJobParams;

import java.util.List;

public interface IProfileJobService {
    
    public Dmprofilejob get(String location);
    
    public int create(IProfileJobParams profileJobParams);
    
    public void delete(String location);
    
    public void update(IProfileJobParams profileJobParams);
    
    public IProfileColumnData getProfileInfoForColumn(ColumnMeta column);
    
    public List<Field> getColumnsFromReportTable(String tableURI);
    
    /**
     * Takes in a table element, with at least one column in it, and figures out
     * what table it belongs to.
     * 
     * @param tableString Valid table xml with at least 1 column.
     */
    public Dmprofiletable getTableFromContent(String tableString);
    
}
