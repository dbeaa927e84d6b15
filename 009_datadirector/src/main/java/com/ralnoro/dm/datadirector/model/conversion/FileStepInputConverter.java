/*
 * Records a step's source files as indexed temporary flow properties that later converters read
 * back. It casts the model to a step and takes the flow and directive from params. It then fetches
 * the file list from the directive outputs under the step-resolved "sourceTables" key, and writes
 * a count plus id, name and path properties for each file. It returns null, so its only effect is
 * the properties added to the flow.
 */
package com.ralnoro.dm.datadirector.model.conversion;

import com.ralnoro.dm.datadirector.model.conversion.util.ConversionUtil;
import com.ralnoro.dm.datadirector.spi.model.conversion.IClientToMidTierModelConverter;
import com.ralnoro.dm.datadirector.spi.model.ui.IDirective;
import com.ralnoro.dm.datadirector.spi.model.ui.IStep;
import com.ralnoro.svcs.dm.dataflow.model.client.Flow;
import com.ralnoro.svcs.dm.directive.IDirectiveFactory;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ContentFileInfo;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IResourcePath;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.WSContentFileInfo;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IObjectFactoryManager;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IWSFolderService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

public class FileStepInputConverter implements IClientToMidTierModelConverter {
    private final static String INPUT_KEY = "sourceTables";

    @Autowired private IObjectFactoryManager factoryManager;
    @Autowired private IDirectiveFactory flowFactory;
    @Autowired private ConversionUtil conversionUtil;

	@Autowired
	protected IWSFolderService<WSContentFileInfo>			_wsFolderService;

    public FileStepInputConverter() {
        super();
    }
    
    @Override
    public Object convertModel(Object model, Map<String, Object> params) {
        IStep step = (IStep)model;
        Flow flow = (Flow)params.get("flow");
        IDirective directive = (IDirective)params.get("directive");
        Map<String, Object> directiveOutputs = directive.getOutputs();
        // The cast is unchecked. If the resolved key has no entry, sourceTables is null and the
        // size call below throws.
        List<ContentFileInfo> sourceTables = (List<ContentFileInfo>)directiveOutputs.get(conversionUtil.ResolveOutputKey(step, INPUT_KEY));

        // build sourceTable inputs for this step
        flowFactory.addProperty(flow.getProperties(), "_tmp_dataSourceTable.count", String.valueOf(sourceTables.size()));
        // The counter advances only for non-null files, so the files that are written get
        // contiguous indices starting at 0.
        int counter = 0;
        for (ContentFileInfo file : sourceTables) {
            if (file != null) {
                IResourcePath path = factoryManager.getResourcePath(file.getObjectType(), file);
                // When no resource path is found, the file still gets a name property but no id or
                // path. DeleteRowsFromTableConverter skips any index without an id.
                if ( null != path )
                    flowFactory.addProperty(flow.getProperties(), String.format("_tmp_dataSourceTable.%d.id", counter), path.getResourceURI());
                flowFactory.addProperty(flow.getProperties(), String.format("_tmp_dataSourceTable.%d.name", counter), file.getName());
				if ( null != path ) {
					// The full path is resolved through the workspace folder service from the same
					// resource path that supplied the id.
					String fullPath = _wsFolderService.getFileFullPath(path);
					flowFactory.addProperty(flow.getProperties(), String.format("_tmp_dataSourceTable.%d.path", counter), fullPath);
				}
                counter++;
            }
        }
        return null;
    }
}
