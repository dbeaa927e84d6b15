/*
 * Data access for the quality knowledge base: each method forwards to the injected IQKBMapper, and
 * inserts, updates and deletes turn the mapper's row count into a boolean plus a log line. Reads
 * return the mapper's result unchanged, so null or empty results come straight from it.
 * clearTables deletes tokens, then definitions, then locales, and then blanks the knowledge-base
 * info row selected by DERBY_DB_DATA_VERSION.
 */
package com.ralnoro.svcs.dm.objectdefinitions.service;

import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IQKBDefinition;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IQKBLocale;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IQKBToken;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IQualityKnowledgeBase;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.QualityKnowledgeBase;

import java.util.List;

import javax.annotation.Resource;

import org.apache.log4j.Logger;

/**
 * DAO to access quality knowledge base information.
 * 
 */
public class QKBDataServiceDAO implements IQKBDataServiceDAO {

	private static final Logger logger = Logger.getLogger(QKBDataServiceDAO.class);
	
	/**
	 * Key of the single knowledge-base info row; getQKBInfo, updateQKBInfo and the reset in
	 * clearTables all use it.
	 */
	private static final int DERBY_DB_DATA_VERSION = 1;
	
	/**
	 * Injected by name; every method dereferences it, so use before injection throws
	 * NullPointerException.
	 */
	@Resource(name="dmQKBMapper")
	private IQKBMapper _qkbMap = null;
		
	/** {@inheritDoc} */
	public boolean addLocale(IQKBLocale locale) {
		boolean returnValue = false;
		
		int count = _qkbMap.insertLocale(locale);
		// Zero rows inserted gives false; an exception from the mapper propagates instead of
		// becoming false.
		if (count > 0) {
			logger.debug("Added locale="+locale.getName());
			returnValue = true;
		}
		else {
			logger.error("Unable to add locale="+locale.getName());
		}
		
		return returnValue;
	}
	
	/** {@inheritDoc} */
	public boolean addDefinition(IQKBDefinition definition) {

		boolean returnValue = false;
		
		int count = _qkbMap.insertDefinition(definition);
		if (count > 0) {
			logger.debug("Added definition="+definition.getName());
			returnValue = true;
		}
		else {
			logger.error("Unable to add definition="+definition.getName());
		}
		
		return returnValue;
		
	}
	
	/** {@inheritDoc} */
	public boolean addToken(IQKBToken token) {

		boolean returnValue = false;
		
		int count = _qkbMap.insertToken(token);
		if (count > 0) {
			logger.debug("Added token="+token.getName());
			returnValue = true;
		}
		else {
			logger.error("Unable to add token="+token.getName());
		}
		
		return returnValue;
		
	}

	/** {@inheritDoc} */
	public boolean clearTables() {
		
		boolean returnValue = false;
		
		// Deletes need only a count of zero or more, so already-empty tables count as success,
		// unlike inserts, which need at least one row.
		int count = _qkbMap.deleteTokens();
		if (count >= 0) {
			count = _qkbMap.deleteDefinitions();
		}
		else {
			logger.error("Unable to clear tokens");
		}
		
		// Each step runs only if the previous count was non-negative, and a negative count is
		// carried forward: if deleteTokens returns -1, this check fails, then the next one fails,
		// logging all three error messages and returning false.
		if (count >= 0) {
			count = _qkbMap.deleteLocales();
		}
		else {
			logger.error("Unable to clear definitions");
		}
		
		if (count >= 0) {
			
			// clear the qualit knowledge base information.
			QualityKnowledgeBase qkb = new QualityKnowledgeBase();
			// The info row is not deleted but overwritten with nulls, so after successful deletes
			// the result is decided by this update.
			qkb.setName(null);
			qkb.setModifiedDate(null);
			qkb.setVersion(null);
			returnValue = updateQKBInfo(qkb);
			if (returnValue) {
				logger.debug("Cleared tables");
			}
			else {
				logger.debug("Cleared locales, definitions and tokens.  Could not update QKB information.");
			}
		}
		else {
			logger.error("Unable to clear locales");
		}
		
		return returnValue;
	}
	
	/** {@inheritDoc} */
	public IQualityKnowledgeBase getQKBInfo() {
		return _qkbMap.selectQKB(DERBY_DB_DATA_VERSION);
	}
	
	/** {@inheritDoc} */
	public boolean updateQKBInfo(IQualityKnowledgeBase qkb) {
		boolean returnValue = false;
		
		// If no row has the version key, zero rows are updated and false is returned.
		int count = _qkbMap.updateQKB(DERBY_DB_DATA_VERSION, qkb);
		if (count > 0) {
			logger.debug("Updated qkb information");
			returnValue = true;
		}
		else {
			logger.error("Unable to update qkb information");
		}
		
		return returnValue;
	}
	
	/** {@inheritDoc} */
	public List<IQKBLocale> getLocales() {
		return _qkbMap.selectLocales();
	}
	
	/** {@inheritDoc} */
	public List<IQKBDefinition> getDefinitions(int localeId) {
		// Definitions come back without their parent locale; QKBDataService attaches it
		// afterwards.
		return _qkbMap.selectDefinitionsForLocale(localeId);
	}
	
	/** {@inheritDoc} */
	public List<IQKBDefinition> getDefinitionsForLocaleName(String localeName) {
		return _qkbMap.selectDefinitionsForLocaleName(localeName);
	}
	
	/** {@inheritDoc} */
	public List<IQKBToken> getTokens(int definitionId) {
		// Tokens come back without their parent definition; QKBDataService attaches it.
		return _qkbMap.selectTokensForDefinition(definitionId);
	}
	
	/** {@inheritDoc} */
	public List<IQKBToken> getTokensForDefinitionName(String localeName, String definitionName, String definitionType) {
		return _qkbMap.selectTokensForDefinitionName(localeName, definitionName, definitionType);
	}
	
	/** {@inheritDoc} */
	public IQKBLocale getLocale(int localeId) {
		return _qkbMap.selectLocaleById(localeId);
	}
	
	/** {@inheritDoc} */
	public IQKBLocale getLocaleByName(String localeName) {
		return _qkbMap.selectLocale(localeName);
	}
	
	/** {@inheritDoc} */
	public IQKBDefinition getDefinition(int definitionId) {
		return _qkbMap.selectDefinitionById(definitionId);
	}
	
	/** {@inheritDoc} */
	public IQKBDefinition getDefinitionByName(String localeName, String definitionName, String definitionType) {
		return _qkbMap.selectDefinition(localeName, definitionName, definitionType);
	}
	
	/** {@inheritDoc} */
	public IQKBToken getToken(int tokenId) {
		return _qkbMap.selectTokenById(tokenId);
	}
	
	/** {@inheritDoc} */
	public IQKBToken getTokenByName(String localeName, String definitionName, String definitionType, String tokenName) {
		return _qkbMap.selectToken(localeName, definitionName, definitionType, tokenName);
	}
}
