/*
 * Checks the node import from the AG sheet, the node-id helpers of AddNodeImpl and the group
 * lookup of AddGroupVpnImpl. The node, ossnode and groupvpn tables are emptied before each test.
 */
package com.fennoren.add;

import static com.fennoren.TestDb.*;
import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;

public class AddNodeImplTest {
	private final AddNodeImpl impl = new AddNodeImpl();

	@Before
	public void clear() throws Exception {
		sql("delete from node", "delete from ossnode", "delete from groupvpn");
	}

	@Test
	public void mainInsertsEachAgAsNode() throws Exception {
		xls("file/out_ag.xls", 0, "ag", new String[] { "", "groupid", "groupname", "loop_ip" },
				new String[] { "", "250001", "AG1", "10.0.0.1" },
				new String[] { "", "250002", "AG2", "10.0.0.2" });
		// Group 250001 becomes node 250000000301 and group 250002 becomes 250000100301, each
		// ending in vendor type 301 and named by its groupname.
		AddNodeImpl.main(new String[0]);
		assertEquals("AG1|AG1|250000000301|301|10.0.0.1;AG2|AG2|250000100301|301|10.0.0.2",
				q("select full_name, short_name, node_id, vendor_type, inter_net_addr from node order by node_id"));
	}

	@Test
	public void nodeIdLookups() throws Exception {
		// On empty tables, getMaxNodeId gives 987000 and getMAXNodeId gives 0.
		assertEquals(987000, impl.getMaxNodeId("70"));
		assertEquals(0, impl.getMAXNodeId("70"));
		assertEquals("0", impl.getNodeIdByInterNetAddr("10.0.0.9"));
		sql("insert into node (node_id, vendor_type, inter_net_addr) values (9870120070, 70, '10.0.0.9')",
				"insert into node (node_id, vendor_type, inter_net_addr) values (99000000070, 70, '10.0.0.8')");
		// After this call, getMAXNodeId returns the ossnode id 41. getMaxNodeId returns 987012,
		// taken from node 9870120070, and is not raised by 99000000070.
		impl.addOssNode("41", "555", "70");
		assertEquals(987012, impl.getMaxNodeId("70"));
		assertEquals(41, impl.getMAXNodeId("70"));
		assertEquals("9870120070", impl.getNodeIdByInterNetAddr("10.0.0.9"));
		impl.deleteNodeByAddr("10.0.0.9");
		assertEquals("0", impl.getNodeIdByInterNetAddr("10.0.0.9"));
	}

	@Test
	public void groupIdByNameOrMinusOne() throws Exception {
		// A LIKE pattern is accepted. With no match the result is -1, and with the two matches G1
		// and G2 it is 12.
		assertEquals(-1, new AddGroupVpnImpl().getGroupId("G%"));
		sql("insert into groupvpn values (11, 'G1')", "insert into groupvpn values (12, 'G2')");
		assertEquals(12, new AddGroupVpnImpl().getGroupId("G%"));
	}
}
