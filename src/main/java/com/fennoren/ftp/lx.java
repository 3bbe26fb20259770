/*
 * Polls the database once a minute on its own thread and copies the newest performance sample of
 * each device into the ipcpu, ipmem and temperature tables. In each pass, stat loads the devices
 * through search_device and hands each one to chuli. For each of three type codes, chuli gets the
 * latest sample time from shaixuan, fetches the rows at that time through chuli_device, and passes
 * the result to updateData, which picks the table by type and writes through runUpdate. Failures
 * are printed and the pass carries on, so one bad device or type does not stop the others.
 */
package com.fennoren.ftp;

import com.fennoren.util.ConnOR11;
import com.fennoren.util.Env;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.HashMap;
import java.util.List;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

public class lx implements Runnable {

	private static Logger logger;

	static {
		// Loads the log4j properties from this path when the class is loaded, before main runs,
		// and re-reads them whenever the file changes.
		PropertyConfigurator.configureAndWatch("log/log4j_lx.config");
		logger = Logger.getLogger(lx.class);
	}

	public static void main(String[] args) {
		Env.init();
		Thread t = new Thread(new lx());
		t.start();
	}

	public void stat() {
		Env.init();
		DCN_DEVICE[] _DCN_DEVICE_MORE = null;

		try {
			// A null IP, DEVICEID or NODEID in any row throws inside search_device, and the catch
			// below then drops the whole pass; run starts the next pass straight away.
			_DCN_DEVICE_MORE = search_device();
			for (int i = 0; i < _DCN_DEVICE_MORE.length; i++) {
				DCN_DEVICE _DCN_DEVICE = _DCN_DEVICE_MORE[i];
				if (_DCN_DEVICE != null) {
					chuli(_DCN_DEVICE);
				} else {
					System.out.println("加载数据为空,请检查");
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * The three blocks below repeat the same steps, each with its own type code and its own try.
	 * An exception in the CPU block is printed, and the memory and temperature blocks still run.
	 */
	public void chuli(DCN_DEVICE _DCN_DEVICE) {
		String _max_time = null;
		String _type = null;
		if (_DCN_DEVICE != null) {

			DCN_DEVICE_XN _DCN_DEVICE_XN = null;
			// CPU
			try {
				_max_time = null;
				_DCN_DEVICE_XN = null;
				_type = "1002";
				_max_time = shaixuan.search_max_time(_DCN_DEVICE.NODE_ID, _type);
				// search_max_time returns null when the node has no rows for this type, which ends
				// in the time-error branch.
				if (_max_time != null && _max_time.length() > 0) {
					_DCN_DEVICE_XN = chuli_device(_DCN_DEVICE, _type, _max_time);
					if (_DCN_DEVICE_XN != null) {
						updateData(_DCN_DEVICE_XN, _type);
					} else {
						System.out.println("取性能数据出错：" + _DCN_DEVICE.DEVICE_ID + "|"
								+ _DCN_DEVICE.NODE_ID);
					}
				} else {
					System.out.println("取时间出错：" + _DCN_DEVICE.DEVICE_ID + "|"
							+ _DCN_DEVICE.NODE_ID + "|" + _max_time);
				}
			} catch (Exception ex) {
				System.out.println("处理失败1002CPU_异常："
						+ ex.getMessage());
			}
			// 内存
			try {
				_max_time = null;
				_DCN_DEVICE_XN = null;
				_type = "1003";
				_max_time = shaixuan.search_max_time(_DCN_DEVICE.NODE_ID, _type);
				if (_max_time != null && _max_time.length() > 0) {
					_DCN_DEVICE_XN = chuli_device(_DCN_DEVICE, _type, _max_time);
					if (_DCN_DEVICE_XN != null) {
						updateData(_DCN_DEVICE_XN, _type);
					} else {
						System.out.println("取性能数据出错：" + _DCN_DEVICE.DEVICE_ID + "|"
								+ _DCN_DEVICE.NODE_ID);
					}
				} else {
					System.out.println("取时间出错：" + _DCN_DEVICE.DEVICE_ID + "|"
							+ _DCN_DEVICE.NODE_ID + "|" + _max_time);
				}
			} catch (Exception ex) {
				System.out.println("处理失败1003内存：" + _DCN_DEVICE.NODE_ID + "|"
						+ ex.getMessage());
			}
			// 温度
			try {
				_max_time = null;
				_DCN_DEVICE_XN = null;
				_type = "1006";
				_max_time = shaixuan.search_max_time(_DCN_DEVICE.NODE_ID, _type);
				if (_max_time != null && _max_time.length() > 0) {
					_DCN_DEVICE_XN = chuli_device(_DCN_DEVICE, _type, _max_time);
					if (_DCN_DEVICE_XN != null) {
						updateData(_DCN_DEVICE_XN, _type);
					} else {
						System.out.println("取性能数据出错：" + _DCN_DEVICE.DEVICE_ID + "|"
								+ _DCN_DEVICE.NODE_ID);
					}
				} else {
					System.out.println("取时间出错：" + _DCN_DEVICE.DEVICE_ID + "|"
							+ _DCN_DEVICE.NODE_ID + "|" + _max_time);
				}
			} catch (Exception ex) {
				System.out.println("处理失败1006温度：" + _DCN_DEVICE.NODE_ID + "|"
						+ ex.getMessage());
			}
		} else {
			System.out.println("DCN_Device没有数据");
		}
	}
	/**
	 * Writes one sample. The type code picks the statement, and OBJNO, VALUE and NODEID fill its
	 * three placeholders in that order, so a new statement must keep its columns in the same
	 * order. A sample with a null NODEID, which chuli_device returns when no rows matched, is
	 * skipped with no output.
	 */
	public void updateData(DCN_DEVICE_XN _DCN_DEVICE_XN, String type) {
		if (_DCN_DEVICE_XN.NODEID != null) {
			String str_sql_updata = null;
			if (type.equals("1002")) {// CPU
				str_sql_updata = "update  ipcpu  set CPUID=?,"
						+ "PERCENT=? where NODEID=?";
			}
			if (type.equals("1003")) {// 内存
				str_sql_updata = "update  ipmem  set MEMID=?,"
						+ "PERCENT=? where NODEID=?";
			}
			if (type.equals("1006")) {// 温度
				str_sql_updata = "update  temperature  set BOARDID=?,"
						+ "TEMPERATURE=? where NODEID=?";
			}
			if (str_sql_updata != null && str_sql_updata.length() > 0) {
				if (!runUpdate(str_sql_updata, _DCN_DEVICE_XN.OBJNO,
						_DCN_DEVICE_XN.VALUE, _DCN_DEVICE_XN.NODEID)) {
					// runUpdate has already printed the stack trace, and returning here keeps the
					// success line from printing.
					return;
				}
				if (type.equals("1002")) {// CPU
					System.out.println("写入CPU数据成功："
							+ _DCN_DEVICE_XN.NODEID);
				}
				if (type.equals("1003")) {// 内存
					System.out.println("写入内存数据成功："
							+ _DCN_DEVICE_XN.NODEID);
				}
				if (type.equals("1006")) {// 温度
					System.out.println("写入温度数据成功："
							+ _DCN_DEVICE_XN.NODEID);
				}
			} else {
				System.out.println("str_sql_updata 字符串为空："
						+ _DCN_DEVICE_XN.NODEID);
			}
		}
	}
	/**
	 * Binds every parameter as a string, 1-based, in order. Errors are printed here and give false,
	 * so updateData prints no success line for them.
	 */
	private boolean runUpdate(String str_sql, String... params) {
		Connection conn = null;
		PreparedStatement pstmt = null;
		try {
			conn = ConnOR11.getInstance().getConnection();
			pstmt = conn.prepareStatement(str_sql);
			for (int i = 0; i < params.length; i++) {
				pstmt.setString(i + 1, params[i]);
			}
			pstmt.execute();
			pstmt.close();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
	/**
	 * Builds one DCN_DEVICE per row of shaixuan.get_device_data, in query order. An empty result
	 * gives an empty array, so stat does nothing in that pass.
	 */
	public DCN_DEVICE[] search_device() { // device设备
		String _NODE_ID = null;
		List lst = shaixuan.get_device_data();
		DCN_DEVICE[] _DCN_DEVICE_MORE = new DCN_DEVICE[lst.size()];
		for (int i = 0; i < lst.size(); i++) {
			HashMap map = (HashMap) lst.get(i);
			String _LOOPBACK_IP = map.get("IP").toString();
			String _DEVICE_ID = map.get("DEVICEID").toString();
			_NODE_ID = map.get("NODEID").toString();
			DCN_DEVICE _DCN_DEVICE = new DCN_DEVICE();
			_DCN_DEVICE.DEVICE_ID = _DEVICE_ID;
			_DCN_DEVICE.LOOPBACK_IP = _LOOPBACK_IP;
			_DCN_DEVICE.NODE_ID = _NODE_ID;
			_DCN_DEVICE_MORE[i] = _DCN_DEVICE;
		}
		return _DCN_DEVICE_MORE;
	}
	/**
	 * Never returns null; with an empty NODE_ID or no matching rows, every field stays null. When
	 * several rows share the latest time, for example three OBJNO values, each turn of the loop
	 * overwrites the fields, so only the third row's values are kept.
	 */
	public DCN_DEVICE_XN chuli_device(DCN_DEVICE _DCN_DEVICE, String type,
			String max_time) {
		// 取NODEID
		String _MAPNODE_ID = _DCN_DEVICE.NODE_ID;

		DCN_DEVICE_XN _DCN_DEVICE_XN = new DCN_DEVICE_XN();
		if (_MAPNODE_ID != null && _MAPNODE_ID.length() > 0) {
			String _SIZE = null;
			List lst = shaixuan.get_lxdata(_MAPNODE_ID, type, max_time);
			for (int i = 0; i < lst.size(); i++) {
				HashMap map = (HashMap) lst.get(i);
				_DCN_DEVICE_XN.OBJNO = map.get("OBJNO").toString();
				_DCN_DEVICE_XN.NODEID = map.get("NODEID").toString();
				_DCN_DEVICE_XN.VALUE = map.get("VALUE").toString();
				_DCN_DEVICE_XN.TYPE = map.get("TYPE").toString();
				_DCN_DEVICE_XN.SIZES = map.get("SIZES").toString();
			}
		return _DCN_DEVICE_XN;
			
		}else{
		    return _DCN_DEVICE_XN;
		}
	}
	/**
	 * Device row filled by search_device; it is an inner class, so instances are created inside lx
	 * methods.
	 */
	public class DCN_DEVICE {
		String LOOPBACK_IP;
		String DEVICE_ID;
		String NODE_ID;
	}

	/**
	 * One sample filled by chuli_device; updateData writes only OBJNO, VALUE and NODEID.
	 */
	public class DCN_DEVICE_XN {
		String OBJNO;
		String NODEID;
		String VALUE;
		String TYPE;
		String SIZES;
	}
	@Override
	public void run() {
		// Runs stat and then sleeps 60000 ms, forever. If the sleep is interrupted, the catch
		// keeps the loop alive and the next pass starts without waiting.
		while (true) {
			try {
				stat();
				Thread.sleep(60000);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
