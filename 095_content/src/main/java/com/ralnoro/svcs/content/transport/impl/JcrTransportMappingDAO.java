/*
 * Persists transport mappings as JCR nodes, keeping each mapping's prompt model in a single string
 * property. On write, the prompt model goes through TransportPromptUtil into a sectioned property
 * list, which is saved into an in-memory byte stream and stored as the "transportMapping"
 * property. On read, that string is loaded into a sectioned property map and deserialized back
 * into a prompt model. The serialize and deserialize methods are the conversion path for both
 * directions, and they are also public through TransportMappingDAO so callers can convert without
 * touching a node.
 */
package com.ralnoro.svcs.content.transport.impl;

import com.ralnoro.storage.editableproperties.SectionedPropertyList;
import com.ralnoro.storage.editableproperties.SectionedPropertyMap;
import com.ralnoro.svcs.common.client.dao.jcr.JcrContentNodeDAO;
import com.ralnoro.svcs.common.client.dao.jcr.JcrContentUtils;
import com.ralnoro.svcs.content.lifecycle.impl.TransportPromptUtil;
import com.ralnoro.svcs.content.transport.client.TransportMapping;
import com.ralnoro.svcs.content.transport.client.mapping.TransportPromptModel;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.util.Calendar;

import javax.jcr.Node;
import javax.jcr.RepositoryException;

import org.springframework.stereotype.Repository;

/**
 * The JCR-based DAO for transport mappings.
 *
 */
@Repository
public class JcrTransportMappingDAO extends JcrContentNodeDAO<TransportMapping> implements TransportMappingDAO {


    /**
     * Construct a JCR DAO for TransportMapping objects.
     */
    public JcrTransportMappingDAO() {
        // Hands the base DAO the mapped class, an object type number, the type name
        // "TransportMapping" and the JCR node type "nt:davresource" that new nodes are created
        // with.
        super(TransportMapping.class, 162L, "TransportMapping", "nt:davresource");
    }

    @Override
    protected void initNewNode(Node jcrNode, Calendar cal, long objectType) throws RepositoryException {
    	JcrContentUtils utils = new JcrContentUtils();
    	utils.initNewFile(jcrNode, cal, objectType);   	
    	jcrNode.setProperty("jcr:lastModified", cal);
    	
    	Node cNode = jcrNode.getNode("jcr:content");
        cNode.setProperty("jcr:lastModified", cal);    	    	
    }

    @Override
    protected void mapContentObjectToJcrNode(TransportMapping mapping, Node node) throws RepositoryException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();


        try {
            // Turns the prompt model into a sectioned property list, which is then written into
            // the byte stream.
            SectionedPropertyList propList = serialize(mapping.getPromptModel());
            propList.save(baos);

            byte[] content = baos.toByteArray();

            // Stored as a string so that mapJcrNodeToContentObject can read it back with getString
            // and a StringReader.
            String contentString = new String(content);
            node.setProperty("transportMapping", contentString);

        } catch (IOException ex) {
            // The override may only throw RepositoryException, so the IOException is rethrown
            // unchecked with its message and cause.
            throw new RuntimeException(ex.getMessage(), ex);
        }
    }

    @Override
    protected void mapJcrNodeToContentObject(Node node, TransportMapping mapping) throws RepositoryException {
        try {
            // When the node has no such property, the mapping keeps whatever prompt model it
            // already had rather than failing.
            if (node.hasProperty("transportMapping")) {

                String contentString = node.getProperty("transportMapping").getString();

                SectionedPropertyMap sectionedPropertyMap = new SectionedPropertyMap();

                sectionedPropertyMap.load(new StringReader(contentString));

                TransportPromptModel promptModel = deserialize(sectionedPropertyMap);
                mapping.setPromptModel(promptModel);
            }

        } catch (IOException ex) {
            throw new RuntimeException(ex.getMessage(), ex);
        }
    }

    @Override
    public TransportPromptModel deserialize(SectionedPropertyMap sectionedPropertyMap) {
        // A fresh TransportPromptUtil is made per call, so nothing is kept between conversions.
        TransportPromptUtil promptUtil = new TransportPromptUtil();
        TransportPromptModel promptModel = promptUtil.deserialize(sectionedPropertyMap);

        return promptModel;
    }

    @Override
    public SectionedPropertyList serialize(TransportPromptModel promptModel) {
        TransportPromptUtil promptUtil = new TransportPromptUtil();
        SectionedPropertyList propList = promptUtil.serialize(promptModel);

        return propList;
    }
}
