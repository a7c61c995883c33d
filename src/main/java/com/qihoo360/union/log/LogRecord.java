/*
 * Holds one row of the "log" table for LogDb to fill from a cursor and write back. Its defaults
 * describe a blank record: packageId -1 and packageName null mean unset, every counter starts at
 * 0, and uploadStatus starts at 1.
 */
package com.qihoo360.union.log;

public class LogRecord{
	private int appId;
	private int packageId=-1;
	private String packageName=null;
	/**
	 * Filled from _id by LogDb.fromCursor; toContentValues does not write it back.
	 */
	private int rowId;
	private int showCount=0;
	private int clickCount=0;
	private int downloadCount=0;
	private int effectDownCount=0;
	private int installCount=0;
	/**
	 * saveEvent sets 1, setEventCount and resetCounts set 0, and listPending skips rows holding 0.
	 */
	private int uploadStatus=1;
		
	public int getUploadStatus() {
		return uploadStatus;
	}
	public void setUploadStatus(int uploadStatus) {
		this.uploadStatus = uploadStatus;
	}
	public int getAppId() {
		return appId;
	}
	public void setAppId(int appId) {
		this.appId = appId;
	}
	public int getPackageId() {
		return packageId;
	}
	public void setPackageId(int packageId) {
		this.packageId = packageId;
	}
	
	public String getPackageName() {
		return packageName;
	}
	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}
	public void setRowId(int rowId) {
		this.rowId = rowId;
	}
	
	public int getShowCount() {
		return showCount;
	}
	public void setShowCount(int showCount) {
		this.showCount = showCount;
	}
	public int getClickCount() {
		return clickCount;
	}
	public void setClickCount(int clickCount) {
		this.clickCount = clickCount;
	}
	public int getDownloadCount() {
		return downloadCount;
	}
	public void setDownloadCount(int downloadCount) {
		this.downloadCount = downloadCount;
	}
	public int getEffectDownCount() {
		return effectDownCount;
	}
	public void setEffectDownCount(int effectDownCount) {
		this.effectDownCount = effectDownCount;
	}
	public int getInstallCount() {
		return installCount;
	}
	public void setInstallCount(int installCount) {
		this.installCount = installCount;
	}
	
}
