/*
 * Plain holder for one node record: an int id plus strings for names, vendor type, address, city
 * id, group name, ems and node id. All of them are read and written only through getters and
 * setters.
 */
package com.fennoren.entity;

/**
 * 节点信息
 */
public class Node {
	/**
	 * Primitive int, so an unset id reads 0 while every String field reads null.
	 */
	private int id;
	private String full_name;
	private String short_name;
	private String vendor_type;
	private String inter_net_addr;
	private String cityid;
	private String groupName;
	private String ems;
	/**
	 * node_id is a String separate from the int id; nothing here keeps the two in step.
	 */
	private String node_id;

	public String getNode_id() {
		return node_id;
	}

	public void setNode_id(String node_id) {
		this.node_id = node_id;
	}

	public String getEms() {
		return ems;
	}

	public void setEms(String ems) {
		this.ems = ems;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getFull_name() {
		return full_name;
	}

	public void setFull_name(String full_name) {
		this.full_name = full_name;
	}

	public String getShort_name() {
		return short_name;
	}

	public void setShort_name(String short_name) {
		this.short_name = short_name;
	}

	public String getVendor_type() {
		return vendor_type;
	}

	public void setVendor_type(String vendor_type) {
		this.vendor_type = vendor_type;
	}

	public String getInter_net_addr() {
		return inter_net_addr;
	}

	public void setInter_net_addr(String inter_net_addr) {
		this.inter_net_addr = inter_net_addr;
	}

	public String getCityid() {
		return cityid;
	}

	public void setCityid(String cityid) {
		this.cityid = cityid;
	}
}
