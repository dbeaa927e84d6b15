package com.ralnoro.svcs.dm.businessdata.server.rest2.assembler;

import com.ralnoro.dm.common.rest.AbstractResourceAssembler;
import com.ralnoro.dm.common.rest.LinkMapper;
import com.ralnoro.svcs.dm.businessdata.client.model.Snapshot;
import com.ralnoro.svcs.dm.businessdata.server.rest2.model.SnapshotResource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * An assembler to convert a DI {@link Snapshot} to a snapshot.
 * 
 */
public class SnapshotResourceAssembler extends AbstractResourceAssembler<Snapshot, SnapshotResource>
{
  @Autowired
  @Qualifier("snapshotLinks")
  private LinkMapper _snapshotLinks;

  /**
   * Constructor requires the resource class with which to initialize the superclass.
   */
  public SnapshotResourceAssembler()
  {
    super(SnapshotResource.class);
  }

  /**
   * Convert a Snapshot to a snapshot.
   * 
   * @param domainObject the snapshot to convert.
   * @return the snapshot that is created.
   */
  @Override
  public SnapshotResource toResource(Snapshot domainObject)
  {
    SnapshotResource snapshot = new SnapshotResource();

    // The numeric snapshot id is sent as a string, so 12 becomes "12".
    snapshot.id = Integer.toString(domainObject.id);
    snapshot.name = domainObject.name;
    snapshot.description = domainObject.description;
    snapshot.schema = domainObject.schemaName;
    snapshot.creationTimeStamp = domainObject.createDate;
    // createdBy and modifiedBy carry the stored user ids, not display names.
    snapshot.createdBy = domainObject.createdByID;
    snapshot.modifiedTimeStamp = domainObject.updateDate;
    snapshot.modifiedBy = domainObject.updatedByID;

    // initialize links
    snapshot.add(_snapshotLinks.getLink("self", "getSnapshot", domainObject.id));
    // Update and delete links take the snapshot id, followed by null for each remaining argument.
    snapshot.add(_snapshotLinks.getLink("update", "updateSnapshot", domainObject.id, null, null, null));
    snapshot.add(_snapshotLinks.getLink("delete", "deleteSnapshot", domainObject.id, null));

    return snapshot;
  }

  /**
   * Collections of snapshots advertise both the JSON and XML media types.
   */
  protected String[] getCollectionAccepts()
  {
    return new String[] {"application/vnd.sas.business.data.snapshot+json",
        "application/vnd.sas.business.data.snapshot+xml"};
  }
}
