/*
 * Plain mutable holder for one push notification record: a long row id, the notification id, the
 * module, title and content, the session id, title and type, and a count in notifyBedges. Values
 * arrive either all at once through the full constructor or one by one through setters after the
 * no-argument constructor. Nothing here validates them.
 */
package com.weldetra.zhuyibang.rootcommon.bean;

public class NotifyMessageBean {

	/**
	 * Arguments are stored exactly as given, with no null checks on the string fields.
	 */
	public NotifyMessageBean(long id, int notificationId, String module,
			String notifyTitle, String notifyContent, int notifySessionId,
			String notifySessionTitle, int notifySessionType, int notifyBedges) {
		super();
		this.id = id;
		this.notificationId = notificationId;
		this.module = module;
		this.notifyTitle = notifyTitle;
		this.notifyContent = notifyContent;
		this.notifySessionId = notifySessionId;
		this.notifySessionTitle = notifySessionTitle;
		this.notifySessionType = notifySessionType;
		this.notifyBedges = notifyBedges;
	}

	public long getId() {
		return id;
	}

	public String getModule() {
		return module;
	}

	public int getNotificationId() {
		return notificationId;
	}

	public int getNotifyBedges() {
		return notifyBedges;
	}

	public String getNotifyContent() {
		return notifyContent;
	}

	public int getNotifySessionId() {
		return notifySessionId;
	}

	public String getNotifySessionTitle() {
		return notifySessionTitle;
	}

	public int getNotifySessionType() {
		return notifySessionType;
	}

	public String getNotifyTitle() {
		return notifyTitle;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setModule(String module) {
		this.module = module;
	}

	public void setNotificationId(int notificationId) {
		this.notificationId = notificationId;
	}

	public void setNotifyBedges(int notifyBedges) {
		this.notifyBedges = notifyBedges;
	}

	public void setNotifyContent(String notifyContent) {
		this.notifyContent = notifyContent;
	}

	public void setNotifySessionId(int notifySessionId) {
		this.notifySessionId = notifySessionId;
	}

	public void setNotifySessionTitle(String notifySessionTitle) {
		this.notifySessionTitle = notifySessionTitle;
	}

	public void setNotifySessionType(int notifySessionType) {
		this.notifySessionType = notifySessionType;
	}

	public void setNotifyTitle(String notifyTitle) {
		this.notifyTitle = notifyTitle;
	}

	/**
	 * Leaves every field at its default, zero for numbers and null for strings, until setters fill
	 * it in.
	 */
	public NotifyMessageBean() {
		super();
	}

	/**
	 * id is the only long field; the other identifiers and counts are int.
	 */
	private long id;
	private int notificationId;
	private String module;
	private String notifyTitle;
	private String notifyContent;
	private int notifySessionId;
	private String notifySessionTitle;
	private int notifySessionType;
	private int notifyBedges;

}
