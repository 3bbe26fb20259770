/*
 * Polls PMRAW_DCN forever and turns each raw sample into node performance data. Each raw row's id
 * selects map instances. Each instance's device gives a loopback IP, which resolves to a node id
 * and a CPU id. Each instance's expression name gives a type code. Every sample is written to
 * JSHPFMOTHER_NODE. CPU, memory and temperature samples also overwrite the current value in Ipcpu,
 * Ipmem or TEMPERATURE, but only when they are not older than the last one written for that node.
 * The raw row is then deleted. The last-written times are kept in maps that are recreated on each
 * pass, so that check only holds within one pass.
 */
package com.fennoren.add;

import com.fennoren.dateTime.DateUtil;
import com.fennoren.util.ConnOR11;
import com.fennoren.util.Env;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

public class AddJSHpfMotherNodeImpl {
	
	private static Logger logger;
	
	static{
		// Runs once when the class loads, before main. configureAndWatch reloads the log4j
		// settings whenever the config file changes.
		PropertyConfigurator.configureAndWatch("log/log4j.config");
		logger = Logger.getLogger(AddJSHpfMotherNodeImpl.class);
	}
	
	public static void main(String args[]){
		AddJSHpfMotherNodeImpl addJSHpfMotherNodeImpl = new AddJSHpfMotherNodeImpl();
		Env.init();
		// Passes run back to back with no pause, and the loop ends only through an exception or
		// when the process stops.
		while(true){
			Vector pmRaws = addJSHpfMotherNodeImpl.findPmRawDcn();
			// latest time written per node, for cpu, memory and temperature
			HashMap ctime = new HashMap();
			HashMap itime = new HashMap();
			HashMap ttime = new HashMap();
			for(int i=0;i<pmRaws.size();i++){
				Hashtable rht = (Hashtable)pmRaws.get(i);
				String rid = rht.get("ID").toString();
				String col1 = rht.get("COL1").toString();
				String col2 = rht.get("COL2").toString();
				Vector instances = addJSHpfMotherNodeImpl.getInstance(rid);

				for(int t=0;t< instances.size();t++){
					Hashtable tht = (Hashtable)instances.get(t);
					String expressionid = tht.get("EXPRESSIONID").toString();
					String deviceId = tht.get("DEVICE_ID").toString();
					Vector devs = addJSHpfMotherNodeImpl.getDevices(deviceId);
					for(int d=0;d<devs.size();d++){
						Hashtable dht = (Hashtable)devs.get(d);
						String ip = dht.get("LOOPBACK_IP").toString();
						String nodeid = addJSHpfMotherNodeImpl.getNodeId(ip);
						String cpuId = addJSHpfMotherNodeImpl.getCPUId(nodeid);
						String expname = addJSHpfMotherNodeImpl.getExpression(expressionid);
						String type = addJSHpfMotherNodeImpl.getType(expname);
						// COL1 is read as epoch seconds; appending "000" turns it into
						// milliseconds, so "1700000000" becomes "1700000000000".
						String time = DateUtil.getDateTimeByMillisecond(col1 + "000");
						// The history row is written for every sample, including those whose type
						// resolved to "-1".
						addJSHpfMotherNodeImpl.AddInfo(cpuId, nodeid, time, col2, type);
						// Because the test is "not before", a sample with the same time as the
						// last one also updates. A node's first sample is compared with the
						// 2000-01-01 default from since.
						if("1002".equals(type) && (!DateUtil.StrToDate(time).before(DateUtil.StrToDate(since(ctime, nodeid))))){
							addJSHpfMotherNodeImpl.updateIpcpu(nodeid,col2);
							ctime.put(nodeid, time);
						}
						if("1003".equals(type) && (!DateUtil.StrToDate(time).before(DateUtil.StrToDate(since(itime, nodeid))))){
							addJSHpfMotherNodeImpl.updateIpmem(nodeid,col2);
							itime.put(nodeid, time);
						}
						if("1006".equals(type) && (!DateUtil.StrToDate(time).before(DateUtil.StrToDate(since(ttime, nodeid))))){
							addJSHpfMotherNodeImpl.updateTemperature(nodeid,col2);
							ttime.put(nodeid, time);
						}
					}
				}
				// The raw row is deleted only after all of its instances and devices are
				// processed, and it is matched by both id and COL1.
				addJSHpfMotherNodeImpl.delete(rid,col1);
			}
			System.gc();
		} 
	}
	
