/*
 * Stand-in for the platform's information map factory (query metadata library): reads the
 * information map at a path of the metadata-server stand-in, or of its brief view. Its definition is
 * the text of the TextStore of its SourceCode after the 8-character header IMAPXML1 (HEADER), XML of the form
 * <InformationMap><DataSource id="..." table="table id"/>
 * <DataItem id="..." label="..." description="..." column="column id"/>
 * <Filter id="..." label="..." dataItems="data item ids"/><Join id="..." label="..." type="inner" columns="column ids"/></InformationMap>
 * (the data sources and the items' references optional).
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

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

public final class InformationMapFactory
{
    private static final InformationMapFactory INSTANCE = new InformationMapFactory();

    /** The header of a stored definition, before its XML. */
    public static final String HEADER = "IMAPXML1";

    /** A map that was read, as the library's readers answer it. */
    public static class Results
    {
        private final InformationMap map;

        public Results(InformationMap map)
        {
            this.map = map;
        }

        public InformationMap getMap()
        {
            return map;
        }
    }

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
        return read(object);
    }

    public InformationMap newInformationMap(SessionContextInterface session, IntelligentQueryMetadataServiceInterface service,
            BriefInformationMap briefMap) throws MetadataException
    {
        return read(briefMap);
    }

    /** The map of the object: its definition, and its brief view where it is one. */
    public static InformationMap read(MetadataInterface object) throws MetadataException
    {
        String text = "<InformationMap/>";
        for (MdRecord source : MdTypes.record(object).association("SourceCode"))
        {
            if (source.attribute("StoredText") != null)
            {
                text = source.attribute("StoredText").substring(HEADER.length());
            }
        }
        return read(text, object instanceof BriefInformationMap ? (BriefInformationMap) object : null);
    }

    /** The map of the definition. */
    public static InformationMap read(String text, BriefInformationMap briefMap) throws MetadataException
    {
        Document doc;
        try
        {
            doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(text)));
        }
        catch (Exception e)
        {
            throw new MetadataException("The information map cannot be read: " + e.getMessage());
        }
        InformationMap map = new InformationMap(briefMap, doc);
        for (Node n = doc.getDocumentElement().getFirstChild(); n != null; n = n.getNextSibling())
        {
            if (n instanceof Element)
            {
                Element e = (Element) n;
                String id = e.getAttribute("id");
                String label = e.getAttribute("label");
                String description = e.getAttribute("description");
                if ("DataItem".equals(e.getTagName()))
                {
                    map.add(new DataItem(id, label, description, e));
                }
                else if ("Filter".equals(e.getTagName()))
                {
                    map.add(new FilterItem(id, label, description, map, e));
                }
                else if ("Join".equals(e.getTagName()))
                {
                    map.add(new Join(id, label, description, e));
                }
            }
        }
        return map;
    }
}
