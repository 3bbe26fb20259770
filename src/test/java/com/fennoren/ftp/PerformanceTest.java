package com.fennoren.ftp;

import static com.fennoren.TestDb.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.fennoren.dateTime.DateUtil;

import java.io.File;

import org.junit.Before;
import org.junit.Test;

/** The node, ping and port pollers and lx, on one known device 89230 with node 9870050070. */
public class PerformanceTest {
	/**
	 * The same instant as the 1700000000 seconds used in the files, formatted as the pollers store
	 * it.
	 */
	private static final String TIME = DateUtil.getDateTimeByMillisecond("1700000000000");
	private static final String ROWS = "select objno, nodeid, to_char(gettime, 'yyyy-mm-dd hh24:mi:ss'), value, type from jshpfmother_node order by value";

	@Before
	public void device() throws Exception {
		sql("delete from dcn_device", "delete from node", "delete from jshpfmother_node",
				"insert into dcn_device values (89230, '10.0.0.5')",
				"insert into node (node_id, inter_net_addr, vendor_type) values (9870050070, '10.0.0.5', 70)");
	}

	@Test
	public void nodePmRowsForKnownIds() throws Exception {
		// Map id 2001 points to expression 1 on device 89230; that expression's rows come back
		// with type 1002.
		sql("delete from switch_pm_map", "delete from pm_expression", "insert into switch_pm_map values (2001, 1, 89230)",
				"insert into pm_expression (expressionid, name) values (1, 'CPU利用率')");
		clean("nodeper");
		// Id 9999 has no map row, so only the 2001 line becomes a row.
		File f = write("nodeper/a_bulk_pm.txt", "2001$1700000000$42.5$x\n9999$1700000000$1$x\n", "UTF-8");
		new NodePMMap().stat();
		assertEquals("1|9870050070|" + TIME + "|42.5|1002", q(ROWS));
		assertFalse(f.exists());
	}

	@Test
	public void addInfoRendersNumbersPlain() throws Exception {
		// The node id is trimmed and 1E+3 is stored as 1000; a value that is not a number throws
		// NumberFormatException.
		new NodePMMap().AddInfo("1", " 9870050070 ", TIME, "1E+3", "1003");
		assertEquals("1|9870050070|" + TIME + "|1000|1003", q(ROWS));
		try {
			new NodePMMap().AddInfo("1", "9870050070", TIME, "n/a", "1003");
			throw new AssertionError("no NumberFormatException");
		} catch (NumberFormatException expected) {
		}
	}

	@Test
	public void pingRows() throws Exception {
		sql("delete from switch_ping");
		clean("pingper");
		// Fields are split on runs of spaces, and the lone "-" value comes back as null.
		File f = write("pingper/a_ping_data.txt", "h1  10.0.0.5   2026-12-01 10:00  ok  12.5\nh2  10.0.0.6  2026-12-01 10:00  down  -\n", "UTF-8");
		new Ping().stat();
		assertEquals("h1|10.0.0.5|2026-12-01 10:00|ok|12.5;h2|10.0.0.6|2026-12-01 10:00|down|null", q("select * from switch_ping order by col1"));
		assertFalse(f.exists());
	}

	@Test
	public void portFluxForKnownDevices() throws Exception {
		sql("delete from switch_report_out");
		clean("portper");
		String tail = "";
		String blanks = "";
		// Fields 11 to 29 make a full 29-field line; blanks holds the 18 nulls for columns 12 to
		// 29 that the short third line lacks.
		for (int i = 11; i <= 29; i++) {
			tail += "$" + i;
			blanks += i > 11 ? "|null" : "";
		}
		File f = write("portper/a_bulk_flux.txt", "1700000000$89230$Gi0/1$1$80$160$16$8$1003$-9" + tail + "\n"
				+ "1700000000$11111$Gi0/1$1$80$160$16$8$1003$-9" + tail + "\n"
				+ "1700000060$89230$Gi0/2$1$80$160$16$8$1003$-9$11\n", "UTF-8");
		new SwitchReportOut().stat();
		// Columns five to ten are divided by eight: 80 to 10, 1003 to 125, and -9 to -1. The 11111
		// line is dropped because that device is unknown.
		assertEquals("1700000000|89230|Gi0/1|1|10|20|2|1|125|-1" + tail.replace('$', '|')
				+ ";1700000060|89230|Gi0/2|1|10|20|2|1|125|-1|11" + blanks,
				q("select * from switch_report_out order by datetime"));
		assertFalse(f.exists());
		// The device hash links 89230 to node 9870050070 through their shared address.
		assertEquals("{89230=9870050070}", SwitchReportOut.getDeviceHash().toString());
	}

	@Test
	public void lxCopiesLatestValuesPerType() throws Exception {
		sql("delete from ipcpu", "delete from ipmem", "delete from temperature",
				"insert into ipcpu values (0, 9870050070, 0)", "insert into ipmem values (0, 9870050070, 0)",
				"insert into temperature values (0, 9870050070, 0)",
				"insert into jshpfmother_node values (7, 9870050070, to_date('2026-12-01 10:00:00', 'YYYY-MM-DD hh24:mi:ss'), 10, 1002, 1)",
				"insert into jshpfmother_node values (8, 9870050070, to_date('2026-12-01 11:00:00', 'YYYY-MM-DD hh24:mi:ss'), 20, 1002, 1)",
				"insert into jshpfmother_node values (9, 9870050070, to_date('2026-12-01 09:00:00', 'YYYY-MM-DD hh24:mi:ss'), 30, 1003, 1)",
				"insert into jshpfmother_node values (4, 9870050070, to_date('2026-12-01 09:00:00', 'YYYY-MM-DD hh24:mi:ss'), 44, 1006, 1)");
		new lx().stat();
		// For type 1002 the later row 8 (20) beats row 7; type 1003 feeds memory and type 1006
		// feeds temperature.
		assertEquals("8|20|9|30|4|44", q("select c.cpuid, c.percent, m.memid, m.percent, t.boardid, t.temperature"
				+ " from ipcpu c, ipmem m, temperature t"));
	}
}
