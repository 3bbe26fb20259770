/*
 * Keeps one lazily created shared connection opened from the odb_ settings of Env and runs SQL
 * over it. It also has a static helper that reads a text file into a list of lines. query binds
 * varargs to the ? marks of a prepared statement and returns each row as a Hashtable of column
 * name to string, with NULL stored as "0". update runs plain SQL text and reports whether any row
 * changed. Both methods close and clear the connection on failure, so the next getConnection opens
 * a new one.
 */
package com.fennoren.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

/**
 * Holds one shared JDBC connection behind getInstance, opened with the odb_ settings of Env.
 */
public class ConnOSS{
	public static ConnOSS instance = null;
	private java.sql.Connection conn = null;
	
	public static ConnOSS getInstance() {
		if (instance == null) instance = new ConnOSS();
		return instance;
	}
		
	public java.sql.Connection getConnection(){
		try {
			// Opens a new connection only when none is held or the held one is closed. Otherwise
			// the same one is returned.
			if (conn == null || conn.isClosed()) {
				Class.forName(Env.odb_driver);
				conn = java.sql.DriverManager.getConnection(Env.odb_url, Env.odb_user, Env.odb_pwd);
				if (conn != null)				
					System.out.println("jdbc:oracle:thin:@203.0.113.30:1521:odso1\ufffd\ufffd\u02bc\ufffd\ufffd\ufffd\u0279\ufffd...");
			} else return conn;
		} catch (Exception e) {
			e.printStackTrace();
			// Failures print and return null, which query and update turn into their empty or
			// false result.
			return null;
		}
		return conn;
	}
	
	/**
	 * Returns the file's lines in order, without line terminators. A missing file is printed and
	 * gives an empty list. A read error part way through returns the lines read so far.
	 */
	public static List<String> initFile(String fileName) {
		List<String> list = new ArrayList<String>();
		try {
			FileReader fr = new FileReader(new File(fileName));
			BufferedReader br = new BufferedReader(fr);
			String line = "";
			while ((line = br.readLine()) != null) {
				list.add(line);
			}
			br.close();
			fr.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return list;
	}
	
	
	/**
	 * Runs the query with params bound to its ? marks, in order.
	 */
	public Vector query(String sql, Object... params) {
		Vector vec = new Vector();
		PreparedStatement stmt = null;
		try {
			conn = getConnection();
			stmt = conn.prepareStatement(sql, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
			// JDBC parameter indexes start at 1, so params[0] fills the first ? mark.
			for (int i = 0; i < params.length; i++) stmt.setObject(i + 1, params[i]);
			ResultSet rs = stmt.executeQuery();
			ResultSetMetaData rsmt = rs.getMetaData();
			while (rs.next()) {
				Hashtable ht = new Hashtable();
				for (int i = 1; i <= rsmt.getColumnCount(); i++) {
					// SQL NULL becomes "0", since Hashtable cannot hold null values. Duplicate
					// column names keep the last one.
					ht.put(rsmt.getColumnName(i), rs.getString(i) == null ? "0" : rs.getString(i));
				}
				vec.add(ht);
			}
		} catch (Exception e) {
			// Rows read before the failure remain in the returned vector.
			e.printStackTrace();
			// Dropping the connection makes the next getConnection open a fresh one.
			ConnOR11.close(conn);
			conn = null;
		}finally {
			try {
				if (stmt != null) stmt.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return vec;
	}

	public boolean update(String sql) {
		Statement stmt = null;
		try {
			conn = getConnection();
			stmt = conn.createStatement(ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
			// Returns the affected row count. Zero, such as when no row matches, gives false.
			int ret = stmt.executeUpdate(sql);
			if (ret > 0) return true;
			else return false;
		} catch (Exception e) {
			e.printStackTrace();
			// conn is also dropped on update failure, so the next call reconnects.
			ConnOR11.close(conn);
			conn = null;
			return false;
		}finally {
			try {
				if (stmt != null) stmt.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}

}
