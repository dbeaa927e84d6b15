package com.ralnoro.svcs.content.platform.di.dao;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.DatabaseSchemaInterface;
import com.ralnoro.services.information.metadata.DeployedDataPackageInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.SASLibraryInterface;
import com.ralnoro.svcs.content.framework.client.ContentRuntimeException;
import com.ralnoro.svcs.content.objecttype.client.ObjectType;
import com.ralnoro.svcs.content.relationship.client.RelationshipException;
import com.ralnoro.svcs.content.relationship.client.RelationshipModel;
import com.ralnoro.svcs.content.relationship.dao.omr.BaseOMRRelationshipDAO;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * Relationship DAO for libraries.
 */
@Repository
public class LibraryRelationshipDAO extends BaseOMRRelationshipDAO<SASLibraryInterface>
{
	/** The metadata template. */
	private static final String TEMPLATE = "<Templates><SASLibrary><DeployedComponents/><Documents/><UsingPackages/><TargetTransformations/></SASLibrary><DatabaseSchema><DeployedComponents/></DatabaseSchema><Transformation><TransformationSources/></Transformation></Templates>";

	/**
	 * {@inheritDoc }
	 */
	@Override
	protected String getTemplate() {
		return TEMPLATE;
	}

	/**
	 * {@inheritDoc }
	 */
	@Override
	protected List<RelationshipModel> loadRelationships(RelationshipModel model,
			SASLibraryInterface metadataObject) throws RelationshipException {

		List<RelationshipModel> models = new ArrayList<RelationshipModel>(1);
		models.add(model);
		try {
			// add relationship to every server that is associated with this library
			addServerRelationships(metadataObject, model);

			// load the "using" packages
			List<DeployedDataPackageInterface> usingPackages = metadataObject.getUsingPackages();
			// add relationship to every server that is associated with this schemas if any
			for (DeployedDataPackageInterface meta : usingPackages) {
				// Servers of schemas that use this library are linked to the library's model as
				// well.
				if (meta instanceof DatabaseSchemaInterface) {
					// add relationship to every server that is associated with this schemas if any
					addServerRelationships(meta, model);
				}
			}
			// load the "used" packages
			List<MetadataInterface> usedByPackages = metadataObject.getUsedByPackages();
			// add dependency
			for (MetadataInterface meta : usedByPackages) {
				// A library used by this object is added with code "D". The data provider library
				// below uses the same type id with "A".
				if (meta instanceof SASLibraryInterface && "Library".equalsIgnoreCase(getObjectTypeName(meta))) {
					relationshipUtil.addRelationship(model, meta, 31L, "D");
				}
			}
			// now get library data provider dependency
			MetadataInterface dataProviderLibrary = metadataObject.getDataProviderLibrary();
			if (dataProviderLibrary != null) {
				relationshipUtil.addRelationship(model, dataProviderLibrary, 31L, "A");
			}
		} catch (ServiceException e) {
			// Service failures become RelationshipException, while remote failures are rethrown
			// unchecked.
			throw new RelationshipException(e.getMessage(), e);
		} catch (RemoteException e) {
			throw new ContentRuntimeException(e);
		}
		return models;
	}

	/**
	 * Adds relationships from library/schema to server component.
	 * 
	 * @param meta the metadata object.
	 * @param model the model.
	 * 
	 * @throws ServiceException when metadata access fails.
	 * @throws RemoteException when metadata access fails.
	 * @throws RelationshipException when metadata creation fails.
	 */
	private void addServerRelationships(DeployedDataPackageInterface meta, RelationshipModel model)
			throws ServiceException, RemoteException, RelationshipException {
		// add relationship between library / schema and server
		List<MetadataInterface> servers = meta.getServers();
		// Servers whose type name has no registered object type are skipped rather than failing
		// the load.
		for (MetadataInterface server : servers) {
			// locating a server
			ObjectType type = objectTypeService.getTypeByName(getObjectTypeName(server));
			if (type == null) {
				continue;
			}
			relationshipUtil.addRelationship(model, server, type.getId(), "A");
		}
	}
}
