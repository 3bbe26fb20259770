package com.fennoren.entity;

/**
 * One AG row of out_ag.xls. An AG is also a node: its groupname is the node's full and short
 * name, its loop_ip the node's inter_net_addr, and its id the node's id.
 */
public class AG extends Node {

	private String groupid;
	private String info2;

	public String getGroupid() {
		return groupid;
	}

	public void setGroupid(String groupid) {
		this.groupid = groupid;
	}

	public String getGroupname() {
		return getFull_name();
	}

	public void setGroupname(String groupname) {
		setFull_name(groupname);
		setShort_name(groupname);
	}

	public String getLoop_ip() {
		return getInter_net_addr();
	}

	public void setLoop_ip(String loop_ip) {
		setInter_net_addr(loop_ip);
	}

	public String getInfo2() {
		return info2;
	}

	public void setInfo2(String info2) {
		this.info2 = info2;
	}

}
