/*
 * Extends the base import of information maps with a step that runs after the import: it rebuilds
 * each imported map from its stored XML and updates its prompt references. postImportProcess opens
 * a new transaction. ImportManager then reads each node's object document, pulls the map XML out
 * of its stored text, and loads that XML through the Intelligent Query API on the transaction's
 * server. Messages the manager collects go to the operation. The transaction is released in a
 * finally block, and any cleanup failure is logged rather than thrown.
 */
package com.ralnoro.svcs.content.informationmap.dao;

import com.ralnoro.iquery.metadata.IntelligentQueryMetadataServiceInterface;
import com.ralnoro.iquery.metadata.MetadataException;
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
import com.ralnoro.svcs.content.lifecycle.client.ImportNode;
import com.ralnoro.svcs.content.lifecycle.client.ImportOperation;
import com.ralnoro.svcs.content.lifecycle.client.TargetTransportOperation;
import com.ralnoro.svcs.content.lifecycle.client.TransportOperation;
import com.ralnoro.svcs.content.lifecycle.dao.omr.BaseOMRImportDAO;
import com.ralnoro.svcs.content.objecttype.client.ObjectTypeService;
import com.ralnoro.svcs.resource.platform.prompt.dao.util.PromptContentUtil;

import java.util.Collections;
import java.util.List;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;
import org.w3c.dom.Document;

/**
 * Provides the import services for Information Maps.
 */
@Repository
public class InformationMapImportDAO extends BaseOMRImportDAO {

  /** Package level detail; initialized via Spring bootstrapping. */
  private PromptContentUtil promptContentUtil;

  public InformationMapImportDAO() {
    // Type name the base import uses for the objects it handles.
    super("InformationMap");
  }

  /**
   * Set the promptContentUtil instance to support prompt dependency
   * processing.
   * @param promptContentUtil instance of PromptContentUtil (non-null)
   */
  @Autowired
  public void setPromptContentUtil(PromptContentUtil promptContentUtil) {
    this.promptContentUtil = promptContentUtil;
  }



  protected void postImportProcess(List<ImportNode> nodes, ImportOperation operation) 
      throws ContentException {
    // The base post-import step runs first; the map and prompt updates follow on a fresh
    // transaction.
    super.postImportProcess(nodes, operation);

    ChildServerInterface childServer = null;
    try {
      childServer = createNewTransaction();

      SessionContextInterface session = getMetadataTemplate().getSessionContext();
      TargetTransportManager<ImportNode> transportManager =
          new ImportManager(objectTypeService, childServer, session);
      // Maps are updated for all nodes before prompt references; promptContentUtil is passed as
      // injected, so it is null if it was never set.
      transportManager.updateMaps(nodes, (TargetTransportOperation)operation);
      transportManager.updatePromptReferences(nodes, promptContentUtil);

      // Reached only when both updates succeed; on an exception, the collected messages are not
      // handed over.
      logMessages((TransportOperation)operation, transportManager);

    } catch (ContentException e) {
      throw e;
    } catch (Exception e) {
      throw new ContentException(e);
    } finally {
      if (childServer != null) {
        // Done in finally so the transaction is released whether or not the updates succeeded.
        freeResources(childServer, operation);
      }
    }
  }

  private void freeResources(ChildServerInterface childServer,
                             ImportOperation operation) {
    try {
      if (childServer instanceof OMIServer) {
        MdObjectStore store = ((OMIServer) childServer).getObjectStore();
        SessionContextInterface session = getMetadataTemplate().getSessionContext();
        OMAResourceFactory.freeOMAWrappers(session, store);
      }

      closeTransaction(childServer);
    } catch (Exception e) {
      // Logged at priority 500 rather than rethrown, so a cleanup failure does not hide the
      // import's result.
      logMessage((TransportOperation)operation, 500,
          "Exception encountered when trying to free OMA wrappers - " + e.getLocalizedMessage());
    }
  }

  /**
   * Target manager for imports: the map comes from XML carried in the imported node's document,
   * not from a fetch by id.
   */
  class ImportManager extends TargetTransportManager<ImportNode> {

    public ImportManager(ObjectTypeService objectTypeService,
                         ServerInterface server,
                         SessionContextInterface session) {
      super(objectTypeService, server, session);
    }

    /**
     * Reads the stored map XML out of the node's object document.
     *
     * @param node the imported node.
     * @param operation the import operation, also supplying the locale for errors.
     */
    String getMapXML(ImportNode node, TargetTransportOperation<ImportNode> operation)
        throws ContentException {

      // Uses the outer DAO's document lookup. The cast passes through Object and is checked only
      // at run time, so it throws ClassCastException if the operation is not an ImportOperation.
      Document doc = InformationMapImportDAO.this.getObjectDocument(node, (ImportOperation)(Object)operation);
      // Without a document there is nothing to read; the error text is localized in the
      // operation's locale.
      if (doc == null) {
        throw new ContentException(RB.getStringResource("InformationMapImportDAO.MissingDocument.txt",
                operation.getLocale()));
      }

      XPath xpath = XPathFactory.newInstance().newXPath();
      String modelXML = null;
      try {
        // Reads the StoredText attribute of a TextStore under SourceCode anywhere in the document.
        // With the STRING result type, the XPath API returns an empty string, not null, when no
        // such attribute exists, so the length test is what catches a missing text.
        modelXML = (String)xpath.evaluate("//SourceCode/TextStore/@StoredText", doc, XPathConstants.STRING);
        if (modelXML == null || modelXML.length() == 0) {
          throw new ContentException(RB.getStringResource("InformationMapImportDAO.MissingStoredText.txt",
                  operation.getLocale()));
        }
      } catch (XPathExpressionException e) {
        // An expression failure is reported with the same missing-text message as an absent
        // attribute.
        throw new ContentException(RB.getStringResource("InformationMapImportDAO.MissingStoredText.txt",
                operation.getLocale()));
      }
      // Strip the 8-character prefix of the stored text
      modelXML = modelXML.substring(8);
      // The stored text must have at least 8 characters, or substring throws
      // StringIndexOutOfBoundsException; for example, a 20-character stored text leaves a
      // 12-character map string.
      return modelXML;
    }

    /**
     * Interface to the Intelligent Query API to load a map from
     * the node's stored XML.
     * @param node the imported node.
     * @param operation the import operation.
     * @param server the metadata server.
     * @param iqSvc instance of the Intelligent Query service.
     * @return information map loaded from the XML document.
     */
    @Override
    InformationMap getInformationMap(ImportNode node,
    		TargetTransportOperation<ImportNode> operation,
        MetadataServerInterface server,
        IntelligentQueryMetadataServiceInterface iqSvc) throws ContentException, MetadataException {
      // Throws ContentException before the service is called if the document or its stored text is
      // missing.
      String mapXML = getMapXML(node, operation);
      // load a new map
      InformationMapFactory.Results results =
          InformationMapImpl.readInNewMap(mapXML, iqSvc, session, true, false, Collections.EMPTY_LIST, false, server);
      // Only the map is returned; the rest of the factory results are dropped.
      return results.getMap();
    }
  }
}
