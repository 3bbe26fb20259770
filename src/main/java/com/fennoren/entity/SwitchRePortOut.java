/*
 * Holds one sample of interface statistics for a device port: a datetime, device id and port text,
 * a getway value, twelve counters, one rate field per counter, and a deltatime. Every field except
 * the two strings is a long, and every accessor only reads or writes its own field. No rate is
 * computed from the counters here, so whatever fills the object must set counters and rates
 * consistently.
 */
package com.fennoren.entity;

public class SwitchRePortOut {
	/**
	 * datetime is a bare long with no unit or time zone fixed in this class.
	 */
	private long datetime;
	private String deviceid;
	private String portinfo;

	/**
	 * Returns the raw long; any conversion to a date happens outside this class.
	 */
	public long getDatetime() {
		return datetime;
	}

	public void setDatetime(long datetime) {
		this.datetime = datetime;
	}
	public String getDeviceid() {
		return deviceid;
	}

	public void setDeviceid(String deviceid) {
		this.deviceid = deviceid;
	}

	public String getPortinfo() {
		return portinfo;
	}

	public void setPortinfo(String portinfo) {
		this.portinfo = portinfo;
	}


	/**
	 * getway is a long like the counters below. Unset longs read 0, so a zero here cannot be told
	 * apart from a value that was never set.
	 */
	private long getway;
	/**
	 * The twelve counters run in/out pairs for octets, errors, discards, unicast and non-unicast
	 * packets, then inbound unknown protocols and outbound queue length. long is signed 64-bit, so
	 * values above 9,223,372,036,854,775,807 cannot be held, and a negative value is stored
	 * unchanged.
	 */
	private long ifinoctets;
	private long ifoutoctets;
	private long ifinerrors;
	private long ifouterrors;
	private long ifindiscards;
	private long ifoutdiscards;
	private long ifinucastpkts;
	private long ifoutucastpkts;
	private long ifinnucastpkts;
	private long ifoutnucastpkts;
	private long ifinunknownprotos;
	private long ifoutqlen;
	/**
	 * Each field from here through ifoutqlenpps pairs with the counter of the same stem; octets
	 * take a bps suffix and the rest take pps. These are plain setters, so changing a counter
	 * leaves its rate field untouched.
	 */
	private long ifinoctetsbps;
	private long ifoutoctetsbps;
	private long ifinerrorspps;
	private long ifouterrorspps;
	private long ifindiscardspps;
	private long ifoutdiscardspps;
	private long ifinucastpktspps;
	private long ifoutucastpktspps;
	private long ifinnucastpktspps;
	private long ifoutnucastpktspps;
	private long ifinunknownprotospps;
	private long ifoutqlenpps;
	/**
	 * deltatime is stored on its own; nothing here divides a counter change by it or checks it for
	 * zero.
	 */
	private long deltatime;


	public long getGetway() {
		return getway;
	}

	public void setGetway(long getway) {
		this.getway = getway;
	}

	/**
	 * Getters return the stored primitive, so a read never yields null. Setters overwrite without
	 * comparing to the old value.
	 */
	public long getIfinoctets() {
		return ifinoctets;
	}

	public void setIfinoctets(long ifinoctets) {
		this.ifinoctets = ifinoctets;
	}

	public long getIfoutoctets() {
		return ifoutoctets;
	}

	public void setIfoutoctets(long ifoutoctets) {
		this.ifoutoctets = ifoutoctets;
	}

	public long getIfinerrors() {
		return ifinerrors;
	}

	public void setIfinerrors(long ifinerrors) {
		this.ifinerrors = ifinerrors;
	}

	public long getIfouterrors() {
		return ifouterrors;
	}

	public void setIfouterrors(long ifouterrors) {
		this.ifouterrors = ifouterrors;
	}

	public long getIfindiscards() {
		return ifindiscards;
	}

	public void setIfindiscards(long ifindiscards) {
		this.ifindiscards = ifindiscards;
	}

	public long getIfoutdiscards() {
		return ifoutdiscards;
	}

	public void setIfoutdiscards(long ifoutdiscards) {
		this.ifoutdiscards = ifoutdiscards;
	}

