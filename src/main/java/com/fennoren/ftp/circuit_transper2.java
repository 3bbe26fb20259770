/*
 * Turns SWITCH_CIRCUIT measurement rows into per-path performance records. stat loads path rows
 * (PATH_ID, NAME, GROUPID) and circuit rows (COL1 to COL6) through shaixuan, keeps circuit rows
 * whose COL1 matches a path NAME, and treats rows sharing COL1 and COL6 as one group. For each
 * group it reduces five measurement kinds to one value each, inserts a JSTRANSPATHPERF row,
 * inserts or updates the pathperf row, and queues a delete of the group's SWITCH_CIRCUIT rows. The
 * queued deletes run after all groups, and run repeats stat every 60 seconds.
 */
package com.fennoren.ftp;

import com.fennoren.util.ConnOR11;
import com.fennoren.util.Env;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

/**
 * 拆分SWITCH_CIRCUIT表数据，制作JSTRANSPATHPERF表
 */
public class circuit_transper2 implements Runnable {
	private static Logger logger = null;
	static {
		PropertyConfigurator.configureAndWatch("log/log4j_transper2.config");
		logger = Logger.getLogger(circuit_transper2.class);
	}

	class circuit_pm {
		// 电路名称
		String col1 = "";
		String col2 = "";
		String col3 = "";
		// 测试名称
		String col4 = "";
		// 测试结果
		String col5 = "";
		// 时间
		String col6 = "";
	}

	class circuit_retun {
		// 时间
		String col_time = "";
		// 值
		String col_value = "0";
		// 类型
		String col_name = "";
	}

	public static void main(String[] args) {
		Thread t = new Thread(new circuit_transper2());
		t.start();
	}

