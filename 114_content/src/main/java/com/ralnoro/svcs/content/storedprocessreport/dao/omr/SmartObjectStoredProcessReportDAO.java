/*
 * Spring repository that converts stored process report metadata objects to and from the
 * content-layer StoredProcessReport, and runs report operations against the live metadata object.
 * Four map methods share the work. The content-object pair handles the linked stored process and
 * the list of saved outputs. The descriptor pair handles the maximum saved output count and the
 * expiration policy, translating between two parallel enum families value by value. rename,
 * refreshOutput and deleteReportOutputGenerations each look up the smart object by the report's id
 * before acting on it. Reading the linked stored process needs the injected StoredProcessService,
 * so its setter must have run first.
 */
package com.ralnoro.svcs.content.storedprocessreport.dao.omr;

import com.ralnoro.publicobjects.storedprocessreport.ExpirationPolicy;
import com.ralnoro.publicobjects.storedprocessreport.ExpirationPolicyInterface;
import com.ralnoro.publicobjects.storedprocessreport.StoredProcessReportInterface;
import com.ralnoro.publicobjects.storedprocessreport.StoredProcessReportOutputInterface;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.publish.ResultPackageInterface;
import com.ralnoro.services.storedprocess.metadata.StoredProcessInterface;
import com.ralnoro.svcs.common.client.Reference;
import com.ralnoro.svcs.common.client.dao.omr.SmartObjectContentNodeDAO;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ObjectExistsException;
import com.ralnoro.svcs.content.framework.client.ObjectModifiedException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.framework.client.ValidationException;
import com.ralnoro.svcs.content.storedprocess.client.StoredProcess;
import com.ralnoro.svcs.content.storedprocess.client.StoredProcessService;
import com.ralnoro.svcs.content.storedprocessreport.client.StoredProcessReport;
import com.ralnoro.svcs.content.storedprocessreport.client.StoredProcessReportExpirationPolicy;
import com.ralnoro.svcs.content.storedprocessreport.client.StoredProcessReportOutput;
import com.ralnoro.svcs.content.storedprocessreport.client.StoredProcessReportOutputMetadata;
import com.ralnoro.svcs.content.storedprocessreport.dao.StoredProcessReportDAO;
import com.ralnoro.text.Message;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.TimeZone;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * This data access object (DAO) is responsible for persisting and retrieving Stored Process Reports. Also, it has the ability to force a Stored Process Report output to be refreshed and to retrieve the contents
 * of a Stored Process Report output object.
 *
 */
