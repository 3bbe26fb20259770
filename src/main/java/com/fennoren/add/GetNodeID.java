/*
 * Resolves a device name to a local node id and creates the node when none exists. start looks the
 * name up as an OSS alias and maps the OSS id to a local id through ossnode. When either step
 * finds nothing, it inserts a new node of vendor type 70 and returns its id as the base followed
 * by "00" and "70". For these steps start uses AddPathTraceImpl and AddNodeImpl.
 */
package com.fennoren.add;

import com.fennoren.entity.Node;
import com.fennoren.util.ConnOR11;
import com.fennoren.util.ConnOSS;
import com.fennoren.util.Env;

import java.util.Hashtable;
import java.util.Vector;

public class GetNodeID {
	 /**
	  * Returns the first PHY_EQP_ID for the alias on the OSS side, or "-1" when no equipment has
	  * that alias.
	  */
	 public String getOSSNodeId(String nodeName)
	  {
	    String sql = "select phy_eqp_id from v_ess_phy_equipment_nj where alias = ?";
	    
	    Vector vec = ConnOSS.getInstance().query(sql, nodeName);
	    if (vec.size() > 0) {
	      return ((Hashtable)vec.get(0)).get("PHY_EQP_ID").toString();
	    }
	    return "-1";
	  }
	  
	  
	  /**
	   * Maps an OSS node id to ID, "00" and EMS from ossnode, or "-1" when the id is not mapped.
	   */
	  public String getNodeId(String oNodeId)
	  {
	    String sql = "select * from ossnode where node_id = " + oNodeId;
	    Vector vec = ConnOR11.getInstance().query(sql);
	    if (vec.size() > 0)
	    {
	      Hashtable ht = (Hashtable)vec.get(0);
	      return ht.get("ID").toString() + "00" + ht.get("EMS");
	    }
	    return "-1";
	  }
	  public int addNode(Node node)
	  {
	    StringBuffer sb = new StringBuffer();
	    sb.append("insert into node");
	    sb.append(" (FULL_NAME, SHORT_NAME, NETWORK_ID, NODE_ID, VENDOR_TYPE, TYPE, STATUS, ADMIN_STATUS, INTER_NET_ADDR,");
	    sb.append(" NO_OF_SHELVES, INTERNAL_ADDR, ISSYNCOK, USERACCOUNT, USERPASSWORD, NODEVERSION, CITYID, AREAID, SITEID,");
	    sb.append(" SWITCH_SHELVES, RESID, FACTORY, SYNCERRORINFO, ENABLEPWD, SNMPRPWD, ROOMIDINNM, CITYIDINNM, ADDRESS, NAMEINNM, NMSYNC,");
	    sb.append(" NETLAYER, VENDOR, DATASOURCE, SYNLASTTIME, TYPE_STR, REMARK, GISX, GISY, EVENTTYPES, STATIONID, EVENTID)");
	    // Full and short names are the two bound parameters, and NODE_ID is node_id, "00" and the
	    // vendor type concatenated.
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
	  
	  // 根据节点名取节点id, 不存在时新增节点
	  public static String start(String nodeName)
	  {
		  // Environment setup runs on every call, before any database lookup.
		  Env.init();
		 String ems="70";
		 AddPathTraceImpl addPathTraceImpl=new AddPathTraceImpl();
		 AddNodeImpl addNodeImpl=new AddNodeImpl();
		  // Both maxima are read before the lookup. The first is the base of the highest type-70
		  // node in the 987 band, the second the highest ossnode id.
		  int maxNodeId = addNodeImpl.getMaxNodeId(ems);
		    
		    int maxOssNodeId = addNodeImpl.getMAXNodeId(ems);
		String nid="-1";
		String oNodeId = addPathTraceImpl.getOSSNodeId(nodeName);
			// For an unknown alias the node takes the next base after the node table's maximum, so
			// 987005 becomes 987006 and the result is 9870060070. No ossnode mapping is written in
			// this case.
			if("-1".equals(oNodeId)){
				Node node = new Node();
				node.setNode_id(++maxNodeId + "");
		        node.setFull_name(nodeName);
		        node.setShort_name(nodeName);
		        node.setCityid("600837440");
		        node.setVendor_type(ems);
		        addNodeImpl.addNode(node);
		        nid =maxNodeId +"00"+ems;
			}else{
				nid = addPathTraceImpl.getNodeId(oNodeId);
				// For a known alias with no mapping, the new base is one above the highest ossnode
				// id: 500 gives node 5010070, and an ossnode row (501, OSS id, 70) is added so
				// that later lookups map to it.
				if("-1".equals(nid)){
					Node node = new Node();
					node.setNode_id(++maxOssNodeId + "");
					node.setFull_name(nodeName);
					node.setShort_name(nodeName);
					node.setCityid("600837440");
					node.setVendor_type(ems);
					addNodeImpl.addNode(node);
					nid = maxOssNodeId +"00"+ems;
					addNodeImpl.addOssNode(maxOssNodeId + "", oNodeId, ems);
				}
			}
			return nid;
	  }
	
}
