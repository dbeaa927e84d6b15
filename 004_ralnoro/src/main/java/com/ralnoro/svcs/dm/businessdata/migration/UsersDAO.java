/*
 * Builds a map from the Identifier of each person's authentication-server external identity to
 * that person's name, using the metadata template adapter. The select keeps only persons that have
 * such an identity. The template loads only those identities, so each person's list normally holds
 * the wanted identity.
 */
package com.ralnoro.svcs.dm.businessdata.migration;

import com.ralnoro.dm.common.spring.annotations.Log;
import com.ralnoro.services.information.browse.BrowseMetadataInterface;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;

public class UsersDAO
{
    @Log private Logger _log;
    @Autowired private IMetadataTemplateAdapter _metadata;
    
    /**
     * Maps the AuthenticationServer.ID to the user name.
     * Persons missing the AuthenticationServer.ID are skipped with a warning.
     * 
     *  @return A map of AuthenticationServer.ID to user name
     */
    public Map<String, String> getAuthServerIdToUserIdMap()
    {
        String xmlSelect = "<XMLSelect search=\"Person[ExternalIdentities/ExternalIdentity[@Context='AuthenticationServer.ID']]\"/>";
        String template = "<Templates>"
                + "<Person><ExternalIdentities search=\"ExternalIdentity[@Context='AuthenticationServer.ID']\"/></Person>"
                + "</Templates>";
        final List<BrowseMetadataInterface> persons = _metadata.searchBrowseMetadataObjects(xmlSelect, template);
        final Map<String, String> map = new HashMap<String, String>(persons.size());
        
        for (BrowseMetadataInterface person : persons) {
            final List<BrowseMetadataInterface> identities = (List<BrowseMetadataInterface>)person.get("ExternalIdentities");
            
            // If a person's identity list comes back empty, the person is left out of the map and
            // a warning names them.
            if (identities.isEmpty()) {
                _log.warn("AuthenticationServer.ID missing for {}. Are xmlSelect and template correct?", person.getName());
                continue;
            }
            
            // If a person has several matching identities, only the first is used.
            final BrowseMetadataInterface identity = identities.get(0);
            // The Identifier value is keyed by its string form; if two persons share an
            // identifier, the later person overwrites the earlier one.
            map.put(identity.get("Identifier").toString(), person.getName());
        }
        
        return map;
    }
}
