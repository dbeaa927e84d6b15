/*
 * Stores and reads quality knowledge base data: locales, definitions and tokens, plus the base's
 * overall info. Writes report success as a boolean. Reads work either by integer id or by names,
 * where a definition is identified by locale, name and type, and a token additionally by its token
 * name.
 */
package com.ralnoro.svcs.dm.objectdefinitions.spi.service;

import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IQKBDefinition;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IQKBLocale;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IQKBToken;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IQualityKnowledgeBase;

import java.util.List;

public interface IQKBDataService
{
    public boolean addLocale(IQKBLocale locale);
    
    public boolean addDefinition(IQKBDefinition definition);
    
    public boolean addToken(IQKBToken token);
    
    /**
     * Returns a boolean like the add and update methods.
     */
    public boolean clearTables();
    
    public IQualityKnowledgeBase getQKBInfo();
    
    public boolean updateQKBInfo(IQualityKnowledgeBase qkbInfo);
    
    public List<IQKBLocale> getLocales();
    
    /**
     * Lists definitions by locale id; the next method does the same by locale name.
     */
    public List<IQKBDefinition> getDefinitions(int localeId);
    
    public List<IQKBDefinition> getDefinitionsForLocaleName(String locale);
    
    public List<IQKBToken> getTokens(int definitionId);
    
    /**
     * Takes its arguments in the order locale, definition name and definition type, the same
     * triple that identifies a definition.
     */
    public List<IQKBToken> getTokensForDefinitionName(String locale, String defName, String defType);
    
    public IQKBLocale getLocale(int localeId);
    
    public IQKBLocale getLocaleByName(String localeName);
    
    public IQKBDefinition getDefinition(int definitionId);
    
    public IQKBDefinition getDefinitionByName(String locale, String defName, String type);
    
    public IQKBToken getToken(int token);
    
    public IQKBToken getTokenByName(String locale, String definitionName, String definitionType, String tokenName);
}
