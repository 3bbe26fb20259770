/*
 * Holds one path's attributes: an int id, name, ems type, service type, A and Z group and customer
 * ids, nmpathno, MTU, traffic and ATM service type. All values pass through getters and setters
 * unchanged. The four group and customer ids start at "-1" instead of null.
 */
package com.fennoren.entity;

/**
 * 资源
 */
public class Path {

	/**
	 * int, so an unset path_id reads 0; PathTrace keeps its path_id as a String, so linking the
	 * two needs a conversion.
	 */
	private int path_id;
	private String name;
	private String ems_type;
	private String serviceType;// 业务类型
	/**
	 * These defaults apply only at construction; a setter can still replace them with null or any
	 * other string.
	 */
	private String aGroupId = "-1";// A端节点分组号
	private String zGroupId = "-1";// Z端节点分组号
	private String aCustomerId = "-1";// A端客户分组号
	private String zCustomerId = "-1";// Z端客户分组号
	private String nmpathno;
	/**
	 * MTU and traffic are Strings, with no unit or range fixed in this class.
	 */
	private String maxhdlc;// MTU
	private String tbwidth;// 流量

	public String getAtmservicetype() {
		return atmservicetype;
	}

	public void setAtmservicetype(String atmservicetype) {
		this.atmservicetype = atmservicetype;
	}

	private String atmservicetype;

	public String getNmpathno() {
		return nmpathno;
	}

	public void setNmpathno(String nmpathno) {
		this.nmpathno = nmpathno;
	}

	public int getPath_id() {
		return path_id;
	}

	public void setPath_id(int path_id) {
		this.path_id = path_id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getEms_type() {
		return ems_type;
	}

	public void setEms_type(String ems_type) {
		this.ems_type = ems_type;
	}

	public String getServiceType() {
		return serviceType;
	}

	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}

	public String getaGroupId() {
		return aGroupId;
	}

	public void setaGroupId(String aGroupId) {
		this.aGroupId = aGroupId;
	}

	public String getzGroupId() {
		return zGroupId;
	}

	public void setzGroupId(String zGroupId) {
		this.zGroupId = zGroupId;
	}

	public String getaCustomerId() {
		return aCustomerId;
	}

	public void setaCustomerId(String aCustomerId) {
		this.aCustomerId = aCustomerId;
	}

	public String getzCustomerId() {
		return zCustomerId;
	}

	public void setzCustomerId(String zCustomerId) {
		this.zCustomerId = zCustomerId;
	}

	public String getMaxhdlc() {
		return maxhdlc;
	}

	public void setMaxhdlc(String maxhdlc) {
		this.maxhdlc = maxhdlc;
	}

	public String getTbwidth() {
		return tbwidth;
	}

	public void setTbwidth(String tbwidth) {
		this.tbwidth = tbwidth;
	}
}
