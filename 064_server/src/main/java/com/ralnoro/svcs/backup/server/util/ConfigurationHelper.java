/*
 * Prepares a backup server's workspace from a set of configuration properties. It builds an ANT
 * project in memory that creates the workspace, vault, result, log and drop-zone directories and
 * restricts three of them to owner access, then runs it. After that it writes launcher scripts and
 * an ini copy of the properties into the workspace directory. The one Properties object given to
 * the constructor feeds every step, and the scripts written depend on the operating system family
 * reported at run time.
 */
package com.ralnoro.svcs.backup.server.util;

import com.ralnoro.svcs.backup.client.Command;
import com.ralnoro.svcs.backup.common.definitions.BackupException;
import com.ralnoro.svcs.backup.server.BackupServer;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Properties;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ConfigurationHelper {
	private Logger logger = LogManager.getLogger(ConfigurationHelper.class);
	
	/**
	 * Shared configuration read by every step; the field holds the caller's object, so changes the
	 * caller makes after construction are seen by later calls.
	 */
	private Properties cProperties = null;
	/**
	 * Constant names must match exactly, case included, the text OSUtils.getOS_Family returns,
	 * because CreateExexutable maps that text with valueOf.
	 */
	public enum OS_FAMILY {Undefined , Windows , Unix, MVS, ZOS , VMS };

	public ConfigurationHelper(Properties prop){
		cProperties = prop;
	}
	/**
	 * Order matters: the ANT run creates the workspace directory that the scripts and the ini file
	 * are then written into. Any exception from these steps, including an unknown OS family name
	 * from valueOf, is passed to a BackupException with the ANT-error return code.
	 */
	public void configure(Command command) throws BackupException{

		String antProjectFile = createANTProject();
		if (! "".equals(antProjectFile)) {
			 try {
				BackupServerUtil.runANTProject(antProjectFile,command);
                CreateExexutable();
		        CreateIniFile();				
			} catch (Exception exception) {
                
				throw new BackupException(exception,BackupServer.ReturnCode.COMMAND_INTERNAL_ERROR_RUNNING_ANT.getErrorCode());
			}
		 }
	}
	/**
	 * Returns the build XML as one string: a default configure target that calls mkDirs, which
	 * makes each configured directory plus a config folder under the drop zone and sets mode 700
	 * on the workspace, result and log directories. A missing property is appended by
	 * StringBuilder as the text null, so ANT would get that as a directory name.
	 */
	private String createANTProject(){
		StringBuilder projectFile = new StringBuilder();
		String startEncode = "<?xml version=\"1.0\"?>";  
		String projectFilePrePart = "<project name=\"ConfigureBackup\" default=\"configure\">";
		// antcall with inheritrefs passes this project's references on to the mkDirs call.
		String projectFileConfigTargetPart = "<target name=\"configure\"><antcall target=\"mkDirs\" inheritrefs=\"true\"/></target>";
		String ConfigTargetMkdirPart = new StringBuilder()
											.append("<target name=\"mkDirs\" description=\"This will create directories\">")
											.append("<mkdir dir=\"").append(cProperties.getProperty("backupserver.workspace.dir")).append("\"/>")
                                            .append("<mkdir dir=\"").append(cProperties.getProperty("backupserver.vault.dir")).append("\"/>")
                                            .append("<mkdir dir=\"").append(cProperties.getProperty("backupserver.result.dir")).append("\"/>")
                                            .append("<mkdir dir=\"").append(cProperties.getProperty("backupserver.log.dir")).append("\"/>")
                                            .append("<mkdir dir=\"").append(cProperties.getProperty("backupserver.drop.zone")).append("\"/>")
                                            .append("<mkdir dir=\"").append(cProperties.getProperty("backupserver.drop.zone")).append("/")
                                            .append("config").append("\"/>")
                                            .append("<chmod perm=\"700\" dir=\"").append(cProperties.getProperty("backupserver.workspace.dir")).append("\" />")
                                            .append("<chmod perm=\"700\" dir=\"").append(cProperties.getProperty("backupserver.result.dir")).append("\" />")
                                            .append("<chmod perm=\"700\" dir=\"").append(cProperties.getProperty("backupserver.log.dir")).append("\" />")
                                            .append("</target>")
                                            .toString();
		String projectFilePostPart = "</project>";
		projectFile.append(startEncode);
		projectFile.append(projectFilePrePart);
		projectFile.append(projectFileConfigTargetPart);
		projectFile.append(ConfigTargetMkdirPart);
		projectFile.append(projectFilePostPart);
		return projectFile.toString();
	}
    
    /**
     * Picks a script extension and the suffix of the installed BackupServer launcher for the
     * current OS family, then writes the BackupServer wrapper and the JCRCopyRepository script.
     * For example Unix gives BackupServer.sh calling BackupServer with no suffix, while MVS, ZOS
     * and VMS give BackupServer.sh calling BackupServer.rexx. Undefined only logs a message and
     * writes no files.
     */
    private void CreateExexutable() throws BackupException{
        String extension = null;
        String exeExtension = null;
        final String FAMILY = OSUtils.getOS_Family();
        final OS_FAMILY osfamily = OS_FAMILY.valueOf(FAMILY);
        
        switch (osfamily) {
            case Undefined:
                logger.info(RB.getStringResource("ConfigurationHelper.os.not.found.txt"));
                break;
            case Windows:
                extension = ".bat";
                exeExtension = ".exe";
                CreateExe_winfamily(extension,exeExtension);
                CreateJCR_winFamily(extension);
                break;              
            case Unix:
                extension = ".sh";
                exeExtension = "";
                CreateExe_nonwinfamily(extension,exeExtension);
                CreateJCR_nonwinFamily(extension);
                break;
            case MVS:
                extension = ".sh";
                exeExtension = ".rexx";
                CreateExe_nonwinfamily(extension,exeExtension);
                CreateJCR_nonwinFamily(extension);
                break;
            case ZOS:
                extension = ".sh";
                exeExtension = ".rexx";
                CreateExe_nonwinfamily(extension,exeExtension);
                CreateJCR_nonwinFamily(extension);
                break;
            case VMS:
                extension = ".sh";
                exeExtension = ".rexx";
                CreateExe_nonwinfamily(extension,exeExtension);
                CreateJCR_nonwinFamily(extension);
                break;
            default:
                logger.info(RB.getStringResource("ConfigurationHelper.os.not.found.txt"));
        }
        
    }
    
    /**
     * Writes JCRCopyRepository plus the extension into the workspace as a shell script that
     * sources level_env.sh from the script's parent directory, builds a classpath and runs the
     * JCRCopyRepository Java class with the JNDI name, JDBC URL and driver written in. If any of
     * those three properties is absent it logs and returns without creating a file.
     */
    private void CreateJCR_nonwinFamily(final String extension) throws BackupException {
        final String jcrFileName = cProperties.getProperty("backupserver.workspace.dir") + File.separator + "JCRCopyRepository" + extension;
        
        final String jndiName = cProperties.getProperty(BackupServerConstants.BACKUP_CONFIG_SCS_JNDI_NAME);
        final String jdbcUrl = cProperties.getProperty(BackupServerConstants.BACKUP_CONFIG_SCS_JDBC_URL);
        final String jdbcDriver = cProperties.getProperty(BackupServerConstants.BACKUP_CONFIG_SCS_JDBC_DRIVER);
        
        if (jndiName == null || jdbcUrl == null || jdbcDriver == null) {
        	logger.info(RB.getStringResource("ConfigurationHelper.os.bat.not.created.txt"));
            return;            
        }
        
        final File file = new File(jcrFileName);
            
        FileWriter fstream = null;
        BufferedWriter out = null;
        try {
            fstream = new FileWriter(file);
            out = new BufferedWriter(fstream);
            
            out.write("#!/bin/sh");
            out.newLine();
            out.write("# JCRCopyRepository.sh");
            out.newLine();
            out.write(". `dirname $0`/../level_env.sh");
            out.newLine();
            
            // File.separator is the one of the JVM running this code, so the paths in the script
            // use the separator of the host it is generated on.
            out.write("LAUNCHERJAR=$SASVJR_HOME"+File.separator+"eclipse"+File.separator+"plugins"+File.separator+"sas.launcher.jar");
            out.newLine();
            
            out.write("UTILITIESDIR=$LEVEL_ROOT"+File.separator+"Backup");
            out.newLine();
            
            out.write("PICKLISTS=$SAS_HOME"+File.separator+"SASPlatformObjectFramework"+File.separator+"9.4"+File.separator+"picklists"+File.separator+"sas.svcs.admin.backup.batch.picklist");
            out.newLine();


            // DRIVER is added to the application class path further down, next to the utilities
            // directory.
            out.write("DRIVER=$LEVEL_ROOT"+File.separator+"Web"+File.separator+"Scripts"+File.separator+"AppServer"+File.separator+"jdbc"+File.separator+"postgresql-9.1-901.jdbc4.jar");

                 out.newLine();
            out.write("CLASSPATH=$UTILITIESDIR:$LAUNCHERJAR");
                 out.newLine();
                // The whole Java command goes on one line, each option ending with a space, so the
                // shell runs it as a single invocation.
                out.write("$JAVA_JRE_COMMAND ");            
                out.write("-classpath $CLASSPATH ");
                out.write("-Djava.system.class.loader=com.ralnoro.app.AppClassLoader ");
                out.write("-Dsas.app.launch.config=$PICKLISTS ");
                out.write("-Dsas.app.repository.path=$SASVJR_REPOSITORYPATH ");
                out.write("-Dsas.app.class.path=$UTILITIESDIR:$DRIVER ");
                out.write("-Dsas.ext.config=$SAS_HOME/sas.java.ext.config ");
                out.write("-Djava.security.auth.login.config=../Web" + File.separator + "Common" + File.separator + "login.config ");
                out.write("-Xmx256m ");
                out.write("-Dscs.jndi.jndiName="+ jndiName + " ");
                out.write("-Dscs.jndi.jdbcUrl="+ jdbcUrl + " ");
                out.write("-Dscs.jndi.driver="+ jdbcDriver + " ");

                // Credentials and the temp directory come from script arguments $3, $4 and $5 at
                // run time, while $1 and $2 are passed on to the Java class.
                out.write("-Dscs.jndi.user=$3 ");
                out.write("-Dscs.jndi.pwd=$4 ");
                out.write("-Djava.io.tmpdir=$5 ");
                out.write("com.ralnoro.contentserver.core.JCRCopyRepository $1 $2 ");
                out.newLine();

            // The script's exit status is 0 whatever the Java command returned.
            out.write("exit 0");
            out.newLine();

        } catch (IOException ioexception){
            throw new BackupException(ioexception,BackupServer.ReturnCode.COMMAND_INTERNAL_ERROR.ordinal());
        }finally {
            // Closing the buffered writer flushes its content first; chmod 755 runs only after
            // that, so the script is complete when it is marked executable. exec does not wait for
            // chmod to finish, and close or exec failures are ignored.
            if (fstream != null) 
                try { 
                    out.close();
                    fstream.close();
                    if (file != null && file.exists()) {
                        final String[] command = { "/bin/chmod", "755", file.getAbsolutePath() };
                        Runtime.getRuntime().exec(command);
                    }

                } catch (IOException e) {/*we did the best we cAn...give up*/}
        }
	}
    
    /**
     * Windows form of the same script: a batch file that calls level_env.bat from its parent
     * directory inside setlocal, so the variables it sets end with the script, then runs the same
     * Java class with %1 to %5 in the same roles as $1 to $5 in the shell version. The same three
     * JNDI properties are required.
     */
    private void CreateJCR_winFamily(final String extension) throws BackupException {

        final String jcrFileName = cProperties.getProperty("backupserver.workspace.dir") + File.separator + "JCRCopyRepository" + extension;
        
        final String jndiName = cProperties.getProperty(BackupServerConstants.BACKUP_CONFIG_SCS_JNDI_NAME);
        final String jdbcUrl = cProperties.getProperty(BackupServerConstants.BACKUP_CONFIG_SCS_JDBC_URL);
        final String jdbcDriver = cProperties.getProperty(BackupServerConstants.BACKUP_CONFIG_SCS_JDBC_DRIVER);
        // Used only to decide whether the login.config path below is quoted.
        final String configDir = cProperties.getProperty(BackupServerConstants.SAS_CONFIG_BASE);
        
        if (jndiName == null || jdbcUrl == null || jdbcDriver == null) {
        	logger.info(RB.getStringResource("ConfigurationHelper.os.bat.not.created.txt"));
            return;            
        }
        
        final File file = new File(jcrFileName);
            
        FileWriter fstream = null;
        BufferedWriter out = null;
        try {
            fstream = new FileWriter(file);
            out = new BufferedWriter(fstream);
            
            out.write("@ECHO off");
                 out.newLine();
            out.write("setlocal");
                 out.newLine();
            
            out.write("call \"%~dp0" + ".." + File.separator + "level_env.bat" + "\"");
                 out.newLine();

                 out.write("set LAUNCHERJAR=%SASVJR_HOME%"+File.separator+"eclipse"+File.separator+"plugins"+File.separator+"sas.launcher.jar");
                 out.newLine();
                 
                 out.write("set UTILITIESDIR=%LEVEL_ROOT%"+File.separator+"Backup");
                 out.newLine();

                 out.write("set PICKLISTS=%SAS_HOME%"+File.separator+"SASPlatformObjectFramework"+File.separator+"9.4"+File.separator+"picklists"+File.separator+"sas.svcs.admin.backup.batch.picklist");
                 out.newLine();
                 out.write("set DRIVER=%LEVEL_ROOT%"+File.separator+"Web"+File.separator+"Scripts"+File.separator+"AppServer"+File.separator+"jdbc"+File.separator+"postgresql-9.1-901.jdbc4.jar");

                 out.newLine();
            out.write("set CLASSPATH=%UTILITIESDIR%;%LAUNCHERJAR%");
                 out.newLine();
                
                out.write("\"%JAVA_JRE_COMMAND%\"");
                out.write(" -classpath \"%CLASSPATH%\"");
                out.write(" -Djava.system.class.loader=com.ralnoro.app.AppClassLoader");
                out.write(" -Dsas.app.launch.config=\"%PICKLISTS%\"");
                out.write(" -Dsas.app.repository.path=\"%SASVJR_REPOSITORYPATH%\"");
                out.write(" -Dsas.app.class.path=\"%UTILITIESDIR%;%DRIVER%\"");
                String logConfigPath = "%LEVEL_ROOT%" + File.separator + "Web" + File.separator + "Common" 
                                                    + File.separator + "login.config";
                
                // When the configuration base contains a space, the login.config path is wrapped
                // in quotes; otherwise, or when the property is absent, it is written without
                // quotes.
                if(configDir != null && configDir.contains(" ")){
                    out.write(" -Djava.security.auth.login.config=\"" + logConfigPath + "\"");
                }else{
                    out.write(" -Djava.security.auth.login.config=" + logConfigPath);
                }
                out.write(" -Xmx256m");
                out.write(" -Dscs.jndi.jndiName="+ jndiName);
                out.write(" -Dscs.jndi.jdbcUrl="+ jdbcUrl);
                out.write(" -Dscs.jndi.driver="+ jdbcDriver);
                
                out.write(" -Dscs.jndi.user=%3");
                out.write(" -Dscs.jndi.pwd=%4");
                out.write(" -Djava.io.tmpdir=%5");
                out.write(" com.ralnoro.contentserver.core.JCRCopyRepository %1 %2");
                out.newLine();

            out.write("endlocal");
                 out.newLine();
             // When the second argument is exit, the batch ends with the Java command's error
             // level; otherwise it ends without an explicit exit.
             out.write("if [%2] EQU [exit] exit %ERRORLEVEL%");

        } catch (IOException ioexception){
            throw new BackupException(ioexception,BackupServer.ReturnCode.COMMAND_INTERNAL_ERROR.ordinal());
        }finally {
            // Only flushing and closing here; unlike the shell scripts, no chmod is run.
            if (fstream != null) 
                try { 
                    out.close();
                    fstream.close();
                } catch (IOException e) {/*we did the best we cAn...give up*/}            
        }
        

	}
    
	/**
	 * Writes BackupServer.bat into the workspace. It changes to its own directory (%~dp0) and
	 * calls the installed BackupServer.exe from backupserver.install.dir, quoted, passing on all
	 * of its arguments with %*.
	 */
	private void CreateExe_winfamily(final String extension, final String exeExtension) throws BackupException{
        
        final String exeratorBat = cProperties.getProperty("backupserver.workspace.dir") + File.separator + "BackupServer" + extension;
		final File file = new File(exeratorBat);
			
		FileWriter fstream = null;
        BufferedWriter out = null;
        try {
            fstream = new FileWriter(file);
        	out = new BufferedWriter(fstream);
    		
        	out.write("@ECHO off");
    			 out.newLine();
			out.write("cd %~dp0");
				 out.newLine();
	        out.write("call \"" + cProperties.getProperty("backupserver.install.dir") + File.separator + "BackupServer" + exeExtension + "\" %*");
        } catch (IOException ioexception){
            throw new BackupException(ioexception,BackupServer.ReturnCode.COMMAND_INTERNAL_ERROR_CREATING_WINEXE.getErrorCode());
        }finally {
            if (fstream != null) 
                try { 
                    out.close();
                    fstream.close();
                } catch (IOException e) {/*we did the best we cAn...give up*/}            
        }
        
	}
    
    /**
     * Writes BackupServer with the given extension into the workspace as a shell script. It
     * changes to its own directory and runs the installed launcher with "$@", so each argument
     * keeps its original word boundaries, then changes to its directory again.
     */
    private void CreateExe_nonwinfamily(final String extension, final String exeExtension) throws BackupException{
        
        final String exeratorBat = cProperties.getProperty("backupserver.workspace.dir") + File.separator + "BackupServer" + extension;
		final File file = new File(exeratorBat);
			
		FileWriter fstream = null;
        BufferedWriter out = null;
        try {
            fstream = new FileWriter(file);
        	out = new BufferedWriter(fstream);
        	out.write("#!/bin/sh -p");
    			out.newLine();
    		out.write("cd `dirname $0`");
    			out.newLine();
            out.write(cProperties.getProperty("backupserver.install.dir") + File.separator + "BackupServer" + exeExtension+ " \"$@\"");
                out.newLine();
            out.write("cd `dirname $0`");
                out.newLine();
        } catch (IOException ioexception){
            throw new BackupException(ioexception,BackupServer.ReturnCode.COMMAND_INTERNAL_ERROR_CREATING_NONWINEXE.getErrorCode());
        }finally {
            // As in the JCR shell script, the file is closed before chmod 755 runs, so it is
            // complete when marked executable; failures here are ignored.
            if (fstream != null) 
                try { 
                    out.close();
                    fstream.close();
					if (file != null && file.exists()) {
						final String[] command = { "/bin/chmod", "755", file.getAbsolutePath() };
						Runtime.getRuntime().exec(command);
					}

                } catch (IOException e) {/*we did the best we cAn...give up*/}
        }
        
    }
    /**
     * Reads the properties file at path into a new Properties. A failure opening or parsing it is
     * thrown as IOException, while a failure closing the stream is ignored.
     */
    private Properties loadPropertiesFile(String path) throws IOException{

		FileInputStream inStream = null;
    	Properties iniProps = new Properties();
    	try{
			inStream = new FileInputStream(new File(path));
			iniProps = new Properties();
			iniProps.load(inStream);
		} finally{
			if(inStream != null){
				try{
					inStream.close();
				}catch(Exception e){ }
			}
		}
		return iniProps;
    
    }
    /**
     * Writes the entries of the shared configuration into the workspace file named by
     * BACKUP_INI_FILE, overwriting any earlier file. Properties.store adds the header comment and
     * a timestamp line. An IOException goes up to configure, which wraps it.
     */
    private void CreateIniFile() throws IOException {
        String path = cProperties.getProperty("backupserver.workspace.dir") + "/" + BackupServerConstants.BACKUP_INI_FILE;

		// A literal slash is used here instead of File.separator; Java's file classes accept it on
		// Windows too.
		FileOutputStream propsStream = new FileOutputStream(new File(path));
		
		cProperties.store(propsStream,"Backupserver initial configuration");
		propsStream.close();
		
	}
}
