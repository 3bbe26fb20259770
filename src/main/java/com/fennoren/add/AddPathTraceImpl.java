/*
 * Writes path trace rows and path endpoints, and resolves node and path ids between the OSS system
 * and the local database. Node names are looked up by alias through ConnOSS and mapped to local
 * node ids through the ossnode table; path ids come from the path table by name. All writes go
 * through ConnOR11. updatePath changes one path's endpoints, then copies one end onto the rows of
 * the same name with ems type 49 or 99. The outcome of each trace insert is logged through a log4j
 * logger that is configured once, when the class loads.
 */
package com.fennoren.add;

import com.fennoren.entity.PathTrace;
import com.fennoren.util.ConnOR11;
import com.fennoren.util.ConnOSS;

import java.util.Hashtable;
import java.util.Vector;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

public class AddPathTraceImpl
{
  private static Logger logger;
  
  static
  {
    // configureAndWatch rereads log/log4j.config when the file changes, so logging settings can be
    // adjusted while the program runs.
    PropertyConfigurator.configureAndWatch("log/log4j.config");
    logger = Logger.getLogger(AddPathTraceImpl.class);
  }
  //插入路由点
  public void insertPathTrace(PathTrace pathTrace)
    throws Exception
  {
    StringBuffer sb = new StringBuffer();
    sb.append("insert into pathtrace");
    sb.append("(network_id,path_id,serial_id,anode_id,ashelf_id,aslot_id,aport_id,atimeslot_id,znode_id,zshelf_id,zslot_id,zport_id,ztimeslot_id,adlci,avpi,avci,zvpi,zvci,subloopid,zdlci,loopid,aslot_type,zslot_type)");
    // network_id is always 1. The shelf, timeslot, dlci, vpi, vci and subloopid columns are
    // written as -1; only path, serial, node, slot, port, loop id and slot types come from the
    // PathTrace.
    sb.append("values(1,").append(pathTrace.getPath_id()).append(",").append(pathTrace.getSerial_id()).append(",");
    sb.append(pathTrace.getAnode_id()).append(",-1 ,").append(pathTrace.getAslot_id()).append(",");
    sb.append(pathTrace.getAport_id()).append(",-1,").append(pathTrace.getZnode_id()).append(",-1,");
    sb.append(pathTrace.getZslot_id()).append(",").append(pathTrace.getZport_id()).append(",");
    sb.append("-1,-1,-1,-1,-1,-1,-1,-1,").append(pathTrace.getLoopid());
    sb.append(",'").append(pathTrace.getAslotType()).append("','").append(pathTrace.getZslotType()).append("')");
    System.out.println(sb.toString());
    if (ConnOR11.getInstance().update(sb.toString()))
    {
      // Success and failure each log two lines, one for the A end and one for the Z end.
      logger.info("full_name=" + pathTrace.getNodeName() + " aslot_id=" + pathTrace.getAslot_id() + ",aport_id=" + pathTrace.getAport_id() + ",avc=" + pathTrace.getAvci() + ",atimeslot_id=" + pathTrace.getAtimeslot_id() + " 添加成功!");
      
      logger.info("full_name=" + pathTrace.getNodeName() + " zslot_id=" + pathTrace.getZslot_id() + ",zport_id=" + pathTrace.getZport_id() + ",zvc=" + pathTrace.getZvci() + ",ztimeslot_id=" + pathTrace.getZtimeslot_id() + " 添加成功!");
    }
    else
    {
      logger.info("full_name=" + pathTrace.getNodeName() + " aslot_id=" + pathTrace.getAslot_id() + ",aport_id=" + pathTrace.getAport_id() + ",avc=" + pathTrace.getAvci() + ",atimeslot_id=" + pathTrace.getAtimeslot_id() + " 添加失败!");
      
      logger.info("full_name=" + pathTrace.getNodeName() + " zslot_id=" + pathTrace.getZslot_id() + ",zport_id=" + pathTrace.getZport_id() + ",zvc=" + pathTrace.getZvci() + ",ztimeslot_id=" + pathTrace.getZtimeslot_id() + " 添加失败!");
    }
  }
  //更新路由端点
  public void updatePath(String name, String pathId, String anode, String znode, String aslot, String zslot, String aport, String zport, String ems)
    throws Exception
  {
    StringBuffer sb = new StringBuffer();
    sb.append("update path set aendnode=").append(anode).append(", zendnode=").append(znode);
    sb.append(",aendslot=").append(aslot).append(",zendslot=").append(zslot);
    sb.append(",aendport=").append(aport).append(", zendport=").append(zport);
    sb.append(" where path_id = ").append(pathId).append(" and ems_type = ").append(ems);
    
    System.out.println(sb.toString());
    
    // The path row matching both path_id and ems type is updated first. Then, for ems 70, its A
    // end is copied onto same-named rows with ems type 49 or 99; for any other ems, its Z end is
    // copied instead.
    ConnOR11.getInstance().update(sb.toString());
    if ("70".equals(ems)) {
      sb = new StringBuffer("update path set aendnode=").append(anode).append(",aendslot=").append(aslot).append(", aendport=").append(aport).append(" where name ='").append(name).append("' and ems_type in (49,99)");
    } else {
      sb = new StringBuffer("update path set zendnode=").append(znode).append(",zendslot=").append(zslot).append(", zendport=").append(zport).append(" where name ='").append(name).append("' and ems_type in (49,99)");
    }
    System.out.println(sb.toString());
    ConnOR11.getInstance().update(sb.toString());
  }
  //根据设备别名查询OSS节点id
  public String getOSSNodeId(String nodeName)
  {
    String sql = "select phy_eqp_id from v_ess_phy_equipment_nj where alias = ?";
    
    Vector vec = ConnOSS.getInstance().query(sql, nodeName);
    if (vec.size() > 0) {
      // Only the PHY_EQP_ID of the first row is used; "-1" signals that OSS does not know the
      // alias.
      return ((Hashtable)vec.get(0)).get("PHY_EQP_ID").toString();
    }
    return "-1";
  }
  //根据OSS节点id查询节点id
  public String getNodeId(String oNodeId)
  {
    String sql = "select * from ossnode where node_id = " + oNodeId;
    Vector vec = ConnOR11.getInstance().query(sql);
    if (vec.size() > 0)
    {
      Hashtable ht = (Hashtable)vec.get(0);
      // The local node id is rebuilt as ID, "00" and EMS, the same form addNode stores, so ID
      // 987005 with EMS 70 gives 9870050070; "-1" means the OSS id has no mapping.
      return ht.get("ID").toString() + "00" + ht.get("EMS");
    }
    return "-1";
  }
  //查询路径id
  public String getPathId(String name)
  {
    String sql = "select path_id from path where name = '" + name + "'";
    System.out.println(sql);
    Vector vec = ConnOR11.getInstance().query(sql);
    if (vec.size() > 0)
    {
      Hashtable ht = (Hashtable)vec.get(0);
      return ht.get("PATH_ID").toString();
    }
    return "-1";
  }
  //删除路径点
  public void deletepathTrace(String pathId)
    throws Exception
  {
    // Removes every trace row that belongs to the path.
    String sql = "delete from pathtrace where path_id =" + pathId;
    ConnOR11.getInstance().update(sql);
  }
  
  public static void main(String[] args) {}
}
