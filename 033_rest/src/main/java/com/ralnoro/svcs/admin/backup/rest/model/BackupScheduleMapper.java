/*
 * Translates a BackupSchedule to and from a day-of-week string, an HH:MM time string and a derived
 * id. All access goes through readBackupSchedule, which creates the schedule on first use. setTime
 * flags a malformed string in the public inValidInput field instead of throwing, so callers check
 * it after binding.
 */
package com.ralnoro.svcs.admin.backup.rest.model;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.ralnoro.commons.rest.links.Link;
import com.ralnoro.commons.rest.links.Links;
import com.ralnoro.svcs.admin.backup.rest.BackupController;
import com.ralnoro.svcs.backup.client.BackupSchedule;

import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

@JsonPropertyOrder({"dayOfWeek","time","id","links"})
@XmlRootElement(name = "schedule")
public class BackupScheduleMapper {

	private BackupSchedule backupSchedule;
	// Set to true only by setTime, when the string does not split into exactly two parts; nothing
	// resets it.
	public boolean inValidInput=false;
	
	public BackupScheduleMapper() {
		
	}
	public BackupScheduleMapper(BackupSchedule backupSchedule) {
		this.backupSchedule = backupSchedule;
	}
	public BackupSchedule readBackupSchedule() {
		if(backupSchedule == null) {
			backupSchedule = new BackupSchedule();
		}
		return backupSchedule;
	}
	private Links links;
	{
		links = new Links();
	}
	
	@XmlElementWrapper(name="links")
    @XmlElement(name="link")
	public List<Link> getLinks(){
		return this.links.getLinks();
	}
	public void setLinks (List<Link> links) {
		this.links = new Links(links);
	}
	
	public BackupScheduleMapper(String dayOfWeek, String time) {
		setDayOfWeek(dayOfWeek);
		setTime(time);
	}
	
	// Joins hour and minute with a colon, so "7" and "5" become "7:5", stored as hour 7, minute 5.
	public BackupScheduleMapper(String day, String hour, String min) {
		setDayOfWeek(day);
		setTime(hour+":"+min);
	}
	@XmlElement
	public String getTime() {
		int hour = this.readBackupSchedule().getHour();
		int min = this.readBackupSchedule().getMinute();
		String time = "";
		if(hour == 0) {
			time = "00:";
		}else {
			if(hour > 0 && hour < 10) {
				time = "0";	
			}
			time = time + hour+":";
		}
		if(min == 0) {
			time = time+"00";
		}else {
			if(min > 0 && min < 10) {
				time = time + "0";
			}
			time = time + min;
		}
		return time;
	}
	// A null or empty string changes nothing. "7:30:00" splits into three parts and only sets
	// inValidInput. A non-numeric part makes Integer.parseInt throw NumberFormatException.
	public  void setTime(String time) {
		if((time!=null) && !(time.equals(""))) {
			String[] timeSplits = time.split(":");
			if(timeSplits.length == 2) {
				this.readBackupSchedule().setHour(Integer.parseInt(timeSplits[0]));
				this.readBackupSchedule().setMinute(Integer.parseInt(timeSplits[1]));
			}else {
				inValidInput=true;
			}
		}		
	}
	// First maps a lowercase input that names a serviceSideConstants constant to that constant's
	// toString. It then matches the uppercased result against the BackupSchedule.DayOfWeek names.
	// If nothing matches, day stays null and the schedule's day is cleared; null or empty input
	// changes nothing.
	public void setDayOfWeek(String dayOfWeek) {
		BackupSchedule.DayOfWeek day = null;
		if((dayOfWeek!=null) && !(dayOfWeek.equals(""))) {
		    BackupController.serviceSideConstants[] dayConstants = BackupController.serviceSideConstants.values();
		    for(BackupController.serviceSideConstants validDay: dayConstants) {
		    	if(validDay.name().equals(dayOfWeek.toLowerCase())) {
			    	dayOfWeek = BackupController.serviceSideConstants.valueOf(dayOfWeek.toLowerCase()).toString();
		    	}
		    }
			BackupSchedule.DayOfWeek[] validDays = BackupSchedule.DayOfWeek.values();
			for(BackupSchedule.DayOfWeek validDay: validDays ) {
				if(validDay.name().equals(dayOfWeek.toUpperCase())) {
					day = BackupSchedule.DayOfWeek.valueOf(dayOfWeek.toUpperCase());
				}
			}
			this.readBackupSchedule().setDayOfWeek(day);
		}
	}
	@XmlElement
	public String getDayOfWeek() {
		BackupSchedule.DayOfWeek day = this.readBackupSchedule().getDayOfweek();
		return day == null ? null : day.getDisplayName();
	}
	@XmlElement
	public String getId() {
		String day = getDayOfWeek();
		String dayId = null;
		if(day != null) {
			dayId = day.substring(0,3).toLowerCase();
			String time = getTime();
			if(time != null) {
				time = time.replace(":", "");
			}
			return dayId+time;
		}
		return null;
	}
}
