/*
 * Matches performance rows from bulk pm files in nodeper/ against mapping lists and writes 内存, CPU
 * and 温度 readings into JSHPFMOTHER_NODE. A thread started by main calls stat through run, with a
 * 20-second pause after each pass. For each file, stat parses all rows, deletes the file, reloads
 * two mapping lists from shaixuan and resolves each row to a node id. It then inserts the row
 * through AddInfo as a literal SQL statement sent by ConnOR11.update.
 */
package com.fennoren.ftp;

import com.fennoren.dateTime.DateUtil;
import com.fennoren.entity.PmRaw_4;
import com.fennoren.util.FileInit;

import java.io.File;
import java.math.BigDecimal;
import java.sql.Connection;
import java.util.HashMap;
import java.util.List;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

public class NodePMMap implements Runnable{
	private static Logger logger = null ;// 记录错误日志
	
	static {
		PropertyConfigurator.configureAndWatch("log/log4j_node.config");
		logger = Logger.getLogger(NodePMMap.class);
	}
	
	public static void main(String[] args) {
		// 设置基本变量
		com.fennoren.util.Env.init();
		Thread t = new Thread(new NodePMMap());
		t.start();
		
	}
	
	public void stat(){
		com.fennoren.util.Env.init();
		Connection conn = null ; 
		try{
			File file = new File("nodeper/");
			   File[] files = file.listFiles();
				 conn = com.fennoren.util.ConnOR11.getInstance().getConnection(); 
				 
				   for (int i = 0; i < files.length; i++) {
					   if (files[i].isDirectory()){
							 continue;
						 }
					   
					   if(files[i].toString().indexOf("bulk")!=-1 && files[i].toString().indexOf("pm")!=-1){
							 String fil = files[i].toString();
							 List list = FileInit.fileDcn_4(fil);
							 File ff = new File(fil);
							 // The file is deleted right after parsing and before any row is
							 // inserted, so rows lost to a later failure are not read again on the
							 // next pass.
							 ff.delete();
							 logger.info("删除表:"+fil);
							 
							 
							 /**********比对数据，过滤**********/
							 
							 logger.info("开始加载比对数据");
							 // Both lists are fetched again for every file, so a directory holding
							 // several matching files queries them once per file.
							 List lst_e = shaixuan.get_pm_map_data();
							 logger.info("加载ID， EXPRESSIONID，DEVICE_ID，NAME数据完成");
							 List lst_p = shaixuan.get_device_data();
							 logger.info("加载IP,DEVICEID,NODEID数据完成");
							 
							 logger.info("开始比对："+list.size());
							 int matched = 0;
							 int unmatched = 0;
							 //循环添加数据
								for(int k = 0; k < list.size();k++){
									System.out.println((k+1)+"/"+list.size());
									PmRaw_4 t = (PmRaw_4)list.get(k);
									int bs = 0;
									
									String _ID = "";                     //比对到的ID
									String _EXPRESSIONID = "";           //比对到的EXPRESSIONID
									String _DEVICE_ID = "";              //比对到的DEVICE_ID
									String _NAME= "";                    //比对到的NAME
									String _NODEID = "";				//跟换过的NODEID
									//遍历比对数据
									for(int k1 = 0;k1<lst_e.size();k1++){
										HashMap map = (HashMap) lst_e.get(k1);
										_ID = map.get("ID").toString();
										_EXPRESSIONID = map.get("EXPRESSIONID").toString();
										_DEVICE_ID = map.get("DEVICE_ID").toString();
										_NAME = map.get("NAME").toString();
										_NODEID = "";
										if(_ID.equals(t.getCol1())){
											for(int k2 = 0;k2<lst_p.size();k2++){
												HashMap map_p = (HashMap) lst_p.get(k2);
												if(_DEVICE_ID.equals(map_p.get("DEVICEID").toString())){
													_NODEID = map_p.get("NODEID").toString();
													bs++;
													break;
												}
											}
										}
										if(bs>0){
											break;
										}
									}
									// Unmatched rows are only counted, never inserted.
									if(bs == 0){
										unmatched++;
										continue;
									}else{
										matched++;
										/**
										 * 根据NAME不同，添加不同类型的值
										 */
										if (_NAME.indexOf("内存")!=-1){
											// Appending three zeros turns a count of seconds into
											// milliseconds text, e.g. 1600000000 becomes
											// 1600000000000. The insert later parses the formatted
											// result with the pattern YYYY-MM-DD hh24:mi:ss.
											String beginDate = t.getCol2()+"000";
											String sd = DateUtil.getDateTimeByMillisecond(beginDate);
											// An insert failure only logs the row's fields and the
											// error. The loop continues with the next row.
											try{
												AddInfo("1",_NODEID,sd,t.getCol3(),"1003");
											}catch(Exception e){
												logger.info("1"+"|"+_NODEID+"|"+sd+"|"+t.getCol3()+"|"+"1003"+"|"+t.getCol4(), e);
											}
										}else if(_NAME.indexOf("CPU")!=-1){
											String beginDate = t.getCol2()+"000";
											String sd = DateUtil.getDateTimeByMillisecond(beginDate);
											try{
												AddInfo("1",_NODEID,sd,t.getCol3(),"1002");
											}catch(Exception e){
												logger.info("1"+"|"+_NODEID+"|"+sd+"|"+t.getCol3()+"|"+"1002"+"|"+t.getCol4(), e);
											}
										}else if(_NAME.indexOf("温度")!=-1){
											String beginDate = t.getCol2()+"000";
											String sd = DateUtil.getDateTimeByMillisecond(beginDate);
											try{
												AddInfo("1",_NODEID,sd,t.getCol3(),"1006");
											}catch(Exception e){
												logger.info("1"+"|"+_NODEID+"|"+sd+"|"+t.getCol3()+"|"+"1006"+"|"+t.getCol4(), e);
											}
										}
									}
									
								
								}
								
								logger.info("比对完成   比对上的数据："+matched+"未比对上的数据："+unmatched);
								
							list.clear();
							System.gc();
					   }
				   }
		
		}catch(Exception e){
			e.printStackTrace();
			
		}
	}
	
	public void AddInfo(String cpuid,String nodeid,String gettime,String value,String type){
		// OBJNO, NODEID, VALUE and TYPE go through number, so non-numeric text throws
		// NumberFormatException to the caller's catch. A null gettime is written as the text null
		// inside quotes, and SIZES is always 1.
		String sql = "insert into JSHPFMOTHER_NODE (OBJNO, NODEID, GETTIME, VALUE, TYPE, SIZES)"+
	                 "values ("+number(cpuid)+", "+number(nodeid)+", to_date('"+(gettime == null ? null : gettime.replace("'", "''"))+"', 'YYYY-MM-DD hh24:mi:ss'), "+number(value)+", "+number(type)+", "+1+")";
		
		logger.info(sql);
		com.fennoren.util.ConnOR11.getInstance().update(sql);
	}
	
	/**
	 * 将数值转换为SQL数值文本
	 */
	private static String number(String value){
		// Trims and parses, then prints without an exponent: " 1.5E3 " gives 1500, and null gives
		// the SQL keyword null.
		return value == null ? "null" : new BigDecimal(value.trim()).toPlainString();
	}
	
	
	

	public void run(){
		while(true){
			try{
				stat();
				Thread.sleep(20000L);
			}catch(Exception e){
				e.printStackTrace();
			}
		}
	}
}
