/*
 * Sends a fixed XML request naming one stored procedure to a web service through Axis and logs the
 * reply. main starts a thread whose run calls stat, which calls Env.init() before getmessage reads
 * Env.wb_url. addPmRaw separately builds and runs a row insert from a PmRaw.
 */
package com.fennoren.webservice;

import com.fennoren.entity.PmRaw;
import com.fennoren.util.ConnOR11;
import com.fennoren.util.Env;

import org.apache.axis.client.Call;
import org.apache.axis.client.Service;
import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

public class wb implements Runnable {
	private static Logger log = null;
	static{
		// configureAndWatch also reloads the config file when it changes, and log must be set
		// before any logging.
		PropertyConfigurator.configureAndWatch("log/log4j_wb.config");//从配置文件加载并监视Log4j配置
		log = Logger.getLogger(wb.class);
	}
	
	public static void main(String[] args) {
	
		Env.init();
		// main returns right after start, and the request runs on the new thread.
		Thread p = new Thread(new wb());
		p.start();
		
		
	}
	
	public void stat() {
		Env.init();
		log.info(getmessage());
	}
	
	public String getmessage(){
		String mes = "";
		
			String str_xml = "";
			str_xml += "<?xml version=\"1.0\" encoding=\"GBK\"?>";
			str_xml += "<SERVICE>";
			str_xml += "<DATASOURCE TYPE=\"Procedure\">";
			str_xml += "<SQL NAME=\"cp_sm_ins_queueex\" CONTENT=\"cp_sm_ins_queueex\">";
			str_xml += "<PARAM NAME=\"o_SerialNum\" TYPE=\"4\" TAG=\"1\" VALUE=\"\"/>";
			str_xml += "</SQL>";
			str_xml += "</DATASOURCE>";
			str_xml += "</SERVICE>";
			try {
			String urlname = Env.wb_url;
			Service s = new Service();
			Call call;
				call = (Call)s.createCall();
				//设置连接超时的时间，单位是毫秒
				call.setTimeout(new Integer(5000));
				call.setOperation("executeXML");
				call.setTargetEndpointAddress(urlname);
				Object r[] = new Object[] { str_xml };
				// A reply that is not a String throws here and is caught, so the method returns
				// "".
				//获得调用结果
				mes = (String)call.invoke(r);
			} catch (Exception e) {
				// Any failure, including a timeout, is only logged, and mes stays "".
				log.info("获取WebService信息出错：" + e.getMessage());
			}
			return mes;
	}
	
	public void addPmRaw(PmRaw t){
		
		// Each value is escaped, so O'Neil becomes O''Neil inside its quotes.
		String sql = "insert into PM_RAW_DCN values ('" + escapeSql(t.getId()) +"','" + escapeSql(t.getCol1()) +"','" + escapeSql(t.getCol2()) +"','" + escapeSql(t.getCol3()) +"')";
		log.info(sql);
		ConnOR11.getInstance().update(sql);
	}

	// 转义SQL字符串字面量中的单引号
	private static String escapeSql(Object value){
		// String.valueOf turns a null value into the text "null", which is inserted as such.
		return String.valueOf(value).replace("'", "''");
	}

	@Override
	public void run() {
		try {
			stat();
		} catch (Exception e) {
			// An exception from stat ends the thread after its trace is printed.
			e.printStackTrace();
		}
	}
}
