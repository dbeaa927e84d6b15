package com.ralnoro.svcs.content.lifecycle.dao.omr;

import com.ralnoro.iom.SASIOMDefs.GenericError;
import com.ralnoro.meta.SASOMI.IMetadataTransport;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.MdFactory;
import com.ralnoro.metadata.remote.MdOMRConnection;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.ChildServerInterface;
import com.ralnoro.services.information.OMIServer;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.services.information.util.OMRRepositoryKey;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.svcs.common.client.dao.omr.MetadataTemplate;
import com.ralnoro.svcs.content.framework.client.ContentComponent;
import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.framework.client.ContentNode;
import com.ralnoro.svcs.content.lifecycle.client.ConnectionPoint;
import com.ralnoro.svcs.content.lifecycle.client.Nested;
import com.ralnoro.svcs.content.lifecycle.client.TransportNode;
import com.ralnoro.svcs.content.lifecycle.dao.mapping.ConnectionPointFactory;
import com.ralnoro.svcs.content.objecttype.client.ObjectType;
import com.ralnoro.svcs.content.objecttype.client.ObjectTypeService;

import java.io.StringReader;
import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.StringTokenizer;

import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.events.Attribute;
import javax.xml.stream.events.EndElement;
import javax.xml.stream.events.StartElement;
import javax.xml.stream.events.XMLEvent;

import org.apache.log4j.Logger;
import org.omg.CORBA.StringHolder;

/**
 * AbstractExportMetadataUtil provides support for invoking the metadata server to request
 * a particular object be exported.
 *
 * @param <T> The subclass of transport node
 */
public abstract class AbstractExportMetadataUtil <T extends TransportNode>
{
    /**
    * Private logger for this class 
    */    
    private static final Logger log = Logger.getLogger(AbstractExportMetadataUtil.class);
    
    /**
     * Reference to the {@link ObjectTypeService}.
     */
    protected ObjectTypeService objectTypeService;
    
    /**
     * Reference to the object templates for this OMR.
     */
    protected MetadataTemplate metadataTemplate;
    
    /**
     * The cache to look up nodes by their deploy map index.
     */
    protected Map<String, T> nodeIndexCache = null;
    
    /**
     * The cache to look up any objects by looking up using the objects 
     * repository ID.
     */
    protected Map<String, T> nodeIdCache = null;
    
    
    /**
     * Set the {@link ObjectTypeService} for this bean.
     * @param objectTypeService The service to use.
     */
    public void setObjectTypeService(ObjectTypeService objectTypeService)
    {
        this.objectTypeService = objectTypeService;
    }
    
    
    
    /**
     * Set the {@link MetadataTemplate} for this bean. 
     * @param metadataTemplate The template to use.
     */
    public void setMetadataTemplate(MetadataTemplate metadataTemplate) 
    {
       this.metadataTemplate = metadataTemplate;
    }
    
    
    
   /**
    * This method creates the appropriate nested node 
    * @return The new nested node.
    */
    protected abstract T createNestedNode();

    
    
