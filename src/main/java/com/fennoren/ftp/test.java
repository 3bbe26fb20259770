/*
 * Passes a fixed sample name to GetNodeID.start and prints its result after "##".
 */
package com.fennoren.ftp;

import com.fennoren.add.GetNodeID;

public class test {
	public static void main(String[] args) {
			try{
				String name="222-示例机房A-2500";
				String nodeId=GetNodeID.start(name);
				System.out.println("##"+nodeId);
			}catch(Exception e){
				e.printStackTrace();
			}
	}

}
