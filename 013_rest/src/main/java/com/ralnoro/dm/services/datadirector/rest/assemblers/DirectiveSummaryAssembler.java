/*
 * Turns a stored directive record into a summary resource for the REST layer. toResource copies
 * the identifying fields and dates, translates the stored type and category constants into
 * camel-case names through getType and getCategory, and then attaches four hypermedia links built
 * by createLink. The links point back to the directive collection, to the directive itself in two
 * media types, and to a job-creation endpoint that runs this directive.
 */
package com.ralnoro.dm.services.datadirector.rest.assemblers;

import com.ralnoro.commons.rest.links.Link;
import com.ralnoro.commons.rest.util.Timestamp;
import com.ralnoro.dm.common.rest.AbstractResourceAssembler;
import com.ralnoro.dm.services.datadirector.rest.model.DirectiveSummaryResource;
import com.ralnoro.svcs.dm.directive.persistence.spi.model.PersistedDirectiveInfo;

import org.springframework.web.bind.annotation.RequestMethod;

public class DirectiveSummaryAssembler extends AbstractResourceAssembler<PersistedDirectiveInfo, DirectiveSummaryResource> {
    private static final String UP_LINK = "/directives";
    private static final String SELF_LINK_FORMAT = "/directives/%s";
    /**
     * Same path as the self link; the two links differ only in the media type they advertise, the
     * full directive versus its summary.
     */
    private static final String ALTERNATE_LINK_FORMAT = "/directives/%s";
    /**
     * The directive id goes into a query parameter, so the execute link posts to the job
     * collection rather than to a path under the directive.
     */
    private static final String RUN_LINK_FORMAT = "/jobs?directive=%s";

    public DirectiveSummaryAssembler() {
        super(DirectiveSummaryResource.class);
    }

    @Override
    public DirectiveSummaryResource toResource(PersistedDirectiveInfo entity) {
        DirectiveSummaryResource resource = new DirectiveSummaryResource();

        resource.id = entity.getId();
        resource.name = entity.getName();
        resource.description = entity.getDescription();
        // Type and category are stored as upper-case constants and exposed as camel-case names;
        // values with no mapping pass through unchanged.
        resource.type = getType(entity);
        resource.category = getCategory(entity);
        resource.creationTimeStamp = Timestamp.timestamp(entity.getCreatedDate());
        resource.modifiedTimeStamp = Timestamp.timestamp(entity.getModifiedDate());
        resource.folderPath = entity.getFolderPath();

        resource.add(createLink(RequestMethod.GET, "up", UP_LINK, "application/vnd.sas.collection+json"));
        // resource.id was set above, so every link below must be built after the field copying;
        // changing that order would put a null id into the paths.
        resource.add(createLink(RequestMethod.GET, "self", String.format(SELF_LINK_FORMAT, resource.id),
                "application/vnd.sas.dataloader.directive+json"));
        resource.add(createLink(RequestMethod.GET, "alternate", String.format(ALTERNATE_LINK_FORMAT, resource.id),
                "application/vnd.sas.dataloader.directive.summary+json"));
        resource.add(createLink(RequestMethod.POST, "execute", String.format(RUN_LINK_FORMAT, resource.id),
                "application/vnd.sas.dataloader.job+json"));

        return resource;
    }

    protected String[] getCollectionAccepts() {
        return new String[] { "application/vnd.sas.dataloader.directive.summary+json" };
    }

    /**
     * Compares the stored type against each known constant with a constant-first equals, so a null
     * type matches nothing and is returned as null. For example "DM_MERGE_DATA" becomes
     * "mergeData", and "DM_COPY_TO_LASR" becomes "copyToLASR".
     */
    private String getType(PersistedDirectiveInfo entity) {
        String type = entity.getType();
        if ("DM_CHAIN_DIRECTIVES".equals(type)) {
            return "chainDirectives";
        } else if ("DM_CHAIN_DIRECTIVES_SERIAL".equals(type)) {
            return "chainDirectivesSerial";
        } else if ("DM_CHAIN_DIRECTIVES_PARALLEL".equals(type)) {
            return "chainDirectivesParallel";
        }else if ("DM_CLEANSE_DATA_IN_HADOOP".equals(type)) {
            return "cleansDataInHadoop";
        } else if ("DM_COPY_TABLES_FROM_HADOOP".equals(type)) {
            return "copyTablesFromHadoop";
        } else if ("DM_COPY_TABLES_TO_HADOOP".equals(type)) {
            return "copyTablesToHadoop";
        } else if ("DM_COPY_TO_LASR".equals(type)) {
            return "copyToLASR";
        } else if ("DM_TRANSFORM_DATA_IN_HADOOP".equals(type)) {
            return "transformDataInHadoop";
        } else if ("DM_JOIN_TABLES_IN_HADOOP".equals(type)) {
            return "joinTablesInHadoop";
        } else if ("DM_COPY_FILES_TO_HADOOP".equals(type)) {
            return "copyFilesToHadoop";
        } else if ("DM_MERGE_DATA".equals(type)) {
            return "mergeData";
        } else if ("DM_PROFILE_DATA".equals(type)) {
            return "profileData";
        } else if ("DM_QUERY_TABLES_IN_HADOOP".equals(type)) {
            return "queryTablesInHadoop";
        } else if ("DM_HIVE_CODE".equals(type)) {
            return "hiveCode";
        } else if ("DM_SAS_CODE".equals(type)) {
            return "sasCode";
        } else if ("DM_SCORE_DATA".equals(type)) {
            return "scoreData";
        } else if ("DM_TRANSPOSE_DATA_IN_HADOOP".equals(type)) {
            return "transposeDataInHadoop";
        } else {
            // Unrecognised types are returned exactly as stored, so a new constant surfaces to
            // clients in its raw upper-case form until a branch is added.
            return type;
        }
    }

    /**
     * Same pattern as getType: "DATA QUALITY" becomes "dataQuality", and any other value,
     * including null, is returned unchanged.
     */
    private String getCategory(PersistedDirectiveInfo entity) {
        String category = entity.getCategory();
        if ("UTILITIES".equals(category)) {
            return "utilities";
        } else if ("DATA QUALITY".equals(category)) {
            return "dataQuality";
        } else if ("DATA MOVEMENT".equals(category)) {
            return "dataMovement";
        } else if ("DATA INTEGRATION".equals(category)) {
            return "dataIntegration";
        } else {
            return category;
        }
    }

    /**
     * Stores the HTTP verb as its enum name, such as "GET" or "POST", and sets the media type the
     * link target returns.
     */
    private Link createLink(RequestMethod method, String relation, String url, String type) {
        Link link = new Link(method.name(), relation, url);
        link.setType(type);
        return link;
    }
}
