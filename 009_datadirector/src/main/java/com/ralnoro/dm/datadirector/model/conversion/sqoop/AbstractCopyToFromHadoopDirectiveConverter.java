/*
 * Decides whether a SAS-Hadoop copy directive has a SAS table on either side, and if so renames
 * the converter beans on its steps to their SAS-to-Hadoop variants. The source and target tables
 * come from the directive's outputs. A step whose data type is "input" or "output" has its output
 * key resolved through ConversionUtil, and the first table in the list stored under that key is
 * used. A table counts as SAS when it is a SASLibraryTable or its resource path resolves to a
 * SASWorkspaceServer. Subclasses must call resetConvertersForSASDatasetsAsSourceTables before
 * converting steps, because it changes the bean names those conversions read.
 */
package com.ralnoro.dm.datadirector.model.conversion.sqoop;

import com.ralnoro.dm.datadirector.model.conversion.DefaultClientToMidTierDirectiveModelConverter;
import com.ralnoro.dm.datadirector.model.conversion.util.ConversionUtil;
import com.ralnoro.dm.datadirector.spi.model.ui.IDirective;
import com.ralnoro.dm.datadirector.spi.model.ui.IStep;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IResourcePath;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IServer;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.SASLibraryTable;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.Table;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IObjectFactoryManager;
import com.ralnoro.svcs.dm.sasworkspace.spi.model.SASWorkspaceServer;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * This class is the main class for all the conversions involving copying data between SAS and a Hadoop environment.
 * Concrete implementations of this class need to be defined for each direction (TO HADOOP and FROM HADOOP).
 */
public abstract class AbstractCopyToFromHadoopDirectiveConverter extends DefaultClientToMidTierDirectiveModelConverter {
	
	 /**
	  * Base keys handed to ResolveOutputKey together with the input or output step, to find where
	  * the directive outputs store the table lists.
	  */
	 private static final String DATA_SOURCE_OUTPUT_KEY = "sourceTables";
	 private static final String DATA_TARGET_OUTPUT_KEY = "targetTable";

	@Autowired
	private ConversionUtil conversionUtil;
	@Autowired
	private IObjectFactoryManager factoryManager;
	
	/**
	 * Returns null when the directive is null, when no step has data type "input", or when the
	 * resolved output holds no tables. The loop does not break, so if several steps qualify, the
	 * last one is used. getSteps() must not return null, since the loop iterates it directly.
	 */
	private Table getSourceTable(IDirective directive) {
		if (null == directive) return null;
		Map<String, Object> directiveOutputs = directive.getOutputs();
		
		List<IStep> steps = directive.getSteps();
		IStep sourceTableStep = null;
		for(IStep thisStep : steps) {
			if(thisStep != null && "input".equals(thisStep.getDataType())) {
				sourceTableStep = thisStep; 
			}
		}
		
		if (null == sourceTableStep) return null;
		String resolvedKey = conversionUtil.ResolveOutputKey(sourceTableStep, DATA_SOURCE_OUTPUT_KEY);
		// Unchecked cast: the value under the resolved key must be a List of Table, or reading an
		// element throws ClassCastException.
		List<Table> sourceTables = (List<Table>) directiveOutputs.get(resolvedKey);
		if(sourceTables == null || sourceTables.size() < 1) {
			return null;
		} 
			
		// Only the first table is used, even when the list holds several.
		Table sourceTable = sourceTables.get(0);
			
		return sourceTable;
	}
	
	/**
	 * Mirrors getSourceTable, but uses the last step with data type "output" and the targetTable
	 * key, again taking only the first table.
	 */
	private Table getTargetTable(IDirective directive) {
		if (null == directive) return null;
		Map<String, Object> directiveOutputs = directive.getOutputs();
		
		List<IStep> steps = directive.getSteps();
		IStep targetTableStep = null;
		for(IStep thisStep : steps) {
			if(thisStep != null && "output".equals(thisStep.getDataType())) {
				targetTableStep = thisStep; 
			}
		}
		
		if (null == targetTableStep) return null;
		String resolvedKey = conversionUtil.ResolveOutputKey(targetTableStep, DATA_TARGET_OUTPUT_KEY);
		List<Table> targetTables = (List<Table>) directiveOutputs.get(resolvedKey);
		if(targetTables == null || targetTables.size() < 1) {
			return null;
		} 
			
		Table targetTable = targetTables.get(0);
			
		return targetTable;
	}
	
