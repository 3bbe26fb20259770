/*
 * Copies every row of ping_data files in pingper/ into SWITCH_PING without filtering. A thread
 * started by main runs stat through run, once a minute. Each pass uses one connection with
 * auto-commit off, parses each file fully, batches its five columns through a prepared statement,
 * commits every 5000 rows and deletes the file after its final commit. findHT and addPmRaw read
 * DCN_PM_MAP_INSTANCE and write PM_RAW_DCN by the same rules as in Dcn.
 */
package com.fennoren.ftp;

import com.fennoren.entity.PmRaw;
import com.fennoren.entity.PmRaw_3;
import com.fennoren.util.FileInit;

import java.io.File;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

public class Ping implements Runnable{
	private static Logger logger = null;// 记录错误日志
	
	/**
	 * 配置文件名称
	 */
	static {
		PropertyConfigurator.configureAndWatch("log/log4j_ping.config");
		logger = Logger.getLogger(Ping.class);
	}
	
	public static void main(String[] args) {
		// 设置基本变量
		com.fennoren.util.Env.init();
		Thread t = new Thread(new Ping());
		t.start();
		
		
	}
	public void stat(){
		com.fennoren.util.Env.init();
		Connection conn = null ; 
		PreparedStatement pstmt = null ; 
		try{
			//每次运行，都重新创建盘符
				File file = new File("pingper/");
				   // A missing pingper/ gives null here; the length access throws, and the catch
				   // ends the pass until the next cycle of run.
				   File[] files = file.listFiles();
				 conn = com.fennoren.util.ConnOR11.getInstance().getConnection(); 
			   	 conn.setAutoCommit(false);
				   for (int i = 0; i < files.length; i++) {
					 if (files[i].isDirectory()){
						 continue;
					 }
					 if(files[i].toString().indexOf("ping_data")!=-1){
						 String fil = files[i].toString();
						 // The file is read fully into memory, and deleted once its rows are committed.
						 List list = FileInit.fileDcn_3(fil);
						 File ff = new File(fil);

						String sql = "insert into SWITCH_PING values (?,?,?,?,?)";
						pstmt = conn.prepareStatement(sql, ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_READ_ONLY);
						int r = 1;
						//循环添加数据
						for(int k = 0; k < list.size();k++){
							PmRaw_3 t = (PmRaw_3)list.get(k);
							pstmt.setString(1, t.getCol1());
							pstmt.setString(2, t.getCol2());
							pstmt.setString(3, t.getCol3());
							pstmt.setString(4, t.getCol4());
							// Column 5 that is not numeric text is stored as null.
							pstmt.setBigDecimal(5, SwitchReportOut.return_bigdecimal(t.getCol5()));
						   pstmt.addBatch(); 
						// r starts at 1 and counts rows since the last commit, so the 5000th row
						// triggers executeBatch and commit and resets r. Leftover rows go out in
						// the batch after the loop.
						if(r >=5000){
							pstmt.executeBatch();
							conn.commit();
							r=1;
						}else{
							r++;
						}
						logger.info((k+1)+"/"+list.size());
						}
				   		pstmt.executeBatch();
						conn.commit();
						list.clear();
						pstmt.close();
						ff.delete();
						logger.info("删除表:"+fil);
						System.gc();
				   }
				}
			
		}catch(Exception e){
			e.printStackTrace();
			// Rows not yet committed are dropped; the file stays for the next pass.
			try{
				if(pstmt!=null) pstmt.close();
				if(conn!=null) conn.rollback();
			}catch(Exception e2){
				e2.printStackTrace();
			}
		}
	}
	
	
	/**
	 * 获取Dcn数据
	 * @return
	 */
	public static Hashtable findHT(){
		// Each ID is stored as both key and value, so the table acts as a set, and duplicate IDs
		// collapse to one entry.
		String sql = "select ID from DCN_PM_MAP_INSTANCE t where t.device_id in (89230,89231)";
		Hashtable ht = new Hashtable();
		com.fennoren.util.ConnOR11 conn = com.fennoren.util.ConnOR11.getInstance();
		Vector vec = conn.query(sql);
		for(int i = 0 ; i < vec.size();i++){
			Hashtable h = (Hashtable)vec.get(i);
			ht.put(h.get("ID"), h.get("ID"));
		}
		return ht;
	}
	
	
	/**
	 * 插入PmRaw_dcn方法
	 * @param t
	 */
	public void addPmRaw(PmRaw t){
		String sql = "insert into PM_RAW_DCN values ('"+escape(t.getId())+"','"+escape(t.getCol1())+"','"+escape(t.getCol2())+"','"+escape(t.getCol3())+"')";
		logger.info(sql);
		com.fennoren.util.ConnOR11 conn = com.fennoren.util.ConnOR11.getInstance();
		conn.update(sql);
	}
	
	/**
	 * 转义SQL字符串中的单引号
	 */
	private static String escape(String value){
		return value == null ? null : value.replace("'", "''");
	}
	
	public void run(){
		while(true){
			try{
				stat();
				// 60000 ms gives one minute between passes. An exception thrown out of stat skips
				// this sleep, but stat catches its own exceptions.
				Thread.sleep(60000L);
			}catch(Exception e){
				e.printStackTrace();
			}
		}
	}

}
