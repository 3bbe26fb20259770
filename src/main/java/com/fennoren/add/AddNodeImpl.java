/*
 * Loads node records from a file and inserts them into the node table, and also offers lookups and
 * writes on the node and ossnode tables that are used to resolve node ids. main gives each node a
 * fixed city, a fixed vendor type and a running id. addNode turns that id into the stored NODE_ID
 * by appending "00" and the vendor type. The max-id queries return the numeric part in front of
 * that suffix, so callers can continue the numbering.
 */
package com.fennoren.add;

import com.fennoren.entity.Node;
import com.fennoren.util.ConnOR11;
import com.fennoren.util.Env;
import com.fennoren.util.FileInit;

import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

public class AddNodeImpl
{
  
  /**
   * 从文件读取节点并逐个添加
   * @param args
   */
  
  public static void main(String[] args)
  {
    Env.init();
    AddNodeImpl addNodeImpl = new AddNodeImpl();
    String ems = "301";
    String cityid="600837440";
    Node node = null;
    int id = 2500000;
    List list = FileInit.fileInit();
    for(int i=0;i<list.size();i++)
    {
    	node = (Node)list.get(i);
    	node.setCityid(cityid);
      node.setVendor_type(ems);
      node.setId(id);
      node.setNode_id(id + "");
      
      // addNode returns id+1 only when the insert succeeds, so after a failed insert the next node
      // reuses the same id; starting at 2500000, two successful inserts use 2500000 and then
      // 2500001.
      id = addNodeImpl.addNode(node);
    }
  }
  
  /**
   * 添加节点
   * @param node
   * @return 插入成功时返回id+1, 否则返回原id
   */
  
  public int addNode(Node node)
  {
    StringBuffer sb = new StringBuffer();
    sb.append("insert into node");
    sb.append(" (FULL_NAME, SHORT_NAME, NETWORK_ID, NODE_ID, VENDOR_TYPE, TYPE, STATUS, ADMIN_STATUS, INTER_NET_ADDR,");
    sb.append(" NO_OF_SHELVES, INTERNAL_ADDR, ISSYNCOK, USERACCOUNT, USERPASSWORD, NODEVERSION, CITYID, AREAID, SITEID,");
    sb.append(" SWITCH_SHELVES, RESID, FACTORY, SYNCERRORINFO, ENABLEPWD, SNMPRPWD, ROOMIDINNM, CITYIDINNM, ADDRESS, NAMEINNM, NMSYNC,");
    sb.append(" NETLAYER, VENDOR, DATASOURCE, SYNLASTTIME, TYPE_STR, REMARK, GISX, GISY, EVENTTYPES, STATIONID, EVENTID)");
    // The two placeholders are FULL_NAME and SHORT_NAME, bound at the update call. NODE_ID is
    // node_id, "00" and the vendor type run together, so 2500000 with vendor 301 gives
    // 250000000301. The value after it is VENDOR_TYPE.
    sb.append("values (?, ?, 1, ").append(node.getNode_id()).append("00");
    sb.append(node.getVendor_type()).append(", ").append(node.getVendor_type()).append(", 90020052, 1, 1, '").append(node.getInter_net_addr()).append("',").append(" 1, ' ', 0, null, null, '1.0', ");
    sb.append(node.getCityid()).append(", -1, -1, 0, 1, -1, null, null, null, null, null, null, null,");
    sb.append(" -1, null, null, null, null, 'Optix2500+', null, -1, -1, -1, -1, -1)");
    
    System.out.println(sb.toString());
    if (ConnOR11.getInstance().update(sb.toString(), node.getFull_name(), node.getShort_name()))
    {
      return node.getId() + 1;
    }
    return node.getId();
  }
  
  
  /**
   * 查询ossnode的最大值
   * @param ems
   * @return int
   */
  
  public int getMAXNodeId(String ems)
  {
    String sql = "select max(id) id from ossnode where ems = " + ems;
    
    Vector vec = ConnOR11.getInstance().query(sql);
    // Takes the ID column of the first row as an int; this is the raw ossnode id with no suffix,
    // and GetNodeID.start numbers new nodes from it.
    return Integer.parseInt(((Hashtable)vec.get(0)).get("ID").toString());
  }
  
  
  /**
   * 查询node的最大值(去掉末尾四位)
   * @param ems
   * @return int
   */
  
  public int getMaxNodeId(String ems)
  {
    // The query is fixed to vendor type 70 and to node ids between 9870000000 and 9900000000.
    String sql = "select max(node_id) id from node where vendor_type = 70 and node_id >9870000000 and node_id <9900000000";
    Vector vec = ConnOR11.getInstance().query(sql);
    String id = ((Hashtable)vec.get(0)).get("ID").toString();
    if (!"0".equals(id))
    {
      // Cutting the last four characters removes the "00" plus the two-digit vendor suffix, so
      // 9870050070 becomes 987005. When the query yields "0", the base 987000 is returned instead,
      // and a caller that increments gets 987001.
      id = id.substring(0, id.length() - 4);
      return Integer.parseInt(id);
    }
    return 987000;
  }
  
  
  /**
   * 根据ip查询节点id
   * @param addr
   * @return String
   */
  
  public String getNodeIdByInterNetAddr(String addr)
  {
    String sql = "select * from node where inter_net_addr = '" + addr + "'";
    Vector vec = ConnOR11.getInstance().query(sql);
    if (vec.size() > 0)
    {
      Hashtable ht = (Hashtable)vec.get(0);
      // Only the first matching row is used; "0" means that no node has this address.
      return ht.get("NODE_ID").toString();
    }
    return "0";
  }
  
  
  /**
   * 保存ossnode数据
   * @param id
   * @param nodeId
   * @param ems
   */
  
  public void addOssNode(String id, String nodeId, String ems)
  {
    // Values are positional, so they follow the ossnode column order: local id base, OSS node id,
    // then ems.
    String sql = "insert into ossnode values(" + id + "," + nodeId + "," + ems + ")";
    ConnOR11.getInstance().update(sql);
  }
  
  
  /**
   * 根据ip删除节点数据
   * @param addr
   */
  
  public void deleteNodeByAddr(String addr)
  {
    String sql = "delete from node where inter_net_addr = '" + addr + "'";
    ConnOR11.getInstance().update(sql);
  }
}
