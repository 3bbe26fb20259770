/*
 * Loads 29-column flux rows from bulk files in portper/ into SWITCH_REPORT_OUT, keeping only rows
 * whose device id matches a device list from shaixuan. A thread started by main calls stat through
 * run, pausing 20 seconds after each pass. Each pass loads the device list once and takes one
 * connection with auto-commit off. For each matching file it parses all rows, inserts the matched
 * ones, commits and deletes the file. return_bigdecimal turns text columns into numbers here and
 * in Ping.
 */
package com.fennoren.ftp;

import com.fennoren.entity.PmRaw_test;
import com.fennoren.util.FileInit;

import java.io.File;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

public class SwitchReportOut implements Runnable{
	private static Logger logger = null;// 记录错误日志
	
	/**
	 * 配置文件名称
	 */
	static {
		PropertyConfigurator.configureAndWatch("log/log4j_port.config");
		logger = Logger.getLogger(SwitchReportOut.class);
	}
	
	public static void main(String[] args) {
		// 设置基本变量
		com.fennoren.util.Env.init();
		Thread t = new Thread(new SwitchReportOut());
		t.start();
		
	}
	public void stat(){
		com.fennoren.util.Env.init();
		Connection conn = null;
		PreparedStatement pstmt = null; 
		try {
				//创建盘符
				File file = new File("portper/");
				File[] files = file.listFiles();
				// Loaded once per pass and shared by all files in it, so a device added between
				// passes is seen on the next pass.
				List lst_p = shaixuan.get_device_data();
				conn = com.fennoren.util.ConnOR11.getInstance().getConnection();
				conn.setAutoCommit(false);
				for (int i = 0; i < files.length; i++) {
					if (files[i].isDirectory()) {
						continue;
					}
					if (files[i].toString().indexOf("bulk") != -1 && files[i].toString().indexOf("flux") != -1) {
						String fil = files[i].toString();
						List list = FileInit.fileTest(fil);
						// Deleted once its rows are committed.
						File ff = new File(fil);
						/**********比对数据，过滤**********/
						// 插入一个语句
						String sql = "insert into SWITCH_REPORT_OUT values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
						pstmt = conn.prepareStatement(sql,
								ResultSet.TYPE_SCROLL_SENSITIVE,
								ResultSet.CONCUR_READ_ONLY);

						int r = 1;
						// 循环添加数据
						for (int k = 0; k < list.size(); k++) {
							PmRaw_test t = (PmRaw_test) list.get(k);
							int bs = 0;
							// Every device is compared with no early exit, so bs ends as the
							// number of entries with that DEVICEID, and any nonzero count keeps
							// the row. A null col2 throws here and ends the pass.
							for (int n = 0; n < lst_p.size(); n++) {
								HashMap map = (HashMap) lst_p.get(n);
								String device_id_p = map.get("DEVICEID").toString();
								if (device_id_p.equals(t.getCol2().toString())) {
									bs++;
								} 
							}
							if (bs == 0) {
								continue;
							} else {
								logger.info("DeviceID匹配到了:" + t.getCol2().toString());
								// Column 1 and columns 4 to 29 are stored as numbers, with blank
								// or non-numeric text stored as null; columns 2 and 3 stay text.
								pstmt.setBigDecimal(1, return_bigdecimal(t.getCol1()));
								pstmt.setString(2, t.getCol2());
								pstmt.setString(3, t.getCol3());
								pstmt.setBigDecimal(4, return_bigdecimal(t.getCol4()));
								pstmt.setBigDecimal(5, return_bigdecimal(t.getCol5()));
								pstmt.setBigDecimal(6, return_bigdecimal(t.getCol6()));
								pstmt.setBigDecimal(7, return_bigdecimal(t.getCol7()));
								pstmt.setBigDecimal(8, return_bigdecimal(t.getCol8()));
								pstmt.setBigDecimal(9, return_bigdecimal(t.getCol9()));
								pstmt.setBigDecimal(10, return_bigdecimal(t.getCol10()));
								pstmt.setBigDecimal(11, return_bigdecimal(t.getCol11()));
								pstmt.setBigDecimal(12, return_bigdecimal(t.getCol12()));
								pstmt.setBigDecimal(13, return_bigdecimal(t.getCol13()));
								pstmt.setBigDecimal(14, return_bigdecimal(t.getCol14()));
								pstmt.setBigDecimal(15, return_bigdecimal(t.getCol15()));
								pstmt.setBigDecimal(16, return_bigdecimal(t.getCol16()));
								pstmt.setBigDecimal(17, return_bigdecimal(t.getCol17()));
								pstmt.setBigDecimal(18, return_bigdecimal(t.getCol18()));
								pstmt.setBigDecimal(19, return_bigdecimal(t.getCol19()));
								pstmt.setBigDecimal(20, return_bigdecimal(t.getCol20()));
								pstmt.setBigDecimal(21, return_bigdecimal(t.getCol21()));
								pstmt.setBigDecimal(22, return_bigdecimal(t.getCol22()));
								pstmt.setBigDecimal(23, return_bigdecimal(t.getCol23()));
								pstmt.setBigDecimal(24, return_bigdecimal(t.getCol24()));
								pstmt.setBigDecimal(25, return_bigdecimal(t.getCol25()));
								pstmt.setBigDecimal(26, return_bigdecimal(t.getCol26()));
								pstmt.setBigDecimal(27, return_bigdecimal(t.getCol27()));
								pstmt.setBigDecimal(28, return_bigdecimal(t.getCol28()));
								pstmt.setBigDecimal(29, return_bigdecimal(t.getCol29()));
								pstmt.addBatch();
								// The batch is sent right after each add, so matched rows reach
								// the database one at a time. r only decides when they are
								// committed: every 5000 matched rows, with the rest committed
								// after the loop.
								pstmt.executeBatch();
								if (r >= 5000) {
									pstmt.executeBatch();
									conn.commit();
									r = 1;
								} else {
									r++;
								}
								logger.info(k + "/"+ list.size());
							}
						}
						pstmt.executeBatch();						
						conn.commit();
						pstmt.close();
						ff.delete();
						logger.info("删除表:" + fil);
						list.clear();
						System.gc();
					}
				}
		} catch (Exception e) {
			// Only the message is logged, with no stack trace. The pass ends, its uncommitted
			// rows are dropped, and unprocessed files wait for the next pass.
			logger.info(e.getMessage());
			try {
				if (pstmt != null) pstmt.close();
				if (conn != null) conn.rollback();
			} catch (Exception e2) {
				logger.info(e2.getMessage());
			}
		}
	}

