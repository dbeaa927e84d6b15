package com.ralnoro.scheduler.visuals.swing;

import com.ralnoro.scheduler.model.BatchServerInfo;
import com.ralnoro.scheduler.model.DeployedJobInterface;
import com.ralnoro.scheduler.model.DirectoryInfo;
import com.ralnoro.scheduler.model.DisplayInfo;
import com.ralnoro.scheduler.model.JobDeployerInterface;
import com.ralnoro.scheduler.model.JobInfo;
import com.ralnoro.scheduler.model.PromptCallbackInterface;
import com.ralnoro.scheduler.model.SASFolder;
import com.ralnoro.scheduler.model.SchedulerException;
import com.ralnoro.scheduler.model.SchedulerResultSet;

import java.awt.Cursor;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Dialog to deploy files and build new jobs.
 */
public class DeployedJobDialog extends StandardDialog implements DeployedJobInterface {

	private static final long serialVersionUID = 1L;

	private static final ResourceBundle m_bundle;

	public static final String Default_Title;

	/**
	 * Replaced everywhere when the path has no '/'; otherwise replaced only where it directly
	 * follows PATH='.
	 */
	private static final String FILEPLACEHOLDER = "$INPUT$";
	/**
	 * Stays in the JCL when no run-as user is given.
	 */
	private static final String RUNASPLACEHOLDER = "$USER$";

	protected Frame m_frame;
	protected String m_name;
	protected String m_title;
	protected JobDeployerInterface m_callback;
	protected PromptCallbackInterface m_prompt = null;
	protected List<?> m_batchservers;
	protected boolean m_preserve = false;
	protected boolean m_hideSourceFile = false;
	protected SASFolder m_folder;
	protected String m_fileContent;

	protected DeployJobPanel m_jobpanel;

	protected String m_initpath = null;
	protected SASFolder m_initfolder = null;

	protected String m_srcpath = null;
	protected String m_srcname = null;

	protected String m_targetname = null;

	protected String m_basename = null;
	protected String m_fullname = null;

	protected DirectoryInfo m_dir;

	protected List<DisplayInfo> m_jobObjects = new Vector<DisplayInfo>();
	protected boolean m_multiselect = true;
	protected SchedulerResultSet m_results;

	static {
		// Load the property bundle for this class
		String strClassName = DeployedJobDialog.class.getName();
		// The bundle lives in this class's package:
		// "com.ralnoro.scheduler.visuals.swing.DeployedJobDialog" gives
		// "com.ralnoro.scheduler.visuals.swing.PropertyBundle".
		String strPackageName =
			strClassName.substring(0, strClassName.lastIndexOf('.'));
		String strBundlePath = strPackageName + ".PropertyBundle";
		m_bundle = ResourceBundle.getBundle(
			strBundlePath,
			Locale.getDefault());

		// Resolved once at class load with the default locale; a missing bundle or key fails class
		// initialization.
		Default_Title = m_bundle.getString("DeployedJobDialog.Title.txt");
	}


	public DeployedJobDialog(Frame owner,
		String name,
		String title,
		List<?> batchservers,
		JobDeployerInterface callback,
		PromptCallbackInterface prompt,
		boolean showSourceFile,
		SASFolder folder,
		String fileContent)
		throws SchedulerException {

		// Never preserves the previous folder value; the showSourceFile argument is negated
		// into the hideSourceFile parameter.
		this(owner, name, title, batchservers, callback, prompt, false, !showSourceFile, folder, fileContent);
	}

