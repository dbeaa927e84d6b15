/*
 * Builds the CopyToLASR code generation step for a flow that writes into a LASR server. Unlike its
 * parent, convertModel adds a new node and fills only its generation model, without an execution
 * or table delete model. addGenerationModel takes the first target table from the directive
 * outputs and resolves its LASR server and SAS library. It writes the table as output slot 0
 * through addModelOutputsFromTableURIIOLA, then adds the server, library path, replace and
 * optional Hadoop temp schema parameters before the inherited code generation inputs. The replace
 * flag comes from findReplaceTarget, which reads a second directive output.
 */
package com.ralnoro.dm.datadirector.model.conversion;

import com.ralnoro.dm.datadirector.spi.model.ui.IDirective;
import com.ralnoro.dm.datadirector.spi.model.ui.IStep;
import com.ralnoro.svcs.authentication.helper.UserSessionFactory;
import com.ralnoro.svcs.dm.dataflow.model.client.Flow;
import com.ralnoro.svcs.dm.dataflow.model.client.Model;
import com.ralnoro.svcs.dm.dataflow.model.client.Node;
import com.ralnoro.svcs.dm.dataflow.model.client.Output;
import com.ralnoro.svcs.dm.dataflow.model.client.Priority;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IHadoopServer;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ILASRServer;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IResourcePath;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ResourcePath;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.SASLibrary;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.Table;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.SASLibraryUtil;
import com.ralnoro.svcs.dm.sasworkspace.spi.service.ISASServerDataService;
import com.ralnoro.svcs.dm.shared.util.IdentityUtils;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;

public class LASROutputStepConverter extends LASROptionsStepConverter {

    @Resource( name = "dmIdentityUtils" )
    private IdentityUtils identityUtils;

    @Resource
    private UserSessionFactory usf;

    /**
     * Used only to load the SAS library that owns the target table; Hadoop servers are looked up
     * through the inherited serverDataService instead.
     */
    @Resource
    private ISASServerDataService sasServerDataService;

    /**
     * Base name resolved per step into the directive output key that holds the List of target
     * tables.
     */
    private static final String TARGET_TABLE_KEY = "targetTable";

    private static final String EXISTING_TABLE_OPTION = "existingTableOption";

    /**
     * The only existingTableOption value that turns replacement on; the comparison is
     * case-sensitive.
     */
    private static final String OPTION_VALUE_REPLACE = "replace";

    @Override
    public Object convertModel( Object step, Map<String, Object> params ) {
        // initialize step model
        IStep stepModel = (IStep) step;

        // locate flow
        Flow flow = (Flow) params.get( "flow" );

        // locate directive
        IDirective directive = (IDirective) params.get( "directive" );

        // exit early if there is no directive
        if ( directive == null ) {
            // Returns before addNode, so a step without a directive adds nothing to the flow.
            return null;
        }

        // add node to model
        Node stepNode = addNode( flow, stepModel, directive, params );

        // add code generation model
        addGenerationModel( flow, stepNode, stepModel, directive, params );

        // The generation model built above is not kept; the added node is the result.
        return stepNode;
    }

    @Override
    protected String getGenerationProducer() {
        return "com.ralnoro.svcs.dm.batch.tasks.GenerateCopyToLASRTask";
    }

    @Override
    protected String getGenerationProducerType() {
        return "SASCode.Generation";
    }