	/**
	 * 获取Dcn数据
	 * @return
	 */
	public static Hashtable getDeviceHash() {
		// Joins each DCN device to the node whose address equals its loopback IP, skipping nodes
		// of vendor_type 22. A device matched by several nodes keeps the last NODEID returned.
		String sql = "select t.device_id as DEVICEID,n.node_id as NODEID from dcn_device t,node n where n.inter_net_addr=t.loopback_ip and n.vendor_type<>22";
		Hashtable hash = new Hashtable();
		Vector vec = com.fennoren.util.ConnOR11.getInstance().query(sql);
		for (int i = 0; i < vec.size(); i++) {
			Hashtable map = (Hashtable) vec.get(i);
			String devid = map.get("DEVICEID").toString();
			String nodeid = map.get("NODEID").toString();
			hash.put(devid, nodeid);
		}
		return hash;
	}
	
	/**
	 * The trimmed text as a number; blank or non-numeric text and null give null (no value).
	 */
	public static BigDecimal return_bigdecimal(String str){
		try {
			// A null str throws NullPointerException here and lands in the catch; " 12.50 " gives
			// 12.50 with its scale kept.
			return new BigDecimal(str.trim());
		} catch (Exception e) {
			return null;
		}
	}
	
	public void run() {
		while (true) {
			try {
				stat();
				// 20000 ms, a 20-second pause between passes.
				Thread.sleep(20000L);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
