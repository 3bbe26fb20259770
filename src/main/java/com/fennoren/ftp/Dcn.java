/*
 * Loads rows from bulk files in the file/ directory into PMRAW_DCN, keeping only rows whose id
 * appears in a lookup built from DCN_PM_MAP_INSTANCE. The main method starts one thread whose run
 * calls stat, and stat loops on its own. Each pass reloads the lookup, parses each matching file
 * fully into memory, batches the kept rows through one prepared statement, commits every 5000 rows
 * and deletes the file after the final commit.
 */
package com.fennoren.ftp;

import com.fennoren.entity.PmRaw;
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

public class Dcn implements Runnable{
	private static Logger logger = null;// 记录错误日志
	
	/**
	 * 配置文件名称
	 */
	static {
		PropertyConfigurator.configureAndWatch("log/log4j.config");
		logger = Logger.getLogger(Dcn.class);
	}
	
	public static void main(String[] args) {
		// 设置基本变量
		com.fennoren.util.Env.init();
		Thread t = new Thread(new Dcn());
		t.start();
		
		
	}
	public void stat(){
		com.fennoren.util.Env.init();
		Connection conn = null ; 
		PreparedStatement pstmt = null ; 
		while(true){
			try{
				//每次运行，都重新创建盘符
				File file = new File("file/");
				   // listFiles returns null when file/ is missing or unreadable; files.length then
				   // throws, the catch below handles it, and the loop retries at once with no
				   // pause.
				   File[] files = file.listFiles();
				   //获取需要Dcn数据
				   Hashtable h = findHT();
				   for (int i = 0; i < files.length; i++) {
				   	 // A new connection with auto-commit off is fetched for every directory entry,
				   	 // before the directory check, so the commits and the rollback in the catch
				   	 // act on the connection of the current entry.
				   	 conn = com.fennoren.util.ConnOR11.getInstance().getConnection(); 
				   	 conn.setAutoCommit(false);
					 if (files[i].isDirectory()){
						 continue;
					 }
					 if(files[i].toString().indexOf("bulk")!=-1){
						 String fil = files[i].toString();
						 // The whole file is parsed into memory. It is deleted only once its rows
						 // are committed, so a failed pass leaves it for the next.
						 List list = FileInit.fileDcn(fil);
						 // Keeps the text after the last backslash for the log line; with no
						 // backslash lastIndexOf gives -1, so the whole path is kept.
						 fil = fil .substring(fil.lastIndexOf("\\")+1);
						 logger.info(fil);
						 File ff = new File(files[i].toString());

						String sql = "insert into PMRAW_DCN values (?,?,?,?)";
						pstmt = conn.prepareStatement(sql, ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_READ_ONLY);
						int r = 1;
						//循环添加数据
						for(int k = 0; k < list.size();k++){
							PmRaw t = (PmRaw)list.get(k);
							if(h.get(t.getId())!=null){
								pstmt.setString(1, t.getId());
								pstmt.setString(2, t.getCol1());
								pstmt.setString(3, t.getCol2());
								pstmt.setString(4, t.getCol3());
							   pstmt.addBatch(); 
							// r counts rows added since the last commit, starting at 1: the 5000th
							// added row finds r at 5000, so the batch is sent and committed and r
							// goes back to 1.
							if(r >=5000){
								pstmt.executeBatch();
								conn.commit();
								r=1;
							}else{
								r++;
							}
						}
						logger.info(k+"/"+list.size());
						}
				   		pstmt.executeBatch();
						conn.commit();
						pstmt.close();
						ff.delete();
						logger.info("删除表:"+fil);
						list.clear();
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
	}
	
	
	/**
	 * 获取Dcn数据
	 * @return
	 */
	public static Hashtable findHT(){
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
		// Quotes inside values are doubled by escape; a null field is written as the word null
		// between quotes, because string concatenation prints null that way.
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
			}catch(Exception e){
				e.printStackTrace();
			}
		}
	}

}
