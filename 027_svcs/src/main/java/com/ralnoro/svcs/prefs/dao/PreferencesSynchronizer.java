/*
 * Periodically copies the property values stored on each person's metadata profile into the user
 * preference store. Each run searches the foundation repository for 'Profile/SAS' property sets
 * whose owner is in turn owned by a Person, and resolves that person's name through two
 * OwningObject hops. The run then collects the set's properties into a name-to-value map. The map
 * goes to the DAO's mergePreferences while a pre-authenticated token for that person sits in the
 * thread's security context, because the DAO takes the user id from that context.
 */
package com.ralnoro.svcs.prefs.dao;

import com.ralnoro.framework.services.metadata.BaseAssociationFilter;
import com.ralnoro.framework.services.metadata.BrowseMetadataUtil;
import com.ralnoro.services.information.InformationServiceInterface;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.browse.BrowseMetadataInterface;
import com.ralnoro.services.user.UserContextInterface;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.security.core.context.SecurityContext;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.core.context.SecurityContextImpl;
import org.springframework.security.web.authentication.preauth.PreAuthenticatedAuthenticationToken;

public class PreferencesSynchronizer {
	  private static final Logger logger = Logger.getLogger(PreferencesSynchronizer.class);
	  private static final String XML_SELECT = "<XMLSelect search=\"PropertySet[@Name='Profile/SAS'][OwningObject/PropertySet/OwningObject/Person]\" />";
	  private static final String TEMPLATE = "<Templates>   <PropertySet>       <SetProperties/>       <OwningObject/>   </PropertySet>   <Property PropertyName=\"\" DefaultValue=\"\" /></Templates>";
	  /**
	   * Receives every merged map; only this setter is autowired, so user must be supplied through
	   * setUser before the first scheduled run.
	   */
	  UserPreferencesDao dao;
	  /**
	   * Supplies the authentication server whose foundation repository is searched at the start of
	   * every run.
	   */
	  UserContextInterface user;
	  InformationServiceInterface infoService;

	  public void setUser(UserContextInterface user) {
		  this.user = user;
	  }

	  public void setInformationService(InformationServiceInterface infoService) {
		  this.infoService = infoService;
	  }

	  @Autowired
	  public void setPreferencesDao(UserPreferencesDao dao) {
		  this.dao = dao;
	  }

	  /**
	   * With a fixed delay of 600000 ms, the next run starts ten minutes after the previous one
	   * finishes, so two runs never overlap.
	   */
	  @Scheduled(fixedDelay=600000L)
	  public void synchronize() {
		  logger.info("Synchronizing preference stores...");
		  // The filter selects profile property sets and asks for each set's SetProperties and
		  // OwningObject associations, plus every property's PropertyName and DefaultValue.
		  BaseAssociationFilter f = new BaseAssociationFilter();
		  f.setXMLSelect(XML_SELECT);
		  f.setOMRTemplate(TEMPLATE);
		  f.setType("PropertySet");
		  // An exception for one profile is logged and the pass continues with the next profile.
		  // The finally block clears the security context so the scheduler thread does not keep
		  // the last owner's identity.
		  try {
			  ServerInterface server = user.getAuthServer();
			  RepositoryInterface foundation = server.getFoundationRepository();

			  // One search returns the matching profiles of all users, and each one is handled in
			  // turn below.
			  List<BrowseMetadataInterface> browseSearch = foundation.browseSearch(f);

			  Iterator<BrowseMetadataInterface> i = browseSearch.iterator();
			  while (i.hasNext()) {
				  BrowseMetadataInterface sasProfile = i.next();
				  try {
				  // Throws NoSuchElementException when an owner link is missing, which the inner
				  // catch turns into a skipped profile.
				  String userName = getUserName(sasProfile);

				  logger.info("Synchronizing for " + userName); 

				  // A null association means the profile has no properties: nothing is merged, and
				  // the security context keeps whatever the previous profile set.
				  List<BrowseMetadataInterface> properties = BrowseMetadataUtil.getAssociation(sasProfile, "SetProperties");

				  if (null != properties) {
					  HashMap<String, String> prefs = new HashMap<String, String>();

					  Iterator<BrowseMetadataInterface> j = properties.iterator();
					  while (j.hasNext()) {
						  BrowseMetadataInterface property = j.next();

						  String name = BrowseMetadataUtil.getAttribute(property, "PropertyName");
						  String value = BrowseMetadataUtil.getAttribute(property, "DefaultValue");
						  // If two properties share a PropertyName, the later one in the
						  // association wins, because put overwrites the earlier entry.
						  prefs.put(name, value);
					  }

					  // Run the merge as the profile's owner so the DAO stores values under that user
					  PreAuthenticatedAuthenticationToken auth = new PreAuthenticatedAuthenticationToken(
							  userName, "credentials");
					  // A fresh context per profile replaces the previous owner's identity before
					  // the next merge.
					  SecurityContext context = new SecurityContextImpl();
					  context.setAuthentication(auth);
					  SecurityContextHolder.setContext(context);

					  logger.info("Synching values: " + prefs);
					  // Because mergePreferences only fills in missing names, values a user has
					  // already changed survive every ten-minute rerun.
					  this.dao.mergePreferences(prefs);
				  }
				  } catch (Exception e) {
					  logger.error("Preference synchronization failed for one profile", e);
				  }
			  }
		  } catch (Exception e) {
			  logger.error("Preference synchronization failed", e);
		  } finally {
			  // Runs even when the repository lookup itself throws, so the outer failure path also
			  // leaves no identity on the thread.
			  SecurityContextHolder.clearContext();
		  }
		  logger.info("Preference synchronization complete...");
	  }

	  /**
	   * Walks two OwningObject hops: the SAS profile to its global profile, then to the Person.
	   * The first entry of each association is taken. An empty association throws
	   * NoSuchElementException, which skips that profile.
	   */
	  private String getUserName(BrowseMetadataInterface sasProfile) {
		  List<BrowseMetadataInterface> association = BrowseMetadataUtil.getAssociation(sasProfile, "OwningObject");
		  BrowseMetadataInterface globalProfile = association.iterator().next();

		  List<BrowseMetadataInterface> association2 = BrowseMetadataUtil.getAssociation(globalProfile, "OwningObject");
		  BrowseMetadataInterface person = association2.iterator().next();

		  return person.getName();
	  }
}