    /**
     * This method exports the metadata for a set of nodes.  It
     * marshals the data into an XML request and sends out the request
     * to the OMR for the data. It then processes the
     * result and updates the nodes appropriately.
     * @param nodes The nodes to export.
     * @return The exported metadata and the deploy map.
     * @throws ContentException If there is a error communicating with the server.
     */
    RequestData exportMetadata(List<T> nodes) throws ContentException 
    {
        if ( log.isDebugEnabled() )
        {
            log.debug(RB.getStringResource("ExportMetadataUtil.submitting.txt"));
        }

        MdOMRConnection connection = null;
        IMetadataTransport transport = null;
        UserContextInterface user = metadataTemplate.getUserContext();
        // The request is built before any connection is opened, so a failure here leaves nothing
        // to close.
        String inputRequest = createExportRequest(nodes);
        
        try
        {
            OMIServer server = (OMIServer) user.getAuthServer();
            MdFactory factory = server.getMdFactory();
            connection = factory.getConnection();
            transport = connection.makeIMetadataTransportConnection(connection.getCMRHandle());
            StringHolder outTransport = new StringHolder();
            StringHolder outDeployMap = new StringHolder();
            
            // The exported metadata and the deploy map come back through the two holders' value
            // fields.
            transport.ExportMetadata(inputRequest, outTransport, outDeployMap, "SAS", 0, "");
            String transportXML = outTransport.value;
            String deployXML = outDeployMap.value;
            
            // Drops this method's reference to the request string before the deploy map is parsed.
            inputRequest = null;
            
            // This must run before returning: it fills both caches, attaches nested nodes to their
            // parents and attaches connection points to the given nodes.
            processDeployMap(nodes, deployXML);                                    
            
            RequestData data = new RequestData(transportXML, deployXML);
            return data;
                       
        } 
        catch ( ServiceException ex ) 
        {
            throw new ContentException(ex.getMessage());
        } 
        catch (MdException ex) 
        {
            throw new ContentException(ex.getMessage());
        } 
        catch ( RemoteException ex ) 
        {
            throw new ContentException(ex.getMessage(), ex);
        }
        catch (GenericError ex) 
        {
            throw new ContentException(ex.getMessage());
        }
        finally
        {
            // The transport is closed only when both the connection and the transport were
            // obtained. A failure while closing is ignored so that it does not replace the
            // returned data or an exception already thrown.
            if ( transport != null && connection != null )
            {
                try 
                {
                    connection.closeIMetadataTransportConnection(transport);    
                }
                catch ( Exception ex )
                {    
                    // Nothing to do
                }
            }
        }
    }
 
    
    
