package com.ralnoro.svcs.content.platform.di.dao;

import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.Column;
import com.ralnoro.metadata.remote.DataTable;
import com.ralnoro.metadata.remote.FeatureMap;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.metadata.ColumnInterface;
import com.ralnoro.services.information.metadata.DataTableInterface;
import com.ralnoro.services.information.metadata.DocumentInterface;
import com.ralnoro.svcs.content.relationship.client.Relationship;
import com.ralnoro.svcs.content.relationship.client.RelationshipException;
import com.ralnoro.svcs.content.relationship.client.RelationshipModel;
import com.ralnoro.svcs.content.relationship.client.Resource;
import com.ralnoro.svcs.content.relationship.dao.omr.MetadataRelationshipUtil;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

/**
 * Utility class for Column relationship generation
 * to reuse the same process for the Column packages and
 * the Table packages (which contains columns)
 */
public class TableRelationshipUtil {


	/**
	 * Adds the Column EMBEDs relationships for a Table
	 * @throws java.rmi.RemoteException
	 * @throws com.ralnoro.services.ServiceException
	 * @throws com.ralnoro.svcs.content.relationship.client.RelationshipException
	 * @throws com.ralnoro.metadata.remote.MdException
	 */
	public static List<RelationshipModel> addColumnRelationships(RelationshipModel model, DataTableInterface table, MetadataRelationshipUtil relationshipUtil) throws RemoteException, ServiceException, RelationshipException, MdException {
		return addColumnRelationships(model, table.getColumns(), relationshipUtil);
	}



	/**
	 * Adds the Column EMBEDs relationships for a Table
	 * @param server - use the server factory to generate ColumnInterface objects
	 * @throws java.rmi.RemoteException
	 * @throws com.ralnoro.services.ServiceException
	 * @throws com.ralnoro.svcs.content.relationship.client.RelationshipException
	 */
	public static List<RelationshipModel> addColumnRelationships(RelationshipModel model, DataTable table,
			MetadataRelationshipUtil relationshipUtil, ServerInterface server) throws RemoteException, ServiceException, RelationshipException
	{
		try {
			List<Column> metaColumns = table.getColumns();
			List<ColumnInterface> columns = new ArrayList<ColumnInterface>(metaColumns.size());
			for (Column metaColumn : metaColumns) {
				ColumnInterface column = (ColumnInterface)server.factoryProcess(metaColumn);
				columns.add(column);
			}
			return addColumnRelationships(model, columns, relationshipUtil);
		} catch (MdException e) {
			throw new ServiceException(e, e.getLocalizedMessage());
		}
	}

	/**
	 * Adds the Column EMBEDs relationships for a Column package
	 * <p>
	 * Also adds note and document associations and source column dependencies of each column
	 * @throws java.rmi.RemoteException
	 * @throws com.ralnoro.services.ServiceException
	 * @throws com.ralnoro.svcs.content.relationship.client.RelationshipException
	 * @throws com.ralnoro.metadata.remote.MdException
	 */
	public static List<RelationshipModel> addColumnRelationships(RelationshipModel model, List<ColumnInterface> columns, MetadataRelationshipUtil relationshipUtil) throws RemoteException, ServiceException, RelationshipException, MdException {

		List<RelationshipModel> columnModels = new ArrayList<RelationshipModel>();
		for (ColumnInterface column : columns) {
			Relationship relationship = relationshipUtil.addEmbeddedRelationship(model, column, 33);
			RelationshipModel columnModel = null;

			List<DocumentInterface> notes = relationshipUtil.getAssociatedNotes(column);
			if (! notes.isEmpty()) {
				if (columnModel == null) {
					Resource columnResource = relationship.getResource();
					columnModel = new RelationshipModel(columnResource);
				}
				for (DocumentInterface note : notes) {
					relationshipUtil.addRelationship(columnModel, note, 141, "A");
				}
			}

			List<DocumentInterface> documents = relationshipUtil.getAssociatedDocuments(column);
			if (! documents.isEmpty()) {
				if (columnModel == null) {
					Resource columnResource = relationship.getResource();
					columnModel = new RelationshipModel(columnResource);
				}
				for (DocumentInterface document : documents) {
					relationshipUtil.addRelationship(columnModel, document, 222, "A");
				}
			}

			// column has a reference to FeatureMap which contains List of Column in featureSource
			Column mdColumn = (Column) column.getRepositoryEntity();
			AssociationList featureMaps = mdColumn.getTargetFeatureMaps();
			if ( ! featureMaps.isEmpty() )
			{
				if ( columnModel == null ){
					Resource columnResource = relationship.getResource();
					columnModel = new RelationshipModel(columnResource);
				}

				for ( Object fm : featureMaps ){
					AssociationList sources = ((FeatureMap) fm).getFeatureSources();
					for ( Object source : sources ){
						if ( source instanceof Column ){
							String columnId = (((Column) source).getId()) + "/" + (((Column) source).getCMetadataType());
							relationshipUtil.addRelationship(columnModel, columnId, ((Column) source).getName(), 33, "D");
						}
					}
				}
			}

			if (columnModel != null) {
				columnModels.add(columnModel);
			}
		}
		return columnModels;
	}
}
