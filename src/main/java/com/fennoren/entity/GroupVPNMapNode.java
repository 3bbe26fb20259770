/*
 * Carries one node of a group map: group and map-node ids, name, city, area and site ids, device
 * ip, code, type, manufacturer, alias, model and address. Every field is a String touched only by
 * its getter and setter, so nothing is parsed, validated or derived.
 */
package com.fennoren.entity;

public class GroupVPNMapNode {

	// VPN地图的标识VPN
	private String groupid;

	// VPN地图的标识NODE
	private String mapnodeid;
	// group地图名称
	private String name ;
	// group地图地点
	private String cityid ;
	// group地图所属区域
	private String areaid ;
	// group地图所属站点
	private String siteid ;

	// 设备IP
	private String nodeip;
	// group地图编码
	private String code;
	// group地图节点类型
	private String nodetype;
	// group地图厂商
	private String manufacturer;
	// group地图别名
	private String nodealias;
	// group地图设备型号
	private String nodemodel;
	// group地图地址
	private String address;

	public String getGroupid() {
		return groupid;
	}

	/**
	 * Each setter stores the reference it is given, so null or empty values pass through unchanged
	 * and come back from the getter as is.
	 */
	public void setGroupid(String groupid) {
		this.groupid = groupid;
	}

	public String getMapnodeid() {
		return mapnodeid;
	}

	public void setMapnodeid(String mapnodeid) {
		this.mapnodeid = mapnodeid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * cityid is free text here; nothing in this class ties it to the cityid produced by
	 * CityNo.city, so any matching must compare strings exactly.
	 */
	public String getCityid() {
		return cityid;
	}

	public void setCityid(String cityid) {
		this.cityid = cityid;
	}

	public String getAreaid() {
		return areaid;
	}

	public void setAreaid(String areaid) {
		this.areaid = areaid;
	}

	public String getSiteid() {
		return siteid;
	}

	public void setSiteid(String siteid) {
		this.siteid = siteid;
	}

	/**
	 * nodeip is kept as a String, so no address format is checked when it is set.
	 */
	public String getNodeip() {
		return nodeip;
	}

	public void setNodeip(String nodeip) {
		this.nodeip = nodeip;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getNodetype() {
		return nodetype;
	}

	public void setNodetype(String nodetype) {
		this.nodetype = nodetype;
	}

	public String getManufacturer() {
		return manufacturer;
	}

	public void setManufacturer(String manufacturer) {
		this.manufacturer = manufacturer;
	}

	public String getNodealias() {
		return nodealias;
	}

	public void setNodealias(String nodealias) {
		this.nodealias = nodealias;
	}

	public String getNodemodel() {
		return nodemodel;
	}

	public void setNodemodel(String nodemodel) {
		this.nodemodel = nodemodel;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}
}
