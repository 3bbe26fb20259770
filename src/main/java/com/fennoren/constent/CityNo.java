/*
 * Keeps one comma-separated string per city and turns it into a City. getCity maps a Chinese city
 * name to its string by exact match, and city splits that string into the four City fields. The
 * usual order is getCity, then city.
 */
package com.fennoren.constent;

/**
 * <li>想获取城市信息时，使用 CityNo.city(CityNo.NJ)
 * <li>再通过 city.getCityname()、city.getEms()、city.getCityid()、city.getNid() 获取各项
 */
public class CityNo {

	// 格式：城市简称,ems,cityid,nid
	public static final String NJ = "nj,70,600837440,17100000";
	public static final String TZ = "tz,79,618810000,21100000";
	public static final String YZ = "yz,72,618840000,22100000";
	public static final String XZ = "xz,82,618800000,23100000";
	public static final String CZ = "cz,75,618747820,14100000";
	public static final String WX = "wx,77,605023125,15100000";
	public static final String HA = "ha,81,618860000,24100000";

	public static final String LYG = "lyg,78,618870000,16100000";
	public static final String NT = "nt,74,618830000,13100000";
	public static final String SQ = "sq,80,618880000,25100000";
	public static final String YC = "yc,76,618850000,19100000";
	public static final String ZJ = "zj,73,613562383,18100000";
	public static final String SZ = "sz,84,618820000,12100000";
	/**
	 * These two tags have no commas, so city() cannot parse them; they are not in the four-field
	 * format.
	 */
	public static final String PATHTRACE ="pathtrace";
	public static final String TIMESLOT = "timeslot";

	/*
	 * 获得相关城市的相关信息
	 */
	public static City city(String cityName) {
		City city = new City();
		// For NJ the split gives "nj", "70", "600837440" and "17100000", in cityname, ems, cityid,
		// nid order. Parts past the fourth are ignored, fewer than four throw
		// ArrayIndexOutOfBoundsException, and a null argument throws NullPointerException.
		String[] cityNo = cityName.split(",");
		city.setCityname(cityNo[0]);
		city.setEms(cityNo[1]);
		city.setCityid(cityNo[2]);
		city.setNid(cityNo[3]);

		return city;
	}

	/*
	 * 根据城市中文名获取城市编码串，未知城市返回空串
	 */
	public static String getCity(String city) {
		// Because equals is called on the literal, a null argument fails every test and falls
		// through to the empty string. Check for that result before calling city(), which needs
		// four parts.
		if ("南京".equals(city)) {
			return NJ;
		} else if ("泰州".equals(city)) {
			return TZ;
		} else if ("扬州".equals(city)) {
			return YZ;
		} else if ("徐州".equals(city)) {
			return XZ;
		} else if ("常州".equals(city)) {
			return CZ;
		} else if ("无锡".equals(city)) {
			return WX;
		} else if ("淮安".equals(city)) {
			return HA;
		} else if ("连云港".equals(city)) {
			return LYG;
		} else if ("南通".equals(city)) {
			return NT;
		} else if ("宿迁".equals(city)) {
			return SQ;
		} else if ("盐城".equals(city)) {
			return YC;
		} else if ("镇江".equals(city)) {
			return ZJ;
		} else if ("苏州".equals(city)) {
			return SZ;
		} else {
			return "";
		}
	}
}
