/*
 * Keeps the problems found while analysing backup sources, grouped in a map by source, where each
 * problem has a status code, optional cause and remedy text, an error flag that separates errors
 * from warnings, and optionally a server. Callers build problems with the static factories and
 * file them through addProblem, addError or addAllProblems. They then query the result with isOK,
 * hasErrors or hasRealErrors. getDisplayString renders only the error-flagged problems, with
 * labels looked up through RB.
 */
package com.ralnoro.svcs.backup.analyze.model;

import com.ralnoro.svcs.backup.client.BackupSourceConfig.BackupSource;
import com.ralnoro.svcs.backup.common.definitions.BackupException;
import com.ralnoro.svcs.backup.common.definitions.BackupException.BackupExceptionBuilder;
import com.ralnoro.svcs.deployment.data.ConfigurableServer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Bean reporting the errors encountered in scanning a backup source for the expected
 * contents.
 */
public class AnalysisResult implements Serializable {
   private static final long serialVersionUID = 1L; 
   /**
    * A source becomes a key only once a list has been stored for it, and that list may be empty
    * when it came from addAllProblems. Each list can mix warnings and errors.
    */
   private Map<BackupSource, List<AnalysisProblem>> analyzeErrors;
       
    /**
     * Default constructor - hidden
     */
    private AnalysisResult() {
    	analyzeErrors = new HashMap<BackupSource, List<AnalysisProblem>>();
    }
    
    public static AnalysisResult getInstance() {
       return new AnalysisResult();
    }

	/**
	 * Returns the stored list itself, so changes the caller makes to it are seen here; null when
	 * nothing has been filed for bs.
	 */
	public List<AnalysisProblem> getAnalyzeErrors(BackupSource bs) {
		if (analyzeErrors.containsKey(bs)) {
			return analyzeErrors.get(bs);
		}
		else {
			return null;
		}
	}
    
	public List<AnalysisProblem> getAllSourcesErrors() {
		Collection<List<AnalysisProblem>> allAnalyzeErrors = analyzeErrors.values();
		List<AnalysisProblem> allProblems=null;
		// Returns null, not an empty list, when no source has an entry, which is why callers check
		// for null. Lists are concatenated in HashMap iteration order, which is unspecified.
		if (!allAnalyzeErrors.isEmpty()) {
			allProblems =  new ArrayList<AnalysisProblem>();
			for (List<AnalysisProblem> sourceProblems: allAnalyzeErrors) {
				allProblems.addAll(sourceProblems);
			}
		}
		return allProblems;
	}
	
	/**
	 * Are there any real errors - not just warnings 
	 * @return <code>true</code> if problems exist <code>false</code> otherwise
	 */
	public boolean hasRealErrors() {
		boolean realErrors = false;
		
		// This guard is needed because getAllSourcesErrors returns null for an empty map and the
		// loop would then throw. Warnings alone leave the result false.
		if (!analyzeErrors.isEmpty()) {
			List<AnalysisProblem> allProblems = getAllSourcesErrors();
			for (AnalysisProblem analysisProblem : allProblems) {
				if (analysisProblem.isError()) {
					realErrors = true;
					break;
				}
			}
		}
		
		return realErrors;
	}
	
	/**
	 * CHeck for any analysis errors for the provided backup source
	 * 
	 * @param bs backupsource to check
	 * 
	 * @return <code>true</code> if problems exist <code>false</code> otherwise
	 */
	public boolean hasErrors(BackupSource bs) {
		// True as soon as any list is stored for bs, even one holding only warnings or nothing;
		// the error flag is not looked at here.
		return analyzeErrors.containsKey(bs);
	}
	
	/**
	 * CHeck for any analysis errors for the provided backup source and configurableserver. If server is
	 * null no check is made. 
	 * 
	 * @param bs backupsource to check
	 * @param cs configurableserver to check
	 * 
	 * @return <code>true</code> if problems exist <code>false</code> otherwise
	 */
	public boolean hasErrors(BackupSource bs, ConfigurableServer cs) {
		boolean rtn = false;
		
		// A null server gives false. A problem counts only if its associated server equals cs and
		// its error flag is set, which is what createErrorForSource produces; warnings and
		// problems without a server never match.
		if ((cs != null) && hasErrors(bs)) {
			List<AnalysisProblem> problems = analyzeErrors.get(bs);
			for (AnalysisProblem analysisProblem : problems) {
				if (cs.equals(analysisProblem.getAssociatedObject()) && analysisProblem.isError()) {
					rtn = true;
					break;
				}
			}
		}
		
		return rtn;
	}