@Repository
public class SmartObjectStoredProcessReportDAO
    extends SmartObjectContentNodeDAO<StoredProcessReport, StoredProcessReportInterface>
    implements StoredProcessReportDAO
{
    /**
     * Injected through setStoredProcessService and null until then. It is used only when a smart
     * object is mapped to a content object, to resolve the linked stored process.
     */
    private StoredProcessService _storedProcessService;

    public SmartObjectStoredProcessReportDAO()
    {
        // Registers the content class and the stored process report type strings from Util with
        // the base DAO.
        super(StoredProcessReport.class, 114, Util.METADATA_TYPE, Util.PUBLIC_TYPE, Util.OMR_MODEL_TYPE, "1000000.0");
    }

    @Autowired
    public void setStoredProcessService(final StoredProcessService storedProcessService)
    {
        _storedProcessService = storedProcessService;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public StoredProcessReport rename(final StoredProcessReport object, final String newName) throws ObjectNotFoundException,
        ObjectExistsException,
        ObjectModifiedException,
        ValidationException
    {
        // The name is checked before any lookup, so an invalid name fails without a repository
        // search.
        validateName(newName);

        final String identifier = object.getId();
        StoredProcessReportInterface spri = getSmartObjectById(identifier);
        // A report id with no matching smart object is reported as ObjectNotFoundException
        // carrying that id.
        if ( spri == null )
        {
            throw new ObjectNotFoundException(RB.getStringResource("SOSPRDAO.SPRNotFound.ex.txt"), object.getId());
        }

        // Failures from the rename are translated for callers. An argument the smart object
        // rejects becomes ValidationException, a service failure becomes ObjectModifiedException,
        // and a remote failure becomes an unchecked RuntimeException.
        try
        {
            spri.rename(newName);
        }
        catch (IllegalArgumentException e)
        {
            throw new ValidationException(e);
        }
        catch (ServiceException e)
        {
            throw new ObjectModifiedException(e);
        }
        catch (RemoteException e)
        {
            throw new RuntimeException(e);
        }

        // The result is built from the renamed smart object, not from the argument passed in.
        return getContentObjectFromSmartObject(spri);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    protected void mapSmartObjectToContentObject(final StoredProcessReportInterface metadataObject,
                                                 final StoredProcessReport contentObject)
        throws RemoteException,
        ServiceException
    {
        // The linked stored process is resolved in two steps. Its repository key from the metadata
        // object becomes an ObjectIdentity, and the stored process service turns that identity
        // into a descriptor, which becomes the reference's target.
        StoredProcessInterface spi = metadataObject.getStoredProcess();
        String reposKey = spi.getReposKey();
        ObjectIdentity spoid = new ObjectIdentity(52, reposKey);
        StoredProcess sp = _storedProcessService.getStoredProcessDescriptor(spoid);
        Reference<StoredProcess> spRef = contentObject.getStoredProcess();
        spRef.setTarget(sp);

        // An output list already on the content object is reused and cleared; otherwise a new list
        // is attached. After mapping, the list holds one entry per output the metadata object
        // reports, in iteration order, with no entries left from an earlier mapping.
        ArrayList<StoredProcessReportOutputMetadata> outputs = contentObject.getOutput().getTargetCollection();
        if ( outputs == null )
        {
            outputs = new ArrayList<StoredProcessReportOutputMetadata>();
            contentObject.getOutput().setTargetCollection(outputs);
        }
        else
        {
            outputs.clear();
        }
        // Each metadata output is copied field by field into a new metadata entry. Only
        // descriptive fields are copied here; the result package is not read.
        Iterator<StoredProcessReportOutputInterface> iter = metadataObject.getAllOutput().iterator();
        while (iter.hasNext())
        {
            StoredProcessReportOutputInterface output = iter.next();
            StoredProcessReportOutputMetadata spo = new StoredProcessReportOutputMetadata();
            spo.setCreationDate(output.getCreationDate());
            spo.setCreator(output.getCreator());
            spo.setExpirationDate(output.getExpirationDate());
            spo.setExpired(output.isExpired());
            spo.setGeneration(output.getGeneration());
            spo.setName(output.getName());
            spo.setSASConditionCode(output.getSASConditionCode());
            spo.setValid(output.isValid());
            // The error is copied only for invalid outputs, so a valid output's entry leaves its
            // error unset.
            if ( !output.isValid() )
            {
                spo.setError(output.getError());
            }
            outputs.add(spo);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void mapSmartObjectToDescriptor(final StoredProcessReportInterface metadataObject,
                                              final StoredProcessReport descriptor)
        throws RemoteException,
        ServiceException
    {
        // The policy read from the metadata object is written into the expiration policy object
        // the descriptor already holds, rather than into a new one.
        descriptor.setMaximumSavedOutput(metadataObject.getMaximumSavedOutput());
        ExpirationPolicyInterface epi = metadataObject.getExpirationPolicy();
        StoredProcessReportExpirationPolicy ep = descriptor.getExpirationPolicy();
        // Each metadata period sets the same-named content period. A period outside these four
        // cases leaves the descriptor's period as it was.
        switch (epi.getPeriod())
        {
            case NONE:
                ep.setPeriod(StoredProcessReportExpirationPolicy.Period.NONE);
                break;
            case DAILY:
                ep.setPeriod(StoredProcessReportExpirationPolicy.Period.DAILY);
                break;
            case WEEKLY:
                ep.setPeriod(StoredProcessReportExpirationPolicy.Period.WEEKLY);

                // Metadata days are translated one at a time into the content enum and then
                // gathered into an EnumSet. For example, MONDAY and FRIDAY on the metadata policy
                // become an EnumSet of MONDAY and FRIDAY on the descriptor.
                ArrayList<StoredProcessReportExpirationPolicy.DayOfWeek> list = new ArrayList<StoredProcessReportExpirationPolicy.DayOfWeek>();
                for (ExpirationPolicyInterface.DayOfWeek dow : epi.getDaysOfWeek())
                    switch (dow)
                    {
                        case MONDAY:
                            list.add(StoredProcessReportExpirationPolicy.DayOfWeek.MONDAY);
                            break;
                        case TUESDAY:
                            list.add(StoredProcessReportExpirationPolicy.DayOfWeek.TUESDAY);
                            break;
                        case WEDNESDAY:
                            list.add(StoredProcessReportExpirationPolicy.DayOfWeek.WEDNESDAY);
                            break;
                        case THURSDAY:
                            list.add(StoredProcessReportExpirationPolicy.DayOfWeek.THURSDAY);
                            break;
                        case FRIDAY:
                            list.add(StoredProcessReportExpirationPolicy.DayOfWeek.FRIDAY);
                            break;
                        case SATURDAY:
                            list.add(StoredProcessReportExpirationPolicy.DayOfWeek.SATURDAY);
                            break;
                        case SUNDAY:
                            list.add(StoredProcessReportExpirationPolicy.DayOfWeek.SUNDAY);
                            break;
                    }
                EnumSet<StoredProcessReportExpirationPolicy.DayOfWeek> set;
                set = EnumSet.copyOf(list);
                ep.setDaysOfWeek(set);
                break;
            case MONTHLY:
                ep.setPeriod(StoredProcessReportExpirationPolicy.Period.MONTHLY);
                // A stored day such as 15 is copied as 15. A stored 0 is shown as the recurring
                // DAY with occurrence LAST, which matches mapDescriptorToSmartObject, where a 0 is
                // written back as recurring DAY/LAST.
                ep.setDayOfMonth(epi.getDayOfMonth());
                if ( ep.getDayOfMonth() == 0 )
                {
                    // must be a recurring day
                    ep.setRecurringDay(StoredProcessReportExpirationPolicy.RecurringDay.DAY);
                    ep.setRecurringOccurrence(StoredProcessReportExpirationPolicy.RecurringOccurrence.LAST);
                }
                break;
        }

        // Now grab the time info if necessary.
        if ( epi.getPeriod() != ExpirationPolicyInterface.Period.NONE )
        {
            // Hour, minute and time zone are copied only when the period is not NONE. The zone is
            // carried as its ID string, and a missing zone becomes a null ID.
            ep.setHourOfDay(epi.getHourOfDay());
            ep.setMinuteOfDay(epi.getMinuteOfDay());
            ep.setTimeZone(epi.getTimeZone() == null ? null : epi.getTimeZone().getID());
        }
    }


    /**
     * {@inheritDoc}
     */
    @Override
    protected void mapContentObjectToSmartObject(final StoredProcessReport contentObject,
                                                 final StoredProcessReportInterface metadataObject)
        throws ServiceException,
        RemoteException
    {
        // Only the stored process link is written here. An unpopulated reference and a populated
        // reference with a null target both fail with the same ServiceException, so a report
        // cannot be saved without a stored process.
        Reference<StoredProcess> spRef = contentObject.getStoredProcess();
        if ( !spRef.isPopulated() )
        {
            throw new ServiceException(RB.getStringResource("SOSPRDAO.NoSP.ex.txt"));
        }

        StoredProcess sp = spRef.getTarget();

        if ( sp == null )
        {
            throw new ServiceException(RB.getStringResource("SOSPRDAO.NoSP.ex.txt"));
        }

        String spID = sp.getId();

        // The stored process is found by its id through the metadata template, and the result is
        // set as the metadata object's stored process.
        StoredProcessInterface spi = (StoredProcessInterface) getMetadataTemplate().searchMetadataObjectById(spID);
        metadataObject.setStoredProcess(spi);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void mapDescriptorToSmartObject(final StoredProcessReport descriptor,
                                              final StoredProcessReportInterface metadataObject)
        throws ServiceException,
        RemoteException
    {
        // A new ExpirationPolicy is built on every save and set on the metadata object at the end.
        // Any field not assigned below keeps whatever a freshly constructed policy holds.
        metadataObject.setMaximumSavedOutput(descriptor.getMaximumSavedOutput());
        StoredProcessReportExpirationPolicy ep = descriptor.getExpirationPolicy();
        StoredProcessReportExpirationPolicy.Period dtoPeriod = ep.getPeriod();

        ExpirationPolicyInterface epi = new ExpirationPolicy();
        // A descriptor with no period is saved as NONE. Because the time fields are set only
        // inside the else branch, its hour, minute and zone are not copied either.
        if ( dtoPeriod == null )
        {
            epi.setPeriod(ExpirationPolicyInterface.Period.NONE);
        }
        else
        {
            switch (dtoPeriod)
            {
                case NONE:
                    epi.setPeriod(ExpirationPolicyInterface.Period.NONE);
                    break;
                case DAILY:
                    epi.setPeriod(ExpirationPolicyInterface.Period.DAILY);
                    break;
                case WEEKLY:
                    epi.setPeriod(ExpirationPolicyInterface.Period.WEEKLY);

                    // A weekly policy with a null day set gets no days written. Otherwise each
                    // content day is translated to the metadata enum; for example, TUESDAY and
                    // SUNDAY become an EnumSet of TUESDAY and SUNDAY.
                    ArrayList<ExpirationPolicyInterface.DayOfWeek> list = new ArrayList<ExpirationPolicyInterface.DayOfWeek>();
                    EnumSet<StoredProcessReportExpirationPolicy.DayOfWeek> dtoDaysOfWeek = ep.getDaysOfWeek();
                    if ( dtoDaysOfWeek != null )
                    {
                        for (StoredProcessReportExpirationPolicy.DayOfWeek dow : dtoDaysOfWeek)
                            switch (dow)
                            {
                                case MONDAY:
                                    list.add(ExpirationPolicyInterface.DayOfWeek.MONDAY);
                                    break;
                                case TUESDAY:
                                    list.add(ExpirationPolicyInterface.DayOfWeek.TUESDAY);
                                    break;
                                case WEDNESDAY:
                                    list.add(ExpirationPolicyInterface.DayOfWeek.WEDNESDAY);
                                    break;
                                case THURSDAY:
                                    list.add(ExpirationPolicyInterface.DayOfWeek.THURSDAY);
                                    break;
                                case FRIDAY:
                                    list.add(ExpirationPolicyInterface.DayOfWeek.FRIDAY);
                                    break;
                                case SATURDAY:
                                    list.add(ExpirationPolicyInterface.DayOfWeek.SATURDAY);
                                    break;
                                case SUNDAY:
                                    list.add(ExpirationPolicyInterface.DayOfWeek.SUNDAY);
                                    break;
                            }
                        EnumSet<ExpirationPolicyInterface.DayOfWeek> set;
                        set = EnumSet.copyOf(list);
                        epi.setDaysOfWeek(set);
                    }
                    break;
                case MONTHLY:
                    epi.setPeriod(ExpirationPolicyInterface.Period.MONTHLY);
                    int dom = ep.getDayOfMonth();
                    // A day of month of 0 is saved as recurring DAY with occurrence LAST, and any
                    // other value as a fixed day. For example, 0 becomes the recurring last day
                    // and 31 is written as day 31. mapSmartObjectToDescriptor treats a stored 0
                    // the same way.
                    if ( dom == 0 )
                    {
                        // Recurring Day
                        epi.setRecurring(ExpirationPolicyInterface.RecurringDay.DAY,
                                         ExpirationPolicyInterface.RecurringOccurrence.LAST);
                    }
                    else
                    {
                        epi.setDayOfMonth(dom);
                    }
                    break;
            }

            // Time of day and zone are written only for a period other than NONE.
            if ( dtoPeriod != StoredProcessReportExpirationPolicy.Period.NONE )
            {
                epi.setMinuteOfDay(ep.getMinuteOfDay());
                epi.setHourOfDay(ep.getHourOfDay());

                // The descriptor's zone ID is converted with TimeZone.getTimeZone, and an ID the
                // JDK does not recognise yields GMT. If the lookup throws, tz stays null and the
                // policy gets a null zone.
                TimeZone tz = null;
                try
                {
                    tz = TimeZone.getTimeZone(ep.getTimeZone());
                }
                catch (Exception e)
                {
                    // Noop
                }
                epi.setTimeZone(tz);
            }
        }
        metadataObject.setExpirationPolicy(epi);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public StoredProcessReportOutput refreshOutput(final StoredProcessReport report, final boolean forceRefresh)
    {
        // Every failure in this method, checked or unchecked, is rethrown as a RuntimeException
        // with the same message and the original as its cause. This includes the type check below.
        try
        {
            MetadataInterface mi = getSmartObjectById(report.getId());
            // An id that resolves to another kind of metadata object is rejected with a message
            // naming that object's type.
            if ( !(mi instanceof StoredProcessReportInterface) )
            {
                throw new IllegalArgumentException(Message.format(RB.getResources(), "SOSPRDAO.NotStoredProcess.ex.fmt.txt", mi.getType()));
            }
            StoredProcessReportInterface spri = (StoredProcessReportInterface) mi;
            // The refresh runs on the live report with the caller's force flag and a null second
            // argument. The execution interface is destroyed right after, before the output's
            // fields are read.
            StoredProcessReportOutputInterface output = spri.refreshOutput(forceRefresh, null);
            spri.destroyStoredProcessExecutionInterface();

            // The output's fields are copied into a new content-layer output. Unlike
            // mapSmartObjectToContentObject, the error is copied whatever the valid flag says.
            StoredProcessReportOutput spo = new StoredProcessReportOutput();
            spo.setCreationDate(output.getCreationDate());
            spo.setCreator(output.getCreator());
            spo.setExpirationDate(output.getExpirationDate());
            spo.setExpired(output.isExpired());
            spo.setGeneration(output.getGeneration());
            spo.setName(output.getName());
            spo.setSASConditionCode(output.getSASConditionCode());
            spo.setValid(output.isValid());
            spo.setError(output.getError());
            // When the output has a result package, its whole stream is read into memory in
            // 4096-byte chunks and stored on the result as a byte array. The loop ends when read
            // returns -1 at end of stream. With no package, the result's package stays unset.
            ResultPackageInterface rpi = output.getPackage();
            if ( rpi != null )
            {
                InputStream is = rpi.getInputStream();
                try
                {
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    int len;
                    while ( (len = is.read(buffer)) > 0 )
                    {
                        bos.write(buffer, 0, len);
                    }
                    bos.flush();
                    byte[] bytes = bos.toByteArray();
                    spo.setPackage(bytes);
                    bos.close();
                }
                finally
                {
                    // Closing in finally releases the stream even when reading or copying fails.
                    is.close();
                }
            }
            return spo;
        }
        catch (Exception ex)
        {
            throw new RuntimeException(ex.getMessage(), ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void deleteReportOutputGenerations(StoredProcessReport report, long[] generationNumbers)
    {
        // Any failure is rethrown as a RuntimeException with the original message and cause.
        try
        {
            String id = report.getId();
            MetadataInterface mi = getSmartObjectById(id);
            // An id with no smart object, or one that resolves to another type, is skipped without
            // error, and nothing is deleted.
            if ( mi != null && mi instanceof StoredProcessReportInterface )
            {
                // Matching outputs are collected first and deleted in a second pass, so
                // getAllOutput is not being iterated while outputs are deleted. For example, with
                // outputs of generations 1 to 5 and a request of {3, 5, 9}, generations 3 and 5
                // are deleted and 9 is ignored.
                ArrayList<StoredProcessReportOutputInterface> deletionList = new ArrayList<StoredProcessReportOutputInterface>(generationNumbers.length);
                StoredProcessReportInterface spri = (StoredProcessReportInterface) mi;
                for (StoredProcessReportOutputInterface output : spri.getAllOutput())
                {
                    long thisGenerationNumber = output.getGeneration();
                    for (long l : generationNumbers)
                    {
                        if ( l == thisGenerationNumber )
                        {
                            deletionList.add(output);
                            // Scanning the requested numbers stops at the first match, so an
                            // output is added at most once even if its generation appears twice in
                            // the array.
                            break;
                        }
                    }
                }

                for (StoredProcessReportOutputInterface output : deletionList)
                {
                    output.delete();
                }
            }
        }
        catch (Exception ex)
        {
            throw new RuntimeException(ex.getMessage(), ex);
        }
    }
}
