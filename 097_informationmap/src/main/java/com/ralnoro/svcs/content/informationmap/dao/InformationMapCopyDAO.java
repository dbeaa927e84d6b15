/*
 * Adds information map handling around the base copy of a single node. Before the copy,
 * preCopyProcess opens a child server connection and stores it in the operation's cache. It then
 * uses a source transport manager to record the node's connection points. After the copy,
 * postCopyProcess takes that same child server back out of the cache and uses CopyManager to
 * update the copied map and its prompt references, then frees the connection. The two hooks share
 * state only through the operation cache under SERVER_CACHE_KEY, so preCopyProcess must run first
 * on the same operation.
 */
package com.ralnoro.svcs.content.informationmap.dao;

import com.ralnoro.iquery.metadata.IntelligentQueryMetadataServiceInterface;
import com.ralnoro.iquery.metadata.MetadataException;
import com.ralnoro.iquery.metadata.business.BriefInformationMap;
import com.ralnoro.iquery.metadata.business.InformationMap;
import com.ralnoro.iquery.metadata.business.InformationMapFactory;
import com.ralnoro.iquery.metadata.business.impl.InformationMapImpl;
import com.ralnoro.iquery.metadata.physical.OMAResourceFactory;
import com.ralnoro.metadata.remote.MdObjectStore;
import com.ralnoro.services.information.ChildServerInterface;
import com.ralnoro.services.information.MetadataServerInterface;
import com.ralnoro.services.information.OMIServer;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.lifecycle.client.CopyNode;
import com.ralnoro.svcs.content.lifecycle.client.CopyOperation;
import com.ralnoro.svcs.content.lifecycle.client.TargetTransportOperation;
import com.ralnoro.svcs.content.lifecycle.client.TransportOperation;
import com.ralnoro.svcs.content.lifecycle.dao.omr.BaseOMRCopyDAO;
import com.ralnoro.svcs.content.lifecycle.spi.CopyResult;
import com.ralnoro.svcs.content.objecttype.client.ObjectTypeService;
import com.ralnoro.svcs.resource.platform.prompt.dao.util.PromptContentUtil;
import com.ralnoro.text.Message;

