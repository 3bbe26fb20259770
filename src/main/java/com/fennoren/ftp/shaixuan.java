/*
 * Static query helpers that take a connection from ConnOR11, prepare one SQL statement, bind any
 * arguments as strings, and turn each result row into a HashMap from column label to value. The
 * aliases in the SQL are the keys that callers read: IP, DEVICEID and NODEID from get_device_data,
 * and OBJNO through SIZES from get_lxdata. Renaming an alias therefore breaks those lookups.
 * search_max_time and get_lxdata work as a pair: the first returns the latest gettime for a node
 * and type as text, and the second selects the rows stamped at exactly that time. Exceptions are
 * logged and printed, and the rows gathered so far are returned.
 */
package com.fennoren.ftp;

import com.fennoren.util.ConnOR11;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

public class shaixuan {
	private static Logger logger;

	static {
		// Loads the log4j properties from this path and re-reads them when the file changes.
		PropertyConfigurator.configureAndWatch("log/log4j.config");
		logger = Logger.getLogger(shaixuan.class);
	}

	/**
	 * 查询dcn_device设备数据
	 */
	public static List<Map<Object, Object>> get_device_data() {
		Connection conn = null;
		PreparedStatement pstmt = null;
		Map<Object, Object> map = null;
		ResultSetMetaData rsd = null;
		ResultSet rs = null;
		List<Map<Object, Object>> lst = new ArrayList<Map<Object, Object>>();
		// Joins each dcn_device to the node whose inter_net_addr equals its loopback IP and leaves
		// out nodes with vendor_type 22. Distinct removes repeated triples, but a device that
		// matches two nodes still gives two rows, one per NODEID.
		String sql = "select distinct t.loopback_ip as IP,t.device_id as DEVICEID,n.node_id as NODEID from dcn_device t,node n where n.inter_net_addr=t.loopback_ip and n.vendor_type<>22";
		try {
			conn = ConnOR11.getInstance().getConnection();
			pstmt = conn.prepareStatement(sql);
			rs = pstmt.executeQuery();
			if (rs != null) {
				rsd = rs.getMetaData();
				// If next() or getObject fails partway through, the catch returns the maps already
				// added, so a caller can receive a partial list instead of an empty one.
				while (rs.next()) {
					int columnCount = rsd.getColumnCount();
					map = new HashMap<Object, Object>();
					for (int i = 1; i <= columnCount; i++) {
						map.put(rsd.getColumnName(i), rs.getObject(i));
					}
					lst.add(map);
				}
			}
			pstmt.close();
			rs.close();
		} catch (Exception e) {
			logger.info("加载dcn_device数据异常：" + e.getMessage());
			e.printStackTrace();
		}
		return lst;
	}
	
