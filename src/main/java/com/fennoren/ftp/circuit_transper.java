/*
 * Polls transper/ and loads each non-directory file whose path contains "circuit_pm" into
 * SWITCH_CIRCUIT. FileInit.fileDcn_5 parses a file into PmRaw_5 records. Repeated records are
 * dropped, and the rest are inserted on a connection with auto-commit off, committed every 5000
 * rows and once more at the end of the file. main starts a thread whose run calls stat once a
 * minute.
 */
package com.fennoren.ftp;

import com.fennoren.entity.PmRaw_5;
import com.fennoren.util.ConnOR11;
import com.fennoren.util.Env;
import com.fennoren.util.FileInit;

import java.io.File;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

public class circuit_transper implements Runnable {
	private static Logger logger = null;
	static {
		PropertyConfigurator.configureAndWatch("log/log4j_transper.config");
		logger = Logger.getLogger(circuit_transper.class);
	}

	public static void main(String[] args) {
		Env.init();
		Thread t = new Thread(new circuit_transper());
		t.start();
	}

	public void stat() {
		Env.init();
		Connection conn = null;
		PreparedStatement pstmt = null;

		try {

			File file = new File("transper/");
			// listFiles returns null when transper/ does not exist; reading its length then
			// throws, and the outer catch ends this pass.
			File files[] = file.listFiles();
			for (int i = 0; i < files.length; i++) {
				conn = ConnOR11.getInstance().getConnection();
				conn.setAutoCommit(false);
				if (!files[i].isDirectory()) {
					if (files[i].toString().indexOf("circuit_pm") != -1) {
						String fil = files[i].toString();
						List list = FileInit.fileDcn_5(fil);
						String sql = "insert into SWITCH_CIRCUIT values (?,?,?,?,?,?)";
						pstmt = conn.prepareStatement(sql,
								ResultSet.TYPE_SCROLL_SENSITIVE,
								ResultSet.CONCUR_READ_ONLY);
						int r = 1;
						// 保证重复数据直删除时间偏靠后的数据
						logger.info("总数据量：" + list.size() + "开始删除重复数据");
						List list_del = new ArrayList();
						int count = list.size();
						int progress = 0;
						// Scanning backwards, each record is compared with every record before it,
						// and a record with an earlier equal twin is marked. So the lowest-indexed
						// copy survives; equal records at 2, 5 and 9 mark 9 and 5 and keep 2.
						for (int u = count - 1; u >= 0; u--) {
							progress++;
							logger.info("进度：" + progress + "/" + (count - 1));
							PmRaw_5 t = (PmRaw_5) list.get(u);
							for (int u1 = u - 1; u1 >= 0; u1--) {
								PmRaw_5 t1 = (PmRaw_5) list.get(u1);
								String t_col1 = t.getCol1();
								String t_col2 = t.getCol2();
								String t_col3 = t.getCol3();
								String t_col4 = t.getCol4();
								String t_col5 = t.getCol5();
								// Col6 is compared with carriage returns and line feeds stripped,
								// so values that differ only in line endings count as equal; the
								// inserted col6 keeps its original text.
								String t_col6 = t.getCol6().replace("\r", "").replace("\n", "");

								String t1_col1 = t1.getCol1();
								String t1_col2 = t1.getCol2();
								String t1_col3 = t1.getCol3();
								String t1_col4 = t1.getCol4();
								String t1_col5 = t1.getCol5();
								String t1_col6 = t1.getCol6().replace("\r", "").replace("\n", "");
								if (t_col1.equals(t1_col1) && t_col2.equals(t1_col2) && t_col3.equals(t1_col3) && t_col4.equals(t1_col4) && t_col5.equals(t1_col5)
										&& t_col6.equals(t1_col6)) {
									list_del.add(u);
									break;
								}
							}
						}

						// Indices were added in descending order, so removing them front to back
						// never shifts an index still waiting. parseInt yields an int, which
						// selects List.remove(int index) rather than remove(Object).
						for (int d = 0; d < list_del.size(); d++) {
							String m = list_del.get(d).toString();
							list.remove(Integer.parseInt(m));
						}
						logger.info("删除重复数据完成,剩余数据量：" + list.size());

						for (int k = 0; k < list.size(); k++) {
							PmRaw_5 t = (PmRaw_5) list.get(k);
							pstmt.setString(1, t.getCol1());
							pstmt.setString(2, t.getCol2());
							pstmt.setString(3, t.getCol3());
							pstmt.setString(4, t.getCol4());
							pstmt.setString(5, t.getCol5());
							pstmt.setString(6, t.getCol6());
							pstmt.addBatch();
							// Each row is executed right after it is batched, so a failing row is
							// only printed and the remaining rows still go in.
							try {
								pstmt.executeBatch();
							} catch (Exception e) {
								e.printStackTrace();
							}
							;

							// r counts rows since the last commit; it starts at 1, reaches 5000 on
							// the 5000th row, commits and resets.
							if (r >= 5000) {
								conn.commit();
								r = 1;
							} else
								r++;

							logger.info((k + 1) + "/" +  list.size());
						}
						try {
							pstmt.executeBatch();
						} catch (Exception e) {
							e.printStackTrace();
						}
						;
						conn.commit();
						list.clear();
						pstmt.close();
						System.gc();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void run() {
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