import java.util.Arrays;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class InformationMapCopyDAO extends BaseOMRCopyDAO {

	/**
	 * Key under which preCopyProcess leaves the child server for postCopyProcess to find; both
	 * hooks depend on it matching.
	 */
	private static final String SERVER_CACHE_KEY = "InformationMap.ServerInstance";

  /** Package level detail; initialized via Spring bootstrapping. */
  private PromptContentUtil promptContentUtil;

  /**
   * Set the promptContentUtil instance to support prompt dependency
   * processing.
   * @param promptContentUtil instance of PromptContentUtil (non-null)
   */
  @Autowired
  public void setPromptContentUtil(PromptContentUtil promptContentUtil) {
    this.promptContentUtil = promptContentUtil;
  }

	@Override
	protected void preCopyProcess(CopyNode node, CopyOperation operation, CopyResult result)
			throws ContentException {
		// The base preparation runs before any connection points are gathered.
		super.preCopyProcess(node, operation, result);

		ChildServerInterface childServer = null;
		try {
			// A separate child connection of the template's server; it stays open until
			// postCopyProcess frees it.
			childServer = getMetadataTemplate()
					.getServer().newChild(true);

			// Cached before use so that postCopyProcess can reach it and free it.
			operation.addObjectToCache(SERVER_CACHE_KEY, childServer);

			SessionContextInterface session = getMetadataTemplate()
					.getSessionContext();

			SourceTransportManager<CopyNode> transportManager = new SourceTransportManager<CopyNode>(
					objectTypeService, childServer, session);
			// The single node is wrapped in a list because the manager works on node lists; the
			// cast requires the copy operation to also be a TransportOperation.
			transportManager.populateConnectionPoints(
					Arrays.asList(node),
					(TransportOperation) operation);
			// Passes the messages the manager collected, together with the result, to the
			// inherited logMessages.
			logMessages(operation, result, transportManager);
		} catch (ContentException e) {
			// A ContentException is rethrown unchanged; any other Exception is wrapped in a
			// ContentException.
			throw e;
		} catch (Exception e) {
			throw new ContentException(e);
		} 
	}

  @Override
  protected void postCopyProcess(CopyNode node,
		  CopyOperation operation,
		  CopyResult result)
			throws ContentException {
    super.postCopyProcess(node, operation, result);

    // Returns what preCopyProcess stored; if nothing was stored, childServer is null and the
    // finally block skips freeing it.
    ChildServerInterface childServer = (ChildServerInterface) operation
        .getObjectFromCache(SERVER_CACHE_KEY);

    SessionContextInterface session = getMetadataTemplate()
            .getSessionContext();
    TargetTransportManager<CopyNode> transportManager =
    	      new CopyManager(objectTypeService, childServer, session);
    try {

      List<CopyNode> nodes = Arrays.asList(node);
      // Maps are updated before prompt references, the same order the import uses.
      transportManager.updateMaps(nodes,
          (TargetTransportOperation) operation);

      transportManager.updatePromptReferences(nodes, promptContentUtil);

    } catch (ContentException e) {
      throw e;
    } catch (Exception e) {
      // The wrapping keeps the cause's localized message as its text.
      throw new ContentException(e.getLocalizedMessage(), e);
    } finally {
      // Done in finally so the child connection is released whether or not the updates succeeded.
      if (childServer != null) {
        freeResources(childServer, operation);
      }
    }
  }
  
  /**
   * Frees the OMA wrappers tied to an OMIServer's object store, then destroys the child server.
   * Any exception is swallowed, so cleanup never replaces the copy's own outcome.
   */
  private void freeResources(ChildServerInterface childServer,
                             CopyOperation operation) {
    try {
      if (childServer instanceof OMIServer) {
        MdObjectStore store = ((OMIServer) childServer).getObjectStore();

        SessionContextInterface session = getMetadataTemplate()
            .getSessionContext();

        OMAResourceFactory.freeOMAWrappers(session, store);
      }
      childServer.destroy();
    } catch (Exception e) {
      // ignore
    }
  }


  /**
   * Target manager for copies: it loads each target map from the metadata server by the node's
   * target id.
   */
  class CopyManager extends TargetTransportManager<CopyNode> {

    public CopyManager(ObjectTypeService objectTypeService,
                       ServerInterface server,
                       SessionContextInterface session) {
      super(objectTypeService, server, session);
    }

    /**
     * Fetches the brief map for the node's target and reads in a full
     * information map from it.
     *
     * @param node the node whose target map is loaded.
     * @param operation supplies the locale for error messages.
     * @param server the metadata server the map is fetched from.
     * @param iqSvc instance of the Intelligent Query service.
     * @return an instance of {@link InformationMap}
     */
    @Override
    InformationMap getInformationMap(CopyNode node,
    		TargetTransportOperation<CopyNode> operation,
        MetadataServerInterface server,
        IntelligentQueryMetadataServiceInterface iqSvc)
        throws ContentException, MetadataException {

      BriefInformationMap briefMap = null;
      try {
        // The cast requires the object at the target id to be a brief map; any failure here is
        // rethrown as a ContentException.
        briefMap = (BriefInformationMap)server.fetch(node.getTargetId());
      } catch (Exception e) {
        throw new ContentException(e.getLocalizedMessage(), e);
      }

      // A null fetch means there is no map at the target id; the error names the node in the
      // operation's locale.
      if (briefMap == null) {
        String msg = Message.format(RB.getStringResource(
            "InformationMapExportDAO.MapNotFound.fmt.txt",
            operation.getLocale()), node.toString());
        throw new ContentException(msg);
      }

      // load a new map
      InformationMapFactory.Results results =
          InformationMapImpl.readInNewMap(briefMap, iqSvc, session);
      // Only the map is taken from the factory results.
      return results.getMap();
    }
  }
  }