	/**
	 * 查询性能类型模板和性能指标
	 */
	public static List<Map<Object, Object>> get_pm_map_data() {
		Connection conn = null;
		PreparedStatement pstmt = null;
		Map<Object, Object> map = null;
		ResultSetMetaData rsd = null;
		ResultSet rs = null;
		List<Map<Object, Object>> lst = new ArrayList<Map<Object, Object>>();
		// The subquery repeats get_device_data's join and vendor filter, so the two must change
		// together to keep this result limited to the same devices.
		String sql= "select   d.id as ID ,\td.expressionid as EXPRESSIONID, \t"+
		       "\td.device_id as DEVICE_ID,p.name as NAME     from switch_pm_map d,pm_expression p  where "+
               "\t\td.expressionid=p.expressionid   and d.device_id in(select distinct t.device_id as DEVICEID from dcn_device t,node n where n.inter_net_addr=t.loopback_ip and n.vendor_type<>22)";
		try {
			conn = ConnOR11.getInstance().getConnection();
			pstmt = conn.prepareStatement(sql);
			rs = pstmt.executeQuery();
			if (rs != null) {
				rsd = rs.getMetaData();
				while (rs.next()) {
					int columnCount = rsd.getColumnCount();
					map = new HashMap<Object, Object>();
					for (int i = 1; i <= columnCount; i++) {
						map.put(rsd.getColumnName(i), rs.getObject(i));
					}
					lst.add(map);
				}
			}
			pstmt.close();
			rs.close();
		} catch (Exception e) {
			logger.info("加载switch_pm_map数据异常：" + e.getMessage());
			e.printStackTrace();
		}
		return lst;
	}
	
	
	/**
	 * 查询最大的时间
	 */
	public static String search_max_time(String _MAPNODE_ID,String type) {
		Connection conn = null;
		PreparedStatement pstmt = null;
		Map<Object, Object> map = null;
		ResultSetMetaData rsd = null;
		ResultSet rs = null;
		List<Map<Object, Object>> lst = new ArrayList<Map<Object, Object>>();
		String max_time = null;
		// A null or empty node id skips the query and returns null.
		if (_MAPNODE_ID != null && _MAPNODE_ID.length() > 0) {
			// to_char renders the latest gettime in the same format model that get_lxdata passes
			// to to_date, so the returned text can be handed back unchanged to select rows at that
			// second.
			String str_search = " select to_char(max(gettime),'yyyy-MM-dd HH24:MI:SS') as GETTIME  from  jshpfmother_node where  nodeid=?" + " and type=?";
					System.out.println(str_search);
			try {
				conn = ConnOR11.getInstance().getConnection();
				pstmt = conn.prepareStatement(str_search);
				pstmt.setString(1, _MAPNODE_ID);
				pstmt.setString(2, type);
				rs = pstmt.executeQuery();
				if (rs != null) {
					rsd = rs.getMetaData();
					while (rs.next()) {
						int columnCount = rsd.getColumnCount();
						map = new HashMap<Object, Object>();
						for (int i = 1; i <= columnCount; i++) {
							map.put(rsd.getColumnName(i), rs.getObject(i));
						}
						lst.add(map);
					}
				}
				pstmt.close();
				rs.close();
				// max() without grouping always yields one row. When the node has no rows for the
				// type, that value is null: toString throws, the empty catch takes the exception,
				// and the method returns null, which lx reports as a time error.
				for (int i = 0; i < lst.size(); i++) {
					HashMap map2 = (HashMap) lst.get(i);
					max_time = map2.get("GETTIME").toString();
				}
				return max_time;

			} catch (Exception e) {
			}
		}
		return max_time;
	}
	
	/**
	 * 查询电路Port
	 */
	public static List<Map<Object, Object>> get_circuit_pm() {
		Connection conn = null;
		PreparedStatement pstmt = null;
		Map<Object, Object> map = null;
		ResultSetMetaData rsd = null;
		ResultSet rs = null;
		List<Map<Object, Object>> lst = new ArrayList<Map<Object, Object>>();
		// Orders by COL1 ascending and then by col6 descending; desc applies only to col6.
		String sql = "select COL1,  COL2,COL3,COL4,COL5, COL6 from SWITCH_CIRCUIT   order by  COL1,col6  desc";
		try {
			conn = ConnOR11.getInstance().getConnection();
			pstmt = conn.prepareStatement(sql);
			rs = pstmt.executeQuery();
			if (rs != null) {
				rsd = rs.getMetaData();
				while (rs.next()) {
					int columnCount = rsd.getColumnCount();
					map = new HashMap<Object, Object>();
					for (int i = 1; i <= columnCount; i++) {
						map.put(rsd.getColumnName(i), rs.getObject(i));
					}
					lst.add(map);
				}
			}
			pstmt.close();
			rs.close();
		} catch (Exception e) {
			logger.info("加载SWITCH_CIRCUIT数据异常：" + e.getMessage());
			e.printStackTrace();
		}
		return lst;

	}

