/*
 * Converts between the JAXB-generated SOAP types and the client POJOs in both directions, using
 * only static methods with no state except one shared ObjectFactory. Table conversion in each
 * direction builds each table from the row and field conversions below it. Job status conversion
 * combines the date, boolean and variable helpers. Client-to-server methods and asClientDataTables
 * turn a null list into an empty one, while the other server-to-client list methods expect a
 * non-null list. Enums are matched by constant name, so the client and server enums must keep
 * matching names.
 */
package com.ralnoro.svcs.dmserver.server.util;

import com.ralnoro.svcs.dmserver.client.Account;
import com.ralnoro.svcs.dmserver.client.CommandPermission;
import com.ralnoro.svcs.dmserver.client.FieldType;
import com.ralnoro.svcs.dmserver.client.JobProperty;
import com.ralnoro.svcs.dmserver.client.ProcessJobStatus;
import com.ralnoro.svcs.dmserver.client.impl.JobPropertyImpl;
import com.ralnoro.svcs.dmserver.client.impl.ProcessJobStatusImpl;
import com.ralnoro.svcs.dmserver.server.soap.AccessValue;
import com.ralnoro.svcs.dmserver.server.soap.AccountType;
import com.ralnoro.svcs.dmserver.server.soap.ArchitectVarValueType;
import com.ralnoro.svcs.dmserver.server.soap.CmdPermBit;
import com.ralnoro.svcs.dmserver.server.soap.CmdPermElement;
import com.ralnoro.svcs.dmserver.server.soap.DataRow;
import com.ralnoro.svcs.dmserver.server.soap.DataTable;
import com.ralnoro.svcs.dmserver.server.soap.DateTime;
import com.ralnoro.svcs.dmserver.server.soap.DisAccount;
import com.ralnoro.svcs.dmserver.server.soap.FieldDefinition;
import com.ralnoro.svcs.dmserver.server.soap.JobPropertyDefinition;
import com.ralnoro.svcs.dmserver.server.soap.JobStatus2Definition;
import com.ralnoro.svcs.dmserver.server.soap.JobStatusDefinition;
import com.ralnoro.svcs.dmserver.server.soap.ObjectFactory;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Contains utilities for converting back and forth between JAXB-generated
 * SOAP objects and their POJO client equivalents.
 */
public final class ConversionUtil {

    /**
     * Reserved variable name that carries a streamed job ID to the server alongside the caller's
     * own variables.
     */
    private static final String JOB_ID_KEY = "__JOB_METADATA/USER_JOBRUN_ID";
    /**
     * Reserved variable name that carries inline job XML to the server.
     */
    private static final String JOB_XML_KEY = "__JOB_METADATA/TEMPJOB_XML";

    /**
     * Every SOAP object built here comes from this single factory, which the static methods share.
     */
    private static final ObjectFactory objectFactory = new ObjectFactory();

    /**
     * The account type and permission bit are found by enum constant name through valueOf, which
     * throws IllegalArgumentException when the name has no match. The access value goes through
     * the server enum's fromValue instead. Every client permission becomes one CmdPermElement,
     * added in the same order.
     */
    public static DisAccount asDisAccount(final Account account) {
        DisAccount disAccount = objectFactory.createDisAccount();
        disAccount.setAccId(account.getId());
        disAccount.setAccType(AccountType.valueOf(account.getType().getDMServerEnumValue()));

        for (CommandPermission cmdPerm : account.getPermissions()) {
            CmdPermElement element = objectFactory.createCmdPermElement();
            element.setBitVal(AccessValue.fromValue(cmdPerm.getValue().getDMServerEnumValue()));
            element.setPermDescr(cmdPerm.getDescription());
            element.setPermBit(CmdPermBit.valueOf(cmdPerm.getBit().getDMServerEnumValue()));
            disAccount.getPerms().add(element);
        }

        return disAccount;
    }

    /**
     * Builds a HashMap keyed by variable name, so if a name appears twice the later value wins.
     * The list must not be null.
     */
    public static Map<String,String> asClientVariables(final List<ArchitectVarValueType> varValues) {
        Map<String,String> variables = new HashMap<>();
        for (ArchitectVarValueType varValue : varValues) {
            variables.put(varValue.getVarName(), varValue.getVarValue());
        }
        return variables;
    }

    /**
     * A null map gives a new mutable ArrayList rather than an immutable empty list, because the
     * overloads below add entries to the returned list. Entries follow the map's iteration order.
     */
    public static List<ArchitectVarValueType> asServerVariables(final Map<String,String> variables) {
        if (variables == null) {
            return new ArrayList<>();
        }

        List<ArchitectVarValueType> varValues = new ArrayList<>(variables.size());

        for (Map.Entry<String,String> entry : variables.entrySet()) {
            ArchitectVarValueType varValue = objectFactory.createArchitectVarValueType();
            varValue.setVarName(entry.getKey());
            varValue.setVarValue(entry.getValue());
            varValues.add(varValue);
        }

        return varValues;
    }

