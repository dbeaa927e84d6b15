package com.ralnoro.svcs.dm.directive.persistence.service;

import com.ralnoro.dm.datadirector.spi.model.ui.IDirective;
import com.ralnoro.dm.datadirector.spi.service.IPackageRemapper;
import com.ralnoro.svcs.dm.directive.persistence.spi.model.PersistedChainedDirectiveInfo;
import com.ralnoro.svcs.dm.directive.persistence.spi.model.PersistedDirective;
import com.ralnoro.svcs.dm.hadoop.spi.service.ITracerToolReaderService;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IInventoryInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.Aspect;
import org.codehaus.jackson.map.ObjectMapper;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;

/*
 Logic related to upgrading stored directives to run Spark2 by default
 */
@Aspect
public class SparkVersionUpdatingAdvice {

    private static final Logger logger = LoggerFactory.getLogger(SparkVersionUpdatingAdvice.class);
    private static final String ADVANCED_OPTIONS_ACTION = "advancedOptionsId";
    private static final String DIRECTIVE_TYPE_MERGE = "DM_MERGE_DATA";
    private static final String DIRECTIVE_TYPE_TRANSPOSE = "DM_TRANSPOSE_DATA_IN_HADOOP";
    private static final String DIRECTIVE_TYPE_CLUSTER = "DM_CLUSTER_SURVIVE_IN_SPARK";

    /*
     The '$'-prefixed property is the one bound to the UI control; the other is the one
     read by the converter. Both are kept in step.
     */
    private static final String DIRECTIVE_PROPERTY_EXECUTION_ENVIRONMENT_UI = "$PREFERRED_EXECUTION_ENVIRONMENT";
    private static final String DIRECTIVE_PROPERTY_EXECUTION_ENVIRONMENT = "PREFERRED_EXECUTION_ENVIRONMENT";

    @Resource(name = "dmJacksonObjectMapper")
    private ObjectMapper objectMapper;

    @Resource
    private ITracerToolReaderService tracerReader;

    @Resource
    private IPackageRemapper packageRemapper;

    /**
     * When true, every advised result is returned unchanged.
     */
    @Value("@{sas.dataloader.disable.spark.directive.upgrade:false}")
    private boolean disableUpgrade;

    /**
     * This also decides whether cluster templates are upgraded and which default value cluster
     * directives receive.
     */
    @Value("@{sas.dataloader.enable.cluster.runtime.option:false}")
    private boolean enableClusterOption;


    /**
     * Runs after every method of DirectivePersistenceService returns normally. The advice's own
     * return value is ignored, so updates reach the caller only because the returned directives
     * are changed in place.
     */
    @AfterReturning(pointcut = "execution(* com.ralnoro.svcs.dm.directive.persistence.spi.DirectivePersistenceService.*(..))",
                    returning="retVal")
    public Object updateDirectiveRuntime(Object retVal) throws Throwable {
        if(disableUpgrade) {
            return retVal;
        }

        // The result is either a collection of results or a single result; anything that
        //  is not a directive is left untouched.
        if(retVal instanceof Collection) {
            applyUpdateToCollection((Collection)retVal);
        }
        else {
            applyUpdate(retVal);
        }

        return retVal;
    }

    private void applyUpdateToCollection(Collection retVal) {
        for (Object o : retVal) {
            applyUpdate(o);
        }
    }

    private void applyUpdate(Object inObject) {
        // The directives of a chained info are handled one level down, and each goes through the
        // same template rule.
        if (inObject instanceof PersistedChainedDirectiveInfo) {
            this.applyUpdateToCollection(((PersistedChainedDirectiveInfo)inObject).getDirectives());
        }
        if (inObject instanceof PersistedDirective) {
            // Non-template directives are always checked; templates only when they need an update.
            if(! ((PersistedDirective)inObject).getIsTemplate()
                        || templateNeedsUpdate((PersistedDirective)inObject) ) {
                applyUpdateToDirective((PersistedDirective)inObject);
            }
        }
    }

    private boolean templateNeedsUpdate(PersistedDirective inDirective) {
        // Only cluster task templates are updated, and only when the cluster runtime option is enabled.
        return enableClusterOption && DIRECTIVE_TYPE_CLUSTER.equals(inDirective.getType());
    }

