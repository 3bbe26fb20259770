/*
 * Covers the OSS-based node-id lookup and the path-trace helpers against emptied node, ossnode,
 * OSS view, path and pathtrace tables. GetNodeID.start returns the ossnode id followed by 0070
 * when the view has the name. It adds an ossnode row and a node when the name has no ossnode row
 * yet. When the view lacks the name, it adds a node under an id such as 9870010070.
 */
package com.fennoren.add;

import static com.fennoren.TestDb.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fennoren.entity.PathTrace;

import org.junit.Before;
import org.junit.Test;

/** GetNodeID.start (run by ftp.test) and the AddPathTraceImpl calls. */
public class LookupTest {

	@Before
	public void clear() throws Exception {
		sql("delete from node", "delete from ossnode", "delete from v_ess_phy_equipment_nj", "delete from path",
				"delete from pathtrace");
	}

	@Test
	public void testMainAddsNodeMissingFromOss() throws Exception {
		// test.main asks for a name the view lacks, so it prints the new id after ## and inserts
		// that node with vendor type 70.
		String out = out(() -> com.fennoren.ftp.test.main(new String[0]));
		assertTrue(out, out.contains("##9870010070"));
		assertEquals("222-示例机房A-2500|70", q("select full_name, vendor_type from node where node_id = 9870010070"));
	}

	@Test
	public void nodeIdThroughOssView() throws Exception {
		sql("insert into v_ess_phy_equipment_nj values (555, 'N1')", "insert into v_ess_phy_equipment_nj values (556, 'N2')",
				"insert into ossnode values (12, 555, 70)");
		// N1 already has ossnode 12, so 12 followed by 0070 is returned and no node is added. N2
		// has no ossnode row, so ossnode 13 and node 130070 are created.
		assertEquals("120070", GetNodeID.start("N1"));
		assertEquals("130070", GetNodeID.start("N2"));
		assertEquals("130070|N2", q("select node_id, full_name from node"));
		assertEquals("13|556|70", q("select * from ossnode where id = 13"));

		// a name is matched as it is written, quote and underscore included
		sql("insert into v_ess_phy_equipment_nj values (557, 'O''Hara-1')");
		// The name is matched literally: O'Hara-1 is found in the view and gets 140070, while
		// O'Hara_1 does not match it and falls back to 9870010070.
		assertEquals("140070", GetNodeID.start("O'Hara-1"));
		assertEquals("9870010070", GetNodeID.start("O'Hara_1"));
		assertEquals("130070|N2;140070|O'Hara-1;9870010070|O'Hara_1", q("select node_id, full_name from node order by node_id"));
	}

	@Test
	public void pathTraceCalls() throws Exception {
		AddPathTraceImpl impl = new AddPathTraceImpl();
		PathTrace t = new PathTrace();
		t.setPath_id("100");
		t.setSerial_id(1);
		t.setAnode_id("11");
		t.setZnode_id("22");
		t.setAslot_id("1");
		t.setAport_id("2");
		t.setZslot_id("3");
		t.setZport_id("4");
		t.setLoopid("0");
		t.setAslotType("A");
		t.setZslotType("Z");
		impl.insertPathTrace(t);
		assertEquals("100|1|11|1|2|22|3|4|A|Z", q("select path_id, serial_id, anode_id, aslot_id, aport_id, znode_id, zslot_id,"
				+ " zport_id, aslot_type, zslot_type from pathtrace"));
		impl.deletepathTrace("100");
		assertEquals("", q("select * from pathtrace"));

		sql("insert into path (name, path_id, ems_type) values ('P1', 100, 70)", "insert into path (name, path_id, ems_type) values ('P1', 200, 49)",
				"insert into path (name, path_id, ems_type) values ('P1', 300, 99)", "insert into path (name, path_id, ems_type) values ('P9', 400, 79)");
		// The first call sets the A end (11, 1, 3) on every P1 row but the Z end only on path 100.
		// The second call, for P9 with type 79, sets all of path 400 and also writes the Z end 66,
		// 6, 8 to paths 200 and 300, as the expected text records.
		impl.updatePath("P1", "100", "11", "22", "1", "2", "3", "4", "70");
		impl.updatePath("P1", "400", "55", "66", "5", "6", "7", "8", "79");
		assertEquals("100|11|22|1|2|3|4;200|11|66|1|6|3|8;300|11|66|1|6|3|8;400|55|66|5|6|7|8",
				q("select path_id, aendnode, zendnode, aendslot, zendslot, aendport, zendport from path order by path_id"));
		// getPathId and the two lookups below return the text "-1", not null, when nothing
		// matches.
		assertEquals("400", impl.getPathId("P9"));
		assertEquals("-1", impl.getPathId("none"));

		sql("insert into v_ess_phy_equipment_nj values (555, 'N1')", "insert into ossnode values (12, 555, 70)");
		assertEquals("555", impl.getOSSNodeId("N1"));
		assertEquals("-1", impl.getOSSNodeId("none"));
		// OSS id 555 maps to ossnode id 12, returned as 12 followed by 0070.
		assertEquals("120070", impl.getNodeId("555"));
		assertEquals("-1", impl.getNodeId("1"));
	}
}
