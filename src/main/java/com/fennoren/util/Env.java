/*
 * Holds database and service settings as public static strings, which init fills from the
 * properties file ini/config.ini. The connection classes read these fields when they open a
 * connection, so init must run first. A key missing from the file sets its field to null, because
 * getProperty returns null. init also copies every loaded property into the system properties. It
 * returns false if the file cannot be opened or parsed, which leaves all fields as they were.
 */
package com.fennoren.util;

import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;

public class Env {
	public static Env instance = null;
	/**
	 * A relative path, resolved against the process's working directory.
	 */
	private static final String CONFIGFILE = "ini/config.ini";
	public static String odb_driver = "";
	public static String odb_url = "";
	public static String odb_user = "";
	public static String odb_pwd = "";
	
	public static String csnms_driver = "";
	public static String csnms_url = "";
	public static String csnms_user = "";
	public static String csnms_pwd = "";
	
	public static String db_driver = "";
	public static String db_url = "";
	public static String db_user = "";
	public static String db_pwd = "";
	
	public static String ess_driver = "";
	public static String ess_url = "";
	public static String ess_user = "";
	public static String ess_pwd = "";

	public static String or11_driver = "";
	public static String or11_url = "";
	public static String or11_user = "";
	public static String or11_pwd = "";
	
	public static String wb_url = "";
	
	/**
	 * Every setting is static, so callers can read them without this instance.
	 */
	public static Env getInstance() {
		if (instance == null)
			instance = new Env();
		return instance;
	}
	
	public static boolean init() {
		Properties prop = new Properties();
		File file = new File(CONFIGFILE);
		try {
			// A missing file throws here, before any field is assigned.
			FileInputStream in = new FileInputStream(file);
			prop.load(in);
			in.close();
			// Every key also becomes readable through System.getProperty, for example csnms_url.
			System.getProperties().putAll(prop);
			// A key absent from the file yields null, and the matching getConnection then fails
			// and returns null.
			csnms_driver = prop.getProperty("csnms_driver");
			csnms_url = prop.getProperty("csnms_url");
			csnms_user = prop.getProperty("csnms_user");
			csnms_pwd = prop.getProperty("csnms_pwd");
			
			odb_driver = prop.getProperty("odb_driver");
			odb_url = prop.getProperty("odb_url");
			odb_user = prop.getProperty("odb_user");
			odb_pwd = prop.getProperty("odb_pwd");
			
			db_driver = prop.getProperty("db_driver");
			db_url = prop.getProperty("db_url");
			db_user = prop.getProperty("db_user");
			db_pwd = prop.getProperty("db_pwd");
			
			ess_driver = prop.getProperty("ess_driver");
			ess_url = prop.getProperty("ess_url");
			ess_user = prop.getProperty("ess_user");
			ess_pwd = prop.getProperty("ess_pwd");
			
			or11_driver = prop.getProperty("or11_driver");
			or11_url = prop.getProperty("or11_url");
			or11_user = prop.getProperty("or11_user");
			or11_pwd = prop.getProperty("or11_pwd");
			
			wb_url = prop.getProperty("wb_url");
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

}