	/**
	 * The parameter hides the field, hence the this prefix. An existing list for bs gets the new
	 * problems appended; otherwise the caller's list object is stored as is, so later additions
	 * for bs go into it. A null list changes nothing and returns false.
	 */
	public boolean addAllProblems(BackupSource bs, List<AnalysisProblem> analyzeErrors) {
		boolean rtn = false;
		
		if (this.hasErrors(bs) && (analyzeErrors != null)) {
			this.analyzeErrors.get(bs).addAll(analyzeErrors);
			rtn = true;
		}
		else if (analyzeErrors != null) {
			this.analyzeErrors.put(bs, analyzeErrors);
			rtn = true;
		}

		return rtn;
	}
	
	/**
	 * Creates the per-source list lazily on first use. A null problem or null source is ignored
	 * and returns false.
	 */
	private boolean addProblem(AnalysisProblem ap, BackupSource bs) {
		boolean rtn = false;
		List<AnalysisProblem> problems = null;
		
		if ((ap != null) && (bs != null)) {
			if (this.hasErrors(bs)) {
				problems = this.analyzeErrors.get(bs);
			}
			else {
				problems = new ArrayList<AnalysisProblem>();
				this.analyzeErrors.put(bs, problems);
			}
			problems.add(ap);
			rtn = true;
		}
		
		return rtn;
	}

	/**
	 * Files a problem with no associated server and the error flag left false, so it counts as a
	 * warning for hasRealErrors but still makes isOK false.
	 */
	public boolean addProblem(int scd, String cause, String msg, BackupSource bs) {
		AnalysisProblem ap=createProblem(scd, cause, msg);
		return addProblem(ap, bs);
	}
	
	/**
	 * Same as addProblem but with the error flag set; there is still no associated server, so
	 * hasErrors(bs, cs) will not match it.
	 */
	public boolean addError(int scd, String cause, String msg, BackupSource bs) {
		AnalysisProblem ap=createError(scd, cause, msg);
		return addProblem(ap, bs);
	}

	
	/**
	 * True only when no source has any stored list, so a single warning makes this false even
	 * while hasRealErrors stays false.
	 */
	public boolean isOK() {
		return analyzeErrors.isEmpty();
	}
	
	public static AnalysisProblem createProblem(int statusCode, String cause, String remedyMessage) {
		return new AnalysisProblem(statusCode, cause, remedyMessage);
	}
	
	public static AnalysisProblem createProblem(int statusCode, String cause) {
		return new AnalysisProblem(statusCode, cause);
	}
	
	public static AnalysisProblem createProblem(int statusCode) {
		return new  AnalysisProblem(statusCode);
	}
	
	public static AnalysisProblem createProblemForSource(ConfigurableServer cfgSvr, int statusCode, String cause, String remedyMessage) {
		return new AnalysisProblem(statusCode, cause, remedyMessage);
	}
	
	public static AnalysisProblem createProblemForSource(ConfigurableServer cfgSvr, int statusCode, String cause) {
		return new AnalysisProblem(statusCode, cause);
	}
	
	public static AnalysisProblem createError(int statusCode, String cause, String remedyMessage) {
		AnalysisProblem ap = new AnalysisProblem(statusCode, cause, remedyMessage);
		ap.setError(true);
		return ap;
	}
	
	public static AnalysisProblem createError(int statusCode, String cause) {
		AnalysisProblem ap = new AnalysisProblem(statusCode, cause);
		ap.setError(true);
		return ap;
	}
	
	public static AnalysisProblem createErrorForSource(ConfigurableServer cfgSvr, int statusCode, String cause, String remedyMessage) {
		AnalysisProblem ap = new AnalysisProblem(statusCode, cause, remedyMessage);
		ap.setError(true);
		// Attaching the server is what lets hasErrors(bs, cs) match this problem.
		ap.setAssociatedObject(cfgSvr);
		return ap;
	}
	
	public static AnalysisProblem createErrorForSource(ConfigurableServer cfgSvr, int statusCode, String cause) {
		AnalysisProblem ap = new AnalysisProblem(statusCode, cause);
		ap.setError(true);
		ap.setAssociatedObject(cfgSvr);
		return ap;
	}
	
