/*
 * Builds a Swing panel for choosing what starts a flow, using the flow's scheduler to pick one of
 * two inner panels: a combo box for a single trigger, or RunNow/Manual/Event radio buttons with a
 * dual list and all/any grouping for several triggers. The outer panel holds the flow, the frame,
 * the bundle and the candidate event list, and both inner panels read these directly.
 * moveDataToView fills the controls from the candidate list and the flow, and moveViewToData
 * writes the choice back through setTriggerEvent, setTriggerType and setTriggerEventList.
 * addTriggerEvent, removeTriggerEvent, refresh and reset update the outer list and then pass the
 * call to whichever inner panel is in use.
 */
package com.ralnoro.scheduler.visuals.swing;

import com.ralnoro.scheduler.model.CompareDisplayInfoObjects;
import com.ralnoro.scheduler.model.DisplayInfo;
import com.ralnoro.scheduler.model.FileEventInfo;
import com.ralnoro.scheduler.model.FlowInfo;
import com.ralnoro.scheduler.model.GroupingEventInfo;
import com.ralnoro.scheduler.model.SchedulerServerInfo;
import com.ralnoro.scheduler.model.TimeEventInfo;
import com.ralnoro.scheduler.model.TriggerEventInfo;
import com.ralnoro.swing.models.CollectionToListModelAdapter;
import com.ralnoro.swing.visuals.dualselector.DualListSelector;
import com.ralnoro.swing.visuals.util.Util;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.TreeSet;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JRadioButton;
import javax.swing.JSeparator;

public class TriggeringEventPanel extends StandardPanel {
    private static final long serialVersionUID = 1L;

    /**
     * Loaded once per class, for the default locale, and shared by the outer panel and every inner
     * class for labels, tooltips and messages.
     */
    private static final ResourceBundle m_bundle;

    static {
        String strClassName = TriggeringEventPanel.class.getName();
        // Drops the simple class name, so com.ralnoro.scheduler.visuals.swing.TriggeringEventPanel
        // becomes com.ralnoro.scheduler.visuals.swing, and the bundle is that package's
        // PropertyBundle.
        String strPackageName = strClassName.substring(0, strClassName.lastIndexOf('.'));
        String strBundlePath = strPackageName + ".PropertyBundle";
        m_bundle = ResourceBundle.getBundle(strBundlePath, Locale.getDefault());
    }

    /**
     * The flow being edited; the inner panels read and write it directly, so replacing it through
     * reset changes what they work on.
     */
    private FlowInfo m_objFlow = null;
    private Frame m_frame = null;
    /**
     * Candidate trigger events shown in the view: getFlowTriggerEvents("Event") in multi-trigger
     * mode, getFlowTriggerEvents() in single mode, chosen in __initialize and again in reset.
     */
    private List<TriggerEventInfo> m_lstEvents = null;
    private JButton m_triggerOptions = null;
    /**
     * Holds either a MultiSelectPanel or a SingleSelectPanel, chosen once in __initialize from the
     * scheduler's multi-trigger support.
     */
    private StandardPanel m_selectionPanel = null;

    public TriggeringEventPanel(FlowInfo flow, Frame frame) {
        super();
        // Both fields are set before __initialize because it reads the flow's scheduler, name and
        // trigger events; a null flow fails there.
        m_objFlow = flow;
        m_frame = frame;
        __initialize();
    }

    /**
     * After this call the inner panel and event list are null, so the panel must not be used
     * again; any later add, remove, refresh or data transfer would throw a NullPointerException.
     */
    public void saveSettingsAndCleanUp() {
        super.saveSettingsAndCleanUp();
        m_selectionPanel.saveSettingsAndCleanUp();
        m_objFlow = null;
        m_lstEvents = null;
        m_triggerOptions = null;
        m_selectionPanel = null;
    }

    /**
     * The listener is added to the trigger options button created in __initialize, and the button
     * is then made visible.
     */
    public void addTriggerListener(ActionListener al) {
        m_triggerOptions.addActionListener(al);
        m_triggerOptions.setVisible(true);
    }

    /**
     * Returns false, and changes nothing, for a file event when the scheduler does not support
     * file events; otherwise the event joins the candidate list and goes to the inner panel, which
     * selects it, and the data is marked changed.
     */
    public boolean addTriggerEvent(TriggerEventInfo event) {
        if (event.getEvent() instanceof FileEventInfo &&
                !m_objFlow.getScheduler().isFileEventSupported()) {
            return false;
        }
        m_lstEvents.add(event);
        if (m_selectionPanel instanceof MultiSelectPanel) {
            MultiSelectPanel mp = (MultiSelectPanel)m_selectionPanel;
            mp.addTriggerEvent(event);
        }
        else if (m_selectionPanel instanceof SingleSelectPanel) {
            SingleSelectPanel sp = (SingleSelectPanel)m_selectionPanel;
            sp.addTriggerEvent(event);
        }
        refresh();
        return true;
    }

