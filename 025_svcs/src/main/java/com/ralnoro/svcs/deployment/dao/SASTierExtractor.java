/*
 * Builds one SASTier per SAS_TIER deployment component that the discovery DAO returns. Tiers are
 * named tier1, tier2 and so on in the order the DAO lists them. getConfigurableObjects drives the
 * loop and delegates each component to convert. convert fills in the entity id, the mid-tier flag
 * from dependent components, and the host, configuration directory and SAS home from the
 * component's configurable properties.
 */
package com.ralnoro.svcs.deployment.dao;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.SoftwareComponentInterface;
import com.ralnoro.svcs.deployment.DiscoveryException;
import com.ralnoro.svcs.deployment.data.ConfigurableProperties;
import com.ralnoro.svcs.deployment.data.SASHost;
import com.ralnoro.svcs.deployment.data.SASTier;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Extracts the SAS tiers (LEV configuration roots) from the deployment metadata.
 */
@Component("SAS_TIERExtractor")
public class SASTierExtractor implements
        ConfigurableObjectExtractor<SASTier> {

    /**
     * Joined with a counter that starts at 1, giving names such as tier1 and tier2.
     */
    private static String TIER_NAME_PREFIX = "tier";

    @Autowired
    private DeploymentDiscoveryDAO discoveryDAO;

    private static final Logger logger = Logger.getLogger(SASTierExtractor.class);

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.ralnoro.svcs.deployment.dao.ConfigurableObjectExtractor#getConfigurableObjects
     * (com.ralnoro.svcs.deployment.dao.DeploymentDiscoveryDAO.
     * ComponentType)
     */
    @Override
    public List<SASTier> getConfigurableObjects(DeploymentDiscoveryDAO.ComponentType componetType)
            throws DiscoveryException {
        List<SoftwareComponentInterface> levDirRoots = discoveryDAO
                .getDeploymentComponents(
                        DeploymentDiscoveryDAO.ComponentType.SAS_TIER,
                        SoftwareComponentInterface.class);
        List<SASTier> sasTiers = null;
        SASTier sasTier = null;
        // An absent or empty result raises DiscoveryException, so callers never receive a null or
        // empty tier list.
        if (levDirRoots != null && levDirRoots.size() > 0) {
            // Names follow the DAO's list order: with three roots the tiers become tier1, tier2
            // and tier3. Reordering the DAO result renames the tiers.
            int count = 1;
            sasTiers = new ArrayList<SASTier>(levDirRoots.size());
            for (SoftwareComponentInterface levdirRoot : levDirRoots) {
                sasTier = convert(levdirRoot);
                // The name is set here rather than in convert because only this loop knows the
                // position.
                sasTier.setTierName(TIER_NAME_PREFIX + count++);
                sasTiers.add(sasTier);
            }
            return sasTiers;
        } else {
            throw new DiscoveryException();
        }
    }

    /*
     * (non-Javadoc)
     * @see
     * com.ralnoro.svcs.deployment.dao.ConfigurableObjectExtractor#convert
     * (com.ralnoro.services.information.metadata.SoftwareComponentInterface
     * )
     */
    @Override
    public SASTier convert(SoftwareComponentInterface configurable)
            throws DiscoveryException {

        // May be null. In that case the host, configuration directory, SAS home and object type
        // are all left unset.
        Properties configProperties = discoveryDAO
                .getConfigurableProperties(configurable);
        String hostName = null, configDir = null, hostType = null, sasHome = null;
        SASTier sasTier = new SASTier();

        // Lookup failures are swallowed and entityId stays null.
        try {
            logger.debug("configurable.getIdentifier() = " + configurable.getIdentifier());
            sasTier.setEntityId(configurable.getIdentifier());
        } catch (ServiceException e) {
        } catch (RemoteException e) {
        }

        // This starts true, so if getDependentComponents throws, the tier is still reported as
        // having products deployed.
        boolean productsDeployed = true;
        List<MetadataInterface> deployedProducts = null;

        try {
            deployedProducts = configurable
                    .getDependentComponents();
            // A null or empty dependent list means no products are deployed.
            productsDeployed = (deployedProducts != null && deployedProducts
                    .size() > 0);
            if (productsDeployed) {

                for (MetadataInterface deployed : deployedProducts) {
                    if (deployed instanceof SoftwareComponentInterface) {
                        String classId = ((SoftwareComponentInterface) deployed).getClassIdentifier();
                        // Any dependent software component whose class identifier is "webappsrv"
                        // marks the tier as a mid-tier cluster tier. WIPDataServerFilter applies
                        // the same test to data servers.
                        if ("webappsrv"
                                .equals(classId)) {
                            sasTier.setMidTierClusterTier(true);
                        }
                    }
                }
            }

        } catch (ServiceException exception) {

        } catch (RemoteException exception) {

        }

        sasTier.setProductsDeployed(productsDeployed);

        if (configProperties != null) {
            // The object type is only assigned when properties exist.
            sasTier.set_12Byte("levconfig");
            hostName = configProperties.getProperty(ConfigurableProperties.TIER_HOST_NAME.property());
            hostType = configProperties.getProperty(ConfigurableProperties.OS_TYPE.property());
            configDir = configProperties.getProperty(ConfigurableProperties.TIER_DIR.property());
            sasHome = configProperties.getProperty(ConfigurableProperties.SAS_HOME.property());
            sasTier.setSasConfig(configDir);
            sasTier.setSasHome(sasHome);
            // The host is built even when the name or type is null. SASTier.equals compares
            // tierHost and sasConfig and returns false when either is null, so such a tier equals
            // only itself.
            sasTier.setTierHost(new SASHost(hostName, hostType));
            sasTier.setProperties(configProperties);
        }

        return sasTier;
    }
}