    @Override
    protected Model addGenerationModel( Flow flow, Node node, IStep step, IDirective directive,
            Map<String, Object> params ) {

        // This case and a node without a generation model both end with null being returned.
        if ( node == null ) {
            _logger.warn( "Unable to locate code generation node." );
            return null; // ensure that there's something to be updating!
        }

        _logger.debug( "populating code generation model..." );

        Model generationModel = findModel( node, getGenerationModelId() );

        if ( generationModel != null ) {
            // add producer
            _flowFactory.addProducer( generationModel, getGenerationProducerType(), getGenerationProducer(), "generate", Priority.NORMAL );

            // build property lookup table
            Map<String, String> propertyHash = buildDirectivePropertyLookupTable( flow );

            // get list of output tables
            List<Table> outputTables = (List<Table>) directive.getOutputs().get( conversionUtil.ResolveOutputKey( step, TARGET_TABLE_KEY ) );

            // The producer is already on the model at this point, so a step without target tables
            // still yields a model that has a producer but no outputs or parameters.
            if ( outputTables == null || outputTables.size() < 1 ) {
                _logger.warn( "No output tables found in directive model" );
                return generationModel;
            }

            // Extra tables are ignored; only index 0 is converted.
            if ( outputTables.size() > 1 ) {
                _logger.debug( "Multiple output tables specified, but only a single output table is currently supported.  Using the first table in the list..." );
            }

            Table outputTable = outputTables.get( 0 );
            IResourcePath outputTablePath = factoryManager.getResourcePath( "Table", outputTable );
            _logger.debug( "Found output table with uri {}", outputTablePath.getResourceURI() );

            // check for server in our model
            ILASRServer server = factoryManager.getObject( ResourcePath.parse( outputTable.getServerId() ), ILASRServer.class );
            // The table's server id must parse to the path of an ILASRServer; any other result
            // ends conversion with only the producer added.
            if ( null == server ) {
                _logger.error( "Unable to find server in model for copy to lasr." );
                return generationModel;
            }

            // The library is looked up by the id of the table path's parent; a null result skips
            // the output slot below and makes omrPathToLibrary fall back to the server's folder.
            SASLibrary sasLibrary = sasServerDataService.getSASLibraryById( outputTablePath.getParent().getId(), true );

            outputTablePath.getResourceURI();

            // Adds output slot 0 for the table, or nothing when sasLibrary is null.
            addModelOutputsFromTableURIIOLA( generationModel, propertyHash, server, sasLibrary, outputTablePath );

            // add additional parameters to code generation
            String omrRepository = server.getMetadataRepository();
            String lasrServerHost = server.getHostName();
            String lasrServerPort = Integer.toString( server.getPort() );
            // Metadata path of the library: for example, folder "/Shared/LASR" and name "Sales"
            // give "/Shared/LASR/Sales".
            String omrPathToLibrary = sasLibrary != null ? sasLibrary.getFolderPath() + '/' + sasLibrary.getName() : null;
            if( omrPathToLibrary == null ) {
               // With no library found, the server's own folder for its library of tables is used
               // instead.
               omrPathToLibrary = server.getFolderForLibraryOfTables();
            }

            // get replace existing table option
            boolean replaceExistingTables = findReplaceTarget( step, directive );

            // update model directly with LASR specific parameters
            if ( StringUtils.isNotEmpty( server.getSignerServicePath() ) ) {
                // At this level the signer is optional and is written only when non-empty, while
                // the IOLA output always receives it.
                _flowFactory.addParameterWithType( generationModel.getParameters(), "signer", "SAS.LASR_ACTION_OPTIONS", server.getSignerServicePath() );
            }
            _flowFactory.addParameterWithType( generationModel.getParameters(), "port", "SAS.LASR_ACTION_OPTIONS", lasrServerPort );
            // Flag-style options such as noclass, nolist and nowarn carry an empty value.
            _flowFactory.addParameterWithType( generationModel.getParameters(), "noclass", "SAS.LASR_ACTION_OPTIONS", "" );
            // The host is wrapped in double quotes, so myhost is stored as "myhost" with the
            // quotes included.
            _flowFactory.addParameterWithType( generationModel.getParameters(), "host", "SAS.LASR_PERF_OPTIONS", "\"" + lasrServerHost + "\"" );
            _flowFactory.addParameterWithType( generationModel.getParameters(), "nolist", "SAS.PROC_DATASETS_OPTIONS", "" );
            _flowFactory.addParameterWithType( generationModel.getParameters(), "nowarn", "SAS.PROC_DATASETS_OPTIONS", "" );

            _flowFactory.addParameterWithType( generationModel.getParameters(), "memtype", "SAS.PROC_DATASETS_OPTIONS", "(data view)" );
            // Untyped parameter holding "true" or "false", taken from the boolean's string form.
            _flowFactory.addParameter( generationModel.getParameters(), "replace", replaceExistingTables + "" );

            _flowFactory.addParameterWithType( generationModel.getParameters(), "libpath", "SAS.PROC_METALIB", omrPathToLibrary );
            _flowFactory.addParameterWithType( generationModel.getParameters(), "repname", "SAS.PROC_METALIB", omrRepository );

            // update code generation configuration
            int inputListLength = Integer.valueOf( propertyHash.get( "_tmp_dataSourceTable.count" ) );
            // The lookup table must hold a numeric "_tmp_dataSourceTable.count"; a missing or
            // non-numeric value makes Integer.valueOf throw NumberFormatException on the line
            // above. A count of zero skips the Hadoop lookup.
            if ( inputListLength > 0 ) {
                String uri = propertyHash.get( String.format( "_tmp_dataSourceTable.%d.id", 0 ) );
                // Only the first source table, key "_tmp_dataSourceTable.0.id", is checked; if its
                // id resolves to a Hadoop server through the inherited serverDataService, that
                // server's temp schema becomes the HADOOP.TEMP_SCHEMA parameter.
                IHadoopServer hadoopServer = serverDataService.getServer( IHadoopServer.class, ResourcePath.parse( uri ) );
                if ( null != hadoopServer ) {
                    _flowFactory.addParameterWithType( generationModel.getParameters(), "HADOOP.TEMP_SCHEMA", "HADOOP.PROPERTY", hadoopServer.getTempSchemaName() );
                }
            }

            // add code generation inputs to model
            addCodeGenerationInputs( generationModel, flow, step, directive, params );
        } else {
            _logger.warn( "unable to locate code generation model" );
        }

        _logger.debug( "population of code generation model complete" );

        return generationModel;
    }

