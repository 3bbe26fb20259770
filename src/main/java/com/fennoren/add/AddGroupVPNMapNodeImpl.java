/*
 * Adds each DCN node record from FileInit.fileInitDCNNode as a node row of vendor type 270 through
 * AddNodeImpl, then adds a GROUPVPNMAPNODE row for it under a fixed group id. Node ids start one
 * above getMaxNodeId("270") and advance by the value addNode returns. Each map node id is built
 * from the node id just used, so the node insert must come before the map-node insert.
 */
package com.fennoren.add;

import com.fennoren.entity.GroupVPNMapNode;
import com.fennoren.entity.Node;
import com.fennoren.util.ConnOR11;
import com.fennoren.util.Env;
import com.fennoren.util.FileInit;

import java.util.List;

public class AddGroupVPNMapNodeImpl {
	
    public void addGroupVPNMapNode(GroupVPNMapNode groupVPNMapNode){
    	  // Splices the record's values into the insert text, with fixed position and type values
    	  // (100, 100, 41, -1, -1) between them.
    	  String sql = "insert into GROUPVPNMAPNODE values(" +
                          groupVPNMapNode.getGroupid()+","+
			              groupVPNMapNode.getMapnodeid()+",'"+
                          groupVPNMapNode.getName()+"',100,100,41,"+
			              groupVPNMapNode.getCityid()+",-1,-1,'"+
                          groupVPNMapNode.getNodeip()+"','"+
                          groupVPNMapNode.getCode()+"','\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd','','"+
                          groupVPNMapNode.getManufacturer()+"','"+
                          groupVPNMapNode.getNodealias()+"','"+
                          groupVPNMapNode.getNodemodel()+"','"+
                          groupVPNMapNode.getAddress()+"')";
    	  

		    System.out.println(">>"+sql);
		    ConnOR11.getInstance().update(sql);
    }
    
    public static void main(String args[]){
        Env.init();
        AddNodeImpl addNodeImpl = new AddNodeImpl();
        AddGroupVPNMapNodeImpl addGroupVPNMapNode = new AddGroupVPNMapNodeImpl();
        String ems = "270";
        int nid = addNodeImpl.getMaxNodeId(ems)+1;
        List list = FileInit.fileInitDCNNode();
        for(int i=0;i<list.size();i++){
             GroupVPNMapNode groupVPNMapNode = (GroupVPNMapNode)list.get(i);
             Node node = new Node();
             node.setId(nid);
             node.setNode_id(nid + "");
             node.setCityid("600837440");
             node.setFull_name(groupVPNMapNode.getName());
             node.setShort_name(groupVPNMapNode.getName());
             node.setInter_net_addr(groupVPNMapNode.getNodeip());
             node.setVendor_type(ems);
             nid = addNodeImpl.addNode(node);
             // Copies the fixed city code 600837440 that was set on the node.
             groupVPNMapNode.setCityid(node.getCityid());
             groupVPNMapNode.setGroupid("250000010070");
             // nid - 1 is taken as the id just stored, followed by "0" and the ems code; nid 5002
             // gives "50010270".
             groupVPNMapNode.setMapnodeid((nid-1)+"0"+ems);
             addGroupVPNMapNode.addGroupVPNMapNode(groupVPNMapNode);
        }
    }
}
