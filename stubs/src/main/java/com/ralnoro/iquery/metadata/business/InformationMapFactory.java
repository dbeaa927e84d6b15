/*
 * Stand-in for the platform's information map factory (query metadata library): reads the
 * information map at a path of the metadata-server stand-in. Its definition is the text of the
 * TextStore named InformationMap in its Notes, XML of the form
 * <InformationMap><DataItem id="..." label="..." description="..."/><Filter .../><Join .../></InformationMap>.
 */
package com.ralnoro.iquery.metadata.business;

import com.ralnoro.iquery.metadata.IntelligentQueryMetadataServiceInterface;
import com.ralnoro.iquery.metadata.MetadataException;
import com.ralnoro.metadata.server.MdRecord;
import com.ralnoro.metadata.server.MdTypes;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.InformationService;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.services.session.SessionContextInterface;

import java.io.StringReader;
import java.rmi.RemoteException;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

public final class InformationMapFactory
{
    private static final InformationMapFactory INSTANCE = new InformationMapFactory();

    private InformationMapFactory()
    {
    }

    public static InformationMapFactory getInstance()
    {
        return INSTANCE;
    }

    public InformationMap newInformationMap(SessionContextInterface session, IntelligentQueryMetadataServiceInterface service,
            PathUrl path) throws MetadataException, ServiceException, RemoteException
    {
        MetadataInterface object = new InformationService().getObjectByPath(null, path);
        if (object == null)
        {
            throw new MetadataException("No information map at " + path);
        }
        InformationMap map = new InformationMap();
        for (MdRecord note : MdTypes.record(object).association("Notes"))
        {
            if ("InformationMap".equals(note.getName()) && note.attribute("StoredText") != null)
            {
                read(note.attribute("StoredText"), map);
            }
        }
        return map;
    }

    private static void read(String text, InformationMap map) throws MetadataException
    {
        try
        {
            Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new InputSource(new StringReader(text))).getDocumentElement();
            for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling())
            {
                if (n instanceof Element)
                {
                    Element e = (Element) n;
                    String id = e.getAttribute("id");
                    String label = e.getAttribute("label");
                    String description = e.getAttribute("description");
                    if ("DataItem".equals(e.getTagName()))
                    {
                        map.add(new DataItem(id, label, description));
                    }
                    else if ("Filter".equals(e.getTagName()))
                    {
                        map.add(new FilterItem(id, label, description));
                    }
                    else if ("Join".equals(e.getTagName()))
                    {
                        map.add(new Join(id, label, description));
                    }
                }
            }
        }
        catch (Exception e)
        {
            throw new MetadataException("The information map cannot be read: " + e.getMessage());
        }
    }
}
