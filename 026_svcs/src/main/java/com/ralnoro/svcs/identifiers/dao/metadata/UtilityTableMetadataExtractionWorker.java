/*
 * Refreshes the action type and object type tables from two CSV metadata sources on a fixed
 * five-minute schedule, feeding each CSV string through a handler into the injected identifier
 * services. Action rows are always inserted, while object rows are first looked up by id and then
 * updated or inserted. Both scheduled methods are synchronized on this worker, so their runs never
 * overlap one another, and every per-row failure is logged and swallowed so that the remaining
 * rows still load.
 */
package com.ralnoro.svcs.identifiers.dao.metadata;

import com.ralnoro.framework.services.metadata.AbstractCsvMetadataExtractor;
import com.ralnoro.framework.services.metadata.CsvExtractionHandler;
import com.ralnoro.svcs.identifiers.client.ActionType;
import com.ralnoro.svcs.identifiers.client.ActionTypeIdentifierServiceInterface;
import com.ralnoro.svcs.identifiers.client.ObjectType;
import com.ralnoro.svcs.identifiers.client.ObjectTypeIdentifierServiceInterface;
import com.ralnoro.svcs.identifiers.client.UnknownObjectTypeException;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;

/**
 * Utility class to refresh utility table data from metadata.
 */
@Component
public class UtilityTableMetadataExtractionWorker extends AbstractCsvMetadataExtractor
{
    /** Logger */
    private static final Logger        LOGGER               = Logger.getLogger(UtilityTableMetadataExtractionWorker.class);

    /** Constants */
    private static final int           MSEC_PER_SECOND      = 1000;
    private static final int           SEC_PER_MINUTES      = 60;
    private static final int           UPDATE_RATE_MINUTES = 5;
    /**
     * 5 * 60 * 1000 = 300000 ms; the product fits in an int before widening, and being a
     * compile-time constant lets it be used in the annotation.
     */
    private static final long          UPDATE_RATE_MSEC     = UPDATE_RATE_MINUTES * SEC_PER_MINUTES * MSEC_PER_SECOND;

    /** Action services */
    @Autowired
    ActionTypeIdentifierServiceInterface actionTypeService;

    /** Object services */
    @Autowired
    ObjectTypeIdentifierServiceInterface objectTypeService;
    
    /**
     * One handler instance is reused on every run; as an inner class it reads objectTypeService
     * only when handle runs, after autowiring has filled it.
     */
    ObjectTypeCvsExtractionHandler objectTypeHandler = new ObjectTypeCvsExtractionHandler();

    /**
     * Each category of data is refreshed every fixed rate period.
     *
     * @see #UPDATE_RATE_MSEC
     */
    @Scheduled ( fixedRate = UPDATE_RATE_MSEC )
    public synchronized void updateActionTypes()
    {
        LOGGER.debug("Action type updates running...");
        
        // A fresh anonymous handler is built per run; the string names the metadata source handed
        // to the inherited update.
        update ("SAS_TYPE_ACTION", new CsvExtractionHandler()
        {
            @Override
            public void handle(final String csv)
            {
                LOGGER.debug("Action type: " + csv);
                // Parsing of the CSV text is left to the ActionType constructor.
                final ActionType actionType = new ActionType(csv);
                try
                {
                    // No existence check is made first, unlike the object handler.
                    actionTypeService.create(actionType);
                }
                catch (Throwable t)
                {
                    // Catching Throwable keeps one bad row from aborting the scheduled run; the
                    // CSV text is logged so the row can be loaded manually.
                    LOGGER.error("Unable to load action type '" + csv + "' due to data "
                        + "access error. Please verify or load manually.", t);
                }
            }
        });
    }
    
    /**
     * Each category of data is refreshed every fixed rate period.
     * 
     * @see #UPDATE_RATE_MSEC
     */
    @Scheduled ( fixedRate = UPDATE_RATE_MSEC )
    public synchronized void updateObjectTypes()
    {
        LOGGER.debug("Object type updates running...");
        update ("SAS_TYPE_OBJECT", objectTypeHandler);
    }
    
    class ObjectTypeCvsExtractionHandler implements CsvExtractionHandler
    {
        @Override
        public void handle(final String csv)
        {
            LOGGER.debug("Object type: " + csv);
            // The object's id from the CSV drives the lookup below.
            final ObjectType objectType = new ObjectType(csv);
            try
            {
                String name = null;
                try 
                {
                    // An unknown id throws UnknownObjectTypeException instead of returning null.
                    name = objectTypeService.getTypeName(objectType.id);
                } 
                catch (UnknownObjectTypeException e) 
                {
                    name = null;
                }
                // Example: id 7 already stored with a name goes to update; id 8 with no row goes
                // to create.
                if (name != null) 
                {
                    objectTypeService.update(objectType);                    
                }
                else    
                {
                    objectTypeService.create(objectType);
                }                    
            }
            catch (Throwable t)
            {
                // This outer catch also covers lookup errors other than an unknown type, as well
                // as create and update failures.
                LOGGER.error("Unable to load object type '" + csv + "' due to data "
                        + "access error. Please verify or load manually.", t);
            }
        }
    }
}
