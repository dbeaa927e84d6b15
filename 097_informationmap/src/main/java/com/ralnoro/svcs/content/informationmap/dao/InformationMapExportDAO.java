/*
 * Extends the base export of information maps with a step that runs after the export. That step
 * opens a new transaction and lets a source transport manager record the connection points of all
 * exported nodes. It then hands the manager's messages to the operation and releases the
 * transaction in a finally block. A cleanup failure is logged on the operation instead of being
 * thrown.
 */
package com.ralnoro.svcs.content.informationmap.dao;

import com.ralnoro.iquery.metadata.physical.OMAResourceFactory;
import com.ralnoro.metadata.remote.MdObjectStore;
import com.ralnoro.services.information.ChildServerInterface;
import com.ralnoro.services.information.OMIServer;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.lifecycle.client.ExportNode;
import com.ralnoro.svcs.content.lifecycle.client.ExportOperation;
import com.ralnoro.svcs.content.lifecycle.client.TransportOperation;
import com.ralnoro.svcs.content.lifecycle.dao.omr.BaseOMRExportDAO;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * Enables export of Information Maps. For the most part, this class
 * inherits the behavior of its parent. See {@link BaseOMRExportDAO}
 * for the full range of services.
 *
 */
@Repository
public class InformationMapExportDAO extends BaseOMRExportDAO {

  public InformationMapExportDAO() {
    // Type name the base export uses for the objects it handles.
    super("InformationMap");
  }

  @Override
  protected void postExportProcess(List<ExportNode> nodes, ExportOperation operation)
      throws ContentException {
    super.postExportProcess(nodes, operation);

    ChildServerInterface childServer = null;

    try {
      // Opened inside the try, so the finally block frees it once it exists; if creation fails,
      // childServer stays null and nothing is freed.
      childServer = createNewTransaction();

      SessionContextInterface session = getMetadataTemplate().getSessionContext();
      SourceTransportManager<ExportNode> transportManager =
          new SourceTransportManager<ExportNode>(objectTypeService, childServer, session);
      // All exported nodes are handled in one call; the cast requires the export operation to also
      // be a TransportOperation.
      transportManager.populateConnectionPoints(nodes, (TransportOperation)operation);
      // Reached only if populating succeeded; on an exception, the manager's messages are not
      // handed over.
      logMessages((TransportOperation)operation, transportManager);
    } catch (ContentException e) {
      throw e;
    } catch (Exception e) {
      throw new ContentException(e);
    } finally {
      if (childServer != null) {
        freeResources(childServer, operation);
      }
    }
  }

  private void freeResources(ChildServerInterface childServer,
                             ExportOperation operation) {
    try {
      if (childServer instanceof OMIServer) {
        MdObjectStore store = ((OMIServer) childServer).getObjectStore();
        SessionContextInterface session = getMetadataTemplate().getSessionContext();
        OMAResourceFactory.freeOMAWrappers(session, store);
      }

      closeTransaction(childServer);
    } catch (Exception e) {
      // Logged at priority 500 rather than rethrown, so a cleanup failure does not hide the
      // export's result.
      logMessage((TransportOperation)operation, 500,
          "Exception encountered when trying to free OMA wrappers - " + e.getLocalizedMessage());
    }
  }
}
