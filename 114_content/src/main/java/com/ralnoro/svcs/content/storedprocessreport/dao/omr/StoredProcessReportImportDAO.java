/*
 * Runs a post-import step for stored process reports. For each imported node, it loads the report
 * through the current user's metadata template, requires a path URL, and has RRSupport create a
 * high water mark at that path. A missing report or path URL stops the whole import with a
 * ContentException. A failed high water mark is only logged, so the remaining nodes are still
 * processed. Nodes are handled in list order, so nodes before a failing one have already had their
 * marks created.
 */
package com.ralnoro.svcs.content.storedprocessreport.dao.omr;

import com.ralnoro.publicobjects.storedprocessreport.RRSupport;
import com.ralnoro.publicobjects.storedprocessreport.StoredProcessReportInterface;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.svcs.common.client.dao.omr.MetadataTemplate;
import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.lifecycle.client.ImportNode;
import com.ralnoro.svcs.content.lifecycle.client.ImportOperation;
import com.ralnoro.svcs.content.lifecycle.dao.omr.BaseOMRImportDAO;
import com.ralnoro.text.Message;

import java.rmi.RemoteException;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Repository;

@Repository
public class StoredProcessReportImportDAO extends BaseOMRImportDAO
{
    /**
     * The bean qualified as currentUserMetadataTemplate is injected here, and every report lookup
     * in importContent goes through it.
     */
    @Autowired
    @Qualifier("currentUserMetadataTemplate")
    private MetadataTemplate _metadataTemplate;

    public StoredProcessReportImportDAO()
    {
        super(Util.METADATA_TYPE);
    }

    protected void importContent(List<ImportNode> importNodes, ImportOperation operation) throws ContentException
    {
        for ( ImportNode in : importNodes )
        {
            // Each node's target id is looked up and the result cast to the report interface. A
            // null result ends the import with a message naming that id.
            StoredProcessReportInterface spri = (StoredProcessReportInterface) _metadataTemplate.searchMetadataObjectById(in.getTargetId());
            if ( spri == null )
            {
                throw new ContentException(Message.format(RB.getStringResource("SPRIDAO.noSmartObj.ex.fmt.txt", operation.getLocale()), in.getTargetId()));
            }

            PathUrl pathUrl;
            try
            {
                // A null path URL, and any remote, service or illegal-state failure while reading
                // it, becomes a ContentException. The null case names the report's repository id.
                pathUrl = spri.getPathUrl();
                if ( pathUrl == null )
                {
                    throw new ContentException(Message.format(RB.getStringResource("SPRIDAO.noPathUrl.ex.fmt.txt", operation.getLocale()), spri.getReposId()));
                }
            }
            catch (IllegalStateException e)
            {
                throw new ContentException(e);
            }
            catch (ServiceException e)
            {
                throw new ContentException(e);
            }
            catch (RemoteException e)
            {
                throw new ContentException(e);

            }
            RRSupport rrSupport = new RRSupport(spri);
            try
            {
                rrSupport.createHighWaterMark(pathUrl);
            }
            catch (Exception e)
            {
                // A failed high water mark is logged on the operation with code 500, naming the
                // report and its repository id, and the loop moves on to the next node.
                try
                {
                    String msg = Message.format(RB.getStringResource("SPRIDAO.noHighWaterMark.fmt.txt",
                                                                     operation.getLocale()), spri.getName(), spri.getReposId());
                    logMessage(operation, 500, msg, e);
                }
                catch (RemoteException e1)
                {
                    // the report's name or id could not be read, so nothing is logged
                }
            }
        }
    }

}
