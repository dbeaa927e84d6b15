/*
 * Lets a user maintain a flow's trigger events from a modal dialog that wraps a
 * TriggeringEventPanel. When that panel fires its trigger action, a nested options dialog opens in
 * which the user adds time or file triggers, or edits or deletes the selected one. Each change is
 * written straight into the FlowInfo and mirrored into both panels as it happens. If the nested
 * dialog is cancelled, its listener puts back the event objects replaced by edits, the original
 * trigger and a copy of the original list. New triggers get ids from genId, and an alternate time
 * event dialog must be set before the action fires to be used.
 */
package com.ralnoro.scheduler.visuals.swing;

import com.ralnoro.scheduler.model.FileEventInfo;
import com.ralnoro.scheduler.model.FlowInfo;
import com.ralnoro.scheduler.model.PromptCallbackInterface;
import com.ralnoro.scheduler.model.SchedulerServerInfo;
import com.ralnoro.scheduler.model.TimeEventInfo;
import com.ralnoro.scheduler.model.TriggerEventInfo;

import java.awt.Cursor;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * This class has a GUI that allows a user to define trigger events for a flow.
 */
public class TriggerEventDialog extends StandardDialog  {
    private static final long serialVersionUID = 1L;
    /**
     * Loaded once when the class is initialised and shared by every instance.
     */
    private static final ResourceBundle m_bundle;
    private TriggeringEventPanel m_triggerEventPanel = null;
    private PromptCallbackInterface m_prompt;
    /**
     * Read on each new or edit click, so a dialog set later applies from the next click on; null
     * means a TimeEventDialog is built each time.
     */
    private TimeEventInterface m_timeEventDialog = null;
    /**
     * Uses the default locale, so large counters may be formatted with grouping separators, for
     * example 1000 as "1,000" in an English locale.
     */
    private NumberFormat m_nf =  NumberFormat.getInstance();
    /**
     * Only ever increases, so an id value is not handed out twice by this dialog.
     */
    private int m_nextID = 1;
    /**
     * Keyed by an event's string form and never cleared, so ids given out stay assigned even after
     * a cancel.
     */
    private HashMap<String, String> m_ids = new HashMap<String, String>();
	static
	{
		// The bundle path is built from TimeEventDialog's package, which is this class's package,
		// so this resolves to the shared PropertyBundle in com.ralnoro.scheduler.visuals.swing.
		String strClassName = TimeEventDialog.class.getName();
		String strPackageName = strClassName.substring(0, strClassName.lastIndexOf('.'));
		String strBundlePath = strPackageName + ".PropertyBundle";
		m_bundle = ResourceBundle.getBundle(strBundlePath, Locale.getDefault());
	}
    /**
     * Creates a new TriggerEventDialog.
     *
     * @param frame The parent frame for this dialog
     * @param info The currently selected flow
     * @param title The title of the dialog.
     * @param prompt callback for prompting
     */
    public TriggerEventDialog(Frame frame, FlowInfo info, String title, PromptCallbackInterface prompt)
    {
        super(frame, title, true);
        m_prompt = prompt;
        m_triggerEventPanel = new TriggeringEventPanel(info, frame);
        // The listener takes the flow's scheduler at this point and uses it for every trigger it
        // creates later.
        m_triggerEventPanel.addTriggerListener(new cActionListener(frame, info));
        setMainPanel(m_triggerEventPanel);
        setHelpProduct("scheduler");
        setHelpTopic("window_scheduleflow");
    }

    /**
     * Allows the calling application to supply an alternate time event dialog
     * to be used instead of the default one.
     */
    public boolean setTimeEventDialog(TimeEventInterface dialog)
    {
    	// Always reports success.
    	m_timeEventDialog = dialog;
    	return true;
    }
    
    /**
     * Returns the id already stored for key, or formats the next counter value, skipping any value
     * held by another key. For example, key A gets "1" and key B gets "2". A later call with A
     * returns "1" without advancing the counter.
     */
    private String genId(String key)
    {
    	String id = m_ids.get(key);
    	if (id == null)
    	{
    		id = m_nf.format(m_nextID++);
    		while (m_ids.containsValue(id))
    		{
    			id = m_nf.format(m_nextID++);
    		}
    		m_ids.put(key, id);
    	}
    	
    	return id;
    }
    