    private void applyUpdateToDirective(PersistedDirective persistedDirective) {
        // Only IOException is caught; any other exception propagates to the caller of the advised
        // method.
        try {
            IDirective directive = getDirectiveContent(persistedDirective);

            // First of all, don't bother with detailed logic if there is nothing to do.
            boolean needsUpdate = directiveNeedsPropertyAdded(directive);
            IInventoryInfo inventoryInfo = tracerReader.getInventoryInfo();
            // We only apply this upgrade if we have Spark 2, but do not also have Architect.
            boolean useSpark2Value = !inventoryInfo.getSASDMArchitectAvailable()
                    && inventoryInfo.getSpark2Available();
            // Example: with Architect and Spark2 both available, useSpark2Value is false.
            // Returning here skips setDirectiveContent, so the stored content is neither
            // reserialized nor remapped.
            if(!useSpark2Value && !needsUpdate) {
                logger.trace("Not applying directive property update to directive {} because no update is needed.",
                        persistedDirective.getId());
                return;
            }

            // When properties are added, existing DATAFLOW_SPARK values are kept. The Spark2
            // replacement only runs for directives that need nothing added.
            if (needsUpdate) {
                logger.debug("Applying runtime environment configuration property upgrades to directive {}",
                        persistedDirective.getId());
                addRuntimeEnvironmentToDirective(directive, useSpark2Value);
            } else {
                // The properties are already present; replace the old Spark value with 'SPARK2'
                logger.debug("Applying runtime environment Spark -> Spark2 upgrade to directive {}",
                        persistedDirective.getId());
                updateRuntimeEnvironmentForDirective(directive);
            }

            // Reached on both branches, so the content is reserialized and remapped even when the
            // Spark2 replacement found nothing to change.
            setDirectiveContent(persistedDirective, directive);
        } catch (IOException ioe) {
            // Log and continue; the directive is left as it was stored
            logger.warn("Error processing directive {}",persistedDirective.getId());
        }

    }

    /**
     * If this directive is a type that allows choosing an execution environment (Spark or default) and doesn't
     * have the advanced options action yet, then the properties need to be created with a default value based on
     * the SAS installation.
     * @param directive The directive to evaluate
     * @return True if this directive is a type that allows choosing an execution environment (Spark or default) and
     *          doesn't have the advanced options action; false otherwise
     */
    private boolean directiveNeedsPropertyAdded(IDirective directive) {
        String directiveType = directive.getType();

        // A null action list counts as not containing the action.
        boolean containsAction = directive.getActions() != null && directive.getActions().contains(ADVANCED_OPTIONS_ACTION);
        return (DIRECTIVE_TYPE_MERGE.equals(directiveType)                                              // Merge Data
                    || DIRECTIVE_TYPE_TRANSPOSE.equals(directiveType)                                   // Transpose Data
                    || (enableClusterOption && DIRECTIVE_TYPE_CLUSTER.equals(directiveType)))           // Cluster Job on Spark
                && !containsAction;                                                                     // Doesn't already have the action in the list
    }

    /**
     * Converts a PersistedDirective to an IDirective.
     * @param persistedDirective The persisted directive to convert
     * @return An IDirective representing the content saved in the persisted directive.
     * @throws IOException if the directive cannot be converted
     */
    private IDirective getDirectiveContent(PersistedDirective persistedDirective) throws IOException {
        String persistedDirectiveContent = persistedDirective.getDirectiveContent();

        // Malformed content surfaces as an IOException, which applyUpdateToDirective logs and then
        // ignores.
        return objectMapper.readValue(persistedDirectiveContent.getBytes("UTF-8"), IDirective.class);
    }

    /**
     * Converts an IDirective to a string, remaps its type names, then sets it in a PersistedDirective.
     * @param persistedDirective This is the target where the directive information will be saved.
     * @param directive This is the source directive information.
     * @throws IOException if the directive cannot be converted
     */
    private void setDirectiveContent(PersistedDirective persistedDirective, IDirective directive) throws IOException {
        String persistedDirectiveContent = objectMapper.writeValueAsString(directive);
        // Pass the serialized content through the package remapper before storing it.
        persistedDirectiveContent = packageRemapper.remapTypeNames(persistedDirectiveContent);
        persistedDirective.setDirectiveContent(persistedDirectiveContent);
    }