	public void stat() {
		Env.init();
		Connection conn = null;
		PreparedStatement pstmt = null;
		// Later statements use whichever connection conn holds, and the pathperf steps replace it
		// with a fresh one from ConnOR11.
		conn = ConnOR11.getInstance().getConnection();

		try {
			System.out.println("开始加载Path数据");
			List list_path = shaixuan.get_pathdata();
			System.out.println("加载完成");

			System.out.println("开始加载circuit_pm数据");
			List list = shaixuan.get_circuit_pm();
			System.out.println("加载circuit_pm完成");

			// 电路名称_临时
			String _bs_path_id = "";
			// These _bs_ variables carry the last handled group across outer iterations: path id,
			// group id, name, time and the five reduced values.
			String _bs_path_name = "";
			String _bs_gettime = "";
			String _bs_inoptical = "";
			String _bs_outoptical = "";
			String _bs_notavailable = "";
			String _bs_backerror = "";
			String _bs_str = "";
			String _bs_groupid = "";

			// 删除字符串
			ArrayList list_del = new ArrayList();

			for (int i = 0; i < list.size(); i++) {
				System.out.println((i + 1) + "/" + list.size());
				HashMap map = (HashMap) list.get(i);
				String _path_id = "";
				String _name = "";
				int bs = 0;
				// Takes the first path whose NAME equals the row's COL1; with no match bs stays 0
				// and the row is ignored without touching the _bs_ state.
				for (int k = 0; k < list_path.size(); k++) {
					HashMap map2 = (HashMap) list_path.get(k);
					_path_id = map2.get("PATH_ID").toString();
					_name = map2.get("NAME").toString();
					String _lk = map.get("COL1").toString();
					if (_name.equals(_lk)) {
						bs = 1;
						_bs_path_id = _path_id;
						_bs_groupid = map2.get("GROUPID").toString();
						break;
					}
				}

				if (bs == 0) {
				} else {

					int bs_2 = 0;
					// Row 0 seeds the group name and time with bs_2 left at 0, so it is processed.
					// A later row is skipped only when it equals the group handled just before, so
					// rows of one group must be adjacent to be handled once.
					if (i == 0) {
						_bs_path_name = map.get("COL1").toString();
						_bs_gettime = map.get("COL6").toString();
						_bs_inoptical = "";
						_bs_outoptical = "";
						_bs_notavailable = "";
						_bs_backerror = "";
					} else {
						String _c_name = map.get("COL1").toString();
						String _c_gettime = map.get("COL6").toString();
						if (_c_name.equals(_bs_path_name) && _c_gettime.equals(_bs_gettime)) {
							bs_2 = 1;
						}
					}

					if (bs_2 == 1) {
					} else {
						// The group key is stored before aggregating, so if the group is skipped
						// below, its following rows still match it and are skipped as well.
						_bs_path_name = map.get("COL1").toString();
						_bs_gettime = map.get("COL6").toString();
						_bs_inoptical = "";
						_bs_outoptical = "";
						_bs_notavailable = "";
						_bs_backerror = "";
						_bs_str = "";

						int a1 = 0;
						int a2 = 0;
						int a3 = 0;
						int a4 = 0;
						int a5 = 0;

						// 数值不对时保留该通道该时间的数据
						try {
							// Scans the whole list for this name and time and switches on COL4.
							// Input optical power keeps the lowest value, total output optical
							// power the highest, and the three multiplex-section counters the
							// lowest. Example: input values -3.5 then -7.2 keep "-7.2".
							for (int uk = 0; uk < list.size(); uk++) {
								HashMap map3 = (HashMap) list.get(uk);
								String _c_name = map3.get("COL1").toString();
								String _c_gettime = map3.get("COL6").toString();

								String _c_mes = map3.get("COL4").toString();
								String _c_value = map3.get("COL5").toString();
								if (_c_name.equals(_bs_path_name) && _c_gettime.equals(_bs_gettime)) {
									if (_c_mes.equals("输入光功率当前值")) {
										if (a1 == 0) {
											_bs_inoptical = _c_value;
											a1 = a1 + 1;
										} else if (Double.parseDouble(_c_value) < Double.parseDouble(_bs_inoptical)) {
											_bs_inoptical = _c_value;
										}
									}

									if (_c_mes.equals("总输出光功率当前值")) {
										if (a2 == 0) {
											_bs_outoptical = _c_value;
											a2 = a2 + 1;
										} else if (Double.parseDouble(_c_value) > Double.parseDouble(_bs_outoptical)) {
											_bs_outoptical = _c_value;
										}
									}

									if (_c_mes.equals("复用段不可用秒")) {
										if (a3 == 0) {
											_bs_notavailable = _c_value;
											a3 = a3 + 1;
										} else if (Double.parseDouble(_c_value) < Double.parseDouble(_bs_notavailable)) {
											_bs_notavailable = _c_value;
										}
									}

									if (_c_mes.equals("复用段背景块误码")) {
										if (a4 == 0) {
											_bs_backerror = _c_value;
											a4 = a4 + 1;
										} else if (Double.parseDouble(_c_value) < Double.parseDouble(_bs_backerror)) {
											_bs_backerror = _c_value;
										}
									}

									if (_c_mes.equals("复用段误码秒")) {
										if (a5 == 0) {
											_bs_str = _c_value;
											a5 = a5 + 1;
										} else if (Double.parseDouble(_c_value) < Double.parseDouble(_bs_str)) {
											_bs_str = _c_value;
										}
									}
								}
							}
						} catch (NumberFormatException e) {
							// continue skips all three steps for this group.
							System.out.println("###数值不对：" + _bs_path_name + "|" + _bs_gettime);
							continue;
						}

						SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

						Date utilDate = null;
						java.sql.Date _sqlDate = null;
						try {
							// The time text must match yyyy-MM-dd HH:mm:ss; it is formatted back
							// with the same pattern to fit the to_date mask yyyy-mm-dd hh24:mi:ss.
							utilDate = df.parse(_bs_gettime);
							_sqlDate = new java.sql.Date(utilDate.getTime());
						} catch (Exception e) {
							System.out.println("###时间格式不对：" + _bs_gettime);
							continue;
						}

						// 第一步：填入JSTRANSPATHPERF
						String sql_1 = "insert into JSTRANSPATHPERF(";
						String sql_2 = "PATHID,PATHNAME,GETTIME";
						// Only measurements found for the group become columns; an empty string
						// means no row of that kind existed.
						if (_bs_inoptical.length() > 0) {
							sql_2 = sql_2 + "," + "INOPTICAL";
						}
						if (_bs_outoptical.length() > 0) {
							sql_2 = sql_2 + "," + "OUTOPTICAL";
						}
						if (_bs_notavailable.length() > 0) {
							sql_2 = sql_2 + "," + "NOTAVAILABLE";
						}
						if (_bs_backerror.length() > 0) {
							sql_2 = sql_2 + "," + "BACKERROR";
						}
						if (_bs_str.length() > 0) {
							sql_2 = sql_2 + "," + "STR";
						}

						// 测量值按列的顺序作为参数
						List values = new ArrayList();
						// Placeholders are appended in the same order as the columns, and values
						// is filled in that order, so set binds each value to its column. The name
						// has its single quotes doubled; the path id is concatenated as is.
						String sql_3 = ")values(" + _bs_path_id + "," + "'" + _bs_path_name.replace("'", "''") + "'" + "," + "to_date('" + df.format(_sqlDate) + "','yyyy-mm-dd hh24:mi:ss')";
						if (_bs_inoptical.length() > 0) {
							sql_3 = sql_3 + ",?";
							values.add(_bs_inoptical);
						}
						if (_bs_outoptical.length() > 0) {
							sql_3 = sql_3 + ",?";
							values.add(_bs_outoptical);
						}
						if (_bs_notavailable.length() > 0) {
							sql_3 = sql_3 + ",?";
							values.add(_bs_notavailable);
						}
						if (_bs_backerror.length() > 0) {
							sql_3 = sql_3 + ",?";
							values.add(_bs_backerror);
						}
						if (_bs_str.length() > 0) {
							sql_3 = sql_3 + ",?";
							values.add(_bs_str);
						}

						sql_3 = sql_3 + ")";
						String sql = sql_1 + sql_2 + sql_3;
						System.out.println(sql);

						pstmt = conn.prepareStatement(sql, ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_READ_ONLY);

						try {
							set(pstmt, values);
							pstmt.execute();
							conn.commit();
						} catch (Exception e) {
							// 未写入时保留SWITCH_CIRCUIT数据
							e.printStackTrace();
							pstmt.close();
							continue;
						}
						pstmt.close();

						// 第二步：查找pathperf对应的通道是否已有数据

						System.out.println("开始加载pathperf数据");
						List list_pathperf = shaixuan.get_pathperfdata(_bs_path_id, _bs_groupid);
						System.out.println("加载pathperf完成");

						// No pathperf row for this path and group yet: insert one with zeros in
						// the ten counters IFIN to SPEED and 17 in SERVICETYPE.
						if (list_pathperf.size() == 0) {

							String str_sql_iin = " insert " + "  into  pathperf (GROUPID,PATHID,IFIN,IFOUT," + "IFINERROR,IFOUTERROR,IFINDISCAR,IFOUTDISCAR,"
									+ "LATETIME,SHAKE,PERNODEID,SPEED,SERVICETYPE";
							String str_sql_iin2 = "";
							if (_bs_inoptical.length() > 0) {
								str_sql_iin2 += ",INOPTICAL";
							}
							if (_bs_outoptical.length() > 0) {
								str_sql_iin2 += ",OUTOPTICAL";
							}
							if (_bs_notavailable.length() > 0) {
								str_sql_iin2 += ",NOTAVAILABLE";
							}
							if (_bs_backerror.length() > 0) {
								str_sql_iin2 += ",BACKERROR";
							}
							if (_bs_str.length() > 0) {
								str_sql_iin2 += ",STR";
							}
							// Thirteen fixed values match the thirteen fixed columns. The optional
							// placeholders follow the JSTRANSPATHPERF order, so the same values
							// list binds again.
							String str_sql_iin3 = ")values(" + _bs_groupid + "," + _bs_path_id + "," + "0," + "0," + "0," + "0," + "0," + "0," + "0," + "0," + "0," + "0," + "17";

							if (_bs_inoptical.length() > 0) {
								str_sql_iin3 += ",?";
							}
							if (_bs_outoptical.length() > 0) {
								str_sql_iin3 += ",?";
							}
							if (_bs_notavailable.length() > 0) {
								str_sql_iin3 += ",?";
							}
							if (_bs_backerror.length() > 0) {
								str_sql_iin3 += ",?";
							}
							if (_bs_str.length() > 0) {
								str_sql_iin3 += ",?";
							}
							str_sql_iin3 += ")";
							str_sql_iin = str_sql_iin + str_sql_iin2 + str_sql_iin3;
							System.out.println(str_sql_iin);
							try {
								conn = ConnOR11.getInstance().getConnection();
								pstmt = conn.prepareStatement(str_sql_iin, ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_READ_ONLY);
								set(pstmt, values);
								pstmt.execute();
								conn.commit();
							} catch (Exception e) {
								e.printStackTrace();
							}
						} else {

							// Setting PATHID to itself gives SET a first item, so each optional
							// column can be prefixed with a comma. The WHERE matches PATHID alone.
							String str_sql_update = " update pathperf set    PATHID=" + _bs_path_id;
							if (_bs_inoptical.length() > 0) {
								str_sql_update += "," + " INOPTICAL=?";
							}
							if (_bs_outoptical.length() > 0) {
								str_sql_update += "," + " OUTOPTICAL=?";
							}
							if (_bs_notavailable.length() > 0) {
								str_sql_update += "," + " NOTAVAILABLE=?";
							}
							if (_bs_backerror.length() > 0) {
								str_sql_update += "," + " BACKERROR=?";
							}
							if (_bs_str.length() > 0) {
								str_sql_update += "," + " STR=?";
							}
							str_sql_update += " where  PATHID=" + _bs_path_id;
							try {
								conn = ConnOR11.getInstance().getConnection();
								pstmt = conn.prepareStatement(str_sql_update, ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_READ_ONLY);
								set(pstmt, values);
								pstmt.execute();
								conn.commit();
							} catch (Exception e) {
								e.printStackTrace();
							}
						}

						// 第三步：记录待删除的SWITCH_CIRCUIT这个通道在这个时间的所有数据

						String str_sql_del = "delete from  switch_circuit  where COL1='" + _bs_path_name.replace("'", "''") + "' and COL6='" + _bs_gettime.replace("'", "''") + "'";
						// Queued even when the pathperf write failed, since those errors are only
						// printed.
						list_del.add(str_sql_del);
						conn.commit();
						pstmt.close();
					}
				}
			}
			// Each queued delete is executed and committed on its own; a failing delete is printed
			// and the rest continue.
			for (int g = 0; g < list_del.size(); g++) {
				String str_sql_del = list_del.get(g).toString();

				pstmt = conn.prepareStatement(str_sql_del);
				try {
					pstmt.execute();
					conn.commit();
				} catch (Exception e) {
					e.printStackTrace();
				}
				pstmt.close();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 按顺序设置参数
	 */
	private static void set(PreparedStatement pstmt, List values) throws java.sql.SQLException {
		// Binds values to placeholders 1 to n as strings in list order, so the SQL must list its
		// placeholders in that same order.
		for (int v = 0; v < values.size(); v++) {
			pstmt.setString(v + 1, (String) values.get(v));
		}
	}

	public void run() {
		// stat catches its own exceptions, so a failed pass is followed by the usual 60-second
		// sleep and another pass.
		for (;;) {
			try {
				stat();
				Thread.sleep(60000);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
