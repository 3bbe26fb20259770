/*
 * Gives callers one lazily created shared object that holds JDBC connections opened from the
 * csnms_ and ess_ settings in Env, and runs plain SQL text over the csnms_ one. getConnection and
 * getConnectionEss open a connection only when the field is null or closed, so Env.init must have
 * run before the first call. query turns each row into a Hashtable keyed by column name. On
 * failure query closes and clears the connection through ConnOR11.close so the next call
 * reconnects. update reports whether any row changed.
 */
package com.fennoren.util;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Holds one shared JDBC connection to each database behind getInstance: getConnection the csnms_
 * one, getConnectionEss the ess_ one.
 */
public class ConnCSNMS{
	public static ConnCSNMS instance = null;
	private java.sql.Connection conn = null;
	private java.sql.Connection connEss = null;
	
	public static ConnCSNMS getInstance() {
		// Created on the first call; later calls return the same object and so share its
		// connections.
		if (instance == null) instance = new ConnCSNMS();
		return instance;
	}
		
	public java.sql.Connection getConnection(){
		try {
			// A null or closed connection is reopened. If isClosed itself throws, the catch
			// returns null and leaves the field unchanged.
			if (conn == null || conn.isClosed()) {
				// Loads the driver class named in Env so DriverManager can find it.
				Class.forName(Env.csnms_driver);
				System.out.println("\ufffd\ufffd\u02bc\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u077f\ufffd..");
				conn = java.sql.DriverManager.getConnection(Env.csnms_url, Env.csnms_user, Env.csnms_pwd);
				if (conn != null)
					System.out.println(Env.csnms_url + "\ufffd\ufffd\u02bc\ufffd\ufffd\ufffd\u0279\ufffd...");
				else
					System.out.println("jdbc:sybase:Tds:203.0.113.10:6100/jscnmss\ufffd\ufffd\u02bc\ufffd\ufffd\u02a7\ufffd\ufffd...");
			} else return conn;
		} catch (Exception e) {
			e.printStackTrace();
			// A missing driver or refused login is printed and gives null. query and update then
			// fail inside their own try and return their empty or false result.
			return null;
		}
		return conn;
	}
	
	public java.sql.Connection getConnectionEss(){
		try {
			// Same reuse rule as getConnection, for the separate ess_ connection.
			if (connEss == null || connEss.isClosed()) {
				Class.forName(Env.ess_driver);
				connEss = java.sql.DriverManager.getConnection(Env.ess_url, Env.ess_user, Env.ess_pwd);
				if (connEss != null)
					System.out.println("oracle:thin:@203.0.113.20:1521:css\ufffd\ufffd\u02bc\ufffd\ufffd\ufffd\u0279\ufffd...");
			} else return connEss;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return connEss;
	}
	
	 
	/***
	 * query sql; null column values are stored as "0"
	 * @param sql
	 * @return vector
	 */
	public Vector query(String sql){
			Vector vec = new Vector();
			Statement stmt = null;
			try {
				// The result goes back into the field, so a null here makes createStatement throw
				// into the catch below.
				conn = getConnection();
				stmt = conn.createStatement(ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
				ResultSet rs = stmt.executeQuery(sql);
				ResultSetMetaData rsmt = rs.getMetaData();
				while (rs.next()) {
					Hashtable ht = new Hashtable();
					for (int i = 1; i <= rsmt.getColumnCount(); i++){
						// Null becomes "0" because Hashtable rejects null values. A row with
						// NAME='x' and QTY NULL gives {NAME=x, QTY=0}. A repeated column name
						// keeps only its last value.
						ht.put(rsmt.getColumnName(i), rs.getString(i) == null ? "0" : rs.getString(i));		
					}
					vec.add(ht);	
				}
			} catch (Exception e) {
				// Rows added before the failure stay in vec, so the caller can get a partial
				// result.
				e.printStackTrace();
				// Dropping the connection makes the next getConnection open a fresh one.
				ConnOR11.close(conn);
				conn = null;
			} finally {
				try {
					// Under JDBC, closing the statement also closes its result set.
					if (stmt != null) stmt.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		return vec;
	}
	
	/***
	 * update 
	 * @param sql
	 * @return true if rows were affected, false if none were or on error
	 */
	public boolean update(String sql) {
		Statement stmt = null;
		try {
			conn = getConnection();
			stmt = conn.createStatement(ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
			// executeUpdate returns the affected row count. An UPDATE whose WHERE matches nothing
			// gives 0 and so false.
			int ret = stmt.executeUpdate(sql);
			if (ret > 0) return true;
			else return false;
		} catch (Exception e) {
			// Unlike query, the connection is kept on failure.
			e.printStackTrace();
			return false;
		} finally {
			try {
				if (stmt != null) stmt.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}
}
