/*
 * Keeps one shared object holding JDBC connections opened from the or11_ and ess_ settings of Env,
 * reopened only when null or closed. query and update(String, Object...) bind varargs to the ?
 * marks of a prepared statement. query returns each row as a Hashtable mapping column names to
 * string values, with NULL stored as "0". On failure query closes and clears the connection, so
 * the next getConnection opens a new one. update(PmRaw, int) inserts one record into PM_RAW_DCN
 * and calls commit only when the caller's index is 2000 or more. The static close helper is shared
 * with ConnCSNMS and ConnOSS.
 */
package com.fennoren.util;

import com.fennoren.entity.PmRaw;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Holds one shared JDBC connection to each database behind getInstance: getConnection the or11_
 * one, getConnectionEss the ess_ one.
 */
public class ConnOR11 {
	public static ConnOR11 instance = null;
	private Connection conn = null;
	private Connection connEss = null;

	public static ConnOR11 getInstance() {
		if (instance == null)
			instance = new ConnOR11();
		return instance;
	}

	public java.sql.Connection getConnection() {
		try {
			// A null or closed connection is reopened from the or11_ settings. Any exception here
			// returns null without touching the field.
			if (conn == null || conn.isClosed()) {
				Class.forName(Env.or11_driver);
				System.out.println("\u5bee\ufffd\ue78a\u6769\u70b4\u5e34\u93c1\u7248\u5d41\u6434\ufffd.");
				conn = java.sql.DriverManager.getConnection(Env.or11_url,
						Env.or11_user, Env.or11_pwd);

				if (conn != null)
					System.out.println(Env.or11_url + "\u9352\u6fc6\ue78a\u9356\u6828\u579a\u9354\ufffd..");
				else
					System.out
							.println("jdbc:sybase:Tds:203.0.113.10:6100/jscnmss\u9352\u6fc6\ue78a\u9356\u6827\u3051\u7490\ufffd..");
			} else
				return conn;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return conn;
	}

	public java.sql.Connection getConnectionEss() {
		try {
			// Same reuse rule for the ess_ connection, kept apart from conn.
			if (connEss == null || connEss.isClosed()) {
				Class.forName(Env.ess_driver);
				connEss = java.sql.DriverManager.getConnection(Env.ess_url,
						Env.ess_user, Env.ess_pwd);
				if (connEss != null)
					System.out
							.println("oracle:thin:@203.0.113.20:1521:css\u9352\u6fc6\ue78a\u9356\u6828\u579a\u9354\ufffd..");
			} else
				return connEss;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return connEss;
	}

	/**
	 * Runs the query with params bound to its ? marks, in order.
	 */
	public Vector query(String sql, Object... params) {
		Vector vec = new Vector();
		PreparedStatement stmt = null;
		try {
			conn = getConnection();
			stmt = conn.prepareStatement(sql, ResultSet.TYPE_FORWARD_ONLY,
					ResultSet.CONCUR_READ_ONLY);
			// JDBC parameter indexes start at 1, so params[i] goes to marker i+1. For example,
			// query(sql, "a", 5) sets ?1="a" and ?2=5. With no params the loop is skipped.
			for (int i = 0; i < params.length; i++)
				stmt.setObject(i + 1, params[i]);
			ResultSet rs = stmt.executeQuery();
			ResultSetMetaData rsmt = rs.getMetaData();
			while (rs.next()) {
				Hashtable ht = new Hashtable();
				for (int i = 1; i <= rsmt.getColumnCount(); i++) {
					// SQL NULL is stored as "0" because Hashtable does not accept null values.
					ht.put(rsmt.getColumnName(i),
							rs.getString(i) == null ? "0" : rs.getString(i));
				}
				vec.add(ht);
			}

		} catch (Exception e) {
			// vec keeps any rows read before the failure.
			e.printStackTrace();
			close(conn);
			conn = null;
		} finally {
			try {
				if (stmt != null)
					stmt.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}

		return vec;
	}
	
	/**
	 * Binds t's id and three columns, in that order, as the four values of one PM_RAW_DCN row. The
	 * insert returns true when a row was inserted, and false on zero rows or on any exception.
	 */
	public boolean update(PmRaw t, int index) {
		PreparedStatement stmt = null;
		try {
			conn = getConnection();
			String sql = "insert into PM_RAW_DCN values (?,?,?,?)";
			stmt = conn.prepareStatement(sql,
					ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_READ_ONLY);
	
			stmt.setString(1, t.getId());
			stmt.setString(2, t.getCol1());
			stmt.setString(3, t.getCol2());
			stmt.setString(4, t.getCol3());
			
			int ret = stmt.executeUpdate();
			if (ret > 0) {
				// The caller's index decides committing: 1999 calls no commit, while 2000 and
				// every value after it commit after each successful insert.
				if (index >= 2000) conn.commit();
				return true;
			}

		} catch (Exception e) {
			e.printStackTrace();
			// An exception from commit also ends here, so it returns false.
			return false;
		} finally {
			try {
				if (stmt != null)
					stmt.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		// Reached when executeUpdate reports zero rows inserted.
		return false;
	}

	/***
	 * update, with params bound to the ? marks of sql, in order
	 * 
	 * @param sql
	 * @return true if rows were affected, false if none were or on error
	 * 
	 */
	public boolean update(String sql, Object... params) {
		PreparedStatement stmt = null;
		try {
			conn = getConnection();
			stmt = conn.prepareStatement(sql, ResultSet.TYPE_FORWARD_ONLY,
					ResultSet.CONCUR_READ_ONLY);
			// Same 1-based binding as query: params[0] fills the first ? mark.
			for (int i = 0; i < params.length; i++)
				stmt.setObject(i + 1, params[i]);
			int ret = stmt.executeUpdate();
			if (ret > 0)
				return true;
			else
				return false;
		} catch (Exception e) {
			// Unlike query, conn is kept.
			e.printStackTrace();
			return false;
		} finally {
			try {
				if (stmt != null)
					stmt.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Closes a connection that is being dropped; errors while closing are ignored.
	 */
	static void close(Connection c) {
		try {
			// Null is accepted, so callers can pass a field that was never opened.
			if (c != null)
				c.close();
		} catch (SQLException e) {
		}
	}
}
