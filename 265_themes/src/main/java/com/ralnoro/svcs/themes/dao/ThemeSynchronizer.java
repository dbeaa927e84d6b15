/*
 * Periodically copies themes found in a metadata repository into the theme store, adding only
 * names the store does not yet hold. Each run searches the repository through the injected
 * information service and user context, loads every stored theme through the DAO, and builds a set
 * of their names for lookups. For each component found, it takes the name and description from the
 * first descriptive component, and the protocol, host, port and context from the first source
 * connection. It then hands a new Theme to the DAO. Stored names are skipped and nothing is
 * removed.
 */
package com.ralnoro.svcs.themes.dao;

import com.ralnoro.framework.services.metadata.BaseAssociationFilter;
import com.ralnoro.framework.services.metadata.BrowseMetadataUtil;
import com.ralnoro.services.information.InformationServiceInterface;
import com.ralnoro.services.information.browse.BrowseMetadataInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.svcs.themes.client.Theme;
import com.ralnoro.svcs.themes.client.ThemeRegistration;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.transaction.annotation.Transactional;

public class ThemeSynchronizer {
    private static final Logger logger = Logger.getLogger(ThemeSynchronizer.class);
    
    /**
     * Set through the setters below. sychronizeThemes uses all three without null checks, so each
     * must be wired before the first scheduled run.
     */
    InformationServiceInterface infoService;
    UserContextInterface user;
    ThemeDao dao;
    /**
     * Passed unchanged to every search. singletonList makes it fixed-size and unmodifiable.
     */
    List<String> protocols = Collections.singletonList("omi");
    
    /**
     * Limits the search to deployed components with one fixed Name value.
     */
    private static final String XML_SELECT = "<XMLSelect search=\"DeployedComponent[@Name='SAS Presentation Theme']\" />";

    /**
     * Tells the search which associations and attributes to return: the DescriptiveComponent and
     * SourceConnections links, the software component's name and description, and the four
     * connection attributes read in the loop below.
     */
    private static final String TEMPLATE = "<Templates>" +
            "<DeployedComponent><DescriptiveComponent/><SourceConnections/></DeployedComponent>" +
            "<SoftwareComponent Name=\"\" Description=\"\"/>" +
            "<TCPIPConnection CommunicationProtocol=\"\" HostName=\"\" Port=\"\" Service=\"\" />" +
            "</Templates>";

    public void setInformationService(InformationServiceInterface infoService) {
        this.infoService = infoService;
    }
    
    public void setUser(UserContextInterface user) {
        this.user = user;
    }

    @Autowired
    public void setDao(ThemeDao dao) {
        this.dao = dao;
    }

    /**
     * fixedDelay counts 1000*60*10 = 600,000 ms from the end of one run to the start of the next,
     * so runs of this method do not overlap. Under Spring's default rules, a runtime exception
     * such as a bad port below rolls back the run's inserts.
     */
    @Scheduled(fixedDelay=1000*60*10) // synch themes every ten minutes
    @Transactional
    public void sychronizeThemes() throws Exception {
        logger.info("Theme synchronization beginning...");
        
        // first, get theme info from the OMR
        
        BaseAssociationFilter f = new BaseAssociationFilter();
        // These three settings together form one search: the select picks components, the template
        // shapes what comes back, and the type names the root object.
        f.setXMLSelect(XML_SELECT);
        f.setOMRTemplate(TEMPLATE);
        f.setType("DeployedComponent");
        List<BrowseMetadataInterface> results = infoService.browseSearchProtocols(
                user, protocols, f);
        
        // get the known themes
        List<Theme> jdbcThemes = dao.getAll();
        
        // convert to a set, for faster lookup
        Set<String> jdbcThemeNames = new HashSet<String>(jdbcThemes.size());
        // A duplicate stored name only logs a warning. The set still holds it once, and any found
        // component with that name is skipped.
        for (Theme theme: jdbcThemes) {
            if (jdbcThemeNames.contains(theme.getName()))
                logger.warn("More than one theme with name " + theme.getName());
            jdbcThemeNames.add(theme.getName());
        }
        
        // Look at each theme in the OMR result set, and if it is not known, add it.
        for (BrowseMetadataInterface themeDeployedComponent : results) {

            List<BrowseMetadataInterface> softwareComponents =
                BrowseMetadataUtil.getAssociation(themeDeployedComponent, "DescriptiveComponent");
            // Only the first associated component is used. An empty association list makes get(0)
            // throw and stops the run.
            BrowseMetadataInterface themeSoftwareComponent = softwareComponents.get(0);
            
            // Names added earlier in this run are not put into the set. A name repeated in the
            // results therefore reaches addTheme again, which then updates the row it just
            // inserted.
            if (jdbcThemeNames.contains(themeSoftwareComponent.getName()))
                continue; // already known, see!
            
            Theme theme = new Theme();
            theme.setName(themeSoftwareComponent.getName());
            // A null description falls back to the name: a component named Blue with no
            // description is stored with description Blue.
            theme.setDesc(null != themeSoftwareComponent.getDescription()
                    ? themeSoftwareComponent.getDescription()
                    : themeSoftwareComponent.getName());
            
            List<BrowseMetadataInterface> sourceConnections =
                BrowseMetadataUtil.getAssociation(themeDeployedComponent, "SourceConnections");
            // As above, only the first source connection is read.
            BrowseMetadataInterface tcpipConnection = sourceConnections.get(0);

            ThemeRegistration registration = new ThemeRegistration();
            registration.setProtocol(
                    BrowseMetadataUtil.getAttribute(tcpipConnection, "CommunicationProtocol"));
            registration.setHost(
                    BrowseMetadataUtil.getAttribute(tcpipConnection, "HostName"));
            // The Port attribute must parse as an int. A missing or non-numeric value throws
            // NumberFormatException and the run stops.
            registration.setPort(
                    Integer.parseInt(BrowseMetadataUtil.getAttribute(tcpipConnection, "Port")));
            registration.setContext(
                    BrowseMetadataUtil.getAttribute(tcpipConnection, "Service"));
            theme.setRegistration(registration);
            
            logger.info("Adding " + theme.getName() + " if not present...");
            // addTheme checks the store again and updates instead of inserting if the name is
            // already there.
            dao.addTheme(theme);
        }
        
        logger.info("Themes synchronized.");
    }

}
