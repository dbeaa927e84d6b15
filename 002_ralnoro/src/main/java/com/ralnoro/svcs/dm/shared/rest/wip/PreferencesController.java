/*
 * Serves one user's preferences under a per-user path. Each endpoint first calls the inherited
 * checkUser, so the path's userId must match the authenticated name before any lookup or write.
 * Writes and the plain read go to the service injected through the setter, while the /raw read
 * goes to the separately qualified, field-injected service. Request bodies are folded into a
 * key-to-value map for writing, and read results are turned back into PreferenceData lists.
 */
package com.ralnoro.svcs.dm.shared.rest.wip;

import com.ralnoro.svcs.prefs.client.SASPreferencesAdmin;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 
 * Controller for reading and writing user preferences, including reading
 * raw preference information directly out of the SASPreferences server.
 *
 */
@Controller
@RequestMapping("/users/{userId}/preferences")
public class PreferencesController extends AbstractUserController {

    /**
     * Set only through the qualified setter below, and used by both the write and the plain read.
     */
    private SASPreferencesAdmin preferenceAdminService;
    
    /**
     * Used only by the /raw read endpoint.
     */
    @Autowired
    @Qualifier("preferencesAdmin")
    private SASPreferencesAdmin rawPreferenceAdminService;
    
    @Autowired
    @Qualifier("dmPropBackPreferencesService")
    public void setPreferenceAdminService(SASPreferencesAdmin preferenceAdminService) {
        this.preferenceAdminService = preferenceAdminService;
    }
    
    @RequestMapping(method=RequestMethod.PUT)
    public ResponseEntity<String> updateUserPreferences(@PathVariable String userId, @RequestBody List<PreferenceData> prefs) {
        checkUser(userId);
        
        // A PUT with an empty list yields an empty map, which is still passed to setPreferences.
        Map<String, String> prefMap = fromPrefList(prefs);
        preferenceAdminService.setPreferences(userId, prefMap);
        return new ResponseEntity<String>(HttpStatus.NO_CONTENT);
    }
    
    /**
     * Quick utility method to take a collection of preferences and create a map with those entries.
     */
    private Map<String, String> fromPrefList(Collection<PreferenceData> prefs) {
        
        // The map is sized to the list. If two entries share a key, the later one overwrites the
        // earlier, so [a=1, a=2] stores a=2.
        Map<String, String> prefMap = new HashMap<>(prefs.size());
        for (PreferenceData pref : prefs) {
            
            prefMap.put(pref.getKey(), pref.getValue());
        }
        
        return prefMap;
    }
    
    @RequestMapping(method=RequestMethod.GET, params="name")
    public ResponseEntity<List<PreferenceData>> getSelectedUserPreferences(@PathVariable String userId, @RequestParam("name") Set<String> names) {
        checkUser(userId);

        Map<String, String> prefs = preferenceAdminService.getPreferences(userId, names, Collections.emptyMap());
        
        // Iterates the requested names rather than the returned map, so names missing from the
        // result or mapped to null are skipped. For example, names {x, y} with result {x=1} give
        // one entry, x=1.
        List<PreferenceData> prefList = new ArrayList<>(names.size());
        for (String name : names) {
            
            String val = prefs.get(name);
            if (null != val) {
                prefList.add(new PreferenceData(name, val));
            }
        }
        
        return new ResponseEntity<List<PreferenceData>>(prefList, HttpStatus.OK);
    }
  //-----------------------------------------------------------------------
    
    //      Methods below speak with the raw prefs server directly!
    
  //-----------------------------------------------------------------------
    
    @RequestMapping(value="/raw", method=RequestMethod.GET, params="name")
    public ResponseEntity<List<PreferenceData>> getRawSelectedUserPreferences(@PathVariable String userId, @RequestParam("name") Set<String> names) {
        checkUser(userId);

        // Same lookup as the plain read but against the raw service, and unknown names are left
        // out of the list in the same way.
        Map<String, String> prefs = rawPreferenceAdminService.getPreferences(userId, names, Collections.emptyMap());
        
        List<PreferenceData> prefList = new ArrayList<>(names.size());
        for (String name : names) {
            
            String val = prefs.get(name);
            if (null != val) {
                prefList.add(new PreferenceData(name, val));
            }
        }
        
        return new ResponseEntity<List<PreferenceData>>(prefList, HttpStatus.OK);
    }
}
