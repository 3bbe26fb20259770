/*
 * Inserts an INTERFACES row for each DCN record, looking up the node id by node IP through
 * AddNodeImpl. Each distinct "ifname_alias" pair gets the next ifindex, starting at 1, and a
 * repeated pair reuses its first index. The pairs A, B, A get 1, 2, 1.
 */
package com.fennoren.add;

import com.fennoren.entity.InterFaces;
import com.fennoren.util.ConnOR11;
import com.fennoren.util.Env;
import com.fennoren.util.FileInit;

import java.util.Hashtable;
import java.util.List;

public class AddInterfacesImpl {
	
	public static void main(String[] args){
		
        Env.init();
        List list = FileInit.fileInitDCN();
        Hashtable ht = new Hashtable();
        int index = 1;
        for(int i=0;i<list.size();i++){
        	InterFaces faces = (InterFaces)list.get(i);
        	if(ht.get(faces.getIfname()+"_"+faces.getAlias())==null){
        		faces.setIfindex(index+"");
        		ht.put(faces.getIfname()+"_"+faces.getAlias(),index);
        		index++;
        	}else{
        		faces.setIfindex(ht.get(faces.getIfname()+"_"+faces.getAlias())+"");
        	}
        	
        	// A new AddNodeImpl is created for each record, and each record costs one lookup
        	// query.
        	String nodeid = new AddNodeImpl().getNodeIdByInterNetAddr(faces.getNodeip());
        	// The node id is spliced in unquoted, so a lookup that returns null writes the text
        	// null into the statement.
        	String sql = "insert into INTERFACES values("+nodeid+","+faces.getIfindex()+",'"+faces.getAlias()+"','"+faces.getDomain()+"','','','"+faces.getPortaddr()+"')";
        	System.out.println(sql);
        	ConnOR11.getInstance().update(sql);
        }
	}

}