    /**
     * The job ID entry is added only when the ID is neither null nor empty, and it goes after all
     * the caller's variables.
     */
    public static List<ArchitectVarValueType> asServerVariables(final String streamedJobId, final Map<String,String> variables) {
        List<ArchitectVarValueType> serverVariables = asServerVariables(variables);

        if (streamedJobId != null && !streamedJobId.equals("")) {
            ArchitectVarValueType varValue = objectFactory.createArchitectVarValueType();
            varValue.setVarName(JOB_ID_KEY);
            varValue.setVarValue(streamedJobId);
            serverVariables.add(varValue);
        }

        return serverVariables;
    }

    /**
     * The XML entry is always added, even when jobXml is null. For example, {a=1} with ID "42"
     * gives [a=1, JOB_ID_KEY=42, JOB_XML_KEY=xml].
     */
    public static List<ArchitectVarValueType> asServerVariables(final String jobXml,final String streamedJobId,final Map<String,String> variables) {
        List<ArchitectVarValueType> serverVariables = asServerVariables(streamedJobId, variables);

        ArchitectVarValueType varValue = objectFactory.createArchitectVarValueType();
        varValue.setVarName(JOB_XML_KEY);
        varValue.setVarValue(jobXml);
        serverVariables.add(varValue);

        return serverVariables;
    }

    /**
     * A null list gives an immutable empty list, so callers must not add to that result. Each
     * table's name, rows and fields are copied through the row and field converters.
     */
    public static List<com.ralnoro.svcs.dmserver.client.DataTable> asClientDataTables(final List<DataTable> serverDataTables) {
        if (serverDataTables == null) {
            return Collections.emptyList();
        }

        List<com.ralnoro.svcs.dmserver.client.DataTable> clientDataTables = new ArrayList<>();
        for (DataTable serverDataTable : serverDataTables) {
            com.ralnoro.svcs.dmserver.client.DataTable clientDataTable = new com.ralnoro.svcs.dmserver.client.DataTable();
            clientDataTable.setName(serverDataTable.getTableName());
            clientDataTable.getRows().addAll(asClientDataRows(serverDataTable.getTableRows()));
            clientDataTable.getFields().addAll(asClientFieldDefinitions(serverDataTable.getTableFields()));
            clientDataTables.add(clientDataTable);
        }

        return clientDataTables;
    }

    /**
     * This mirrors asClientDataTables. A null list again gives an immutable empty list.
     */
    public static List<DataTable> asServerDataTables(final List<com.ralnoro.svcs.dmserver.client.DataTable> clientDataTables) {
        if (clientDataTables == null) {
            return Collections.emptyList();
        }

        List<DataTable> serverDataTables = new ArrayList<>();
        for (com.ralnoro.svcs.dmserver.client.DataTable clientDataTable : clientDataTables) {
            DataTable serverDataTable = objectFactory.createDataTable();
            serverDataTable.setTableName(clientDataTable.getName());
            serverDataTable.getTableRows().addAll(asServerDataRows(clientDataTable.getRows()));
            serverDataTable.getTableFields().addAll(asServerFieldDefinitions(clientDataTable.getFields()));
            serverDataTables.add(serverDataTable);
        }

        return serverDataTables;
    }

    /**
     * Has no null check, so the list must not be null. Each row's cell values are added into a new
     * client row.
     */
    public static List<com.ralnoro.svcs.dmserver.client.DataRow> asClientDataRows(final List<DataRow> serverDataRows) {
        List<com.ralnoro.svcs.dmserver.client.DataRow> clientDataRows = new ArrayList<>();
        for (DataRow serverDataRow : serverDataRows) {
            com.ralnoro.svcs.dmserver.client.DataRow clientDataRow = new com.ralnoro.svcs.dmserver.client.DataRow();
            clientDataRow.getValues().addAll(serverDataRow.getValue());
            clientDataRows.add(clientDataRow);
        }
        return clientDataRows;
    }

    /**
     * A null list gives an immutable empty list. The values are added as they are, so the client
     * and server rows refer to the same value objects.
     */
    public static List<DataRow> asServerDataRows(final List<com.ralnoro.svcs.dmserver.client.DataRow> clientDataRows) {
        if (clientDataRows == null) {
            return Collections.emptyList();
        }

        List<DataRow> serverDataRows = new ArrayList<>();
        for (com.ralnoro.svcs.dmserver.client.DataRow clientDataRow : clientDataRows) {
            DataRow serverDataRow = objectFactory.createDataRow();
            serverDataRow.getValue().addAll(clientDataRow.getValues());
            serverDataRows.add(serverDataRow);
        }

        return serverDataRows;
    }