    /**
     * Always returns true, even when the event was in neither the outer list nor the inner panel;
     * the inner panel's own result is not used.
     */
    public boolean removeTriggerEvent(TriggerEventInfo event) {
        m_lstEvents.remove(event);
        if (m_selectionPanel instanceof MultiSelectPanel) {
            MultiSelectPanel mp = (MultiSelectPanel)m_selectionPanel;
            mp.removeTriggerEvent(event);
        }
        else if (m_selectionPanel instanceof SingleSelectPanel) {
            SingleSelectPanel sp = (SingleSelectPanel)m_selectionPanel;
            sp.removeTriggerEvent(event);
        }
        refresh();
        return true;
    }

    public void refresh() {
        if (m_selectionPanel instanceof MultiSelectPanel) {
            MultiSelectPanel mp = (MultiSelectPanel)m_selectionPanel;
            mp.refresh();
        }
        else if (m_selectionPanel instanceof SingleSelectPanel) {
            SingleSelectPanel sp = (SingleSelectPanel)m_selectionPanel;
            sp.refresh();
        }
        // Marked changed after the inner refresh because MultiSelectPanel.refresh runs its
        // moveDataToView, which clears that panel's own changed flag.
        setDataChanged(true);
    }

    /**
     * The candidate list is reloaded before the inner reset because MultiSelectPanel.reset
     * rebuilds its sets from it; SingleSelectPanel.reset empties its combo so that the following
     * moveDataToView refills it without duplicates.
     */
    public void reset(FlowInfo info) {
        m_objFlow = info;
        if (m_selectionPanel instanceof MultiSelectPanel) {
            m_lstEvents = m_objFlow.getFlowTriggerEvents("Event");
            MultiSelectPanel mp = (MultiSelectPanel)m_selectionPanel;
            mp.reset();
        }
        else if (m_selectionPanel instanceof SingleSelectPanel) {
            m_lstEvents = m_objFlow.getFlowTriggerEvents();
            SingleSelectPanel sp = (SingleSelectPanel)m_selectionPanel;
            sp.reset();
        }
        moveDataToView();
        refresh();
    }

    public boolean validateData() {
        return m_selectionPanel.validateData();
    }

    /**
     * Fills the inner panel's controls and clears the changed flag, so a freshly loaded view
     * counts as unchanged.
     */
    public boolean moveDataToView() {
        m_selectionPanel.moveDataToView();
        setDataChanged(false);
        return true;
    }

    public boolean moveViewToData() {
        // In multi-trigger mode the inner moveViewToData calls setTriggerEventList again with the
        // dual list's available and selected values, so that list replaces this one.
        m_objFlow.setTriggerEventList(m_lstEvents);
        m_selectionPanel.moveViewToData();
        return true;
    }

    /**
     * Returns one trimmed display string per candidate event, in list order, skipping events whose
     * toString is null; an empty candidate list gives an empty result.
     */
    public ArrayList<String> getDependenciesList() {

        ArrayList<String> curr_dep = new ArrayList<String>();

        // Get dependencies info
        int numDependencies = m_lstEvents.size();
        for (int i = 0; i < numDependencies; i++) {
            TriggerEventInfo entry = m_lstEvents.get(i);
            // Get only the display name
            String dep = entry.toString();
            if (dep != null) {
                curr_dep.add(dep.trim());
            }
        }
        return curr_dep;
    }

