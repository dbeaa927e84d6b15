/*
 * Builds a scoring model from an XML document by unmarshalling it with JAXB into the generated
 * schema classes. It then converts the input and output variable lists into column objects.
 * unmarshalModel parses the document and hands each variable list to getColumnsFromVariables. That
 * helper normalizes names, descriptions, types and lengths so the model never holds null text. The
 * class keeps no state between calls, so each call builds a fresh JAXB context and parser.
 */
package com.ralnoro.svcs.dm.shared.services.scoring;

import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.dm.shared.scoring.model.Column;
import com.ralnoro.svcs.dm.shared.scoring.model.IColumn;
import com.ralnoro.svcs.dm.shared.scoring.model.IScoringModel;
import com.ralnoro.svcs.dm.shared.scoring.model.ScoringModel;
import com.ralnoro.svcs.dm.shared.scoring.schema.Score;
import com.ralnoro.svcs.dm.shared.scoring.schema.Variable;
import com.ralnoro.svcs.dm.shared.spi.IScoringService;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.apache.commons.io.IOUtils;

@Publishable
public class ScoringService implements IScoringService {
    
    /**
     * Parses the XML text and returns a model whose inputs and outputs hold one column per
     * variable, in document order.
     */
    public IScoringModel unmarshalModel(String modelXML) throws JAXBException{
        
        // The context is built from the generated schema package on every call, so it knows the
        // Score element and its nested types.
        JAXBContext jc = javax.xml.bind.JAXBContext.newInstance("com.ralnoro.svcs.dm.shared.scoring.schema");
        Unmarshaller u = jc.createUnmarshaller();
        
        // read through a parser that does not resolve DTDs or external entities
        XMLInputFactory xmlInputFactory = XMLInputFactory.newInstance();
        xmlInputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
        xmlInputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
        XMLStreamReader reader;
        try {
            reader = xmlInputFactory.createXMLStreamReader(IOUtils.toInputStream(modelXML));
        } catch (XMLStreamException e) {
            // Parser-creation failures are rewrapped so that callers only have to handle
            // JAXBException, the one checked exception this method declares.
            throw new JAXBException(e);
        }
        
        // The cast is unchecked; the document's root element is expected to map to Score, and
        // another root type fails with ClassCastException when getValue's result is used.
        JAXBElement<Score> jaxbScore = (JAXBElement<Score>)u.unmarshal(reader);
        Score score = jaxbScore.getValue();
        
        IScoringModel model = new ScoringModel();
        
        // The document needs both an input and an output section, because both are dereferenced
        // directly.
        model.setInputs(getColumnsFromVariables(score.getInput().getVariable()));
        model.setOutputs(getColumnsFromVariables(score.getOutput().getVariable()));
        
        return model;
        
    }
    
    /**
     * Converts schema variables into columns, one per variable, keeping their order; an empty list
     * gives an empty result.
     */
    private List<IColumn> getColumnsFromVariables(final List<Variable> variables){
        
        List<IColumn> result = new ArrayList<IColumn>();
        for (Variable variable : variables) {
            Column column = new Column();
            String name = variable.getName();
            // A missing name or description becomes an empty string rather than null, and present
            // values lose surrounding whitespace.
            column.setName(null != name ? name.trim() : "");
            String description = variable.getDescription();
            column.setDescription(null != description ? description.trim() : "");
            Variable.Type schemaType = variable.getType();
            String columnType = schemaType.getValue().trim();
            // The type is reduced to two codes: any value whose first letter is C, in either case,
            // becomes "C", and everything else becomes "N". For example, " char " gives "C", while
            // "num" or an empty value gives "N".
            column.setType(columnType.toUpperCase().startsWith("C") ? "C" : "N");
            BigInteger length = schemaType.getLength();
            // A missing length is stored as 0; a length beyond the int range is truncated by
            // intValue.
            column.setLength(null != length ? length.intValue() : 0); 
            result.add(column);
        }
 
        return result;

    }

}