    private class cActionListener implements ActionListener
    {
        /**
         * Replaced with a new panel on each trigger action.
         */
        TriggerOptionsPanel mc_panel = null;
        FlowInfo mc_finfo = null;
        Frame mc_frame = null;
        SchedulerServerInfo mc_schinfo = null;
        public cActionListener(Frame frame, FlowInfo info)
        {
            mc_frame = frame;
            mc_finfo = info;
            mc_schinfo = info.getScheduler();
        }

        public void actionPerformed(ActionEvent ev)
        {
            // These snapshots are taken before any change, so a cancel can undo the additions,
            // deletions and edits made below. The list is copied into a new ArrayList, so later
            // adds and removes on the flow do not reach it.
            TriggerEventInfo orig_trigger = mc_finfo.getTriggerEvent();
            List<TriggerEventInfo> orig_triggers = new ArrayList<TriggerEventInfo>();
            orig_triggers.addAll(mc_finfo.getFlowTriggerEvents());
            // Edits replace a trigger's event in place, so the old event is kept here. Identity
            // keys make the lookup independent of the trigger's equals and hashCode, which may
            // change after setEvent.
            final IdentityHashMap<TriggerEventInfo, Object> orig_events = new IdentityHashMap<TriggerEventInfo, Object>();
            // The wait cursor covers only building the options panel and its listeners, and is set
            // back before the dialog is shown.
            mc_frame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            StandardDialog dlg = new StandardDialog(mc_frame, m_bundle.getString("TriggerEventDialog.TriggerOption.Title.txt"), true);
            mc_panel = new TriggerOptionsPanel(mc_finfo);

            mc_panel.addNewTimeEventListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    TimeEventInterface dlg2;
                    if(m_timeEventDialog != null)
                    {
                    	dlg2 = m_timeEventDialog.getInstance(new TimeEventInfo());
                    	dlg2.setTitle(m_bundle.getString("TriggerEventDialog.NewTimeDep.txt"));
                    }
                    else  
                    {
	                    dlg2 = new TimeEventDialog(mc_frame, m_bundle.getString("TriggerEventDialog.NewTimeDep.txt"),
	                            new TimeEventInfo());
                    }
                    dlg2.makeVisible();
                    // Only a return value of 1 applies the result; any other value discards it.
                    if(1 == dlg2.getReturnValue())
                    {
                        TimeEventInfo tei = dlg2.getTimeEvent();
                        TriggerEventInfo trigger = new TriggerEventInfo(tei, mc_schinfo);
                        // The id is derived from the event's text, so two events with the same
                        // string form share one id.
                        trigger.setId(genId(tei.toString()));
                        mc_finfo.addTriggerEventList(trigger);
                        mc_panel.updateTriggerEventList(mc_finfo);
                        mc_panel.setSelected(trigger);
                        // Additions are not put into orig_events; on cancel they disappear because
                        // the list copy is restored.
                        m_triggerEventPanel.addTriggerEvent(trigger);
                    }
                }
            });
            mc_panel.addNewFileEventListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    FileEventInfo temp = new FileEventInfo();
                    // The scheduler is set before the file dialog opens, so the dialog has it
                    // while editing.
                    temp.setScheduler(mc_schinfo);
                    FileEventDialog dlg2 = new FileEventDialog(mc_frame, m_bundle.getString("TriggerEventDialog.NewFileDep.txt"), temp, m_prompt);
                    dlg2.makeVisible();
                    if(1 == dlg2.getReturnValue())
                    {
                        FileEventInfo fei = dlg2.getFileEvent();
                        TriggerEventInfo trigger = new TriggerEventInfo(fei, mc_schinfo);
                        trigger.setId(genId(fei.toString()));
                        mc_finfo.addTriggerEventList(trigger);
                        mc_panel.updateTriggerEventList(mc_finfo);
                        mc_panel.setSelected(trigger);
                        m_triggerEventPanel.addTriggerEvent(trigger);
                    }
                }
            });
            mc_panel.addEditEventListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    TriggerEventInfo trigger = mc_panel.getSelected();
                    // With nothing selected, the listener shows a message and returns without
                    // opening an editor.
                    if(null == trigger)
                    {
                        MessageUtil.displayMessage(mc_frame, m_bundle.getString("TriggerEventDialog.Edit.NoTriggerSelected.txt"), m_bundle.getString("TriggerEventDialog.Schedule.Title.txt"), 2);
                        return;
                    }
                    boolean okay = false;
                    // Any type other than "FileEvent" is treated as a time event and cast to
                    // TimeEventInfo.
                    if(trigger.getType().compareTo("FileEvent") == 0)
                    {
                        FileEventInfo fei = (FileEventInfo) trigger.getEvent();
                        FileEventDialog dlg2 = new FileEventDialog(mc_frame, m_bundle.getString("TriggerEventDialog.EditFileDep.txt"), fei, m_prompt);
                        dlg2.makeVisible();
                        if(1 == dlg2.getReturnValue())
                        {
                            fei = dlg2.getFileEvent();
                            // Only the first replaced event per trigger is kept, so after two
                            // edits a cancel restores the event from before this dialog, not the
                            // one in between.
                            if(!orig_events.containsKey(trigger))
                                orig_events.put(trigger, trigger.getEvent());
                            trigger.setEvent(fei);
                            okay = true;
                        }
                    }
                    else
                    {
                        TimeEventInfo tei = (TimeEventInfo) trigger.getEvent();
                        TimeEventInterface dlg2;
                        if(m_timeEventDialog != null)
                        {
                        	dlg2 = m_timeEventDialog.getInstance(tei);
                        	dlg2.setTitle(m_bundle.getString("TriggerEventDialog.EditTimeDep.txt"));
                        	// The alternate dialog receives the event both through getInstance and
                        	// through setTimeEvent.
                        	dlg2.setTimeEvent(tei);
                        }
                        else
                        {
                        	dlg2 = new TimeEventDialog(mc_frame, m_bundle.getString("TriggerEventDialog.EditTimeDep.txt"), tei);
                        }
                        dlg2.makeVisible();
                        if(1 == dlg2.getReturnValue())
                        {
                            tei = dlg2.getTimeEvent();
                            if(!orig_events.containsKey(trigger))
                                orig_events.put(trigger, trigger.getEvent());
                            trigger.setEvent(tei);
                            okay = true;
                        }
                    }
                    // Refreshing happens only after an accepted edit, so a dismissed editor leaves
                    // both panels unchanged.
                    if(okay)
                    {
                        mc_finfo.updateTriggerEventList(trigger);
                        mc_panel.updateTriggerEventList(mc_finfo);
                        mc_panel.setSelected(trigger);
                        m_triggerEventPanel.refresh();
                    }
                }
            });
            mc_panel.addDeleteEventListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    TriggerEventInfo tei = mc_panel.getSelected();
                    if(tei == null)
                        return;
                    // Deleting asks for no confirmation; only cancelling the options dialog brings
                    // the trigger back, through the list copy.
                    mc_finfo.removeTriggerEventList(tei);
                    mc_panel.updateTriggerEventList(mc_finfo);
                    m_triggerEventPanel.removeTriggerEvent(tei);
                }
            });
            mc_frame.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

            dlg.setMainPanel(mc_panel);
            dlg.setHelpProduct("scheduler");
            dlg.setHelpTopic("window_triggeroptions");
            dlg.makeVisible();
            // Cancelled: restore the flow's original trigger settings
            if(dlg.getReturnValue() == 2)
            {
                // Replaced events go back first, because the triggers in the restored list are the
                // same objects that the edits changed.
                for(TriggerEventInfo t : orig_events.keySet())
                {
                    Object ev = orig_events.get(t);
                    // The stored object's class selects which setEvent overload receives it.
                    if(ev instanceof FileEventInfo)
                        t.setEvent((FileEventInfo) ev);
                    else
                        t.setEvent((TimeEventInfo) ev);
                }
                mc_finfo.setTriggerEvent(orig_trigger);
                mc_finfo.setTriggerEventList(orig_triggers);
                // The outer panel is reset from the restored flow so that it drops triggers added
                // and shows triggers deleted during the cancelled session.
                m_triggerEventPanel.reset(mc_finfo);
            }
        }
    }
}