	public static AnalysisProblem createErrorForSource(ConfigurableServer cfgSvr, int statusCode) {
		AnalysisProblem ap = new AnalysisProblem(statusCode);
		ap.setError(true);
		ap.setAssociatedObject(cfgSvr);
		return ap;
	}
	
	public static AnalysisProblem createError(int statusCode) {
		AnalysisProblem ap = new AnalysisProblem(statusCode);
		ap.setError(true);
		return ap;
	}
	
	/**
	 * Return a displayable representation of the error problems of all backup sources.
	 * 
	 * @return formatted representation of this object
	 */
	public String getDisplayString() {

		// Warnings are skipped, and the result is an empty string when no error exists. For
		// example, one error with status code 5 and no cause or remedy gives a heading line and
		// then a status code line ending in 5.
		StringBuffer sb = new StringBuffer("");
		
		if (analyzeErrors!= null) {
			List<AnalysisProblem> problems=getAllSourcesErrors();
			if (problems != null) {
				for (AnalysisProblem ap : problems) {
					if (ap.isError()) {
						sb.append(ap.getDisplayString());
					}
				}
			}
		}		
		
		return sb.toString();
	}
 
	/**
	 * Bean reporting the error encountered in scanning a backup source for the expected
     * contents.
	 */
	public static class AnalysisProblem implements Serializable {
		
		private static final long serialVersionUID = 1L; 
		private int statusCode;
		private String possibleCause;
		private String remedyMessage;
		private boolean isError;
		/**
		 * Transient, so after serialization this field comes back null, which drops the problem
		 * from hasErrors(bs, cs) matches and from the server line of the display.
		 */
		private transient ConfigurableServer associated;
		
		/**
		 * The other constructors chain here. isError starts false, so a new problem is a warning
		 * until setError(true) is called.
		 */
		AnalysisProblem(int statusCode) {
			this.statusCode = statusCode;
		}

		AnalysisProblem(int statusCode, String possibleCause, String remedyMessage) {
			this(statusCode);
			this.possibleCause=possibleCause;
			this.remedyMessage=remedyMessage;
		}

	    AnalysisProblem(int statusCode, String possibleCause) {
			this(statusCode);
			this.possibleCause = possibleCause;
		}

		public void setAssociatedObject(ConfigurableServer cs) {
			associated=cs;
		}
		
		public ConfigurableServer getAssociatedObject() {
			return associated;
		}
		
		/**
		 * The exception carries the status code, with cause and remedy added as info entries under
		 * fixed keys only when they are non-null.
		 */
		BackupException converToBackupException() {
			BackupExceptionBuilder beb = BackupException.getBuilder(statusCode);
			if (possibleCause != null) {
		       beb.addInfo("possibleCause", possibleCause);
		    }
			if (remedyMessage != null) {
			   beb.addInfo("remedyMessage", remedyMessage);
			}
			return beb.build();
		}

		public int getStatusCode() {
			return statusCode;
		}

		public String getPossibleCause() {
			return possibleCause;
		}

		public String getRemedyMessage() {
			return remedyMessage;
		}

		public boolean isError() {
			return isError;
		}

		public void setError(boolean isError) {
			this.isError=isError;
		}

		/**
		 * Each label line starts on a new, tab-indented line. The server line appears only when a
		 * server is associated, and the cause and remedy lines only when those are set.
		 */
		public String getDisplayString() {
			StringBuffer sb = new StringBuffer("\n\t " + RB.getStringResource("AnalysisResult.analysis.problem.txt"));
			if (null != associated) {
				sb.append("\n\t\t " + RB.getStringResource("AnalysisProblem.for.associated.server.txt") + associated.getObjectName());
			}

			sb.append("\n\t\t " + RB.getStringResource("AnalysisProblem.status.code.txt") + statusCode);
			
			if (null !=possibleCause) {
				sb.append("\n\t\t " + RB.getStringResource("AnalysisProblem.possible.cause.txt") + possibleCause);
			}
			
			if (null != remedyMessage) {
				sb.append("\n\t\t " + RB.getStringResource("AnalysisProblem.remedy.message.txt") + remedyMessage);
			}
			
		    return sb.toString();
		}
	}

}
