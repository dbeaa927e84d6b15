/*
 * Checks that the extraction worker reloads type names from the metadata table into the identifier
 * services. It must restore an object type whose row was deleted and overwrite one that was
 * renamed. The worker, both services and the data source all come from the shared server context,
 * so the worker's writes are visible to the same service instances that the assertions read.
 */
package com.ralnoro.svcs.identifiers.dao.metadata;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ralnoro.svcs.identifiers.client.ActionTypeIdentifierServiceInterface;
import com.ralnoro.svcs.identifiers.client.ObjectType;
import com.ralnoro.svcs.identifiers.client.ObjectTypeIdentifierServiceInterface;
import com.ralnoro.svcs.server.TestServer;

import javax.sql.DataSource;

import org.junit.jupiter.api.Test;
import org.springframework.jdbc.core.JdbcTemplate;

class UtilityTableMetadataExtractionWorkerTest {

    @Test
    void objectTypesAreLoadedFromTheMetadataTable() throws Exception {
        UtilityTableMetadataExtractionWorker worker =
                TestServer.context().getBean("utilityTableMetadataExtractionWorker", UtilityTableMetadataExtractionWorker.class);
        ObjectTypeIdentifierServiceInterface types =
                TestServer.context().getBean("objectTypeIdentifierService", ObjectTypeIdentifierServiceInterface.class);

        // Deletes type 158's row behind the service's back, so its name can only come back through
        // updateObjectTypes.
        new JdbcTemplate(TestServer.context().getBean("dataSource", DataSource.class))
                .update("delete from SAS_OBJECT_TYPE where OBJECT_TYPE_ID = ?", 158L);
        // Renames type 157 first, so the later assertion proves that the worker overwrites an
        // existing name as well as inserting a missing one.
        types.update(new ObjectType("157,Renamed"));
        worker.updateObjectTypes();

        assertEquals("NotificationLetterhead", types.getTypeName(158));
        assertEquals("NotificationTemplate", types.getTypeName(157));
        // Action types are reloaded by a separate call, and the next assertion reads type 5 from
        // the action service bean.
        worker.updateActionTypes();
        assertEquals("SendEmail", TestServer.context().getBean("actionTypeIdentifierService",
                ActionTypeIdentifierServiceInterface.class).getTypeName(5));
    }
}