	public DeployedJobDialog(Frame owner,
		List<?> jobs,
		List<?> batchservers,
		JobDeployerInterface callback,
		PromptCallbackInterface prompt,
		String title,
		boolean showSourceFile,
		SASFolder folder,
		String fileContent)
		throws SchedulerException {

		// The job names joined with ';' become the initial filename. initialize() has already run
		// inside this call, so m_jobObjects is still empty while the panel is set up. Every
		// element must be a DisplayInfo.
		this(owner, convertJobListToFilename(jobs), title, batchservers, callback, prompt, false, !showSourceFile, folder, fileContent);

		int numJobs = jobs.size();
		// Copies the jobs in list order; an empty list leaves m_jobObjects empty.
		if (numJobs > 0) {
			DisplayInfo job = (DisplayInfo) jobs.get(0);
			m_jobObjects.add(0, job);
			for (int i = 1; i < numJobs; i++) {
				job = (DisplayInfo) jobs.get(i);
				m_jobObjects.add(i, job);
			}
		}
	}

	/**
	 * Example: jobs named "A", "B", "C" give "A;B;C". An empty list gives null, not an empty
	 * string.
	 */
	private static String convertJobListToFilename(List<?> jobs) {
		StringBuffer name = new StringBuffer();
		int numJobs = jobs.size();
		if (numJobs <= 0) {
			return null;
		}
		
		name.append(((DisplayInfo) jobs.get(0)).getName());
		for (int i = 1; i < numJobs; i++) {
			name.append(";");
			name.append(((DisplayInfo) jobs.get(i)).getName());
		}

		return name.toString();
	}

	protected DeployedJobDialog(Frame owner,
		String name,
		String title,
		List<?> batchservers,
		JobDeployerInterface callback,
		PromptCallbackInterface prompt,
		boolean preservation,
		boolean hideSourceFile,
		SASFolder folder,
		String fileContent)
		throws SchedulerException {

		super(owner, title, true);

		m_frame = owner;
		m_title = title;
		m_name = name;
		m_batchservers = batchservers;
		m_callback = callback;
		m_prompt = prompt;
		m_preserve = preservation;
		m_hideSourceFile = hideSourceFile;
		m_folder = folder;
		m_fileContent = fileContent;

		setHelpProduct("scheduler");
		setHelpTopic("window_deploy_ds_program");

		// Must stay last, because initialize() reads the fields assigned above.
		initialize();
	}