    /**
     * Reads  in the deploy map and creates various caches for 
     * mapping the nodes used to construct the map.
     * @param nodes The nodes.
     * @param deployXML The deploy map.
     * @throws ContentException If there is an error processing the 
     * XML.
     */
    @SuppressWarnings("unchecked")
    void processDeployMap(List<T> nodes, String deployXML) 
      throws ContentException, ServiceException, RemoteException
    {
        // Keys are node.getId(). parseNode looks nodes up by "Id/metadataType", so ids must
        // already be in that form to match. With duplicate ids, the later node replaces the
        // earlier one.
        nodeIdCache = new HashMap<String, T>(nodes.size());
        for ( T node : nodes )
        {
            nodeIdCache.put(node.getId(), node);
        }
        
        // This is filled only by parseNode, while the Objects section is read.
        nodeIndexCache = new HashMap<String, T>(nodes.size());
        XMLEventReader eventReader = null;
        ServerInterface childServer = null;
        
        try
        {
            // This child server serves only the path lookups for connection points. The finally
            // block destroys it.
            childServer = metadataTemplate.getServer().newChild(true); 
            XMLInputFactory inputFactory = XMLInputFactory.newInstance();
            // Keeps the parser from resolving external entities named in the deploy map.
            inputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
            eventReader = inputFactory.createXMLEventReader(new StringReader(deployXML)); 
            // Depth of the next start element. The root is at 0, Objects and Connections at 1,
            // top-level objects at 2, and nested objects below that.
            int currentLevel = 0;
            boolean processingObject = false;
            boolean processingConnection = false;
            Stack<T> nodeStack = new Stack<T>();
                      
            while(eventReader.hasNext())
            {
                XMLEvent e = eventReader.nextEvent();
                switch(e.getEventType())
                {
                    case XMLStreamConstants.START_ELEMENT:
                    {
                        StartElement se = e.asStartElement();
                        if ( currentLevel == 1 )
                        {
                            if ( "Objects".equals(se.getName().getLocalPart()) )
                            {
                                processingObject = true;
                            }
                            else if ( "Connections".equals(se.getName().getLocalPart()) )
                            {
                                processingConnection = true;
                            }
                        }
                        else if ( currentLevel > 1 )
                        {
                            if ( processingObject )
                            {
                                // Only elements directly under Objects are top-level. Deeper
                                // elements may become new nested nodes.
                                boolean isTopLevel = currentLevel == 2;
                                T node = parseNode(se, isTopLevel);
                                if ( node != null )
                                {
                                    // The parent is the innermost resolved object still open.
                                    T parentItem = null;
                                    for ( int i = nodeStack.size() - 1; parentItem == null && i >= 0; i-- )
                                    {
                                        parentItem = nodeStack.get(i);
                                    }
                                    if ( !isTopLevel && parentItem != null ) 
                                    {
                                        setParentItem(parentItem, node);
                                    }
                                }
                                
                                // Unresolved elements push a null placeholder. Elements named
                                // Nested carry no node of their own, and their end tags are
                                // skipped when popping below.
                                if ( node != null ||
                                     !"Nested".equalsIgnoreCase(se.getName().getLocalPart()) )
                                {
                                    nodeStack.push(node);
                                }
                            }
                            else if ( processingConnection )
                            {
                                parseConnectionPoint(se, childServer);
                            }
                        }
                        currentLevel++;
                    }
                    break;

                    case XMLStreamConstants.END_ELEMENT:
                    {
                        // The level is decremented before the test, so the end tag of Objects or
                        // Connections brings it back to 1.
                        if ( --currentLevel == 1 )
                        {
                            EndElement ee = e.asEndElement();
                            if ( "Objects".equals(ee.getName().getLocalPart()) )
                            {
                                processingObject = false;
                            }
                            else if ( "Connections".equals(ee.getName().getLocalPart()) )
                            {
                                processingConnection = false;
                            }
                        }
                        else if ( processingObject && currentLevel >= 2 )
                        {
                            EndElement ee = e.asEndElement();
                            if (!"Nested".equalsIgnoreCase(ee.getName().getLocalPart()) &&
                                !nodeStack.isEmpty())
                            {
                                nodeStack.pop();
                            }
                        }
                    }
                    
                }
                
            }

        }
        catch ( Exception e )
        {
            // Every failure, including a connection element without Id or Name, is wrapped and
            // ends the whole export.
            throw new ContentException(e);
        }
        finally
        {
            deployXML = null;
            // Only a child server is destroyed. Any other server returned by newChild is left
            // open.
            if (childServer instanceof ChildServerInterface)
            {
                childServer.destroy();
            }
            
            try 
            {
               if ( eventReader != null )
               {
                   eventReader.close();
               }
            } 
            catch (Exception e) 
            {
                // A close failure is only logged, so it cannot mask the outcome of the parse.
                log.warn(RB.getStringResource("ExportMetadataUtil.closingerror.txt")); 
            }
        }
        
        return;
    }
    

    
    /**
     * Looks up the node for an element and creates nested nodes using 
     * the {@link ObjectTypeService}
     * @param se The element to parse.
     * @param isTopLevel If the node is a top level node.
     * @return The parsed node or <code>null</code> if none is found
     */
    private T parseNode(StartElement se, boolean isTopLevel)
    {
        String metadataType = se.getName().getLocalPart();
        Attribute idAttr = se.getAttributeByName(ParsingConstants.ATTRIBUTE_QNAME_ID);   
        // An element without Id yields no node and is not indexed.
        if ( idAttr == null ) 
        {
            return null;
        }
        
        // For example, Id "X1" on a Document element gives "X1/Document".
        String id = getObjectId(idAttr.getValue(), metadataType);
        T node = nodeIdCache.get(id);
        // Top-level elements are only resolved from the passed nodes and never created. A nested
        // element is created only if it has Name and PublicType and the type is known to the
        // ObjectTypeService.
        if ( node == null && !isTopLevel )
        {
            Attribute nameAttr = se.getAttributeByName(ParsingConstants.ATTRIBUTE_QNAME_NAME);
            Attribute typeAttr = se.getAttributeByName(ParsingConstants.ATTRIBUTE_QNAME_PUBLICTYPE);
            if ( nameAttr == null || typeAttr == null )
            {
                return null;
            }
            
            String publicType = typeAttr.getValue();
            ObjectType objType = objectTypeService.getTypeByName(publicType);
            if ( objType != null )
            {
                node = createNestedNode();
                ContentComponent comp = new ContentComponent();
                node.setContentObject(comp);
                comp.setId(id);
                comp.setObjectType(objType.getId());
                comp.setObjectTypeName(objType.getName());
                comp.setName(nameAttr.getValue());
                
                Attribute descAttr = se.getAttributeByName(ParsingConstants.ATTRIBUTE_QNAME_DESC);
                if ( descAttr != null )
                {
                    comp.setDescription(descAttr.getValue());
                }
                
            }
        }
        
        // Index the node so connection points can be associated with it
        Attribute indexAttr = se.getAttributeByName(ParsingConstants.ATTRIBUTE_QNAME_PO);
        if ( indexAttr != null )
        {
            String sID = indexAttr.getValue();
            // This can store null when no node was resolved. Connection points keyed to that index
            // are then dropped. A repeated index replaces the earlier entry.
            nodeIndexCache.put(sID, node);
        }

        return node;
    }
    
    
    
