package com.ralnoro.svcs.web.controllers.rest;

import com.ralnoro.svcs.dm.shared.rest.wip.AbstractUserController;
import com.ralnoro.svcs.prefs.client.SASPreferences;
import com.ralnoro.svcs.web.data.prefs.PreferenceData;
import com.ralnoro.svcs.web.data.prefs.Preferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * REST endpoints for a users preferences.
 * 
 */
@Controller
@RequestMapping(value = "/users/{userId}/preferences")
public class PreferencesController extends AbstractUserController {

	private SASPreferences preferenceService;

	@Autowired
	public void setPreferenceService(SASPreferences preferenceService) {
		this.preferenceService = preferenceService;
	}

	/**
	 * Update a users preferences.
	 * 
	 * @param userId
	 *            The id of the user to store the preferences for.
	 * @param prefs
	 *            The preferences to store.
	 * @return HTTP 204 for success.
	 */
	@RequestMapping(method = RequestMethod.PUT)
	public ResponseEntity<String> updateUserPreferences(
			@PathVariable String userId, @RequestBody Preferences prefs) {
		checkUser(userId);
		Map<String, String> prefMap = fromPrefList(prefs.getPreferences());
		preferenceService.setPreferences(prefMap);
		return new ResponseEntity<String>(HttpStatus.NO_CONTENT);
	}

	private Map<String, String> fromPrefList(Collection<PreferenceData> prefs) {
		Map<String, String> prefMap = new HashMap<String, String>(prefs.size());
		for (PreferenceData pref : prefs) {
			prefMap.put(pref.getKey(), pref.getValue());
		}
		return prefMap;
	}

	/**
	 * Get a list of preferences for a user.
	 * 
	 * @param userId
	 *            The id of the user to get the preferences for.
	 * @param names
	 *            The names of the preferences to get.
	 * @return The set of preferences.
	 */
	@RequestMapping(method = RequestMethod.GET, params = "name")
	public ResponseEntity<Preferences> getSelectedUserPreferences(
			@PathVariable String userId, @RequestParam("name") Set<String> names) {
		checkUser(userId);

		Map<String, String> prefs = preferenceService.getPreferences(names,
				Collections.emptyMap());
		List<PreferenceData> prefList = new ArrayList<PreferenceData>(
				names.size());
		for (String name : names) {
			String val = prefs.get(name);
			if (null != val) {
				prefList.add(new PreferenceData(name, val));
			}
		}
		return new ResponseEntity<Preferences>(new Preferences(prefList),
				HttpStatus.OK);
	}
}