    /**
     * Writes the target table as output slot 0, with library and LASR connection options for IOLA
     * access; a null library leaves the model unchanged. The library object itself is changed when
     * it lacks a libref.
     */
    private void addModelOutputsFromTableURIIOLA( Model generationModel, Map<String, String> propertyHash, ILASRServer server, SASLibrary library,
            IResourcePath tablePath ) {

        if ( null != library ) {

            // The generated libref is stored on the SASLibrary instance, so the later getLibref
            // calls in this method read it back.
            if ( StringUtils.isEmpty( library.getLibref() ) ) {
                // no libref on the library object, so generate a unique one
                library.setLibref( SASLibraryUtil.getUniqueLibref() );
            }

            String tableName = tablePath.getName();
            // Output 0 carries the table URI with type SAS.DATA.TABLE_REF, and the table-specific
            // parameters below attach to this output.
            Output output = _flowFactory.addOutput( generationModel, 0, "SAS.DATA.TABLE_REF", tablePath.getResourceURI() );

            _flowFactory.addParameterWithType( output.getParameters(), "libengine", "SAS.LIBENGINE", library.getEngine() );

            // Each library property is copied as an IOLALIB option with its key and value
            // unchanged.
            for ( Map.Entry<String, String> entry : library.getProperties().entrySet() ) {
                _flowFactory.addParameterWithType( output.getParameters(), entry.getKey(), "SAS.IOLALIB_OPTIONS", entry.getValue() );
            }

            // A second output at index 0 is added under a dynamic slot parameter name; the
            // parameters that follow still go to the first output.
            _flowFactory.addOutput( generationModel, 0, "Parameter", _flowFactory.generateDynamicSlotParameterName( generationModel, "Output", 0 ) );
            _flowFactory.addParameterWithType( output.getParameters(), "tablename", "SAS.TABLENAME", tableName );

            // LASR specific
            String lasrHost = server.getHostName();
            String lasrPort = Integer.toString( server.getPort() );
            // The boolean is turned into "true" or "false" for the useSasIola parameter.
            String useSasIola = Boolean.toString( server.getUseSasIola() );
            _flowFactory.addParameterWithType( output.getParameters(), "host", "SAS.IOLALIB_OPTIONS", lasrHost );
            _flowFactory.addParameterWithType( output.getParameters(), "port", "SAS.IOLALIB_OPTIONS", lasrPort );

            // required for IOLA libraries
            _flowFactory.addParameterWithType( output.getParameters(), "useSasIola", "useSasIola", useSasIola );
            String tag = library.getProperty( "TAG" );
            // A TAG parameter is added only when the library has no TAG property, and then the
            // libref serves as the tag.
            if ( StringUtils.isEmpty( tag ) ) {
                tag = library.getLibref();
                _flowFactory.addParameterWithType( output.getParameters(), "TAG", "SAS.IOLALIB_OPTIONS", tag );
            }
            String iolaSigner = server.getSignerServicePath();
            // Unlike in the generation model, the signer is added here even when it is empty or
            // null.
            _flowFactory.addParameterWithType( output.getParameters(), "signer", "SAS.IOLALIB_OPTIONS", iolaSigner );

            // required for lasr libraries
            _flowFactory.addParameterWithType( output.getParameters(), "libref", "SAS.IOLALIB", library.getLibref() );
            _flowFactory.addParameterWithType( output.getParameters(), "sasfolder", "SAS.FOLDER", library.getFolderPath() );
            // OBJECT_ID carries the library id so the output can be tied back to the library
            // object.
            _flowFactory.addParameterWithType( output.getParameters(), "OBJECT_ID", "object_id", library.getId() );

        }
    }

    /**
     * Reads existingTableOption from the directive outputs and returns true only for a String
     * equal to "replace"; "append", a non-String value or a missing output give false, and only
     * the missing output is logged.
     */
    private boolean findReplaceTarget( IStep step, IDirective directive ) {
        boolean replace = false;
        _logger.debug( "locating existing table option in step..." );

        Map<String, Object> directiveOutputs = directive.getOutputs();

        String key = conversionUtil.ResolveOutputKey( step, EXISTING_TABLE_OPTION );

        if ( StringUtils.isNotEmpty( key ) ) {

            Object result = directiveOutputs.get( key );
            if ( result == null ) {
                _logger.warn( "unable to locate configuration in directive outputs." );
            } else {
                _logger.debug( "found existing table option value of {}", result );
                if ( result instanceof String && OPTION_VALUE_REPLACE.equals( result ) ) {
                    replace = true;
                }

            }
        }

        return replace;
    }

}
