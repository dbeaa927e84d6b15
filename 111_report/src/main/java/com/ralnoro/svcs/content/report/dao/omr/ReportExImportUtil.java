package com.ralnoro.svcs.content.report.dao.omr;

import com.ralnoro.metadata.remote.CMetadata;
import com.ralnoro.metadata.remote.Cube;
import com.ralnoro.metadata.remote.DeployedDataPackage;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.MdObjectStore;
import com.ralnoro.metadata.remote.MdStore;
import com.ralnoro.metadata.remote.PhysicalTable;
import com.ralnoro.metadata.remote.RelationalSchema;
import com.ralnoro.metadata.remote.XMLUtil;

import java.rmi.RemoteException;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * The data sources of a report's connection points, by the names that a report's connect strings
 * hold: a cube as OLAP server|schema|cube, a table as workspace server|library|schema|table (the
 * schema only for a table of a database schema). The server of a schema or library is the first
 * of its deployed components.
 */
final class ReportExImportUtil
{
	private ReportExImportUtil()
	{
	}

	/** The cube of the server, schema and cube names, or null. */
	static Cube getCube(MdStore store, String reposId, String server, String schema, String cube, Logger log)
			throws MdException, RemoteException
	{
		for (Object candidate : named(store, reposId, "Cube", cube))
		{
			String[] path = getNamedPath((Cube) candidate, log);
			if (path != null && server.equals(path[0]) && schema.equals(path[1]))
			{
				return (Cube) candidate;
			}
		}
		return null;
	}

	/** The table of the server, library and table names (a table of no database schema), or null. */
	static PhysicalTable getTable(MdStore store, String reposId, String server, String library, String table, Logger log)
			throws MdException, RemoteException
	{
		return table(store, reposId, new String[] { server, library, table }, log);
	}

	/** The table of the server, library, database schema and table names, or null. */
	static PhysicalTable getTable(MdStore store, String reposId, String server, String library, String schema, String table,
			Logger log) throws MdException, RemoteException
	{
		return table(store, reposId, new String[] { server, library, schema, table }, log);
	}

	private static PhysicalTable table(MdStore store, String reposId, String[] names, Logger log)
			throws MdException, RemoteException
	{
		for (Object candidate : named(store, reposId, "PhysicalTable", names[names.length - 1]))
		{
			if (java.util.Arrays.equals(names, getNamedPath((PhysicalTable) candidate, log)))
			{
				return (PhysicalTable) candidate;
			}
		}
		return null;
	}

	/** Server, schema and cube names of the cube, or null where it has no schema. */
	static String[] getNamedPath(Cube cube, Logger log) throws MdException, RemoteException
	{
		DeployedDataPackage schema = cube.getAssociatedOLAPSchema();
		return schema == null ? null : new String[] { server(schema), schema.getName(), cube.getName() };
	}

	/** Server, library, (database schema,) table names of the table, or null where it has no library. */
	static String[] getNamedPath(PhysicalTable table, Logger log) throws MdException, RemoteException
	{
		RelationalSchema pkg = table.getTablePackage();
		if (pkg == null)
		{
			return null;
		}
		if ("SASLibrary".equals(pkg.getCMetadataType()))
		{
			return new String[] { server(pkg), pkg.getName(), table.getName() };
		}
		List<?> libraries = pkg.getUsedByPackages();
		DeployedDataPackage library = libraries.isEmpty() ? null : (DeployedDataPackage) libraries.get(0);
		return library == null ? null : new String[] { server(library), library.getName(), pkg.getName(), table.getName() };
	}

	private static String server(DeployedDataPackage pkg) throws MdException, RemoteException
	{
		List<?> servers = pkg.getDeployedComponents();
		return servers.isEmpty() ? null : ((CMetadata) servers.get(0)).getName();
	}

	private static List<?> named(MdStore store, String reposId, String type, String name) throws MdException, RemoteException
	{
		return store.getFactory().getOMIUtil().getMetadataObjectsSubset((MdObjectStore) store, reposId, type, 0,
				"<XMLSelect search=\"" + type + "[@Name='" + XMLUtil.normalize(name.replace("'", "''")) + "']\"/>");
	}
}