	public long getIfinucastpkts() {
		return ifinucastpkts;
	}

	public void setIfinucastpkts(long ifinucastpkts) {
		this.ifinucastpkts = ifinucastpkts;
	}

	public long getIfoutucastpkts() {
		return ifoutucastpkts;
	}

	public void setIfoutucastpkts(long ifoutucastpkts) {
		this.ifoutucastpkts = ifoutucastpkts;
	}

	public long getIfinnucastpkts() {
		return ifinnucastpkts;
	}

	public void setIfinnucastpkts(long ifinnucastpkts) {
		this.ifinnucastpkts = ifinnucastpkts;
	}

	public long getIfoutnucastpkts() {
		return ifoutnucastpkts;
	}

	public void setIfoutnucastpkts(long ifoutnucastpkts) {
		this.ifoutnucastpkts = ifoutnucastpkts;
	}

	public long getIfinunknownprotos() {
		return ifinunknownprotos;
	}

	public void setIfinunknownprotos(long ifinunknownprotos) {
		this.ifinunknownprotos = ifinunknownprotos;
	}

	public long getIfoutqlen() {
		return ifoutqlen;
	}

	public void setIfoutqlen(long ifoutqlen) {
		this.ifoutqlen = ifoutqlen;
	}

	public long getIfinoctetsbps() {
		return ifinoctetsbps;
	}

	public void setIfinoctetsbps(long ifinoctetsbps) {
		this.ifinoctetsbps = ifinoctetsbps;
	}

	public long getIfoutoctetsbps() {
		return ifoutoctetsbps;
	}

	public void setIfoutoctetsbps(long ifoutoctetsbps) {
		this.ifoutoctetsbps = ifoutoctetsbps;
	}

	public long getIfinerrorspps() {
		return ifinerrorspps;
	}

	public void setIfinerrorspps(long ifinerrorspps) {
		this.ifinerrorspps = ifinerrorspps;
	}

	public long getIfouterrorspps() {
		return ifouterrorspps;
	}

	public void setIfouterrorspps(long ifouterrorspps) {
		this.ifouterrorspps = ifouterrorspps;
	}

	public long getIfindiscardspps() {
		return ifindiscardspps;
	}

	public void setIfindiscardspps(long ifindiscardspps) {
		this.ifindiscardspps = ifindiscardspps;
	}

	public long getIfoutdiscardspps() {
		return ifoutdiscardspps;
	}

	public void setIfoutdiscardspps(long ifoutdiscardspps) {
		this.ifoutdiscardspps = ifoutdiscardspps;
	}

	public long getIfinucastpktspps() {
		return ifinucastpktspps;
	}

	public void setIfinucastpktspps(long ifinucastpktspps) {
		this.ifinucastpktspps = ifinucastpktspps;
	}

	public long getIfoutucastpktspps() {
		return ifoutucastpktspps;
	}

	public void setIfoutucastpktspps(long ifoutucastpktspps) {
		this.ifoutucastpktspps = ifoutucastpktspps;
	}

	public long getIfinnucastpktspps() {
		return ifinnucastpktspps;
	}

	public void setIfinnucastpktspps(long ifinnucastpktspps) {
		this.ifinnucastpktspps = ifinnucastpktspps;
	}

	public long getIfoutnucastpktspps() {
		return ifoutnucastpktspps;
	}

	public void setIfoutnucastpktspps(long ifoutnucastpktspps) {
		this.ifoutnucastpktspps = ifoutnucastpktspps;
	}

	public long getIfinunknownprotospps() {
		return ifinunknownprotospps;
	}

	public void setIfinunknownprotospps(long ifinunknownprotospps) {
		this.ifinunknownprotospps = ifinunknownprotospps;
	}

	public long getIfoutqlenpps() {
		return ifoutqlenpps;
	}

	public void setIfoutqlenpps(long ifoutqlenpps) {
		this.ifoutqlenpps = ifoutqlenpps;
	}

	public long getDeltatime() {
		return deltatime;
	}

	public void setDeltatime(long deltatime) {
		this.deltatime = deltatime;
	}

}