    /**
     * Sets the parent of a child node.
     * @param parent The parent.
     * @param child The child.
     */
    private void setParentItem(T parent, T child)
    {
        // Children that are not Nested keep no parent link.
        if ( child instanceof Nested )
        {
            ((Nested)child).setParent(parent);
        }
    }
    
    
    
    /**
     * Returns an objects ID.
     * @param id Origin id of the object
     * @param metadataType the objects metadata type.
     * @return The id followed by the metadata type.
     */
    private String getObjectId(String id, String metadataType)
    {
        // This key format must match the form of TransportNode ids used in nodeIdCache.
        return id + '/' + metadataType;
    }
    
    
    
     /**
     * Parses out the connection points in a <Connections> block.
     * @param se The element to parse.
     * @param childServer The server used to look up object paths.
     */
    private void parseConnectionPoint(StartElement se, ServerInterface childServer) 
      throws ServiceException, RemoteException
    {
        String metadataType = se.getName().getLocalPart();
        Attribute idAttr = se.getAttributeByName(ParsingConstants.ATTRIBUTE_QNAME_ID);   
        Attribute nameAttr = se.getAttributeByName(ParsingConstants.ATTRIBUTE_QNAME_NAME);
        
        // A connection without Id or Name is not skipped but aborts processing.
        if ( metadataType == null || idAttr == null || nameAttr == null )
        {
            throw new IllegalStateException();
        }
        
        String desc = null;
        Attribute descAttr = se.getAttributeByName(ParsingConstants.ATTRIBUTE_QNAME_DESC);
        if ( descAttr != null )
        {
            String value = descAttr.getValue();
            // An empty description is treated as no description.
            if ( value != null && !value.isEmpty() )
            {
                desc = value;
            }
        }
        String id = getObjectId(idAttr.getValue(), metadataType);

        ObjectType objType = null;
        String path = null;
        
        Attribute typeAttr = se.getAttributeByName(ParsingConstants.ATTRIBUTE_QNAME_PUBLICTYPE);
        // Without PublicType, both the object type and the path stay null and no server lookup is
        // made.
        if ( typeAttr != null )
        {
            String publicType = typeAttr.getValue();
            objType = objectTypeService.getTypeByName(publicType);
            path = getObjectPath(childServer, id);
        }
       
        ConnectionPoint pt = ConnectionPointFactory.createConnectionPoint(id, nameAttr.getValue(), desc, objType, path);        
        Attribute internalAttr = se.getAttributeByName(ParsingConstants.ATTRIBUTE_QNAME_DEPLOYACTION);
        // DeployAction "Ignore", in any case, marks the point as internal and inactive.
        if ( internalAttr != null && "Ignore".equalsIgnoreCase(internalAttr.getValue()) )
        {
            pt.addProperty("OMRAttribute_Internal", Boolean.TRUE.toString());
            pt.setActive(false);
        }

        Attribute topLevelAttr = se.getAttributeByName(ParsingConstants.ATTRIBUTE_QNAME_CPO);
        // The values name index entries from the Objects section, so that section must come before
        // Connections for the lookups to find anything.
        if ( topLevelAttr != null && topLevelAttr.getValue().length() > 0 )
        {
            setAssociatedObjects(pt, topLevelAttr.getValue());
        }
        
        return;
    }
    
    
    