    /**
     * This adds the advanced options action, the $PREFERRED_EXECUTION_ENVIRONMENT advanced parameter and the
     * PREFERRED_EXECUTION_ENVIRONMENT and $PREFERRED_EXECUTION_ENVIRONMENT properties. A property that does not
     * exist is created with a default value based on the SAS installation; existing values are left unchanged.
     * @param directive The directive to modify
     * @param useSpark2 Is Spark2 available in this version?
     */
    private void addRuntimeEnvironmentToDirective(IDirective directive, boolean useSpark2) {
        // Add the action
        if (directive.getActions() == null) {
            directive.setActions(new ArrayList<>());
        }
        // Each addition is guarded by a presence check, so running this twice still leaves one
        // action, one value per property and one advanced parameter.
        if (!directive.getActions().contains(ADVANCED_OPTIONS_ACTION)) {
            directive.getActions().add(ADVANCED_OPTIONS_ACTION);
        }

        // Set both the UI and the converter property.
        if (directive.getProperties() == null) {
            directive.setProperties(new HashMap<>(1));
        }
        // A property gets its default only when its key is missing; an existing key keeps its
        // value, even a null one.
        if ( ! directive.getProperties().containsKey(DIRECTIVE_PROPERTY_EXECUTION_ENVIRONMENT) ) {
            directive.getProperties().put(DIRECTIVE_PROPERTY_EXECUTION_ENVIRONMENT,
                    getDefaultEnvironmentForDirective(directive, useSpark2));
        }
        if ( ! directive.getProperties().containsKey(DIRECTIVE_PROPERTY_EXECUTION_ENVIRONMENT_UI) ) {
            directive.getProperties().put(DIRECTIVE_PROPERTY_EXECUTION_ENVIRONMENT_UI,
                    getDefaultEnvironmentForDirective(directive, useSpark2));
        }


        if (directive.getAdvancedParams() == null) {
            directive.setAdvancedParams(new ArrayList<>(1));
        }
        // Only Map entries whose name is the UI property count here; entries of other types are
        // ignored and never replaced.
        boolean containsAdvancedParam = false;
        for (Object ap : directive.getAdvancedParams()) {
            if (ap instanceof Map && DIRECTIVE_PROPERTY_EXECUTION_ENVIRONMENT_UI.equals(((Map) ap).get("name"))) {
                containsAdvancedParam = true;
            }
        }

        if ( ! containsAdvancedParam ) {
            // Advanced parameter describing the runtime environment editor
            Map<String,String> apObj = new HashMap<String,String>(5);
            apObj.put("name", DIRECTIVE_PROPERTY_EXECUTION_ENVIRONMENT_UI);
            apObj.put("category", "general");
            apObj.put("uiEditorClass","com/ralnoro/dm/datadirector/widgets/advancedoptions/PreferredRuntimeEnvironment");
            apObj.put("defaultValue", null);
            apObj.put("preferencesKey", DIRECTIVE_PROPERTY_EXECUTION_ENVIRONMENT_UI);

            directive.getAdvancedParams().add(apObj);
        }
    }

    /**
     * Gets the value which should be used by default for '$PREFERRED_EXECUTION_ENVIRONMENT' and 'PREFERRED_EXECUTION_ENVIRONMENT'
     * for the given directive.
     * @param directive The directive to check for
     * @param useSpark2 Is Spark 2 available as an option?
     * @return For a cluster task with the cluster runtime option enabled, 'SPARK2' if Spark2 is available and
     *          'DATAFLOW_SPARK' otherwise. For all other directives, 'DEFAULT_EXECUTION_ENVIRONMENT'.
     */
    private String getDefaultEnvironmentForDirective(IDirective directive, boolean useSpark2) {
        // Example: a cluster directive with the option on and useSpark2 false gives
        // DATAFLOW_SPARK. A merge directive gives DEFAULT_EXECUTION_ENVIRONMENT whatever useSpark2
        // is.
        String result = "DEFAULT_EXECUTION_ENVIRONMENT";
        if(enableClusterOption && DIRECTIVE_TYPE_CLUSTER.equals(directive.getType())) {
            result = useSpark2 ? "SPARK2" : "DATAFLOW_SPARK";
        }
        logger.debug("Using {} as runtime environment for directive {}, type: {}",
                new String[]{result, directive.getId(), directive.getType()});
        return result;
    }

    /**
     * Replaces the value 'DATAFLOW_SPARK' with 'SPARK2' in the two runtime environment properties.
     * @param directive The directive for which to update settings
     */
    private void updateRuntimeEnvironmentForDirective(IDirective directive) {
        // Only modify if property value exists and currently has value 'DATAFLOW_SPARK'.
        if (directive.getProperties() == null) {
            return;
        }
        // The two properties are checked separately, so a pair that disagrees stays that way. For
        // example, a UI value of DEFAULT_EXECUTION_ENVIRONMENT with a converter value of
        // DATAFLOW_SPARK updates only the converter value.
        String uiPropertyValue = (String) directive.getProperties().get(DIRECTIVE_PROPERTY_EXECUTION_ENVIRONMENT_UI);
        String converterPropertyValue = (String) directive.getProperties().get(DIRECTIVE_PROPERTY_EXECUTION_ENVIRONMENT);
        if("DATAFLOW_SPARK".equals(converterPropertyValue)) {
            directive.getProperties().put(DIRECTIVE_PROPERTY_EXECUTION_ENVIRONMENT,"SPARK2");
        }
        if("DATAFLOW_SPARK".equals(uiPropertyValue)) {
            directive.getProperties().put(DIRECTIVE_PROPERTY_EXECUTION_ENVIRONMENT_UI,"SPARK2");
        }
    }
}