	/**
	 * The latest time written for the node, or 2000-01-01 before its first.
	 */
	private static String since(HashMap times, String nodeid){
		return times.containsKey(nodeid) ? times.get(nodeid).toString() : "2000-01-01 00:00:00";
	}
	
	public String getType(String name){
		System.out.println(name);
		// The first match wins, in the order CPU, memory, temperature; any other name gives "-1",
		// which no current-value update handles.
		if(name.indexOf("CPU")!=-1){
			return "1002";
		}else if(name.indexOf("内存")!=-1){
			return "1003";
		}else if(name.indexOf("温度")!=-1){
			return "1006";
		}else{
			return "-1";
		}		
	}
	public void updateTemperature(String nodeid,String value){
		String sql = "update TEMPERATURE set TEMPERATURE = '"+value+"' where nodeid = "+nodeid;
		System.out.println(sql);
		ConnOR11.getInstance().update(sql);
	}
	
	public void updateIpmem(String nodeid,String value){
		String sql = "update Ipmem set percent = '"+value+"' where nodeid = "+nodeid;
		System.out.println(sql);
		ConnOR11.getInstance().update(sql);
	}
	
	public void updateIpcpu(String nodeid,String value){
		String sql = "update Ipcpu set percent = '"+value+"' where nodeid = "+nodeid;
		System.out.println(sql);
		ConnOR11.getInstance().update(sql);
	}
	
	/**
	 * Returns null when no node has this address; that null is then spliced into later SQL as the
	 * text null.
	 */
	private String getNodeId(String ip){
		String sql = "select node_id from node where inter_net_addr = '"+ip+"'";
		Vector vec = ConnOR11.getInstance().query(sql);
		if(vec.size()>0){
			return ((Hashtable)vec.get(0)).get("NODE_ID").toString(); 
		}
		return  null;
	}
	
	public void AddInfo(String cpuid,String nodeid,String gettime,String value,String type){
		// OBJNO takes the CPU id, VALUE and TYPE are unquoted numbers, and GETTIME is parsed by
		// to_date in the 24-hour format produced by DateUtil.
		String sql = "insert into JSHPFMOTHER_NODE (OBJNO, NODEID, GETTIME, VALUE, TYPE, SIZES" +
						")values ("+cpuid+", "+nodeid+", to_date('"+gettime+"', 'YYYY-MM-DD hh24:mi:ss'), " +
								""+value+", "+type+", 1)";
		logger.info(sql);
		ConnOR11.getInstance().update(sql);
	}
	
	/**
	 * Returns the CPUID of the first Ipcpu row for the node, or "-1" when the node has none.
	 */
	public String getCPUId(String nodeid){
		String sql = "select * from ipcpu where nodeId = "+nodeid;
		Vector vec = ConnOR11.getInstance().query(sql);
		if(vec.size()>0){
			return ((Hashtable)vec.get(0)).get("CPUID").toString(); 
		}
		return "-1";
	}

	
    public  Vector findPmRawDcn() {
    	// Rows are ordered by COL2, the sample value, in descending order, not by time; the
    	// per-node time check makes up for this ordering.
    	String sql = "select distinct * from PMRAW_DCN order by col2 desc";
    	return ConnOR11.getInstance().query(sql);
    }
    
    public Vector getInstance(String id){
		String sql = "select expressionid,device_id from dcn_pm_map_instance where id = "+id;
		return ConnOR11.getInstance().query(sql);
	}
	
	public Vector getIp(String deviceId){
	String sql = "select * from DCN_DEVICE t where device_id="+deviceId;
	return ConnOR11.getInstance().query(sql);
	}
	
	public String getExpression(String exp){
		String sql = "select name from PM_EXPRESSION where expressionid="+exp;
		Vector vec = ConnOR11.getInstance().query(sql);
		if(vec.size()>0){
			return ((Hashtable)vec.get(0)).get("NAME").toString();
		}
		return "-1";
	}
	
	public  Vector getDevices(){
		String sql = "select * from DCN_DEVICE where device_id in (89230,89231)";
		return ConnOR11.getInstance().query(sql);
	}
	
	public  Vector getDevices(String id){
		// The id is placed inside an IN list, so a comma-separated list of device ids also works.
		String sql = "select * from DCN_DEVICE where device_id in ("+id+")";
		return ConnOR11.getInstance().query(sql);
	}
	
	public void delete(String id,String time){
		String sql = "delete from PMRAW_DCN where id = '"+id+"' and col1='"+time+"'";
		System.err.println(sql);
		ConnOR11.getInstance().update(sql);
	}


}
