package com.ralnoro.svcs.directives.impl;

import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.config.client.Application;
import com.ralnoro.svcs.config.client.ApplicationConfiguration;
import com.ralnoro.svcs.config.client.ConfigurationServiceInterface;
import com.ralnoro.svcs.directives.client.Directive;
import com.ralnoro.svcs.directives.client.DirectiveFilterInterface;
import com.ralnoro.svcs.directives.client.DirectiveServiceInterface;
import com.ralnoro.svcs.directives.dao.DirectiveDAOInterface;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;

@Publishable
public class DirectiveService 
	implements DirectiveServiceInterface {
	
	DirectiveDAOInterface dao;

	ConfigurationServiceInterface configService;

	@Autowired
	public void setDirectiveDAO(DirectiveDAOInterface d) {

		this.dao = d;
	}

	@Autowired
	public void setConfigurationService(ConfigurationServiceInterface s) {

		this.configService = s;
	}

	/*
	 * @interface DirectiveServiceInterface
	 */
	
	public List<Directive> find(String directive) {
	
		return this.dao.find(directive);
	}
	
	/*
	 * @interface DirectiveServiceInterface
	 */
	
	public List<Directive> getDirectivesWithKeyword(String keyword) {
		
		return this.dao.getDirectivesWithKeyword(keyword);
	}
	
	/*
	 * @interface DirectiveServiceInterface
	 */
	
	public List<String> getDirectiveNames() {
		
		return this.dao.getDirectiveNames();
	}
	
	/*
	 * @interface DirectiveServiceInterface
	 */

	@Override
	public Map<String, String> getDirectiveDescriptions() {
		
		return dao.getDirectiveDescriptions();
	}
	
	/*
	 * @interface DirectiveServiceInterface
	 */
	
	public List<Directive> getDirectives(List filters) {
		
		List<Directive> list = this.dao.getAll();
		
		List<Directive> values = new ArrayList<Directive>();
		
		for (Directive directive : list) {
			
			// An empty filter list keeps no directive, because matches returns false when no
			// filter accepts it.
			if (matches(directive, filters) == true)
				values.add(directive);
		}
		
		return values;
	}
	
	/**
	 * If at least one {@code filter} in {@code filters} returns {@code true} when
	 * {@code DirectiveFilterInterface.matches} then the {@code Directive} matches.
	 * 
	 * @param dir        a {@code Directive} to examine for a match
	 * @param filters    list of filters for the directive
	 * @return           true if directive should be kept
	 */
	
	private boolean matches(Directive dir, List<DirectiveFilterInterface> filters) {
		
		// Filters are combined with OR: the first filter that accepts the directive stops the
		// loop.
		for (DirectiveFilterInterface filter : filters) {
			
			if (filter.matches(dir) == true)
				return true;
		}
		
		return false;
	}
	
	/*
	 * @interface DirectiveServiceInterface
	 */

	public Directive findDirective(String directiveName, String applicationName) {

		List<Directive> directives = find(directiveName);
		// A null or empty result is an error here, so callers never receive a null directive.
		if (null == directives || true == directives.isEmpty()) {
			throw new
				IllegalStateException(DirectiveService.class + ": Directive, \"" + directiveName + "\", not found.");
		}
		
		Directive d = null;
		
		// 1. Short-cut if there is only one directive
		if (1 == directives.size()) {
			// A single candidate is returned without checking the application name or the default
			// flag.
			d = directives.get(0);
		}
		else {
			
			//  2. If application name is specified, check the directives and
			//     the associatedApplications of the current config
		
			for (Directive dir : directives) {
				
				// A directive owned by the named application wins over associated and default
				// ones; the first match in DAO order is used.
				if (applicationName.equals(dir.getOwningComponent())) {
					d = dir;
					break;
				}
			}
				
			// A blank or whitespace-only application name skips the associated-application lookup
			// and falls through to the default search.
			if (null == d && !"".equals(applicationName.trim())) {

				Application scInfo = configService.getApplication(applicationName);
				
				ApplicationConfiguration scConfig = scInfo.getConfiguration();
				
				String assocApps = (null == scConfig) ? "" : StringUtils.defaultString(scConfig.getAssociatedApplications());
				
				// Entries are split on commas without trimming, so a name with surrounding spaces
				// will not equal the trimmed directive app name.
				String[] assocAppsArray = assocApps.split(",");
					
				for (Directive dir : directives) {

					String appName = StringUtils.trimToNull(dir.getAppName());
					
					if (null == appName)
						continue;
					
					// iterate over the apps split from the association
					
					for (int idx = 0; idx < assocAppsArray.length; idx++) {
						
						if (appName.equals(assocAppsArray[idx])) {
							
							d = dir;
							break;
						}
					}
					
					if (null != d)
						break;
				}
			}
			
			// 3. Try to get the default.
	
			if (null == d) {
			
				for (Directive dir : directives) {
				
					Application scInfo					= configService.getApplication(dir.getAppName());
					ApplicationConfiguration configuration = scInfo.getConfiguration();
					
					// Directives whose application has no configuration cannot be the default and
					// are skipped.
					if (null == configuration)
						continue;
					
					if (configuration.isDefaultInstance()) {
						d = dir;
						break;
					}
				}
			}
		}
		
		// No owner, associated or default match among several candidates is also an error.
		if (null == d) {
			throw new
				IllegalStateException(DirectiveService.class + ": Directive, " + "'" + directiveName + "'" + ", not resolved.");
		}
		
		return d;
	}
	
	/*
	 * @interface DirectiveServiceInterface
	 */

	public boolean add(Directive d) {
		
		return this.dao.add(d);
	}
	
	/*
	 * @interface DirectiveServiceInterface
	 */
	
	public boolean delete(String name) {
		
		return this.dao.delete(name);
	}
}
