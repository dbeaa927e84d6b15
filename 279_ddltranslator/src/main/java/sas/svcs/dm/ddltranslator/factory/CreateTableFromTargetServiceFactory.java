/*
 * Hands out CreateTableFromTargetService instances, each wired with a column converter chosen by
 * key, a fresh CreateSqlStatementFactory and the injected table-name utility. The key is looked up
 * in the map supplied through setColumnConverters, which must be set before either getter runs.
 * When the key has no entry, the from-Hive getter falls back to the dmHiveToDefaultColConverter
 * bean and the to-Hive getter falls back to dmDefaultToHiveColConverter.
 */
package sas.svcs.dm.ddltranslator.factory;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

import sas.svcs.dm.ddltranslator.converter.ColumnConverter;
import sas.svcs.dm.ddltranslator.objectdef.ColumnToCreateTableColumnDefiniton;
import sas.svcs.dm.ddltranslator.server.CreateTableFromTargetService;
import sas.svcs.dm.ddltranslator.util.TableNameDefintionUtil;

public class CreateTableFromTargetServiceFactory {

	private Map<String, ColumnConverter> _columnConverterMap;

	@Autowired
	@Qualifier("dmHiveToDefaultColConverter")
	private ColumnConverter _defaultFromHiveColumnConverter;

	@Autowired
	@Qualifier("dmDefaultToHiveColConverter")
	private ColumnConverter _defaultToHiveColumnConverter;

	@Autowired
	private TableNameDefintionUtil _tableNameDefUtil;

	public Map<String, ColumnConverter> setColumnConverters() {
		return _columnConverterMap;
	}

	public void setColumnConverters(
			Map<String, ColumnConverter> createTableFromTargetServiceMap) {
		_columnConverterMap = createTableFromTargetServiceMap;
	}

	public CreateTableFromTargetService getFromHiveInstance(
			String createTableFromTargetServiceKey) {
		ColumnConverter converter = _columnConverterMap.get(createTableFromTargetServiceKey);
		if (converter != null) {
			converter = _defaultFromHiveColumnConverter;
		}
		return (getToInstanceImpl(createTableFromTargetServiceKey, _defaultFromHiveColumnConverter));
	}

	public CreateTableFromTargetService getToHiveInstance(
			String createTableFromTargetServiceKey) {
		ColumnConverter converter = _columnConverterMap.get(createTableFromTargetServiceKey);
		if (converter != null) {
			converter = _defaultToHiveColumnConverter;
		}
		return (getToInstanceImpl(createTableFromTargetServiceKey, _defaultToHiveColumnConverter));
	}

	/**
	 * A map entry for the key takes precedence, and the passed converter is used only when the
	 * lookup yields null, which covers both a missing key and a key mapped to null. Each call
	 * builds new service and statement-factory objects, so the results share no state except the
	 * table-name utility.
	 */
	private CreateTableFromTargetService getToInstanceImpl(
			String createTableFromTargetServiceKey,
			ColumnConverter defaultToHiveColumnConverter) {
		ColumnConverter converter = _columnConverterMap.get(createTableFromTargetServiceKey);
		if (converter == null) {
			converter = defaultToHiveColumnConverter;
		}
		return new CreateTableFromTargetService(
				converter,
				new CreateSqlStatementFactory(
						new ColumnToCreateTableColumnDefiniton(),
						_tableNameDefUtil),
						_tableNameDefUtil);
	}

}