	/**
	 * 查询path表数据
	 */
	public static List<Map<Object, Object>> get_pathdata() {
		Connection conn = null;
		PreparedStatement pstmt = null;
		Map<Object, Object> map = null;
		ResultSetMetaData rsd = null;
		ResultSet rs = null;
		List<Map<Object, Object>> lst = new ArrayList<Map<Object, Object>>();
		// Reads every row of path, with no filter.
		String sql = "select p.path_id as PATH_ID,p.name as NAME, p.agroup_id as GROUPID from  path  p ";
		try {
			conn = ConnOR11.getInstance().getConnection();
			pstmt = conn.prepareStatement(sql);
			rs = pstmt.executeQuery();
			if (rs != null) {
				rsd = rs.getMetaData();
				while (rs.next()) {
					int columnCount = rsd.getColumnCount();
					map = new HashMap<Object, Object>();
					for (int i = 1; i <= columnCount; i++) {
						map.put(rsd.getColumnName(i), rs.getObject(i));
					}
					lst.add(map);
				}
			}
			pstmt.close();
			rs.close();
		} catch (Exception e) {
			logger.info("加载path数据异常：" + e.getMessage());
			e.printStackTrace();
		}
		return lst;

	}

	/**
	 * 查询pathperf数据
	 */
	public static List<Map<Object, Object>> get_pathperfdata(String PATHID,
			String Groupid) {
		Connection conn = null;
		PreparedStatement pstmt = null;
		Map<Object, Object> map = null;
		ResultSetMetaData rsd = null;
		ResultSet rs = null;
		List<Map<Object, Object>> lst = new ArrayList<Map<Object, Object>>();
		// Both ids are bound as strings; an empty list means no pathperf row exists for that pair.
		String sql = "select  p.pathid as PATHID,p.groupid as GROUPID  from pathperf p where  p.pathid=?"
				+ " and p.groupid=?";
		try {
			conn = ConnOR11.getInstance().getConnection();
			pstmt = conn.prepareStatement(sql);
			pstmt.setString(1, PATHID);
			pstmt.setString(2, Groupid);
			rs = pstmt.executeQuery();
			if (rs != null) {
				rsd = rs.getMetaData();
				while (rs.next()) {
					int columnCount = rsd.getColumnCount();
					map = new HashMap<Object, Object>();
					for (int i = 1; i <= columnCount; i++) {
						map.put(rsd.getColumnName(i), rs.getObject(i));
					}
					lst.add(map);
				}

			}
			pstmt.close();
			rs.close();
		} catch (Exception e) {
			logger.info("加载path数据异常：" + e.getMessage());
			e.printStackTrace();
		}
		return lst;
	}
	/**
	 * 查询jshpfmother_node性能数据
	 */
	public static List<Map<Object, Object>> get_lxdata(String nodeid,String type,String maxtime) {
		Connection conn = null;
		PreparedStatement pstmt = null;
		Map<Object, Object> map = null;
		ResultSetMetaData rsd = null;
		ResultSet rs = null;
		List<Map<Object, Object>> lst = new ArrayList<Map<Object, Object>>();
		// Matches gettime exactly at the second parsed from maxtime, so it returns only the
		// samples taken at that instant, one row for each object recorded then.
		String sql = " select  j.OBJNO as OBJNO ,j.NODEID as NODEID, j.VALUE as VALUE , j.TYPE as  TYPE , j.SIZES as SIZES   from jshpfmother_node j where  j.NODEID=?" +
						     " and j.TYPE=? and j.gettime=to_date(?,'yyyy-mm-dd hh24:mi:ss')";
		             
		try {
			conn = ConnOR11.getInstance().getConnection();
			pstmt = conn.prepareStatement(sql);
			pstmt.setString(1, nodeid);
			pstmt.setString(2, type);
			pstmt.setString(3, maxtime);
			rs = pstmt.executeQuery();
			if (rs != null) {
				rsd = rs.getMetaData();
				while (rs.next()) {
					int columnCount = rsd.getColumnCount();
					map = new HashMap<Object, Object>();
					for (int i = 1; i <= columnCount; i++) {
						map.put(rsd.getColumnName(i), rs.getObject(i));
					}
					lst.add(map);
				}

			}
			pstmt.close();
			rs.close();
		} catch (Exception e) {
			logger.info("加载path数据异常：" + e.getMessage());
			e.printStackTrace();
		}
		return lst;
	}

	/**
	 * 运行sql
	 */
	public static void sqlrun(String str_sql) {
		Connection conn = null;
		PreparedStatement pstmt = null;
		try {
			conn = ConnOR11.getInstance().getConnection();
			pstmt = conn.prepareStatement(str_sql);
			pstmt.execute();
			pstmt.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
