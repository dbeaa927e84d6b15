/*
 * Stand-in for the platform's stored process report smart object: a Transformation of the
 * metadata-server stand-in whose PublicType is Report.StoredProcess. Its stored process is the
 * object of its TransformationSources association; its outputs (ReportOutput) the Documents; its
 * expiration policy and the number of outputs it keeps are attributes (ExpirationPolicy,
 * MaximumSavedOutput), and HighWaterMark the generation that its next output must exceed. A
 * refresh runs no stored process (the stand-in has no stored process server): it records a new
 * generation, valid with condition code 0 and no result package, that expires as the policy says.
 */
package com.ralnoro.publicobjects.storedprocessreport;

import com.ralnoro.metadata.server.MdRecord;
import com.ralnoro.metadata.server.MdTypes;
import com.ralnoro.metadata.server.MetadataServer;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.storedprocess.metadata.StoredProcessInterface;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

public interface StoredProcessReportInterface extends MetadataInterface
{
    default StoredProcessInterface getStoredProcess() throws ServiceException, RemoteException
    {
        List<MdRecord> sources = MdTypes.record(this).association("TransformationSources");
        return sources.isEmpty() ? null : (StoredProcessInterface) MdTypes.soi(sources.get(0));
    }

    default void setStoredProcess(StoredProcessInterface storedProcess) throws ServiceException, RemoteException
    {
        MdRecord record = MdTypes.record(this);
        for (MdRecord old : record.association("TransformationSources"))
        {
            MetadataServer.get().dissociate(record, "TransformationSources", old);
        }
        if (storedProcess != null)
        {
            MetadataServer.get().associate(record, "TransformationSources", MdTypes.record(storedProcess));
        }
    }

    int getMaximumSavedOutput() throws ServiceException, RemoteException;

    void setMaximumSavedOutput(int maximumSavedOutput) throws ServiceException, RemoteException;

    default ExpirationPolicyInterface getExpirationPolicy() throws ServiceException, RemoteException
    {
        return ExpirationPolicy.parse(MdTypes.record(this).attribute("ExpirationPolicy"));
    }

    default void setExpirationPolicy(ExpirationPolicyInterface policy) throws ServiceException, RemoteException
    {
        ExpirationPolicy text = new ExpirationPolicy();
        text.setPeriod(policy.getPeriod());
        text.setDaysOfWeek(policy.getDaysOfWeek());
        text.setDayOfMonth(policy.getDayOfMonth());
        text.setHourOfDay(policy.getHourOfDay());
        text.setMinuteOfDay(policy.getMinuteOfDay());
        text.setTimeZone(policy.getTimeZone());
        MdTypes.record(this).setAttribute("ExpirationPolicy", text.toString());
    }

    /** The outputs, oldest generation first. */
    default List<StoredProcessReportOutputInterface> getAllOutput() throws ServiceException, RemoteException
    {
        List<StoredProcessReportOutputInterface> outputs = new ArrayList<StoredProcessReportOutputInterface>();
        for (MdRecord document : MdTypes.record(this).association("Documents"))
        {
            outputs.add(new ReportOutput(document));
        }
        outputs.sort(Comparator.comparingLong(o -> ((ReportOutput) o).getGeneration()));
        return outputs;
    }

    /**
     * The newest output if it has not expired and no refresh is forced; else a new generation,
     * after which the oldest outputs beyond MaximumSavedOutput (where it is above 0) are deleted.
     */
    default StoredProcessReportOutputInterface refreshOutput(boolean forceRefresh, Map<String, String> parameters)
            throws ServiceException, RemoteException
    {
        List<StoredProcessReportOutputInterface> outputs = getAllOutput();
        StoredProcessReportOutputInterface newest = outputs.isEmpty() ? null : outputs.get(outputs.size() - 1);
        if (!forceRefresh && newest != null && !newest.isExpired())
        {
            return newest;
        }
        MdRecord record = MdTypes.record(this);
        String highWaterMark = record.attribute("HighWaterMark");
        long generation = Math.max(newest == null ? 0 : newest.getGeneration(),
                highWaterMark == null || highWaterMark.isEmpty() ? 0 : Long.parseLong(highWaterMark)) + 1;
        MdRecord document = MetadataServer.get().create("Document", record.getRepositoryId(), null, getName() + " (" + generation + ")");
        org.springframework.security.core.Authentication caller =
                org.springframework.security.core.context.SecurityContextHolder.getContext().getAuthentication();
        long now = System.currentTimeMillis();
        document.setAttribute("Generation", String.valueOf(generation));
        document.setAttribute("Creator", caller == null ? null : caller.getName());
        document.setAttribute("CreationDate", String.valueOf(now));
        Date expiration = nextExpiration(getExpirationPolicy(), now);
        document.setAttribute("ExpirationDate", expiration == null ? null : String.valueOf(expiration.getTime()));
        document.setAttribute("SASConditionCode", "0");
        document.setAttribute("Valid", "true");
        MetadataServer.get().associate(record, "Documents", document);
        outputs.add(new ReportOutput(document));
        for (int i = 0; getMaximumSavedOutput() > 0 && i < outputs.size() - getMaximumSavedOutput(); i++)
        {
            outputs.get(i).delete();
        }
        return outputs.get(outputs.size() - 1);
    }

    /** The execution of the stored process is not kept: nothing to release. */
    default void destroyStoredProcessExecutionInterface() throws ServiceException, RemoteException
    {
    }

    default void rename(String newName) throws ServiceException, RemoteException
    {
        if (newName == null || newName.trim().isEmpty())
        {
            throw new IllegalArgumentException("A name is required.");
        }
        setName(newName);
    }

    /** The first time after the given one at which the policy lets an output expire, or null for none. */
    static Date nextExpiration(ExpirationPolicyInterface policy, long after)
    {
        if (policy.getPeriod() == ExpirationPolicyInterface.Period.NONE)
        {
            return null;
        }
        Calendar c = Calendar.getInstance(policy.getTimeZone() == null ? java.util.TimeZone.getDefault() : policy.getTimeZone());
        c.setTimeInMillis(after);
        c.set(Calendar.HOUR_OF_DAY, policy.getHourOfDay());
        c.set(Calendar.MINUTE, policy.getMinuteOfDay());
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        for (int day = 0; day < 400; day++, c.add(Calendar.DAY_OF_MONTH, 1))
        {
            boolean due;
            switch (policy.getPeriod())
            {
                case WEEKLY:
                    due = policy.getDaysOfWeek().contains(ExpirationPolicyInterface.DayOfWeek.values()[c.get(Calendar.DAY_OF_WEEK) - 1]);
                    break;
                case MONTHLY:
                    int dayOfMonth = policy.getDayOfMonth() == 0 ? c.getActualMaximum(Calendar.DAY_OF_MONTH) : policy.getDayOfMonth();
                    due = c.get(Calendar.DAY_OF_MONTH) == dayOfMonth;
                    break;
                default:
                    due = true;
            }
            if (due && c.getTimeInMillis() > after)
            {
                return c.getTime();
            }
        }
        return null;
    }
}