    /**
     * The field type is mapped by passing the server enum's constant name to
     * FieldType.fromDMServerEnumValue. The list must not be null.
     */
    public static List<com.ralnoro.svcs.dmserver.client.FieldDefinition> asClientFieldDefinitions(final List<FieldDefinition> serverFieldDefinitions) {
        List<com.ralnoro.svcs.dmserver.client.FieldDefinition> clientFieldDefinitions = new ArrayList<>();
        for (FieldDefinition serverFieldDefinition : serverFieldDefinitions) {
            com.ralnoro.svcs.dmserver.client.FieldDefinition clientFieldDefinition = new com.ralnoro.svcs.dmserver.client.FieldDefinition();
            clientFieldDefinition.setLength(serverFieldDefinition.getFieldLength());
            clientFieldDefinition.setName(serverFieldDefinition.getFieldName());
            clientFieldDefinition.setType(FieldType.fromDMServerEnumValue(serverFieldDefinition.getFieldType().name()));
            clientFieldDefinitions.add(clientFieldDefinition);
        }
        return clientFieldDefinitions;
    }

    public static List<FieldDefinition> asServerFieldDefinitions(final List<com.ralnoro.svcs.dmserver.client.FieldDefinition> clientFieldDefinitions) {
        if (clientFieldDefinitions == null) {
            return Collections.emptyList();
        }

        List<FieldDefinition> serverFieldDefinitions = new ArrayList<>();
        for (com.ralnoro.svcs.dmserver.client.FieldDefinition clientFieldDefinition : clientFieldDefinitions) {
            FieldDefinition serverFieldDefinition = objectFactory.createFieldDefinition();
            serverFieldDefinition.setFieldLength(clientFieldDefinition.getLength());
            serverFieldDefinition.setFieldName(clientFieldDefinition.getName());
            // Looks up the server FieldType by the client enum's constant name, so a client type
            // with no constant of the same name throws IllegalArgumentException.
            serverFieldDefinition.setFieldType(com.ralnoro.svcs.dmserver.server.soap.FieldType.valueOf(
                    clientFieldDefinition.getType().name()));
            serverFieldDefinitions.add(serverFieldDefinition);
        }
        return serverFieldDefinitions;
    }

    /**
     * Copies each property's name and values into a new JobPropertyImpl. The list must not be
     * null.
     */
    public static List<JobProperty> asClientJobProperties(List<JobPropertyDefinition> serverJobPropertyDefinitions) {
        List<JobProperty> clientJobPropertyDefinitions = new ArrayList<>();
        for (JobPropertyDefinition serverJobPropertyDefinition : serverJobPropertyDefinitions) {
            JobPropertyImpl clientJobPropertyDefinition =
                    new JobPropertyImpl();
            clientJobPropertyDefinition.setName(serverJobPropertyDefinition.getName());
            clientJobPropertyDefinition.setValues(serverJobPropertyDefinition.getValues());
            clientJobPropertyDefinitions.add(clientJobPropertyDefinition);
        }
        return clientJobPropertyDefinitions;
    }

    /**
     * Zero or negative seconds count as unset and give null. Multiplying by 1000L does the
     * arithmetic in long, so 2,000,000,000 seconds becomes 2,000,000,000,000 ms instead of
     * overflowing int.
     */
    public static Date asClientDate(final int timeInSeconds) {
        if (timeInSeconds <= 0) {
            return null;
        }

        return new Date(timeInSeconds * 1000L);
    }

    /**
     * Only a null DateTime gives null here; a Unix time of 0 gives the epoch, unlike the int
     * overload.
     */
    public static Date asClientDate(final DateTime serverDate) {
        if (serverDate == null) {
            return null;
        }
        return new Date(serverDate.getUnixTime() * 1000L);
    }

    /**
     * The calendar fields use the JVM's default time zone. Calendar.MONTH is zero-based, so
     * January is stored as 0. The Unix time is truncated to whole seconds, so 1,500,000,000,500 ms
     * becomes 1,500,000,000.
     */
    public static DateTime asServerDateTime(final Date date) {
        if (date == null) {
            return null;
        }

        DateTime dateTime = objectFactory.createDateTime();
        GregorianCalendar cal = new GregorianCalendar();
        cal.setTime(date);
        dateTime.setDay(cal.get(Calendar.DAY_OF_MONTH));
        dateTime.setMonth(cal.get(Calendar.MONTH));
        dateTime.setYear(cal.get(Calendar.YEAR));
        dateTime.setHour(cal.get(Calendar.HOUR_OF_DAY));
        dateTime.setMinute(cal.get(Calendar.MINUTE));
        dateTime.setSecond(cal.get(Calendar.SECOND));
        dateTime.setUnixTime((int)(date.getTime() / 1000));
        return dateTime;
    }

