/*
 * Builds the relationships of a report for the relationship service. The report is opened as a
 * repository entry, and ReportExportItem lists the metadata objects that entry relates to. Each of
 * those objects is added to the given model as a "D" relationship, and that one model is returned.
 */
package com.ralnoro.svcs.content.report.dao.omr;

import com.ralnoro.report.repository.EntryInterface;
import com.ralnoro.report.repository.ReportEntryInterface;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.framework.client.ContentRuntimeException;
import com.ralnoro.svcs.content.relationship.client.RelationshipException;
import com.ralnoro.svcs.content.relationship.client.RelationshipModel;
import com.ralnoro.svcs.content.relationship.dao.omr.BaseOMRRelationshipDAO;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * The relationships of a report: it depends on ("D") the objects that its connection points name
 * (information maps, reports, stored processes, cubes, tables; see ReportExportItem).
 */
@Repository
public class ReportRelationshipDAO extends BaseOMRRelationshipDAO<ReportEntryInterface>
{
	@Override
	protected List<RelationshipModel> loadRelationships(RelationshipModel model, ReportEntryInterface report)
			throws RelationshipException
	{
		List<RelationshipModel> models = new ArrayList<RelationshipModel>(1);
		try
		{
			EntryInterface entry = (EntryInterface) report.newServiceObject();
			// ReportExportItem is built with the server of the metadata template inherited from
			// BaseOMRRelationshipDAO, and it receives the same entry again when asked for the
			// related objects.
			for (MetadataInterface related : new ReportExportItem(entry, metadataTemplate.getServer()).getRelatedObjects(entry))
			{
				relationshipUtil.addRelationship(model, related, "D");
			}
		}
		catch (ServiceException | ContentException e)
		{
			// Keeps the original exception as the cause, so the RelationshipException the method
			// declares still carries the underlying failure.
			throw new RelationshipException(e.getMessage(), e);
		}
		catch (RemoteException e)
		{
			// A RemoteException is not in the throws clause, so it is wrapped in the unchecked
			// ContentRuntimeException.
			throw new ContentRuntimeException(e);
		}
		// The returned list holds only the model passed in, which is why it was sized to 1.
		models.add(model);
		return models;
	}
}
