/*
 * Holds one city's four identifying strings (short name, ems, cityid and nid), as filled in by
 * CityNo.city from a comma-separated constant. Each field stays null until its setter runs.
 */
package com.fennoren.constent;

public class City {
	/**
	 * 城市名称
	 */
	private String cityname;
	/**
	 * 所属EMS
	 */
	private String ems;
	/**
	 * 城市的cityid
	 */
	private String cityid;
	/**
	 * 城市的nid
	 */
	private String nid;

	public String getCityname() {
		return cityname;
	}

	public void setCityname(String cityname) {
		this.cityname = cityname;
	}

	public String getEms() {
		return ems;
	}

	public void setEms(String ems) {
		this.ems = ems;
	}

	public String getCityid() {
		return cityid;
	}

	public void setCityid(String cityid) {
		this.cityid = cityid;
	}

	public String getNid() {
		return nid;
	}

	public void setNid(String nid) {
		this.nid = nid;
	}

}