    /**
     * This routine creates and initializes all of the controls used to
     * represent the panel's visual interface.
     */
    private void __initialize() {
        String triggeroptionText = m_bundle.getString("TriggeringEventPanel.TriggerOption.txt");
        // The bundle text carries a mnemonic marker; Util splits it into the plain label, the
        // mnemonic key and the index where it is shown.
        m_triggerOptions = new JButton(Util.getLabelWithoutMnemonic(triggeroptionText));
        m_triggerOptions.setMnemonic(Util.getDisplayedMnemonic(triggeroptionText));
        m_triggerOptions.setDisplayedMnemonicIndex(Util.getDisplayedMnemonicIndex(triggeroptionText));
        SchedulerServerInfo sinfo = m_objFlow.getScheduler();
        JLabel description1 = new JLabel(MessageFormat.format(m_bundle.getString("TriggeringEventPanel.CommonDescription.fmt"),
            m_objFlow.getName()
        ));
        String desc2 = null;
        String desc3 = null;
        // For a submitted flow the resubmission notice takes the second line and the scheduler
        // description moves to the third; otherwise the description takes the second line and
        // desc3 stays null, so the third label has no text.
        if (m_objFlow.isFlowSubmitted()) {
            desc2 = m_bundle.getString("TriggeringEventPanel.ResubmissionDescription.txt");
        }
        String desc = null;
        // The description text differs with the scheduler's file-trigger support: a time-and-file
        // wording or a time-only wording, each formatted with the scheduler's name.
        if (sinfo.isFileEventSupportedAsTriggers()) {
            desc = MessageFormat.format(m_bundle.getString("TriggeringEventPanel.TimeFileDescription.fmt"),
                sinfo.getName()
            );
        }
        else {
            desc = MessageFormat.format(m_bundle.getString("TriggeringEventPanel.TimeOnlyDescription.fmt"),
                sinfo.getName()
            );
        }

        if (desc2 != null) {
            desc3 = desc;
        }
        else {
            desc2 = desc;
        }

        // The candidate list and the inner panel are set together because the MultiSelectPanel
        // constructor already reads m_lstEvents when it splits events into available and selected.
        if (sinfo.isMultiTriggersSupported()) {
            m_lstEvents = m_objFlow.getFlowTriggerEvents("Event");
            m_selectionPanel = new MultiSelectPanel();
        }
        else {
            m_lstEvents = m_objFlow.getFlowTriggerEvents();
            m_selectionPanel = new SingleSelectPanel();
        }

        JLabel description2 = new JLabel(desc2);
        JLabel description3 = new JLabel(desc3);

        JSeparator sepSeparator = new JSeparator(JSeparator.HORIZONTAL);

        // Rows 0 to 2 hold the three description labels, row 3 a separator spanning ten columns,
        // and row 4 the selection panel across nine columns with the options button in the tenth.
        setLayout(new GridBagLayout());
        add(description1, new GridBagConstraints(0, 0, 5, 1, 1.0, 1.0,
            GridBagConstraints.WEST, GridBagConstraints.VERTICAL, new Insets(0, 0, 5, 0), 0, 0));
        add(description2, new GridBagConstraints(0, 1, 5, 1, 1.0, 1.0,
            GridBagConstraints.WEST, GridBagConstraints.VERTICAL, new Insets(0, 0, 5, 0), 0, 0));
        add(description3, new GridBagConstraints(0, 2, 5, 1, 1.0, 1.0,
            GridBagConstraints.WEST, GridBagConstraints.VERTICAL, new Insets(0, 0, 10, 0), 0, 0));
        add(sepSeparator,   new GridBagConstraints(0, 3, 10, 1, 1.0, 1.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 5, 0), 0, 0));
        add(m_selectionPanel, new GridBagConstraints(0, 4, 9, 1, 1.0, 1.0,
                GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(5, 20, 0, 0), 0, 0));
        add(m_triggerOptions, new GridBagConstraints(9, 4, 1, 1, 1.0, 1.0,
            GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));
    }


    /**
     * Single-trigger view: every candidate event sits in one combo box and the selected entry is
     * the flow's trigger event. It remembers the flow's trigger event and trigger type so the
     * matching entry can be reselected after the list changes.
     */
    public class SingleSelectPanel extends StandardPanel {
        private static final long serialVersionUID = 1L;

        /**
         * The flow's trigger event when last read; null when the flow has none or when it was
         * removed from the combo.
         */
        private TriggerEventInfo mc_objCurrentTriggeringEvent = null;
        private String mc_strCurrentTriggerType = null;
        private JComboBox mc_cmbEvents = null;

        public SingleSelectPanel() {
            __initialize();
        }

        /**
         * Drops the references to the combo and the remembered trigger, so the panel cannot be
         * used after this call.
         */
        public void saveSettingsAndCleanUp() {
            mc_objCurrentTriggeringEvent = null;
            mc_strCurrentTriggerType = null;
            mc_cmbEvents = null;
        }

        /**
         * Repeats the outer file-event check so a direct call also refuses unsupported file
         * events. Selecting the new item changes the combo's selection, whose listener stores it
         * on the flow as the trigger event, and the remembered state is then read back from the
         * flow.
         */
        public boolean addTriggerEvent(TriggerEventInfo event) {
            if (event.getEvent() instanceof FileEventInfo &&
                    !m_objFlow.getScheduler().isFileEventSupported()) {
                return false;
            }
            mc_cmbEvents.addItem(event);
            mc_cmbEvents.setSelectedItem(event);
            mc_objCurrentTriggeringEvent = event;
            mc_strCurrentTriggerType = m_objFlow.getTriggerType();
            return true;
        }

        public boolean removeTriggerEvent(TriggerEventInfo event) {
            // Only the first item equal to the event is removed; if none matches, the combo stays
            // unchanged.
            int numItems = mc_cmbEvents.getItemCount();
            for (int i = 0; i < numItems; i++) {
                TriggerEventInfo temp
                    = (TriggerEventInfo)mc_cmbEvents.getItemAt(i);
                if (event.equals(temp)) {
                    mc_cmbEvents.removeItemAt(i);
                    break;
                }
            }
            // Removing the current trigger forgets it and selects the first item, if any. Otherwise
            // the stored current trigger is selected again.
            if (mc_objCurrentTriggeringEvent != null
                    && mc_objCurrentTriggeringEvent.equals(event)) {
                mc_objCurrentTriggeringEvent = null;
                if (mc_cmbEvents.getItemCount() > 0) {
                    mc_cmbEvents.setSelectedIndex(0);
                }
            }
            else {
                __setSelectedTrigger();
            }
            return true;
        }

        public void refresh() {
            // Invalidating and painting at once redraws the combo without waiting for a later
            // layout pass; the panel is then marked changed.
            mc_cmbEvents.invalidate();
            paintAll(mc_cmbEvents.getGraphics());
            setDataChanged(true);
        }

        public void reset() {
            // A trigger type without a trigger event is discarded, so __setSelectedTrigger will
            // fall back to RunNow and the first item.
            mc_objCurrentTriggeringEvent = m_objFlow.getTriggerEvent();
            mc_strCurrentTriggerType = m_objFlow.getTriggerType();
            if (mc_objCurrentTriggeringEvent == null) {
                mc_strCurrentTriggerType = null;
            }
            // Emptied here because moveDataToView only appends items and would otherwise show
            // every event twice.
            mc_cmbEvents.removeAllItems();
        }

        /**
         * This method creates and initializes all of the controls used to
         * represent the panel's visual interface.
         */
        private void __initialize() {
            mc_cmbEvents = new JComboBox();
            // Every selection change is written to the flow at once, including null when nothing
            // is selected, not only on moveViewToData.
            mc_cmbEvents.addActionListener(new ActionListener () {
                public void actionPerformed(ActionEvent e) {
                    TriggerEventInfo selectedEvent
                        = (TriggerEventInfo)mc_cmbEvents.getSelectedItem();
                    m_objFlow.setTriggerEvent(selectedEvent);
                }});
            // Same reading as reset: the type is kept only when the flow also has a trigger event.
            mc_objCurrentTriggeringEvent = m_objFlow.getTriggerEvent();
            mc_strCurrentTriggerType = m_objFlow.getTriggerType();
            if (mc_objCurrentTriggeringEvent == null) {
                mc_strCurrentTriggerType = null;
            }
            setLayout(new GridBagLayout());
            // Fixed preferred size of 450 by 21 pixels for the combo in the grid cell.
            mc_cmbEvents.setPreferredSize(new Dimension(450,21));
            add(mc_cmbEvents, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
                GridBagConstraints.WEST, GridBagConstraints.VERTICAL,
                new Insets(0, 0, 0, 0), 0, 0));
        }

        /**
         * This method sets the current trigger to what the current schedule has
         * as the current triggering event.  If there is no triggering event
         * defined then it defaults to RunNow.
         */
        private void __setSelectedTrigger() {
            if (null != mc_strCurrentTriggerType ||
                null != mc_objCurrentTriggeringEvent) {
                // The first item is selected as a fallback, so something stays selected when the
                // remembered trigger is not in the list; with only a type remembered, no item
                // equals null and index 0 stays selected.
                if (mc_cmbEvents.getItemCount() > 0) {
                    mc_cmbEvents.setSelectedIndex(0);
                }
                int numItems = mc_cmbEvents.getItemCount();
                for (int i = 0; i < numItems; i++) {
                    TriggerEventInfo event
                        = (TriggerEventInfo)mc_cmbEvents.getItemAt(i);
                    if (event.equals(mc_objCurrentTriggeringEvent)) {
                        mc_cmbEvents.setSelectedIndex(i);
                        return;
                    }
                }
            }
            else {
                // With neither a trigger event nor a type, the panel treats the trigger as RunNow
                // and still selects the first item when there is one.
                mc_strCurrentTriggerType = "RunNow";
                if (mc_cmbEvents.getItemCount() > 0) {
                    mc_cmbEvents.setSelectedIndex(0);
                }
            }
        }

        /**
         * Writes the combo's current selection to the flow, the same step the combo's listener
         * takes on each change.
         */
        public boolean moveViewToData() {
            TriggerEventInfo selectedEvent
                = (TriggerEventInfo)mc_cmbEvents.getSelectedItem();
            m_objFlow.setTriggerEvent(selectedEvent);
            return true;
        }

        /**
         * Items are appended without clearing, so the combo is expected to be empty, as after
         * construction or reset; the remembered trigger is then reselected and the view counts as
         * unchanged.
         */
        public boolean moveDataToView() {
            // Add available schedule triggering events to the combobox.
            Iterator<TriggerEventInfo> it = m_lstEvents.iterator();
            while (it.hasNext()) {
                TriggerEventInfo event = it.next();
                mc_cmbEvents.addItem(event);
            }
            __setSelectedTrigger();
            setDataChanged(false);
            return true;
        }
    }

    /**
     * Multi-trigger view: RunNow, Manual and Event radio buttons select the trigger type, and only
     * Event enables the dual list and the grouping panel. Candidate events are split into an
     * available source set and a selected target set, both sorted by CompareDisplayInfoObjects and
     * shown through list model adapters. Several selected events are saved as one grouping event
     * whose all/any rule comes from the grouping panel.
     */
    private class MultiSelectPanel extends StandardPanel {
        private static final long serialVersionUID = 1L;

        private JRadioButton mc_runnowBtn = null;
        private JRadioButton mc_manualBtn = null;
        private JRadioButton mc_eventBtn = null;
        /**
         * Created as a field initializer, before the constructor body, so __initialize can
         * configure it.
         */
        private ListSelector mc_dualList = new ListSelector();
        /**
         * Available events; rebuilt by setModel and ordered and deduplicated by the comparator,
         * not by equals.
         */
        private TreeSet<TriggerEventInfo> mc_sourceList = null;
        /**
         * Selected events, kept like the source set; moveViewToData turns these into the flow's
         * trigger.
         */
        private TreeSet<TriggerEventInfo> mc_targetList = null;
        private CollectionToListModelAdapter mc_sourceModel
            = new CollectionToListModelAdapter();
        private CollectionToListModelAdapter mc_targetModel
            = new CollectionToListModelAdapter();
        private GroupingPanel mc_grouping = null;

        public MultiSelectPanel() {
            __initialize();
        }

        /**
         * Drops every control, set and model reference, so the panel cannot be used after this
         * call.
         */
        public void saveSettingsAndCleanUp() {
            mc_runnowBtn = null;
            mc_manualBtn = null;
            mc_eventBtn = null;
            mc_dualList = null;
            mc_sourceList = null;
            mc_targetList = null;
            mc_sourceModel = null;
            mc_targetModel = null;
            mc_grouping = null;
        }

        public boolean addTriggerEvent(TriggerEventInfo event) {
            // The event goes straight into the selected set; an event the comparator ranks equal
            // to one already there is not added again.
            mc_targetList.add(event);
            mc_targetModel.setModel(mc_targetList);
            mc_targetModel.refresh();
            mc_dualList.setTargetModel(mc_targetModel);
            // setSelected does not fire the radio button's action listener, so the list and
            // grouping panel are enabled explicitly to match Event mode.
            mc_eventBtn.setSelected(true);
            mc_dualList.setEnabled(true);
            mc_grouping.setEnabled(true);
            return true;
        }

        public boolean removeTriggerEvent(TriggerEventInfo event) {
            // The event is looked up with the comparator in the available set first, then in the
            // selected set; the matching model is rebound and refreshed, and false means it was in
            // neither.
            if (mc_sourceList.remove(event)) {
                mc_sourceModel.setModel(mc_sourceList);
                mc_sourceModel.refresh();
                mc_dualList.setModel(mc_sourceModel);
                return true;
            }
            else if (mc_targetList.remove(event)) {
                mc_targetModel.setModel(mc_targetList);
                mc_targetModel.refresh();
                mc_dualList.setTargetModel(mc_targetModel);
                return true;
            }
            return false;
        }

        public void refresh() {
            // Rebinds the models to the current sets, keeping the selections made in the view.
            moveDataToView();
            mc_dualList.refresh();
        }

        public void reset() {
            // Only the two sets are rebuilt from the flow and candidate list; the outer reset then
            // calls moveDataToView to bind them.
            setModel();
        }

        /**
         * This method creates and initializes all of the controls used to
         * represent the panel's visual interface.
         */
        private void __initialize() {
            // Create the dualselector list.
            mc_dualList.setTargetControlsVisible(false);
            mc_dualList.setDragAndDropEnabled(false);
            mc_dualList.setAlternatingSingleButtonStyle(false);
            mc_dualList.setAlternatingMultipleButtonStyle(false);

            // Create buttons for the different triggering types.
            String runnowStr = m_bundle.getString("TriggeringEventPanel.Button.RunNow.txt");
            mc_runnowBtn = new JRadioButton();
            mc_runnowBtn.setText(Util.getLabelWithoutMnemonic(runnowStr));
            mc_runnowBtn.setMnemonic(Util.getDisplayedMnemonic(runnowStr));
            mc_runnowBtn.setDisplayedMnemonicIndex(Util.getDisplayedMnemonicIndex(runnowStr));

            String manualStr = m_bundle.getString("TriggeringEventPanel.Button.Manual.txt");
            mc_manualBtn = new JRadioButton();
            mc_manualBtn.setText(Util.getLabelWithoutMnemonic(manualStr));
            mc_manualBtn.setMnemonic(Util.getDisplayedMnemonic(manualStr));
            mc_manualBtn.setDisplayedMnemonicIndex(Util.getDisplayedMnemonicIndex(manualStr));

            String eventStr = m_bundle.getString("TriggeringEventPanel.Button.Event.txt");
            mc_eventBtn = new JRadioButton();
            mc_eventBtn.setText(Util.getLabelWithoutMnemonic(eventStr));
            mc_eventBtn.setMnemonic(Util.getDisplayedMnemonic(eventStr));
            mc_eventBtn.setDisplayedMnemonicIndex(Util.getDisplayedMnemonicIndex(eventStr));

            // Add all of the possible trigger type to a buttongroup.
            ButtonGroup buttonGroup = new ButtonGroup();
            buttonGroup.add(mc_runnowBtn);
            buttonGroup.add(mc_manualBtn);
            buttonGroup.add(mc_eventBtn);

            // Add action listeners to the buttons.
            mc_runnowBtn.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    if (mc_runnowBtn.isSelected()) {
                        mc_dualList.setEnabled(false);
                        mc_grouping.setEnabled(false);
                    }
                }
            });
            mc_manualBtn.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    if (mc_manualBtn.isSelected()) {
                        mc_dualList.setEnabled(false);
                        mc_grouping.setEnabled(false);
                    }
                }
            });
            mc_eventBtn.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    if (mc_eventBtn.isSelected()) {
                        mc_dualList.setEnabled(true);
                        mc_grouping.setEnabled(true);
                    }
                }
            });

            // Grouping condition: 31 is all, 32 is any
            int condition = 31;
            // A flow with no trigger event throws a NullPointerException on getEvent; the catch
            // turns that, and any other failure, into the all condition.
            try {
                DisplayInfo di = m_objFlow.getTriggerEvent().getEvent();
                if (di instanceof GroupingEventInfo) {
                    int temp = ((GroupingEventInfo)di).getEventType();
                    // Grouping event type 1 maps to 32 (any); any other type, such as 0, maps to
                    // 31 (all).
                    if (temp == 1) {
                        condition = 32;
                    }
                    else { // All or Mixed
                        condition = 31;
                    }
                }
            } catch (Exception ex) {
                // Make sure that all is the default
                condition = 31;
            }
            mc_grouping = new GroupingPanel(condition);

            // Select the one trigger type of the current schedule.
            String triggerType = m_objFlow.getTriggerType();
            // Null or RunNow selects RunNow; Event, TimeEvent, FileEvent and Gate select Event;
            // Manual selects Manual; any other string falls back to RunNow. Enabled states are set
            // by hand because setSelected does not run the action listeners.
            if (triggerType == null || triggerType.compareTo("RunNow") == 0) {
                mc_runnowBtn.setSelected(true);
                mc_dualList.setEnabled(false);
                mc_grouping.setEnabled(false);
            }
            else if (triggerType.compareTo("Event") == 0 ||
                     triggerType.compareTo("TimeEvent") == 0 ||
                     triggerType.compareTo("FileEvent") == 0 ||
                     triggerType.compareTo("Gate") == 0) {
                mc_eventBtn.setSelected(true);
                mc_dualList.setEnabled(true);
                mc_grouping.setEnabled(true);
            }
            else if (triggerType.compareTo("Manual") == 0) {
                mc_manualBtn.setSelected(true);
                mc_dualList.setEnabled(false);
                mc_grouping.setEnabled(false);
            }
            else {
                mc_runnowBtn.setSelected(true);
                mc_dualList.setEnabled(false);
                mc_grouping.setEnabled(false);
            }

            // Create all of lists used by the dualselector.
            setModel();

            // Rows 0 to 2 hold the radio buttons, row 3 the dual list and row 4 the grouping
            // panel, both indented 20 pixels under the buttons.
            setLayout(new GridBagLayout());
            add(mc_runnowBtn, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(0, 0, 0, 0), 0, 0));
            add(mc_manualBtn, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(0, 0, 0, 0), 0, 0));
            add(mc_eventBtn, new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(0, 0, 0, 0), 0, 0));
            add(mc_dualList, new GridBagConstraints(0, 3, 3, 1, 1.0, 1.0,
                GridBagConstraints.WEST, GridBagConstraints.BOTH,
                new Insets(0, 20, 0, 0), 0, 0));
            add(mc_grouping, new GridBagConstraints(0, 4, 3, 1, 1.0, 1.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(10, 20, 0, 0), 0, 0));
        }

        /**
         * Splits the flow's trigger events into the available and the
         * selected lists.
         */
        public void setModel() {
            List<TriggerEventInfo> selected = new ArrayList<TriggerEventInfo>();
            // A grouping trigger contributes each time and file dependency, wrapped in a new
            // TriggerEventInfo for the flow's scheduler; nested groups and other types are
            // dropped, and any other trigger is taken whole.
            TriggerEventInfo trigger = m_objFlow.getTriggerEvent();
            if (trigger != null) {
                if ( trigger.getEvent() instanceof GroupingEventInfo) {
                    List<DisplayInfo> triggers = ((GroupingEventInfo)trigger.getEvent()).getDependencies();
                    Iterator<DisplayInfo> i = triggers.iterator();
                    while (i.hasNext()) {
                        DisplayInfo di = i.next();
                        TriggerEventInfo t = null;
                        if (di instanceof TimeEventInfo) {
                            t = new TriggerEventInfo((TimeEventInfo)di, m_objFlow.getScheduler());
                        }
                        else if (di instanceof FileEventInfo) {
                            t = new TriggerEventInfo((FileEventInfo)di, m_objFlow.getScheduler());
                        }
                        else if (di instanceof GroupingEventInfo) {
                            t = null;
                        }
                        if (t != null) {
                            selected.add(t);
                        }
                    }
                }
                else {
                    selected.add(trigger);
                }
            }
            // New sets on every call, so moves made in the dual list since the last load are
            // discarded.
            mc_sourceList = new TreeSet<TriggerEventInfo>(new CompareDisplayInfoObjects());
            mc_targetList = new TreeSet<TriggerEventInfo>(new CompareDisplayInfoObjects());

            List<TriggerEventInfo> available = new ArrayList<TriggerEventInfo>();
            // A copy, so removing matched entries leaves the candidate list itself untouched.
            available.addAll(m_lstEvents);
            // Remove the selected dependencies from the available list.
            if (selected.size() > 0) {
                // Walking backwards keeps the indexes of unvisited entries valid when entry j is
                // removed.
                for (int j = available.size()-1; j >= 0; j--) {
                    DisplayInfo aInfo = available.get(j).getEvent();

                    for (int i = 0; i < selected.size(); i++) {
                        DisplayInfo sInfo = selected.get(i).getEvent();

                        // Matching order: the same event object, then equal ids when both have
                        // one, otherwise equal display strings. For example, with candidates A (id
                        // 7) and B (id 9) and a group depending on id 9, B leaves the available
                        // list and its wrapper goes to the target set.
                        if (aInfo == sInfo) {
                            available.remove(j);
                            // The selected wrapper, not the candidate, goes into the target set; a
                            // selected event that matches no candidate appears in neither set.
                            mc_targetList.add(selected.get(i));
                            break;
                        }
                        else if (sInfo != null) {
                            if (aInfo.getId() != null && sInfo.getId() != null) {
                                if (aInfo.getId().compareTo(sInfo.getId()) == 0) {
                                    available.remove(j);
                                    mc_targetList.add(selected.get(i));
                                    break;
                                }
                            }
                            else if (aInfo.toString().compareTo(sInfo.toString()) == 0) {
                                available.remove(j);
                                mc_targetList.add(selected.get(i));
                                break;
                            }

                        }
                    }
                }
            }

            // Whatever was not matched becomes available; entries the comparator ranks equal
            // collapse into one.
            mc_sourceList.addAll(available);
        }

        public boolean validateData() {
            // Only Event mode needs a selection; with none, a message is shown over the frame and
            // validation fails, while RunNow and Manual always pass.
            if (mc_eventBtn.isSelected()) {
                TriggerEventInfo[] selected
                    = (TriggerEventInfo[])mc_dualList.getSelectedValues();
                if (selected.length < 1) {
                    MessageUtil.displayMessage(
                        m_frame,
                        m_bundle.getString("TriggeringEventPanel.NoTrigger.Msg.txt"),
                        m_bundle.getString("TriggeringEventPanel.Title.txt"),
                        0,
                        -1
                    );
                    return false;
                }
            }
            return true;
        }

        public boolean moveDataToView() {
            // Rebinds both adapters to the current sets and hands them to the dual list, then
            // marks the view unchanged.
            mc_sourceModel.setModel(mc_sourceList);
            mc_targetModel.setModel(mc_targetList);
            mc_dualList.setModel(mc_sourceModel);
            mc_dualList.setTargetModel(mc_targetModel);
            setDataChanged(false);
            return true;
        }

        public boolean moveViewToData() {
            TriggerEventInfo[] selected
                = (TriggerEventInfo[])mc_dualList.getSelectedValues();

            // Set the flow triggering event
            if (mc_eventBtn.isSelected()) {
                // With no selected events the trigger stays null and is set that way.
                TriggerEventInfo trigger = null;

                if (selected.length == 1) {
                    trigger = selected[0];
                }
                else if (selected.length > 1) {
                	// GroupingPanel.getGroupingType() returns 
                	// 32 (any) or 31 (all)
                	int type = 0;
                	// switch return codes from GroupingPanel.getGroupingType
                	// to what Scheduler/GroupingEventInfo uses (0, All;1 Any)
                	if (mc_grouping.getGroupingType() == 32) {
                		type = 1;
                	}
                	
                    // The group starts without an id and takes each selected event's inner event
                    // as a dependency, in the target set's sorted order; for example, three
                    // selected events with the any option give a type 1 group of three
                    // dependencies.
                    GroupingEventInfo gei = new GroupingEventInfo(null,
                        type
                    );
                    int num = selected.length;
                    for (int i = 0; i < num; i++) {
                        TriggerEventInfo t = selected[i];
                        gei.addDependency(t.getEvent());
                    }
                    // The group is wrapped as one trigger for the flow's scheduler, so several
                    // selections become one trigger event.
                    trigger = new TriggerEventInfo(gei, m_objFlow.getScheduler());
                }
                m_objFlow.setTriggerEvent(trigger);
            }
            else if (mc_runnowBtn.isSelected()) {
                // Set the triggering type
                m_objFlow.setTriggerType("RunNow");
            }
            else if (mc_manualBtn.isSelected()) {
                m_objFlow.setTriggerEvent(null);
                // Set the triggering type
                m_objFlow.setTriggerType("Manual");
            }

            // Runs for every trigger type: the flow's event list becomes the available events
            // followed by the selected ones.
            TriggerEventInfo[] available
                = (TriggerEventInfo[])mc_dualList.getAvailableValues();
            // Set the flow dependencies
            List<TriggerEventInfo> events = new ArrayList<TriggerEventInfo>();
            int num = available.length;
            for (int i = 0; i < num; i++) {
                events.add(available[i]);
            }
            num = selected.length;
            for (int i = 0; i < num; i++) {
                events.add(selected[i]);
            }
            m_objFlow.setTriggerEventList(events);
            return true;
        }


        /**
         * Dual list configured for this panel: it sets localized labels and tooltips on the
         * inherited controls and returns the contents of its source and target lists as typed
         * arrays.
         */
        private class ListSelector extends DualListSelector {
            private static final long serialVersionUID = 1L;

            /**
             * The base selector's source and target components, cached by __initialize; the value
             * getters expect them to be JLists.
             */
            JList mcc_sourceList = null;
            JList mcc_targetList = null;

            public ListSelector() {
                // Set the label for the available items.
                String sourceText = m_bundle.getString("TriggeringEventPanel.SourceLabel.txt");
                // The inherited labels get bundle text with the mnemonic marker removed and the
                // mnemonic key set.
                sourceLabel.setText(Util.getLabelWithoutMnemonic(sourceText));
                sourceLabel.setDisplayedMnemonic(Util.getDisplayedMnemonic(sourceText));

                // Set the label for the selected items.
                String targetText = m_bundle.getString("TriggeringEventPanel.TargetLabel.txt");
                targetLabel.setText(Util.getLabelWithoutMnemonic(targetText));
                targetLabel.setDisplayedMnemonic(Util.getDisplayedMnemonic(targetText));

                // Set the use of the add and remove buttons.
                rightButton.setToolTipText(m_bundle.getString("TriggeringEventPanel.RightButton.ToolTip.txt"));
                allRightButton.setToolTipText(m_bundle.getString("TriggeringEventPanel.AllRightButton.ToolTip.txt"));
                leftButton.setToolTipText(m_bundle.getString("TriggeringEventPanel.LeftButton.ToolTip.txt"));
                allLeftButton.setToolTipText(m_bundle.getString("TriggeringEventPanel.AllLeftButton.ToolTip.txt"));

                // Set the Tooltip text for the Source component.
                getSourceComponent().setToolTipText(
                    m_bundle.getString("TriggeringEventPanel.SourceList.ToolTip.txt")
                );

                // Set the Tooltip text for the Target component.
                getTargetComponent().setToolTipText(
                    m_bundle.getString("TriggeringEventPanel.TargetList.ToolTip.txt")
                );

                // Runs last, after the base constructor has created the source and target
                // components it casts and caches.
                __initialize();
            }

            public void refresh() {
                // Paints the main panel at once, using its current graphics.
                paintAll(mainPanel.getGraphics());
            }

            public TriggerEventInfo[] getAvailableValues() {
                // The model must be the CollectionToListModelAdapter bound in moveDataToView, or
                // the cast throws a ClassCastException.
                CollectionToListModelAdapter model
                    = (CollectionToListModelAdapter)mcc_sourceList.getModel();
                Object[] temp = model.getModel().toArray();
                int num = temp.length;
                // toArray yields an Object array, which cannot be cast to TriggerEventInfo[], so
                // each element is copied into a typed array; the order is the set's sorted order.
                TriggerEventInfo[] triggers = new TriggerEventInfo[num];
                for (int i = 0; i < num; i++) {
                    triggers[i] = (TriggerEventInfo)temp[i];
                }
                return triggers;
            }

            public TriggerEventInfo[] getSelectedValues() {
                // Same conversion as getAvailableValues, but from the target list, so the result
                // is the selected events in sorted order.
                CollectionToListModelAdapter model
                    = (CollectionToListModelAdapter)mcc_targetList.getModel();
                Object[] temp = model.getModel().toArray();
                int num = temp.length;
                TriggerEventInfo[] triggers = new TriggerEventInfo[num];
                for (int i = 0; i < num; i++) {
                    triggers[i] = (TriggerEventInfo)temp[i];
                }
                return triggers;
            }

            public void __initialize() {
                mcc_sourceList = (JList)getSourceComponent();
                mcc_targetList = (JList)getTargetComponent();
            }
        }// ListSelector End
    } // MultiSelectPanel End
}