	private void initialize() throws SchedulerException {

		m_jobpanel = new DeployJobPanel(m_batchservers, m_title, m_hideSourceFile, m_preserve);

		// Action Listeners that react to selection of a batch server or a deployment
		// directory.  These listeners update the JCL text
		ActionListener deploydirListener =
			new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					BatchServerInfo bsinfo = m_jobpanel.getSelectedServer();
					DirectoryInfo dirInfo = m_jobpanel.getSelectedDirectory();
					// A null directory keeps the previously selected JCL directory.
					if (dirInfo != null) {
						m_jobpanel.setSelectedJCLDirectory(dirInfo);
					}
					// JCL is only rebuilt for servers whose getOperatingSystem() is 2; for other
					// servers the JCL text is left as it is.
					if (bsinfo.getOperatingSystem() == 2) {
						updateJCLInBackground(bsinfo);
					}
				}
			};

		// One listener serves both server and directory changes, since either one changes the
		// generated JCL.
		m_jobpanel.addBatchServerListener(deploydirListener);
		m_jobpanel.addDirListener(deploydirListener);

		// Builds the JCL for the server selected when the dialog opens; a server must already be
		// selected.
		BatchServerInfo bsinfo = m_jobpanel.getSelectedServer();
		if (bsinfo.getOperatingSystem() == 2) {
			updateJCLInBackground(bsinfo);
		}

		// Add New Deployment Directory button listener
		ActionListener newdirListener =
			new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					try {
						// false means the panel or server rejected the directory; cancelling
						// returns true and shows nothing.
						if (!btnNewDirOnclicked()) {
							// Warn the user if the new directory wasn't added
							MessageUtil.displayMessage(m_frame, m_bundle.getString("DeployedJobDialog.Warning.NewDir.txt"), m_title, 2, -1);
						}
					} catch (RuntimeException ex) {
						// A runtime failure with no message falls back to the generic
						// new-directory warning.
						String message = ex.getLocalizedMessage();
						if ((message == null) || (message.length() == 0)) {
							message = m_bundle.getString("DeployedJobDialog.Warning.NewDir.txt");
						}
						MessageUtil.displayMessage(m_frame, message, m_title, 0, -1);
					}
				}
			};

		m_jobpanel.addNewDirListener(newdirListener);

		// Add the File Browse button listener
		ActionListener browseListener =
			new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Browse the file system through PromptCallbackInterface
					String filename = m_prompt.browseFileSystem(m_jobpanel.getSelectedServer(), m_title, m_initpath, ";", m_multiselect);

					// null leaves the current filename untouched.
					if (filename != null) {
						m_jobpanel.setFilename(filename);
					}
				}
			};
		m_jobpanel.addBrowseListener(browseListener);


		// Listener that reacts when a file is selected and sets the JobName in the Job Panel
		PropertyChangeListener filenameListener =
			new PropertyChangeListener() {
				public void propertyChange(PropertyChangeEvent e) {

					String filename = m_jobpanel.getFilename();
					// split drops trailing empty entries, and empty ones in the middle ("a;;b")
					// are skipped below.
					String[] files = filename.split(";");
					String names = null;

					for (int y=0; y<files.length; y++) {
						filename = files[y];

						// Verify a filename has been entered in the text box and then update the JobName text box with the uniqueName
						if (filename.length() > 0) {
							try {
								String name = null;
								// Backslash wins, and '/' is used only when no backslash is
								// present. Example: "C:\dir/prog.sas" yields "dir/prog";
								// "/u/me/prog.sas" yields "prog".
								int index = filename.lastIndexOf("\\");
								if (index == -1) {
									index = filename.lastIndexOf("/");
								}
								if (index >= 0) {
									name = filename.substring(index + 1);
								} else {
									name = filename;
								}

								// Remove file extension if present
								index = name.lastIndexOf('.');
								// index > 0 keeps names that only start with a dot, so ".profile"
								// stays ".profile".
								if (index > 0) {
									name = name.substring(0, index);
								}
								// Check if there are multiple files entered
								if (names != null) {
									// Names derived earlier in this batch are passed so uniqueName
									// can avoid repeating them; the first name is checked against
									// null.
									String[] currentList = names.split(";");
									name = m_callback.uniqueName(name, currentList);
								} else {
									// just checking a single title name
									name = m_callback.uniqueName(name, null);
								}
								if (names == null) {
									names = name;
								} else {
									names = names + ";" + name;
								}
							} catch (RuntimeException ex) {
								// The field is cleared here, but setJobName below still runs with
								// the names gathered before the failing entry.
								ex.printStackTrace();
								m_jobpanel.setJobName("");
							}

							// Set the text, even if it is empty
							m_jobpanel.setJobName(names);
						}
					}
				}
			};
		m_jobpanel.addFilenameListener(filenameListener);


		// define a select folder listener
		ActionListener selectFolderListener =
			new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// A null result keeps the current folder.
					SASFolder folder = selectFolders();

					if (folder != null) {
						m_folder = folder;
						String name = folder.getName();
						m_jobpanel.setFolder(name);
					}
				}
			};

		m_jobpanel.addSelectFolderListener(selectFolderListener);


		// Set the initial file name using the supplied name
		m_jobpanel.setFilename(m_name);

		// If no folder was passed in, use the initial folder
		if (m_folder == null && m_initfolder != null) {
			m_folder = m_initfolder;
		}

		// Do not set folder name if set to preserve the previous value or no folder selected
		if (!m_preserve && m_folder != null) {
			String name = m_folder.getName();
			m_jobpanel.setFolder(name);
		}

		// Build panel
		StandardPanel mainpanel = new StandardPanel();
		mainpanel.setLayout(new GridBagLayout());
		// Fills horizontally with a 5-pixel top inset and 28 pixels of extra internal width;
		// weight 1.0 lets the panel take spare space.
		GridBagConstraints jobpanel_gbc =
			new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 0), 28, 0);
		mainpanel.add(m_jobpanel, jobpanel_gbc);
		setMainPanel(mainpanel);
	}

	/**
	 * @return the result of this dialog.
	 */
	public String getDirectoryName() {
		if (m_dir != null) {
			return m_dir.getName();
		}
		return null;
	}

	/**
	 * @param dirname the default directory.
	 */
	public boolean setDefaultDirectory(String dirname) {
		return m_jobpanel.setSelectedDirectory(dirname);
	}

	/**
	 * @return the result of this dialog.
	 */
	public BatchServerInfo getBatchServer() {
		return m_jobpanel.getSelectedServer();
	}

	/**
	 * @param batchserver the default batch server.
	 */
	public boolean setDefaultBatchServer(String batchserver) {
		return m_jobpanel.setSelectedServer(batchserver);
	}

	/**
	 * @return the result of this dialog.
	 */
	public String getSourcePath() {
		return m_srcpath;
	}

	/**
	 * @param initpath is the default.
	 */
	public boolean setDefaultSourcePath(String initpath) {
		// Only stored; it becomes the starting path of the file browse, and the method always
		// returns true.
		m_initpath = initpath;
		return true;
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.scheduler.model.DeployedJobInterface#getFileContent()
	 */
	public String getFileContent() {
		return m_fileContent;
	}

	public String getFolder() {
		return m_jobpanel.getFolder();
	}

	/**
	 * @return the result of this dialog.
	 */
	public SASFolder getSASFolder() {
		// With no folder chosen and the panel showing the preserve marker, a new SASFolder named
		// with the marker is returned instead of null.
		if ((m_folder == null) && (m_jobpanel.getFolder()).compareTo(DeployJobPanel.FOLDER_PRESERVE_PREVIOUS_VALUE) == 0) {
			SASFolder folder = new SASFolder(DeployJobPanel.FOLDER_PRESERVE_PREVIOUS_VALUE);
			return folder;
		}

		return m_folder;
	}

	/**
	 * @param initfolder is the default.
	 */
	public boolean setDefaultFolder(String initfolder) {
		// The panel shows initfolder as given even when the callback finds no folder; m_folder
		// takes the lookup result, null included.
		m_initfolder = m_callback.getFolder(initfolder);
		m_jobpanel.setFolder(initfolder);
		m_folder = m_initfolder;
		return true;
	}

	/**
	 * @return the result of this dialog.
	 */
	public String[] getDeployedJobNames() {
		// Split on ';' to match the names written by the filename listener; an empty field gives
		// one empty name.
		return m_jobpanel.getJobName().split(";");
	}

	public List<DisplayInfo> getAssociatedJobs() {
		return m_jobObjects;
	}

	public List<JobInfo> getDeployedJobs() {
		return null;
	}

	/**
	 * @return the result of this dialog.
	 */
	public String[] getSourceFileNames() {
		return m_jobpanel.getFilename().split(";");
	}

	/**
	 * @return the result of this dialog.
	 */
	public DirectoryInfo getSelectedDirectory() {
		return m_jobpanel.getSelectedDirectory();
	}

	/**
	 * Return the number of deployment directories
	 * @return the number of deployment directories
	 */
	public int getNumberOfDirectories() {
		return m_jobpanel.getNumDirectories();
	}

	/**
	 * @return the result of this dialog.
	 */
	public String getJCL() {
		return m_jobpanel.getJCL();
	}

	/**
	 * @return the result of this dialog.
	 */
	public String getJCLPath() {
		// Uses the panel's JCL directory, which can differ from the deployment directory; one must
		// be selected.
		return m_jobpanel.getSelectedJCLDirectory().getPath();
	}

	public SchedulerResultSet getResults() {
		return m_results;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ralnoro.scheduler.visuals.swing.StandardDialog#onOK()
	 */
	protected boolean onOK() throws SchedulerException {

		// 64 remains for every path that keeps the dialog open; only a deployment with a nonzero
		// result sets 1 and returns true.
		m_eReturnValue = 64;

		// Set the hourglass feedback while the jobs are being deployed
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

		if (m_jobpanel.validateData()) {
			try {
				// Deploy the job and get back status information
				m_results = m_callback.deploy(this);

				// Restore the cursor
				setCursor(Cursor.getDefaultCursor());

				// Verify that deployment completed successfully
				// If not, don't hide the dialog
				if (m_results.getReturnValue() == 0) {
					// A result value of 0 keeps the dialog open.
					return false;
				} else {
					m_eReturnValue = 1;
					return true;
				}
			} 
			catch (RuntimeException e) {
				// Only runtime exceptions are reported here; a SchedulerException from deploy
				// propagates to the caller. The exception text becomes the result message.
				m_results = new SchedulerResultSet(0, e.toString(), 0, m_jobObjects);
				m_prompt.showResults(m_title, m_results);
				setCursor(Cursor.getDefaultCursor());
			}	
		} else {
			// Restore the cursor
			setCursor(Cursor.getDefaultCursor());

			// Validation failures go through the same results display as deployment failures.
			m_results = new SchedulerResultSet(0, m_jobpanel.getErrorMessage(), 0, m_jobObjects);
			m_prompt.showResults(m_title, m_results);
		}

		// Don't hide the dialog
		return false;
	}

	/**
	 * Launches the dialog to select a deployed folder.
	 * @return the selected folders.
	 */
	protected SASFolder selectFolders() {
		// With no initial folder, the panel text is used. The preserve marker browses from "", and
		// any other text is resolved once and cached in m_initfolder for later calls.
		String initfolder = "";

		if (m_initfolder == null) {
			initfolder = m_jobpanel.getFolder();
			if (initfolder.compareTo(DeployJobPanel.FOLDER_PRESERVE_PREVIOUS_VALUE) == 0) {
				initfolder = "";
			} else {
				// obtain the SASFolder associated with the supplied String
				m_initfolder = m_callback.getFolder(initfolder);
			}
		} else {
			initfolder = m_initfolder.getName();
		}

		return m_prompt.browseSASFolders(initfolder);
	}

	/**
	 * Update the JCLTemplate in the deployed job panel
	 *
	 * @param bsinfo
	 */
	private void updateJCLInBackground(BatchServerInfo bsinfo) {
		String msg = m_bundle.getString("DeployedJobDialog.BuildJCLProgressIndicator.Message.txt");
		ProgressIndicator request = new ProgressIndicator(m_frame, msg, m_title);
		request.setDelayBeforeProgressCancelDialog(5);

		// Test connection to AppServer before starting progress bar
		boolean connected = m_callback.checkConnectionToWorkspaceServer(bsinfo);
		if (connected) {
			UpdateJCLRunnable jclinit = new UpdateJCLRunnable(bsinfo);
			request.execute(jclinit);
		} else {
			MessageUtil.displayMessage(m_frame, m_bundle.getString("DeployedJobDialog.Warning.UnableToConnectToAppServer.NoJCL.txt"), m_title, 2, -1);
		}
	}

	/**
	 * Update the JCLTemplate in the deployed job panel
	 * @param bsinfo
	 */
	protected void updateJCL(BatchServerInfo bsinfo) {
		// Set the text in the dialog with the default JCL
		if (bsinfo.getOperatingSystem() == 2) {
			// use the JCL stored in the job panel as the template for building the JCL used for deployment
			try {
				// "./" contains '/', so with no directory selected the USS PATH lines are the ones
				// enabled.
				String dirString = "./";
				DirectoryInfo dinfo = m_jobpanel.getSelectedDirectory();
				if (dinfo != null) {
					dirString = dinfo.getPath();
				}
				// A null template from the callback sets null JCL.
				String jcl = GenerateJCLFromTemplate(dirString, m_callback.getJCLTemplate(bsinfo));
				m_jobpanel.setJCL(jcl);
			} catch (RuntimeException ex) {
				String message = ex.getLocalizedMessage();
				if ((message == null) || (message.length() == 0)) {
					message = ex.toString();
				}
				MessageUtil.displayMessage(m_frame, message, m_title, 0, -1);
			}
		}
	}

	/**
	 * Keeps the server captured when the request was made, so a later selection change does not
	 * alter this run.
	 */
	private class UpdateJCLRunnable implements Runnable {
		private BatchServerInfo bsinfo;

		public UpdateJCLRunnable(BatchServerInfo bsinfo) {
			this.bsinfo = bsinfo;
		}

		public void run() {
			updateJCL(bsinfo);
		}
	}

	/*
	 * Creates and displays the add new deployment directory dialog.
	 */
	protected boolean btnNewDirOnclicked() {
		// Starts true so that cancelling reports success and shows no warning.
		boolean rc = true;
		StandardDialog dlg = new StandardDialog(this, m_bundle.getString("DeployedJobDialog.NewDirectory.txt"), true);
		DirectoryPanel panel = new DirectoryPanel(m_callback.getExistingDeploymentDirectories(m_jobpanel.getSelectedServer()), m_frame);
		panel.addBrowseListener(new cBrowseAction(panel));
		dlg.setMainPanel(panel);
		dlg.setHelpProduct("scheduler");
		dlg.setHelpTopic("window_newdeploymentdir");
		dlg.makeVisible();

		// Create DirectoryInfo using path and launch the callback to add the new deployment directory to
		// the batch server if OK was clicked
		DirectoryInfo dir = panel.getDirectory();
		if (1 == dlg.getReturnValue()) {
			// Add the directory to the job panel
			rc = m_jobpanel.addDirectory(dir);
			if (rc) {
				// Add the directory to the server
				try {
					// Sends the panel's full directory list, new entry included.
					rc = m_callback.updateSASAppServerDirectories(m_jobpanel.getSelectedServer(), m_jobpanel.getDirectories());
				} catch (SchedulerException ex) {
					rc = false;
					String message = ex.getLocalizedMessage();
					if ((message == null) || (message.length() == 0)) {
						message = ex.toString();
					}
					MessageUtil.displayMessage(m_frame, message, m_title, 0, -1);
				}
			}
		}

		return rc;
	}

	/**
	 * Class for handling the browse button. It uses the panel passed in to call its method to
	 * set the directory text. The getDirectory method of the panel is then used to create the
	 * DirectoryInfo object to add to the server.
	 */
	protected class cBrowseAction implements ActionListener {

		DirectoryPanel mc_panel;

		public cBrowseAction(DirectoryPanel panel) {
			super();
			this.mc_panel = panel;
		}

		/*
		 * (non-Javadoc)
		 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
		 */
		public void actionPerformed(ActionEvent e) {
			// null leaves the directory text unchanged.
			String text = m_prompt.launchDirChooser(m_jobpanel.getSelectedServer(), m_title);
			if (text != null) {
				mc_panel.setDirectoryText(text);
			}
		}
	}


	/**
	 * Comments in either the SYSIN DSN lines or the USS PATH lines of the template,
	 * depending on whether the file path contains a '/'.
	 *
	 * @param filepath the path of the deployment directory
	 * @param template the JCL template
	 * @return the adjusted JCL, or null if there is no template
	 */
	public String GenerateJCLFromTemplate(String filepath, String template) {

		if (template == null) {
			return null;
		}

		String jcl = template;

		// If the path has no '/', enable the SYSIN DSN lines
		// and turn off the USS PATH lines
		if (filepath.indexOf("/") < 0) {
			jcl = replaceString(jcl, "//*SYSIN   DD DISP=SHR", "//SYSIN    DD DISP=SHR");
			jcl = replaceString(jcl, "//*           DSN=", "//            DSN=");
			jcl = replaceString(jcl, "//SYSIN    DD PATHOPTS", "//*SYSIN   DD PATHOPTS");
			jcl = replaceString(jcl, "//            PATH=", "//*           PATH=");
		} else {
			// Turn on the area for the USS_path
			jcl = replaceString(jcl, "//SYSIN    DD DISP=SHR", "//*SYSIN   DD DISP=SHR");
			jcl = replaceString(jcl, "//            DSN=", "//*           DSN=");
			jcl = replaceString(jcl, "//*SYSIN   DD PATHOPTS", "//SYSIN    DD PATHOPTS");
			jcl = replaceString(jcl, "//*           PATH=", "//            PATH=");
		}

		// Return the generated JCL
		return jcl;
	}


	/**
	 * This method takes in a file path and inserts it into a template, replacing the place
	 * holder with the file path.  If the file name goes outside the region of the template
	 * the file name will be continued on the following line.
	 *
	 * @param filename  This String is a path to a file.
	 * @param runas  the user to replace the user place holder with, if given.
	 * @param template  this String is a JCL to be executed by the user.
	 * @return a JCL with file info inserted
	 */
	public String GenerateJCLFromTemplate(String filename, String runas, String template) {
		String jcl = template;

		// An empty filename leaves the file placeholder in place.
		if (filename.length() > 0) {
			// Build a modified string to replace the keyword for the filename
			StringBuffer neoFilename = new StringBuffer();
			int pathLength = filename.length();
			int index = 0;
			// The placeholder is taken to start in column 20, so the first line holds 71 - 20 = 51
			// characters before the '+'. Continuation lines hold 56 characters after the
			// 15-character "//" prefix, reaching column 71. Paths of 51 characters or fewer stay
			// on one line.
			int start = 20;

			// Determine how the information should be inserted into the place holder
			if (filename.indexOf("/") < 0) {
				// Without '/' every placeholder is replaced, not only the PATH=' one.
				jcl = replaceString(jcl, FILEPLACEHOLDER, filename);
			} else {
				// If the JCL path is bigger than the column boundaries, then break it
				if (pathLength > 71 - start) {
					// Add '+' to the end of the line
					neoFilename.append(filename.substring(0, 71 - start) + "+" + "\n");
					index = 71 - start;
					pathLength = pathLength - index;

					// Add the remaining path information
					while (index + 56 < filename.length()) {
						neoFilename.append("//             " + filename.substring(index, index + 56) + "+" + "\n");
						index += 56;
					}

					// Add remaining character
					neoFilename.append("//             " + filename.substring(index));
				} else {
					// Keep the whole line
					neoFilename.append(filename);
				}

				String uss = "PATH='" + FILEPLACEHOLDER;
				jcl = replaceString(jcl, uss, "PATH='" + neoFilename.toString());
			}
		}

		// With a null or empty run-as user, $USER$ stays in the JCL.
		if ((runas != null) && (runas.length() > 0)) {
			jcl = replaceString(jcl, RUNASPLACEHOLDER, runas);
		}

		return jcl;
	}

	/**
	 * Replaces every occurrence, rescanning from the start each time, so text formed by a
	 * replacement and its neighbours is replaced again. searchString must be non-empty and
	 * replaceString must not contain it, or the loop never ends.
	 */
	private static String replaceString(String s, String searchString, String replaceString) {

		while (s.indexOf(searchString) != -1) {
			if (s.startsWith(searchString)) {
				s = replaceString + s.substring((s.indexOf(searchString) + searchString.length()));
			} else {
				s = s.substring(0, s.indexOf(searchString)) + replaceString + s.substring((s.indexOf(searchString) + searchString.length()));
			}
		}

		return s;
	}

}