	/**
	 * Used to determine if the source or the target table is SAS, if it is then update the converter information for each step to use 
	 * converters specifically designed for SAS to Hadoop
	 * 
	 * @param directive the directive whose steps are updated
	 * @return true if the converters were reset
	 */
	protected boolean resetConvertersForSASDatasetsAsSourceTables(IDirective directive) {

		if (null == directive) return false;
		Table sourceTable = getSourceTable(directive);
		Table targetTable = getTargetTable(directive);

		if (null == sourceTable) return false;
		if (null == targetTable) return false;
		
		// Continues when at least one side is SAS. For example, a SASLibraryTable source with a
		// non-SAS target passes, while two non-SAS tables return false and leave the steps
		// untouched.
		if ((!isTableASASTable(sourceTable)) && (!isTableASASTable(targetTable))) return false;
		
		List<IStep> steps = directive.getSteps();
		// Each bean name is compared case-insensitively against seven names, and the first match
		// is rewritten. Both output converters map to hadoopDataSourceOutputConverter, and both
		// the import and export options converters map to SASToHadoopImportOptionsConverter.
		for(IStep thisStep : steps) {
			// Steps without a converter bean are skipped. Steps whose bean matches none of the
			// names keep it unchanged.
			if (null == thisStep.getConverterBean()) continue;
			
			if (thisStep.getConverterBean().compareToIgnoreCase("sqoopWhereClauseConverter")==0) {
				thisStep.setConverterBean("SASToHadoopWhereClauseConverter");
				continue;
			}
			
			if (thisStep.getConverterBean().compareToIgnoreCase("sqoopColumnSubsetConverter")==0) {
				thisStep.setConverterBean("SASToHadoopColumnSubsetConverter");
				continue;
			}
			
			if (thisStep.getConverterBean().compareToIgnoreCase("sqoopImportOptionsConverter")==0) {
				thisStep.setConverterBean("SASToHadoopImportOptionsConverter");
				continue;
			}
	
			if (thisStep.getConverterBean().compareToIgnoreCase("sqoopQueryEditConverter")==0) {
				thisStep.setConverterBean("SASToHadoopQueryEditConverter");
				continue;
			}		
			
			if (thisStep.getConverterBean().compareToIgnoreCase("hiveQLDataSourceOutputConverter")==0) {
				thisStep.setConverterBean("hadoopDataSourceOutputConverter");
				continue;
			}	

			if (thisStep.getConverterBean().compareToIgnoreCase("sqoopExportOptionsConverter")==0) {
				thisStep.setConverterBean("SASToHadoopImportOptionsConverter");
				continue;
			}
			
			if (thisStep.getConverterBean().compareToIgnoreCase("RDBMSDataSourceOutputStepConverter")==0) {
				thisStep.setConverterBean("hadoopDataSourceOutputConverter");
				continue;
			}
			
		}
		
		// Returns true once the tables qualify, even if no step's bean matched.
		return true;
	}
	
	/**
	 * The instanceof test returns early without any lookup. Otherwise the factory manager resolves
	 * the table's resource path and its owning IServer, and the result is false when no path is
	 * found.
	 */
	private boolean isTableASASTable(Table table) {
		boolean retValue = false;
		
		if ((Object) table instanceof SASLibraryTable) {
			return true;
		}
		
		IResourcePath path = factoryManager.getResourcePath(table.getObjectType(), table);
		if (null != path) {
			IServer server = factoryManager.getObject(path, IServer.class);
			retValue = (server instanceof SASWorkspaceServer);
		}
		return retValue;
	}
}