    /**
     * Finds the path for an object.
     * @param childServer The server to do the fetch.
     * @param id The end objects ID.
     * @return The path or <code>null</code> if not found.
     * @throws ServiceException If there is an error getting the path.
     * @throws RemoteException If there is an error getting the path.
     */
    private String getObjectPath(ServerInterface childServer, String id)
      throws ServiceException, RemoteException
    {
        String path = null;

        // The path of an exported node is taken from its content object, avoiding a server fetch.
        T node = nodeIdCache.get(id);
        if ( node != null && node.getContentObject() instanceof ContentNode )
        {
            ContentNode contentNode = (ContentNode)node.getContentObject();
            path = contentNode.getPath();
        }
            
        if (path == null)
        {
            // This falls back to the child server for objects that are not among the exported
            // nodes.
            MetadataInterface mi = childServer.fetch(id);
            if (mi != null) 
            {
                PathUrl url = mi.getPathUrl();
                if ( url != null ) 
                {
                    path = url.getDisplayPath();
                }
            }
        }

        return path;
    }
   
    
    
    /**
     * Sets the associated object(s) for a
     * {@link ConnectionPoint}.  The objectKeys
     * may be a space separated list.
     * @param pt The connection point.
     * @param objectKeys The object(s) keys.
     */
    private void setAssociatedObjects(ConnectionPoint pt, String objectKeys)
    {
        if ( objectKeys == null ) return;
        // The bracketed form "[1 4]" gives the keys "1" and "4". Any other value is a single key.
        if ( objectKeys.indexOf('[') > -1 )
        {
          String s = objectKeys.substring(objectKeys.indexOf('[')+1, objectKeys.indexOf(']'));
          StringTokenizer st = new StringTokenizer(s, " ");
          while ( st.hasMoreTokens() )
          {
              setAssociatedObject(pt, st.nextToken());
          }
        }
        else
        {
            setAssociatedObject(pt, objectKeys);
        }
    }
    
    
    
    /**
     * Gets the associated object from the node index
     * and adds the connection point to the children 
     * of this node.
     * @param pt The <code>ConnectionPoint</code>.
     * @param objectKey The object key
     */
    private void setAssociatedObject(ConnectionPoint pt, String objectKey)
    {
        // Unknown keys and keys mapped to null are ignored silently.
        T node = nodeIndexCache.get(objectKey);
        if ( node != null ) 
        {    
            node.addConnectionPoint(pt);
        }
        
    }
    
    
    /**
     * This method provides the XML request to export metadata for
     * the set of transport nodes.
     * @param nodes The nodes.
     */
    private String createExportRequest(List<T> nodes)
    {       
        // Capacity assumes about 50 characters per node. An empty list yields an empty request.
        StringBuilder builder = new StringBuilder(nodes.size()*50);
        for ( T node : nodes )
        {
            OMRRepositoryKey reposKey = new OMRRepositoryKey(node.getId());
            String ident = reposKey.getId();
            String type = reposKey.getType();
            // Each node becomes one empty element, for example type Document and id X1 give
            // <Document Id="X1"/>.
            builder.append("<" + type + " Id=\"" + ident + "\"/>");
        }
        
        return builder.toString();
    }

    
    
    /**
     * Holds the exported XML metadata data.
     */
    protected static class RequestData
    {
        String transportMetadata;
        String deployMap;
        
        /**
         * Constructs the RequestData.
         * @param transportMetadata The exported metadata.
         * @param deployMap The deploy map.
         */
        public RequestData(String transportMetadata, String deployMap)
        {
            this.transportMetadata = transportMetadata;
            this.deployMap = deployMap;
        }

        
        /**
         * Returns the transportMetadata XML.
         * @return The metadata.
         */
        public String getTransportMetadata()
        {
            return transportMetadata;
        }

        
        /**
         * Returns the deploy map.
         * @return The map.
         */
        public String getDeployMap()
        {
            return deployMap;
        }
    }
}
