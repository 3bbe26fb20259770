/*
 * Tests the two circuit loaders against the test database. circuit_transper reads a GBK,
 * pipe-separated file into switch_circuit and deletes the file. circuit_transper2 turns
 * switch_circuit rows into one jstranspathperf row per path and time, and keeps one pathperf row
 * per path. Each test first clears the tables it reads.
 */
package com.fennoren.ftp;

import static com.fennoren.TestDb.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;

import org.junit.Test;

public class CircuitTest {
	private static final String IN = "输入光功率当前值";

	@Test
	public void circuitFileRowsWithoutExactDuplicates() throws Exception {
		// The relative transper copy is written empty; the rows and the deletion check use the
		// copy under /home/opsuser/ipperform.
		sql("delete from switch_circuit");
		clean("transper");
		write("transper/a_circuit_pm.txt", "", "GBK");
		// The first line carries two identical measure triples and the second line a third with
		// -4, so three triples give two rows once the exact duplicate is dropped.
		File f = write("/home/opsuser/ipperform/transper/a_circuit_pm.txt", "P1|b|c|" + IN + "|-3.5|2026-12-01 10:00:00|"
				+ IN + "|-3.5|2026-12-01 10:00:00\nP1|b|c|" + IN + "|-4|2026-12-01 10:00:00\n", "GBK");
		new circuit_transper().stat();
		assertEquals("P1|b|c|" + IN + "|-3.5|2026-12-01 10:00:00;P1|b|c|" + IN + "|-4|2026-12-01 10:00:00",
				q("select * from switch_circuit order by col5"));
		assertFalse(f.exists());
	}

	/**
	 * Values are concatenated into the SQL unquoted, so arguments must not contain a quote.
	 */
	private static void circuit(String path, String measure, String value, String time) throws Exception {
		sql("insert into switch_circuit values ('" + path + "', 'b', 'c', '" + measure + "', '" + value + "', '" + time + "')");
	}

	@Test
	public void pathPerformancePerPathAndTime() throws Exception {
		// Path names map P1 to id 100 and P0 to id 99, both in group 5, which becomes
		// pathperf.groupid.
		sql("delete from switch_circuit", "delete from path", "delete from jstranspathperf", "delete from pathperf",
				"insert into path (name, path_id, agroup_id) values ('P1', 100, 5)",
				"insert into path (name, path_id, agroup_id) values ('P0', 99, 5)");
		String t = "2026-12-01 10:00:00";
		// P0 comes first; its values that are not numbers keep its rows and stop no other path
		circuit("P0", IN, "-", t);
		circuit("P0", IN, "-", "2026-12-01 09:00:00");
		circuit("P0", IN, "-1", "2026-12-01 09:00:00");
		// For each pair of same-time values the expected result is the second row, -4 and 2; the
		// last three measures fill notavailable, backerror and str in order.
		circuit("P1", IN, "-3.5", t);
		circuit("P1", IN, "-4", t);
		circuit("P1", "总输出光功率当前值", "1", t);
		circuit("P1", "总输出光功率当前值", "2", t);
		circuit("P1", "复用段不可用秒", "3", t);
		circuit("P1", "复用段背景块误码", "4", t);
		circuit("P1", "复用段误码秒", "5", t);
		circuit("PX", IN, "-1", t);
		new circuit_transper2().stat();
		String perf = "select pathid, pathname, to_char(gettime, 'yyyy-mm-dd hh24:mi:ss'), inoptical, outoptical,"
				+ " notavailable, backerror, str from jstranspathperf order by gettime";
		String pathperf = "select groupid, pathid, servicetype, inoptical, outoptical, notavailable, backerror, str from pathperf";
		assertEquals("100|P1|" + t + "|-4|2|3|4|5", q(perf));
		// Servicetype 17 is expected as a constant; the P1 rows leave switch_circuit while the P0
		// and PX rows remain.
		assertEquals("5|100|17|-4|2|3|4|5", q(pathperf));
		assertEquals("P0;P0;P0;PX", q("select col1 from switch_circuit order by col1"));

		// A later time with only one measure adds a new jstranspathperf row with nulls, while
		// pathperf keeps its other values and updates only inoptical.
		circuit("P1", IN, "-6", "2026-12-01 11:00:00");
		new circuit_transper2().stat();
		assertEquals("100|P1|" + t + "|-4|2|3|4|5;100|P1|2026-12-01 11:00:00|-6|null|null|null|null", q(perf));
		assertEquals("5|100|17|-6|2|3|4|5", q(pathperf));
	}
}