    /**
     * @see #asClientProcessJobStatus(java.util.List)
     * @deprecated replaced by asClientProcessJobStatus(serverJobStatusDefinitions)
     */
    @Deprecated
    public static List<ProcessJobStatus> asClientProcessJobStatusWithoutMetadata(final List<JobStatusDefinition> serverJobStatusDefinitions) {
        // Fills only the fields that JobStatusDefinition carries. Metadata is set to an empty map
        // rather than null, and the file paths and user name are left unset.
        List<ProcessJobStatus> clientProcessJobStatuses = new ArrayList<>();
        for (JobStatusDefinition serverJobStatusDef : serverJobStatusDefinitions) {
            ProcessJobStatusImpl clientProcessJobStatus = new ProcessJobStatusImpl();

            clientProcessJobStatus.setId(serverJobStatusDef.getJobid());
            clientProcessJobStatus.setHasStatisticsFile(asClientBoolean(serverJobStatusDef.getHasState()));
            clientProcessJobStatus.setJobPath(serverJobStatusDef.getJob().getObjectName());
            clientProcessJobStatus.setStartDate(asClientDate(serverJobStatusDef.getTimeStart()));
            clientProcessJobStatus.setEndDate(asClientDate(serverJobStatusDef.getTimeStop()));
            clientProcessJobStatus.setStatus(ProcessJobStatus.Status.fromStatusCode(serverJobStatusDef.getStatusCode()));
            clientProcessJobStatus.setMetadataVariables(new HashMap<String,String>());

            clientProcessJobStatuses.add(clientProcessJobStatus);
        }
        return clientProcessJobStatuses;
    }

    /**
     * Each JobStatus2Definition wraps a JobStatusDefinition, which supplies the ID, dates, status
     * and state flag, and adds metadata, file paths and user name around it. A start or stop time
     * of 0 becomes a null date through the int overload.
     */
    public static List<ProcessJobStatus> asClientProcessJobStatus(final List<JobStatus2Definition> serverJobStatusDefinitions) {
        List<ProcessJobStatus> clientProcessJobStatuses = new ArrayList<>();
        for (JobStatus2Definition serverJobStatusDef : serverJobStatusDefinitions) {
            ProcessJobStatusImpl clientProcessJobStatus = new ProcessJobStatusImpl();

            clientProcessJobStatus.setId(serverJobStatusDef.getJobStatus().getJobid());
            clientProcessJobStatus.setHasStatisticsFile(asClientBoolean(serverJobStatusDef.getJobStatus().getHasState()));
            clientProcessJobStatus.setJobPath(serverJobStatusDef.getJobStatus().getJob().getObjectName());
            clientProcessJobStatus.setStartDate(asClientDate(serverJobStatusDef.getJobStatus().getTimeStart()));
            clientProcessJobStatus.setEndDate(asClientDate(serverJobStatusDef.getJobStatus().getTimeStop()));
            clientProcessJobStatus.setStatus(ProcessJobStatus.Status.fromStatusCode(serverJobStatusDef.getJobStatus().getStatusCode()));
            // The server's metadata list must not be null, because asClientVariables iterates it
            // without a check.
            clientProcessJobStatus.setMetadataVariables(asClientVariables(serverJobStatusDef.getMetaData()));
            clientProcessJobStatus.setStatisticsFilePath(serverJobStatusDef.getStateFile());
            clientProcessJobStatus.setLogFilePath(serverJobStatusDef.getLogFile());
            clientProcessJobStatus.setUsername(serverJobStatusDef.getUserName());

            clientProcessJobStatuses.add(clientProcessJobStatus);
        }
        return clientProcessJobStatuses;
    }

    /**
     * Any positive value is true, while 0 and negative values are false.
     */
    public static boolean asClientBoolean(final int value) {
        return value > 0;
    }

    /**
     * Maps true to 1 and false to 0, which asClientBoolean reads back as the same boolean.
     */
    public static int asServerBoolean(final boolean value) {
        return value ? 1 : 0;
    }

    /**
     * Turns null into an empty string and returns any other value unchanged.
     */
    public static String asNormalizedString(final String value) {
        return value != null ? value : "";
    }

    /**
     * The private constructor means the class is only used through its static methods.
     */
    private ConversionUtil() {}
}
