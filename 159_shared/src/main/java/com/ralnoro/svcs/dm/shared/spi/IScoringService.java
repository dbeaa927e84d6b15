package com.ralnoro.svcs.dm.shared.spi;

import com.ralnoro.svcs.dm.shared.scoring.model.IScoringModel;

import javax.xml.bind.JAXBException;

/**
 * Interface implemented by components that expose information about the currently
 * configured scoring engine. 
 * 
 */
public interface IScoringService {
	/**
	 * Builds a scoring model from XML text and throws JAXBException if parsing fails.
	 */
	public abstract IScoringModel unmarshalModel(String xmlString) throws JAXBException;
}
